/*
 * Runs at application start: it triggers the third-channel check, then reads the third_plugins
 * list from the channel.properties asset.
 */
package com.zw.fuse.base;

import android.content.Context;
import android.text.TextUtils;

import com.zw.fuse.utils.SDKUtil;

/**
 * 启动配置：第三方渠道检测和插件列表
 */
public class InitConfig {
    static String[] sThirdPlugins;

    public static void init(Context context) {
        SdkManager.getInstance().checkThirdChannel();
        String plugins = SDKUtil.getPropertiesParams(context, "channel.properties", "third_plugins");
        // Trims, then splits on commas with any surrounding spaces, so " a.B , c.D" gives {"a.B",
        // "c.D"}. An empty or missing value gives null, not an empty array.
        sThirdPlugins = TextUtils.isEmpty(plugins) ? null : plugins.trim().split("\\s*,\\s*");
    }

    /**
     * Class names from third_plugins of channel.properties, or null when none is named.
     */
    public static String[] getThirdPlugins() {
        return sThirdPlugins;
    }
}
