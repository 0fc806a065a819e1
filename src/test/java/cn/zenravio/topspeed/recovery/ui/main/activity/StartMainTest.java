/*
 * Robolectric tests for the main screen: they switch its two tabs, press back twice, answer the
 * launch update check with a forced update, and share a text file. Each test starts the stub HTTP
 * server before the test and stops it after, so the activity's network calls during launch get
 * stubbed answers. Tests read the activity's fields directly and run queued main-thread work with
 * the main looper's idle() before checking views.
 */
package cn.zenravio.topspeed.recovery.ui.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static cn.zenravio.topspeed.recovery.ui.other.StartWelcomeTest.await;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.zenravio.topspeed.recovery.R;
import cn.zld.data.http.server.StubServer;


/**
 * The stub server is started in setUp and stopped in tearDown, so each test gets a fresh server
 * whose answers it can set before opening the activity.
 */
@RunWith(RobolectricTestRunner.class)
public class StartMainTest {

    @Before
    public void setUp() {
        StubServer.start();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }


    /**
     * Runs the full create, start and resume cycle through setup() and returns the live activity;
     * package-visible so other tests can reuse it.
     */
    static MainYzmActivity open() {
        return Robolectric.buildActivity(MainYzmActivity.class).setup().get();
    }

    @Test
    public void tabsSwitchFragmentsInOneContainer() {
        MainYzmActivity activity = open();
        assertFalse(activity.homeFragment.isHidden());
        assertTrue(activity.myFragment.isHidden());

        // The tab click commits the fragment change asynchronously, so the main looper must run
        // before the hidden states can be checked.
        activity.llTabMy.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.homeFragment.isHidden());
        assertFalse(activity.myFragment.isHidden());
        assertTrue(activity.llTabMy.isSelected());
        assertFalse(activity.llTabHome.isSelected());
        // Both fragments live in fl_container and are shown or hidden rather than replaced; the My
        // fragment's root view has that container as its parent.
        assertEquals(R.id.fl_container, ((android.view.View) activity.myFragment.getView().getParent()).getId());
    }

    @Test
    public void secondBackWithinTwoSecondsExits() throws Exception {
        MainYzmActivity activity = open();
        // Thread.sleep advances the wall clock only, not Robolectric's paused looper clock, so
        // this puts 350 ms of real time between launch and the first press.
        Thread.sleep(350);
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first press is consumed (returns true), shows the hint toast and keeps the activity
        // open.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // An immediate second press falls well inside the two-second window and finishes the
        // activity.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void forcedUpdateStatusFourKeepsDialogOnCancel() throws Exception {
        Map<String, Object> update = new HashMap<>();
        update.put("status", 4);
        update.put("remark", "发现新版本，请更新");
        // The answer must be registered before open(), because the update check runs during
        // launch.
        StubServer.get().setAnswer("app/softUpdate", update);
        MainYzmActivity activity = open();
        // The update response arrives off the main thread, so the dialog is polled for rather than
        // checked right after launch.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The status from the response is saved in shared preferences under "update_status"; the
        // -1 default makes a missing value fail.
        assertEquals(4, (int) cn.zld.data.http.core.utils.sp.SPCommonUtil.get("update_status", -1));

        // With status 4, cancel does not dismiss the dialog.
        dialog.findViewById(R.id.tv_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.isShowing());
        // Update also leaves the dialog up and starts another activity.
        dialog.findViewById(R.id.tv_update).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.isShowing());
        assertNotNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void textFileGoesToSystemShareSheet() throws Exception {
        MainYzmActivity activity = open();
        File file = new File(activity.getFilesDir(), "notes.txt");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("hello".getBytes());
        }
        // shareFile takes a context and a plain path; the file must exist in the app's files
        // directory for it to be shared.
        activity.shareFile(activity, file.getPath());

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual SEND intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // A .txt file is sent with the text/plain type.
        assertEquals("text/plain", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream is a content URI from the app's file provider rather than a file path.
        assertEquals("cn.zenravio.topspeed.recovery.fileprovider", uri.getAuthority());
    }
}
