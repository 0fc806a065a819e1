package cn.zenravio.topspeed.recovery.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import cn.daltaro.zldkj.baselibrary.base.activity.AbstractSimpleActivity;

/** Taps and waits for the screen tests of the account area. */
public class ScreenTaps {

    /** Taps a view of the screen; the screens drop quick repeat taps, so that clock is reset first. */
    public static void click(Activity activity, int id) throws Exception {
        if (activity instanceof AbstractSimpleActivity) {
            Field last = AbstractSimpleActivity.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(activity, 0L);
        }
        click(activity.findViewById(id));
    }

    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the backend stand-in answer: waits up to 20 s, running the main looper. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
