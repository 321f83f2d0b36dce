/*
 * Reads one key from a properties file in the app's assets, opening and loading the file again on
 * every call.
 */
package com.zw.fuse.utils;

import android.content.Context;

import java.io.InputStream;
import java.util.Properties;

public class SDKUtil {

    /**
     * The value of key in the properties file of the app's assets, or null when the file or the
     * key is missing.
     */
    public static String getPropertiesParams(Context context, String file, String key) {
        // Any exception, including a missing file, is logged and gives null; a missing key also
        // gives null but logs nothing.
        try (InputStream in = context.getAssets().open(file)) {
            Properties properties = new Properties();
            properties.load(in);
            return properties.getProperty(key);
        } catch (Exception e) {
            Debug.d("读取" + file + "失败:" + e);
            return null;
        }
    }
}
