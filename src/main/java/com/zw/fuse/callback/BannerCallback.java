/*
 * Events from BannerAd: onShow right after adding, onClose after a tap.
 */
package com.zw.fuse.callback;

public interface BannerCallback {
    void onShow();

    void onClose();
}
