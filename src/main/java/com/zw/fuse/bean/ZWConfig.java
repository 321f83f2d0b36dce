/*
 * Three static strings, null until set, shared process-wide and read by ZWServerHelper.
 */
package com.zw.fuse.bean;

/**
 * Values given to ZWSdk.init, sent with every report.
 */
public class ZWConfig {
    public static String mAid;
    public static String mMark;
    public static String mKey;
}
