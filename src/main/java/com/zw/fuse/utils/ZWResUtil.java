/*
 * Holds one static Context; taking getApplicationContext keeps it from holding an Activity that is
 * passed in.
 */
package com.zw.fuse.utils;

import android.annotation.SuppressLint;
import android.content.Context;

public class ZWResUtil {
    @SuppressLint("StaticFieldLeak")
    private static Context sContext;

    /**
     * Keeps the application context for resource lookups.
     */
    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }
}
