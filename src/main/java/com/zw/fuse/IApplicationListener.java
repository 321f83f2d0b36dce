/*
 * Declares the Application events that ZWApplication passes on through ZWSdk. onAppTerminate alone
 * takes no argument.
 */
package com.zw.fuse;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

/**
 * Application 生命周期回调
 */
public interface IApplicationListener {

    void onAppAttachBaseContext(Context base);

    void onAppConfigurationChanged(Configuration newConfig);

    void onAppCreate(Application application);

    void onAppTerminate();
}
