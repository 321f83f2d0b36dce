/*
 * Events from SplashAd: onShow, then one onClose on a tap or after 3 s.
 */
package com.zw.fuse.callback;

public interface SplashCallback {
    void onShow();

    void onClose();
}
