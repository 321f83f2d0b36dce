/*
 * Declares the SDK entry points: init, then splash, reward, interstitial and banner ads, then
 * exit. The public facade, the manager and the channel classes all share these names, so any
 * implementation can be called by method name through reflection.
 */
package com.zw.fuse;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import com.zw.fuse.callback.BannerCallback;
import com.zw.fuse.callback.ExitCallback;
import com.zw.fuse.callback.InterstitialCallback;
import com.zw.fuse.callback.RewardCallback;
import com.zw.fuse.callback.SplashCallback;

/**
 * 拓展的接口，使用同一命名规范，方便使用弱反射
 * sdk方法入口
 *
 */

public interface ISdk {

    void init(Context context, String announced, String mark, String key);

    void splashAd(Activity activity, SplashCallback callback);

    void rewardAd(Activity activity, RewardCallback callback);

    void interstitialAd(Activity activity, InterstitialCallback callback);

    void bannerAd(Activity activity, BannerCallback callback, FrameLayout frameLayout);

    void exit(Activity activity, ExitCallback callback);
}
