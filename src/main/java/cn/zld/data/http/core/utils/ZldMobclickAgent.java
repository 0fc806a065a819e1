package cn.zld.data.http.core.utils;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import com.umeng.analytics.MobclickAgent;

/**
 * Reports a statistics event with one key/value to Umeng analytics.
 */
public class ZldMobclickAgent {

    public static void onEvent(Context context, String eventId, String key, String value) {
        Map<String, String> map = new HashMap<>();
        map.put(key, value);
        MobclickAgent.onEvent(context, eventId, map);
    }
}
