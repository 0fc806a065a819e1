/*
 * Stand-in for Umeng share's {@code com.umeng.socialize.UMShareAPI} (Umeng SDK not served here).
 * Third-party sign-in never succeeds: getPlatformInfo reports onStart, then onError on the main
 * thread; deleteOauth reports onStart, then onCancel. Nothing is contacted or sent.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    public static final int ACTION_GET_PROFILE = 2;
    public static final int ACTION_DELETE = 1;
    private static UMShareAPI instance;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        listener.onStart(platform);
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(platform, ACTION_GET_PROFILE,
                        new UnsupportedOperationException("third-party sign-in is not available"));
            }
        });
    }

    public void deleteOauth(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        listener.onStart(platform);
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onCancel(platform, ACTION_DELETE);
            }
        });
    }

    /**
     * The body is empty here, so any result the app forwards is dropped; Umeng's own method passes
     * it on to the pending sign-in or share callback.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
