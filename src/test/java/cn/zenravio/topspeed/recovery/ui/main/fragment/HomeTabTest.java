/*
 * Robolectric tests for the home tab inside the main activity: banner ads, a tool card, the audio
 * popup, and the folder-access flow for the WeChat picture entry. open() builds the main activity
 * with all-files access turned off and drains every activity started during launch, so next() sees
 * only what a tap starts. The Android/data tree URI is either granted up front or returned from a
 * simulated folder picker, which decides whether a tap goes straight to a scan or first asks for
 * permission.
 */
package cn.zenravio.topspeed.recovery.ui.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.DocumentsContract;
import android.view.View;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import cn.daltaro.zldkj.baselibrary.scaner.mvp.piccommoncreate.PicCommonCreateActivity;
import cn.zenravio.topspeed.recovery.R;
import cn.zenravio.topspeed.recovery.ui.main.activity.MainYzmActivity;
import cn.zenravio.topspeed.recovery.ui.my.activity.BuyVipActivity;
import cn.zld.data.http.server.StubServer;
import cn.zld.data.recover.core.RecoverScanActivity;
import com.zld.inlandlib.ui.CommonWebviewActivity;
import util.StorageAccessUtil;

@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {
    /**
     * Tree URI for the Android/data folder on primary external storage, under the external-storage
     * documents provider authority; used both as a pre-taken grant and as the picker's result.
     */
    private static final Uri ANDROID_DATA =
            DocumentsContract.buildTreeDocumentUri("com.android.externalstorage.documents", "primary:Android/data");
    /**
     * Set by open() and read by next(), so open() must run first in each test.
     */
    private MainYzmActivity activity;

    @Before
    public void setUp() {
        StubServer.start();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /**
     * The started-activity queue is emptied before the fragment is returned, so queued launch
     * intents cannot be mistaken for ones the test causes.
     */
    private HomeV2Fragment open() {
        activity = Robolectric.buildActivity(MainYzmActivity.class).setup().get();
        // No all-files access: the op at the device default (Robolectric allows every app op unless told otherwise).
        shadowOf(activity.getSystemService(AppOpsManager.class)).setMode("android:manage_external_storage",
                activity.getApplicationInfo().uid, activity.getPackageName(), AppOpsManager.MODE_DEFAULT);
        // Runs the main-thread work queued by launch and by the app-op change before the queue is
        // drained.
        idle();
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // only what the taps below start is checked
        }
        // homeFragment is cast because the tests need HomeV2Fragment's own fields.
        return (HomeV2Fragment) activity.homeFragment;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Clicks and then runs the main looper, so any activity start or popup the click posts has
     * happened before the next check.
     */
    private void tap(View view) {
        view.performClick();
        idle();
    }

    /**
     * Pops the next started intent and checks its target class by name; if nothing was started,
     * getComponent() is called on null and the test fails there.
     */
    private Intent next(Class<?> expected) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Builds one ad entry as the stub server returns it: a type, an image URL served by the stub
     * server under ad/<type>.png, and a jump URL. For type 2 the picture URL ends in ad/2.png.
     */
    private static Map<String, Object> ad(int type, String jumpUrl) {
        Map<String, Object> ad = new HashMap<>();
        ad.put("type", type);
        ad.put("pic_url", StubServer.get().url() + "ad/" + type + ".png");
        ad.put("jump_url", jumpUrl);
        return ad;
    }

    @Test
    public void bannerAdsOpenWebViewAndPurchasePage() throws Exception {
        // Two ads: type 2 jumping to the stub help page, and type 4 with an empty jump URL.
        StubServer.get().setAnswer("ad/list", Arrays.asList(ad(2, StubServer.get().url() + "h5/help"), ad(4, "")));
        HomeV2Fragment home = open();
        // The ad list loads from the server off the main thread; this polls up to 1000 times at 20
        // ms (about 20 s) until both ads are in.
        for (int i = 0; i < 1000 && home.adList.size() < 2; i++) {
            Thread.sleep(20);
            idle();
        }
        View image = home.banner.getChildAt(0);
        tap(image);
        assertEquals(StubServer.get().url() + "h5/help", next(CommonWebviewActivity.class).getStringExtra("key_link"));

        // After the looper clock moves 4 s, the same banner child opens the purchase page, which
        // is the type-4 ad's target; the test relies on the banner having advanced by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        tap(image);
        next(BuyVipActivity.class);
    }

    @Test
    public void toolCardOpensToolPageWithItsTitle() {
        HomeV2Fragment home = open();
        // The blurred-picture tool card opens the shared tool page and passes its title in
        // "key_title".
        tap(home.getView().findViewById(R.id.fl_container_mhtp));
        assertEquals("模糊图片恢复", next(PicCommonCreateActivity.class).getStringExtra("key_title"));
    }

    @Test
    public void audioPopRecorderEntryOpensRecorderAudioScan() {
        HomeV2Fragment home = open();
        // Taking the persistable grant on Android/data first lets the recorder entry go straight
        // to a scan without the folder-permission dialog.
        activity.getContentResolver().takePersistableUriPermission(ANDROID_DATA,
                Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        tap(home.getView().findViewById(R.id.ll_container_audio));
        assertTrue(home.audioPop.isShowing());

        tap(home.audioPop.findViewById(R.id.ll_container_audio_rec));
        Intent scan = next(RecoverScanActivity.class);
        // The scan target is given as a source string and a type int; the -1 default makes a
        // missing type fail.
        assertEquals(RecoverScanActivity.SOURCE_RECORDER, scan.getStringExtra(RecoverScanActivity.KEY_SOURCE));
        assertEquals(RecoverScanActivity.TYPE_AUDIO, scan.getIntExtra(RecoverScanActivity.KEY_TYPE, -1));
    }

    @Test
    public void folderRequestOpensPickerAndGrantReplaysTap() {
        HomeV2Fragment home = open();
        // With no tree grant and all-files access at its default, the WeChat pictures entry shows
        // the permission dialog instead of scanning.
        tap(home.getView().findViewById(R.id.ll_container_pic_wx));
        Dialog dialog = home.permissionDialog;
        assertTrue(dialog.isShowing());

        // The request button starts the system folder picker for result with request code 1001.
        tap(dialog.findViewById(R.id.tv_permission_request));
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.intent.getAction());
        assertEquals(1001, picker.requestCode);

        // Stands in for the picker's answer: the Android/data tree URI with read and write grant
        // flags.
        Intent granted = new Intent().setData(ANDROID_DATA)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // Delivering the result to the activity lets the app take the grant and replay the
        // original tap.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, granted);
        idle();
        // The grant is stored, so later checks of folder access pass.
        assertTrue(StorageAccessUtil.hasAccess(activity));
        // The replayed tap opens the WeChat picture scan.
        Intent scan = next(RecoverScanActivity.class);
        assertEquals(RecoverScanActivity.SOURCE_WX, scan.getStringExtra(RecoverScanActivity.KEY_SOURCE));
        assertEquals(RecoverScanActivity.TYPE_PIC, scan.getIntExtra(RecoverScanActivity.KEY_TYPE, -1));
    }
}
