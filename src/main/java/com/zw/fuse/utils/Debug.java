/*
 * Writes debug lines to Logcat under one tag; the tests filter captured logs by TAG.
 */
package com.zw.fuse.utils;

import android.util.Log;

public class Debug {
    public static final String TAG = "ZWSdk";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }
}
