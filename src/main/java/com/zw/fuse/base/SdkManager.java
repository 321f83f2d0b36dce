/*
 * Routes every SDK call by class name and reflection. Each public method packs its arguments into
 * an Object[] and invokes the method of the same name on either the third-party channel class or
 * the base channel, chosen by AppInfo.hasChannel. Lifecycle methods are then also sent, with the
 * same array, to each plugin class that InitConfig lists. Instances are created once per class
 * name and cached in a static map. onCreate also starts a short series of delayed server reports,
 * which onDestroy cancels.
 */
package com.zw.fuse.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.zw.fuse.IActivityListener;
import com.zw.fuse.IApplicationListener;
import com.zw.fuse.ISdk;
import com.zw.fuse.bean.AppInfo;
import com.zw.fuse.callback.BannerCallback;
import com.zw.fuse.callback.ExitCallback;
import com.zw.fuse.callback.InterstitialCallback;
import com.zw.fuse.callback.RewardCallback;
import com.zw.fuse.callback.SplashCallback;
import com.zw.fuse.utils.Debug;
import com.zw.fuse.utils.ZWServerHelper;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * SDK 生命周期管理类
 *
 */
public class SdkManager implements ISdk, IActivityListener, IApplicationListener {
    private static SdkManager sInstance;
    /**
     * Cache of reflected instances, keyed by fully qualified class name. Because it is static,
     * there is one instance per class, shared by the channel and every plugin call.
     */
    private static HashMap<String, Object> mPluginInstance = new HashMap<>();
    private Activity mActivity;
    private Handler mHandler;
    private static final String THIRD_CHANNEL_NAME = "com.zw.fuse.channel.ThirdChannel";
    private static final String BASE_CHANNEL_NAME = "com.zw.fuse.base.BaseChannel";

    private SdkManager() {
    }

    /**
     * Creates the target through its public no-argument constructor on first use, then reuses the
     * cached instance. getMethod throws rather than returning null when no public method matches.
     * Every failure, including exceptions thrown inside the target method, is caught and only
     * logged, so callers never learn whether the call happened.
     */
    private void callReflection(String name, String methodName, Object arg) {
        try {
            Object instance = null;
            if (!mPluginInstance.containsKey(name)) {
                instance = Class.forName(name).newInstance();
                mPluginInstance.put(name, instance);
            } else {
                instance = mPluginInstance.get(name);
            }
            // A null arg selects the overload with no parameters, which onAppTerminate relies on.
            if (arg == null) {
                Method method = instance.getClass().getMethod(methodName);
                if (method != null) {
                    method.invoke(instance);
                }
            } else {
                // The lookup uses arg's runtime class, so for the packed arrays the target must
                // declare a public method taking exactly Object[]. arg is declared as Object, so
                // invoke passes the array as one argument instead of spreading it as varargs.
                Method method = instance.getClass().getMethod(methodName, arg.getClass());
                if (method != null) {
                    method.invoke(instance, arg);
                }
            }
        } catch (Exception e) {
            Debug.d("反射报错:" + e);
        }
    }

    /**
     * 反射调用SDK对应方法
     *
     * @param methodName
     * @param arg
     */
    private void callSdk(String name, String methodName, Object arg) {
        // An empty class or method name is skipped without any message, before any class is
        // loaded.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(methodName)) {
            return;
        } else {
            callReflection(name, methodName, arg);
        }
    }

    public static SdkManager getInstance() {
        if (sInstance == null)
            sInstance = new SdkManager();
        return sInstance;
    }

    /**
     * Plugins are called in array order, each through the same instance cache; a null list means
     * there are no plugins.
     */
    private void handleThirdPlugin(String method, Object params) {
        String[] plugins = InitConfig.getThirdPlugins();
        if (plugins == null) {
            return;
        }
        for (String pluginName : plugins) {
            callSdk(pluginName, method, params);
        }
    }

    /**
     * Ad calls and init go only through this method, so plugins never receive them. hasChannel is
     * read on every call, so changing it switches the routing for later calls.
     */
    private void implementSdkMethod(String method, Object params) {
        if (AppInfo.hasChannel) {
            callSdk(THIRD_CHANNEL_NAME, method, params);
        } else {
            callSdk(BASE_CHANNEL_NAME, method, params);
        }

    }

    /**
     * Reports three times, at 5, 10 and 15 seconds after startDelayReport: the runs with index 0,
     * 1 and 2 report and repost, and the run with index 3 drops the handler. index is never reset,
     * so a later onCreate schedules a run that sees index 4, skips the report and drops the
     * handler.
     */
    private Runnable delayReportRunnable = new Runnable() {
        @Override
        public void run() {
            if (index < 3) {
                ZWServerHelper.delayReport(mActivity);
                mHandler.postDelayed(delayReportRunnable, 5 * 1000);
            } else {
                if (mHandler != null) {
                    mHandler.removeCallbacks(delayReportRunnable);
                    mHandler = null;
                }
            }

            // The increment runs in both branches, so index keeps rising past 3.
            index = index + 1;
        }
    };

    /**
     * Assumes mHandler is non-null, which onCreate ensures just before the call.
     */
    private void startDelayReport() {
        mHandler.postDelayed(delayReportRunnable, 5 * 1000);
    }

    @Override
    public void bannerAd(Activity activity, BannerCallback callback, FrameLayout frameLayout) {
        Object[] data = new Object[]{activity, callback, frameLayout};
        implementSdkMethod("bannerAd", data);
    }

    /**
     * Sets hasChannel when the third channel class can be loaded; otherwise the flag keeps its
     * value and only the stack trace is printed.
     */
    void checkThirdChannel() {
        try {
            Class.forName(THIRD_CHANNEL_NAME);
            AppInfo.hasChannel = true;
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void exit(Activity activity, ExitCallback callback) {
        Object[] data = new Object[]{activity, callback};
        implementSdkMethod("exit", data);
    }

    @Override
    public void init(Context context, String announced, String mark, String key) {
        // The receiving Object[] overload unpacks by position, so this order is part of its
        // contract.
        Object[] data = new Object[]{context, announced, mark, key};
        implementSdkMethod("init", data);
    }

    @Override
    public void interstitialAd(Activity activity, InterstitialCallback callback) {
        Object[] data = new Object[]{activity, callback};
        implementSdkMethod("interstitialAd", data);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The ints are boxed to Integer inside the array, so receivers get them as Object and must
        // cast them back.
        Object[] params = new Object[]{requestCode, resultCode, data};
        implementSdkMethod("onActivityResult", params);
        handleThirdPlugin("onActivityResult", params);
    }

    @Override
    public void onAppAttachBaseContext(Context base) {
        Object[] params = new Object[]{base};
        implementSdkMethod("onAppAttachBaseContext", params);
        handleThirdPlugin("onAppAttachBaseContext", params);
    }

    @Override
    public void onAppConfigurationChanged(Configuration newConfig) {
        Object[] params = new Object[]{newConfig};
        implementSdkMethod("onAppConfigurationChanged", params);
        handleThirdPlugin("onAppConfigurationChanged", params);
    }

    @Override
    public void onAppCreate(Application application) {
        Object[] params = new Object[]{application};
        implementSdkMethod("onAppCreate", params);
        handleThirdPlugin("onAppCreate", params);
    }

    @Override
    public void onAppTerminate() {
        // A null argument makes callReflection look up the no-argument onAppTerminate on the
        // channel and on each plugin.
        implementSdkMethod("onAppTerminate", null);
        handleThirdPlugin("onAppTerminate", null);
    }

    @Override
    public void onCreate(Activity activity) {
        // mActivity and mHandler must be set before startDelayReport, which posts on mHandler and
        // reports with mActivity. new Handler() binds to the calling thread's Looper, so this must
        // run on a thread that has one. The handler is kept while one exists, so that onDestroy
        // cancels every pending report, also those of an earlier activity.
        this.mActivity = activity;
        if (mHandler == null) {
            mHandler = new Handler();
        }
        startDelayReport();
        Object[] params = new Object[]{activity};
        implementSdkMethod("onCreate", params);
        handleThirdPlugin("onCreate", params);
    }

    @Override
    public void onDestroy(Activity activity) {

        // Cancels any report still queued and drops the handler, so the next onCreate builds a new
        // handler on its own thread's Looper.
        if (mHandler != null) {
            mHandler.removeCallbacks(delayReportRunnable);
            mHandler = null;
        }
        Object[] params = new Object[]{activity};
        implementSdkMethod("onDestroy", params);
        handleThirdPlugin("onDestroy", params);
    }

    @Override
    public void onPause(Activity activity) {
        Object[] params = new Object[]{activity};
        implementSdkMethod("onPause", params);
        handleThirdPlugin("onPause", params);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        Object[] params = new Object[]{requestCode, permissions, grantResults};
        implementSdkMethod("onRequestPermissionsResult", params);
        handleThirdPlugin("onRequestPermissionsResult", params);
    }

    @Override
    public void onResume(Activity activity) {
        Object[] params = new Object[]{activity};
        implementSdkMethod("onResume", params);
        handleThirdPlugin("onResume", params);
    }

    @Override
    public void onStop(Activity activity) {
        Object[] params = new Object[]{activity};
        implementSdkMethod("onStop", params);
        handleThirdPlugin("onStop", params);
    }

    @Override
    public void rewardAd(Activity activity, RewardCallback callback) {
        Object[] data = new Object[]{activity, callback};
        implementSdkMethod("rewardAd", data);
    }

    @Override
    public void splashAd(Activity activity, SplashCallback callback) {
        Object[] data = new Object[]{activity, callback};
        implementSdkMethod("splashAd", data);
    }

    /**
     * Counts runs of delayReportRunnable across all activities; this class never resets it.
     */
    int index = 0;
}
