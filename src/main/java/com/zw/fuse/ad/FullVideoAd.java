/*
 * Adds the interstitial placeholder over the activity's content view, then calls onShow; the first
 * tap removes it and calls onClose once.
 */
package com.zw.fuse.ad;

import android.app.Activity;
import android.graphics.Color;

import com.zw.fuse.callback.InterstitialCallback;

/**
 * 插屏广告：over the activity's content until a tap.
 */
public class FullVideoAd {

    public void showFullVideoAd(Activity activity, final InterstitialCallback callback) {
        Placeholder.show(Placeholder.content(activity), Color.rgb(106, 27, 154), "Interstitial",
                new Runnable() {
                    @Override
                    public void run() {
                        callback.onClose();
                    }
                });
        callback.onShow();
    }
}
