/*
 * Events from FullVideoAd: onShow once added, one onClose after the first tap.
 */
package com.zw.fuse.callback;

public interface InterstitialCallback {
    void onShow();

    void onClose();
}
