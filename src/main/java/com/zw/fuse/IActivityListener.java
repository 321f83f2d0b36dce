/*
 * Declares the activity events that fuse code receives: lifecycle steps that take the Activity,
 * plus activity and permission results. BaseFuseSdk gives each one a default body.
 */
package com.zw.fuse;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;

/**
 * Activity 生命周期回调
 */
public interface IActivityListener {

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onCreate(Activity activity);

    void onDestroy(Activity activity);

    void onPause(Activity activity);

    void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults);

    void onResume(Activity activity);

    void onStop(Activity activity);
}
