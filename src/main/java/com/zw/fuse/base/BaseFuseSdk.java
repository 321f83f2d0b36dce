/*
 * Implements both listener interfaces with defaults: every typed callback is empty except
 * onCreate, which records the activity. Each Object[] overload unpacks its arguments by position
 * and casts them to the typed signature. A subclass overrides only the typed methods; a call
 * through the Object[] form reaches the override by dynamic dispatch.
 */
package com.zw.fuse.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.support.annotation.NonNull;

import com.zw.fuse.IActivityListener;
import com.zw.fuse.IApplicationListener;

/**
 * 渠道和插件的基类。SdkManager finds the Object[] overloads by reflection; each calls the typed
 * method that subclasses override.
 */
public class BaseFuseSdk implements IActivityListener, IApplicationListener {
    /**
     * Null until onCreate runs, in either form; a later onCreate replaces it, and onDestroy leaves
     * it set.
     */
    protected Activity mActivity;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onActivityResult(Object[] args) {
        // args must hold {Integer, Integer, Intent}. The casts unbox, so a null code throws
        // NullPointerException, while a null Intent passes through.
        onActivityResult((Integer) args[0], (Integer) args[1], (Intent) args[2]);
    }

    @Override
    public void onCreate(Activity activity) {
        // A subclass that overrides onCreate has to call super to keep mActivity set.
        mActivity = activity;
    }

    public void onCreate(Object[] args) {
        // Every overload reads fixed indices: a shorter array throws
        // ArrayIndexOutOfBoundsException and a wrong element type throws ClassCastException, both
        // to the caller.
        onCreate((Activity) args[0]);
    }

    @Override
    public void onDestroy(Activity activity) {
    }

    public void onDestroy(Object[] args) {
        onDestroy((Activity) args[0]);
    }

    @Override
    public void onPause(Activity activity) {
    }

    public void onPause(Object[] args) {
        onPause((Activity) args[0]);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    }

    public void onRequestPermissionsResult(Object[] args) {
        onRequestPermissionsResult((Integer) args[0], (String[]) args[1], (int[]) args[2]);
    }

    @Override
    public void onResume(Activity activity) {
    }

    public void onResume(Object[] args) {
        onResume((Activity) args[0]);
    }

    @Override
    public void onStop(Activity activity) {
    }

    public void onStop(Object[] args) {
        onStop((Activity) args[0]);
    }

    @Override
    public void onAppAttachBaseContext(Context base) {
    }

    public void onAppAttachBaseContext(Object[] args) {
        onAppAttachBaseContext((Context) args[0]);
    }

    @Override
    public void onAppConfigurationChanged(Configuration newConfig) {
    }

    public void onAppConfigurationChanged(Object[] args) {
        onAppConfigurationChanged((Configuration) args[0]);
    }

    @Override
    public void onAppCreate(Application application) {
    }

    public void onAppCreate(Object[] args) {
        onAppCreate((Application) args[0]);
    }

    /**
     * SdkManager passes null for this one, so it is found with no parameters.
     */
    @Override
    public void onAppTerminate() {
    }
}
