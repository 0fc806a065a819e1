/*
 * Stand-in for Umeng analytics' {@code com.umeng.analytics.MobclickAgent} (Umeng SDK not served here).
 * Events are accepted and dropped: nothing is recorded or sent.
 */
package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

public class MobclickAgent {

    public static void onEvent(Context context, String eventId) {
    }

    public static void onEvent(Context context, String eventId, Map<String, String> map) {
    }
}
