/*
 * Tests the welcome screen's privacy-consent flow under Robolectric, with StubServer started
 * before each test and stopped after it. Three helpers drive every test: await polls a condition
 * while advancing the main looper, click taps a view and runs the main-thread work it posted, and
 * started reports which activity the given activity last launched. The tests cover three paths:
 * agreeing opens the main screen and makes later launches skip the dialog; browse-only opens
 * OnlyLookActivity while cancel closes without launching anything; and agreeing from inside
 * OnlyLookActivity lets the paused welcome screen go on.
 */
package cn.zenravio.topspeed.recovery.ui.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import cache.ScanFilePathCache;
import cn.zenravio.topspeed.recovery.R;
import cn.zenravio.topspeed.recovery.ui.main.activity.MainYzmActivity;
import cn.zld.data.http.core.utils.sp.SPCommonUtil;
import cn.zld.data.http.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class StartWelcomeTest {

    @Before
    public void setUp() {
        StubServer.start();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /** Idles the main looper (and its delayed tasks) until the condition holds or 20 s pass. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // Each round sleeps 20 ms of real time so background threads can post their results, then
        // runs those results and any delayed tasks falling due in the next 100 ms of the paused
        // looper's clock. A timeout ends the loop silently, which is why callers assert the
        // condition again afterwards.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    static void click(View view) {
        view.performClick();
        // idle runs only tasks that are already due, without moving the clock, so delayed tasks
        // posted by the click stay pending until await advances it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String started(android.app.Activity activity) {
        // getNextStartedActivity removes the intent from the shadow's queue, so a second call
        // returns the next launch or null.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void agreeLoadsConfigAndOpensMainScreenAndLaterLaunchSkipsDialog() throws Exception {
        WelYzmActivity activity = Robolectric.buildActivity(WelYzmActivity.class).setup().get();
        assertEquals("极速恢复", activity.tvName.getText().toString());
        assertNotNull(activity.ivLogo.getDrawable());
        // The dialog is shown on a first launch because no consent has been stored yet.
        assertTrue(activity.privacyDialog.dialog.isShowing());

        click(activity.privacyDialog.dialog.findViewById(R.id.tv_btn_agree));
        assertTrue(SPCommonUtil.get("is_agree_privacy", false));
        await(activity::isFinishing);
        assertTrue(activity.isFinishing());
        assertEquals(MainYzmActivity.class.getName(), started(activity));
        await(() -> ScanFilePathCache.get() != null);
        assertNotNull(ScanFilePathCache.get());

        WelYzmActivity again = Robolectric.buildActivity(WelYzmActivity.class).setup().get();
        // Consent stored by the first launch means this launch never creates the dialog, so the
        // field stays null.
        assertNull(again.privacyDialog);
        await(again::isFinishing);
        assertEquals(MainYzmActivity.class.getName(), started(again));
    }

    @Test
    public void onlyLookOpensBrowseModeAndDisagreeCloses() {
        WelYzmActivity activity = Robolectric.buildActivity(WelYzmActivity.class).setup().get();
        click(activity.privacyDialog.dialog.findViewById(R.id.tv_btn_notagree_use));
        assertEquals(OnlyLookActivity.class.getName(), started(activity));

        click(activity.privacyDialog.dialog.findViewById(R.id.tv_btn_cansel));
        // The default is true, so this assertion passes only if cancel actually wrote false.
        assertFalse(SPCommonUtil.get("is_agree_privacy", true));
        assertTrue(activity.isFinishing());
        assertNull(started(activity));
    }

    @Test
    public void browseOnlyTapOpensDialogAndAgreeThereLetsStartFlowGoOn() throws Exception {
        ActivityController<WelYzmActivity> welcome = Robolectric.buildActivity(WelYzmActivity.class).setup();
        click(welcome.get().privacyDialog.dialog.findViewById(R.id.tv_btn_notagree_use));
        // The launched intent is reused to build OnlyLookActivity with the same extras; the
        // welcome activity is only paused, not finished, so it can still go on later.
        Intent onlyLookIntent = shadowOf(welcome.get()).getNextStartedActivity();
        welcome.pause();

        OnlyLookActivity look = Robolectric.buildActivity(OnlyLookActivity.class, onlyLookIntent).setup().get();
        await(() -> "照片查找".equals(look.tvButtonText.getText().toString()));
        assertEquals("照片查找", look.tvButtonText.getText().toString());
        assertEquals(View.VISIBLE, look.llFileFind.getVisibility());
        assertEquals(View.GONE, look.llFileScan.getVisibility());
        assertNull(look.privacyDialog);

        // An ACTION_DOWN at (100, 300) followed 10 ms later by an ACTION_UP at (100, 310) forms
        // one tap; the dialog, absent before it, must exist afterwards.
        look.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 300, 0));
        look.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 100, 310, 0));
        assertTrue(look.privacyDialog.dialog.isShowing());

        click(look.privacyDialog.dialog.findViewById(R.id.tv_btn_agree));
        assertTrue(SPCommonUtil.get("is_agree_privacy", false));
        assertEquals(View.VISIBLE, look.findViewById(R.id.ll_cover).getVisibility());
        // The finish and the main-screen launch come from the paused welcome activity, not from
        // OnlyLookActivity, after consent was given in the other screen.
        await(welcome.get()::isFinishing);
        assertEquals(MainYzmActivity.class.getName(), started(welcome.get()));
    }
}
