package cn.zld.data.http.core.event;

import android.app.Activity;

/**
 * Asks for a reward video on the given screen. Nothing in the app shows ads.
 */
public class ZldVideoEvent {
    private final Activity activity;

    public ZldVideoEvent(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }
}
