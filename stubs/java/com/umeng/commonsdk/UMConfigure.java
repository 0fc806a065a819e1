package com.umeng.commonsdk;

import android.content.Context;

/**
 * Stand-in for Umeng common's {@code com.umeng.commonsdk.UMConfigure} (Umeng SDK not served here).
 * Initialisation only records that it ran; nothing is contacted or sent.
 */
public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    private static boolean initialized;

    public static void preInit(Context context, String appKey, String channel) {
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        initialized = true;
    }

    public static boolean isInit() {
        return initialized;
    }
}
