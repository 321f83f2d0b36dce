/*
 * Adds the splash placeholder over the activity's content and calls onShow, then arms a
 * main-thread timer.
 */
package com.zw.fuse.ad;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import com.zw.fuse.callback.SplashCallback;

/**
 * 开屏广告：over the activity's content; closes on a tap or after 3 s.
 */
public class SplashAd {

    public void showSplashAd(Activity activity, final SplashCallback callback) {
        Runnable close = Placeholder.show(Placeholder.content(activity), Color.rgb(21, 101, 192), "Splash",
                new Runnable() {
                    @Override
                    public void run() {
                        callback.onClose();
                    }
                });
        callback.onShow();
        // The timer runs the same close action as a tap, so whichever comes first removes the view
        // and calls onClose; the later one does nothing.
        new Handler(Looper.getMainLooper()).postDelayed(close, 3 * 1000);
    }
}
