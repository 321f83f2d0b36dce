/*
 * Forwards each Application lifecycle callback to the ZWSdk singleton, always after the
 * framework's own handling has run.
 */
package com.zw.fuse;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.zw.fuse.base.InitConfig;

/**
 * 游戏的 Application，把应用生命周期转给 ZWSdk
 */
public class ZWApplication extends Application {
    /**
     * Read into every startup and delay report by ZWServerHelper; it is null until something
     * assigns it.
     */
    public static String mOaid;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // InitConfig.init runs before ZWSdk is told of the context, so the third-channel check and
        // the plugin list are already set by then.
        InitConfig.init(base);
        ZWSdk.getInstance().onAppAttachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ZWSdk.getInstance().onAppCreate(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ZWSdk.getInstance().onAppConfigurationChanged(newConfig);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        ZWSdk.getInstance().onAppTerminate();
    }
}
