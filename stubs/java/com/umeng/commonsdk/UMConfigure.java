/*
 * Stand-in for Umeng common's {@code com.umeng.commonsdk.UMConfigure} (Umeng SDK not served here).
 * Initialisation does nothing; nothing is contacted or sent.
 */
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void preInit(Context context, String appKey, String channel) {
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }
}
