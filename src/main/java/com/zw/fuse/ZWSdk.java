/*
 * Serves as the app-facing singleton: every ad and lifecycle call is passed on unchanged to the
 * SdkManager singleton, which picks the channel implementation through reflection. Only init and
 * onAppCreate do work of their own. init stores the ad id, mark and key in the static ZWConfig
 * fields before passing the call on. It then starts a device-identifier lookup, and the callback
 * of that lookup saves the id and sends the startup report.
 */
package com.zw.fuse;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.zw.fuse.base.SdkManager;
import com.zw.fuse.bean.ZWConfig;
import com.zw.fuse.callback.BannerCallback;
import com.zw.fuse.callback.ExitCallback;
import com.zw.fuse.callback.InterstitialCallback;
import com.zw.fuse.callback.RewardCallback;
import com.zw.fuse.callback.SplashCallback;
import com.zw.fuse.utils.MiitHelper;
import com.zw.fuse.utils.SystemUtil;
import com.zw.fuse.utils.ZWResUtil;
import com.zw.fuse.utils.ZWServerHelper;

/**
 * sdk接口类
 *
 */
public class ZWSdk implements ISdk, IActivityListener, IApplicationListener {
    @SuppressLint("StaticFieldLeak")
    private static ZWSdk sInstance;
    private Activity mActivity;
    private ZWSdk() {

    }
    /**
     * Creates the instance on the first call, without locking, and returns that same object on
     * every later call.
     */
    public static ZWSdk getInstance() {
        if (sInstance == null)
            sInstance = new ZWSdk();
        return sInstance;
    }

    @Override
    public void bannerAd(Activity activity, BannerCallback callback, FrameLayout frameLayout) {
        SdkManager.getInstance().bannerAd(activity, callback, frameLayout);
    }

    @Override
    public void exit(Activity activity, ExitCallback callback) {
        SdkManager.getInstance().exit(activity, callback);
    }

    @Override
    public void init(final Context ctx, String announced, String mark, String key) {
        // The announced value is only a fallback. It fills ZWConfig.mAid only when nothing has set
        // it yet, and a non-empty logic channel from SystemUtil then overrides both. Example: with
        // mAid empty, announced "a1" and channel "c9", mAid ends as "c9"; with an empty channel it
        // stays "a1".
        if (TextUtils.isEmpty(ZWConfig.mAid)) {
            ZWConfig.mAid = announced;
        }

        String channel = SystemUtil.getLogicChannel(ctx);
        if (!TextUtils.isEmpty(channel)) {
            ZWConfig.mAid = channel;
        }
        ZWConfig.mMark = mark;
        ZWConfig.mKey = key;
        // SdkManager receives the raw announced argument, not the resolved mAid, so the resolved
        // id exists only in ZWConfig.
        SdkManager.getInstance().init(ctx, announced, mark, key);
        // The startup report is sent only from this callback, after the id is stored in
        // ZWApplication.mOaid. It therefore carries that id, and no report is sent if the callback
        // never fires.
        MiitHelper miitHelper = new MiitHelper(new MiitHelper.AppIdsUpdater() {
            @Override
            public void OnIdsAvalid(@NonNull String s) {
                ZWApplication.mOaid = s;
                // 启动上报
                ZWServerHelper.startup(ctx);
            }
        });
        miitHelper.CallFromReflect(ctx);
    }

    @Override
    public void interstitialAd(Activity activity, InterstitialCallback callback) {
        SdkManager.getInstance().interstitialAd(activity, callback);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        SdkManager.getInstance().onActivityResult(requestCode,resultCode,data);
    }

    @Override
    public void onAppAttachBaseContext(Context base) {
        SdkManager.getInstance().onAppAttachBaseContext(base);
    }

    @Override
    public void onAppConfigurationChanged(Configuration newConfig) {
        SdkManager.getInstance().onAppConfigurationChanged(newConfig);
    }

    @Override
    public void onAppCreate(Application application) {
        // ZWResUtil is set up with the application context before the dispatch, so the channel and
        // plugin onAppCreate handlers reached through SdkManager can already use it.
        ZWResUtil.init(application.getApplicationContext());
        SdkManager.getInstance().onAppCreate(application);
    }

    @Override
    public void onAppTerminate() {
        SdkManager.getInstance().onAppTerminate();
    }

    @Override
    public void onCreate(Activity activity) {
        SdkManager.getInstance().onCreate(activity);
    }

    @Override
    public void onDestroy(Activity activity) {
        SdkManager.getInstance().onDestroy(activity);
    }

    @Override
    public void onPause(Activity activity) {
        SdkManager.getInstance().onPause(activity);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        SdkManager.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume(Activity activity) {
        SdkManager.getInstance().onResume(activity);
    }

    @Override
    public void onStop(Activity activity) {
        SdkManager.getInstance().onStop(activity);
    }

    @Override
    public void rewardAd(Activity activity, RewardCallback callback) {
        SdkManager.getInstance().rewardAd(activity, callback);
    }

    @Override
    public void splashAd(Activity activity, SplashCallback callback) {
        SdkManager.getInstance().splashAd(activity, callback);
    }
}
