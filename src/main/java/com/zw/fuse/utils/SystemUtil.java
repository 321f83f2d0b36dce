/*
 * Reads logic_channel from the channel.properties asset through SDKUtil, so a missing file or key
 * gives null.
 */
package com.zw.fuse.utils;

import android.content.Context;

public class SystemUtil {

    /**
     * logic_channel of channel.properties; when not empty it is used as the aid.
     */
    public static String getLogicChannel(Context context) {
        return SDKUtil.getPropertiesParams(context, "channel.properties", "logic_channel");
    }
}
