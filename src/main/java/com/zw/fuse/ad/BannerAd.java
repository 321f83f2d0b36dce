/*
 * Adds a banner placeholder inside the FrameLayout the caller passes and calls onShow at once; a
 * tap removes it and calls onClose.
 */
package com.zw.fuse.ad;

import android.app.Activity;
import android.graphics.Color;
import android.widget.FrameLayout;

import com.zw.fuse.callback.BannerCallback;

/**
 * 横幅广告：fills the game's FrameLayout until a tap.
 */
public class BannerAd {

    public void showBannerAd(Activity activity, final BannerCallback callback, FrameLayout frameLayout) {
        // A null frameLayout throws when Placeholder reads its context, before onShow is reached.
        Placeholder.show(frameLayout, Color.rgb(191, 54, 12), "Banner",
                new Runnable() {
                    @Override
                    public void run() {
                        callback.onClose();
                    }
                });
        callback.onShow();
    }
}
