/*
 * Holds one process-wide static flag; it starts false and nothing here resets it.
 */
package com.zw.fuse.bean;

public class AppInfo {
    /**
     * Set by SdkManager.checkThirdChannel when com.zw.fuse.channel.ThirdChannel can be loaded.
     */
    public static boolean hasChannel = false;
}
