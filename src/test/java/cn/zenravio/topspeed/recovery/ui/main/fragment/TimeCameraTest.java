/*
 * Robolectric tests for the time-camera tab hosted alone in an AppCompatActivity. Tapping the
 * gallery checks with the server before opening the album. A logged-in non-VIP gets the VIP dialog
 * whose try button opens the album, and a picked image goes on to processing. A user who already
 * used the try and then paid skips the dialog. A pending check shows a loading dialog that must
 * close when the fragment leaves. Each test logs in through the stub server as needed and tearDown
 * stops it.
 */
package cn.zenravio.topspeed.recovery.ui.main.fragment;

import static cn.zenravio.topspeed.recovery.ui.ScreenTaps.await;
import static cn.zenravio.topspeed.recovery.ui.ScreenTaps.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.yanzhenjie.album.app.album.AlbumActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.net.ServerSocket;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.daltaro.zldkj.baselibrary.scaner.mvp.picscanner.PicScanNewActivity;
import cn.zenravio.topspeed.recovery.R;
import cn.zenravio.topspeed.recovery.ui.login.AccountActivity;
import cn.zld.data.http.core.http.DataManager;
import cn.zld.data.http.server.PaidUsers;
import cn.zld.data.http.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class TimeCameraTest {

    /**
     * Both fields are set by open() and read by the assertions, so open() must run first.
     */
    private AppCompatActivity host;
    private TimeCameraFragment fragment;

    private void open() {
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        fragment = TimeCameraFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void youngSwitchesTheCompareAndLoggedOutCameraOpensLogin() {
        open();
        click(host.findViewById(R.id.ll_young));
        // Tapping the young option sets compareMode to 23.
        assertEquals(23, fragment.compareMode);
        // No user is stored in this test, so the camera button sends the user to the login screen.
        click(host.findViewById(R.id.tv_camera));
        assertEquals(AccountActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void nonVipGetsTheVipDialogTryOpensTheAlbumAndThePickOpensProcessing() throws Exception {
        StubServer.start().loginLocal("demo");
        open();
        // The gallery tap starts a server check; the VIP dialog appears only after the answer
        // arrives.
        click(host.findViewById(R.id.tv_gallery));
        View tryButton = null;
        // Polls up to 1000 times at 20 ms; a showing dialog without tv_try, such as a loading
        // dialog, gives null and keeps the loop going.
        for (int i = 0; i < 1000 && tryButton == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            Dialog d = ShadowDialog.getLatestDialog();
            tryButton = d != null && d.isShowing() ? d.findViewById(R.id.tv_try) : null;
        }
        assertNotNull(tryButton);
        assertEquals(View.VISIBLE, tryButton.getVisibility());
        click(tryButton);

        Intent albumIntent = shadowOf(host).getNextStartedActivity();
        assertEquals(AlbumActivity.class.getName(), albumIntent.getComponent().getClassName());
        // The picked file only has to exist; an empty file is enough.
        File picked = new File(host.getCacheDir(), "picked.jpg");
        new FileOutputStream(picked).close();
        // The real album screen is built from the intent the fragment sent, and the activity it
        // starts on setup receives a picked-file result.
        AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class, albumIntent).setup().get();
        shadowOf(album).receiveResult(shadowOf(album).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picked)));
        shadowOf(Looper.getMainLooper()).idle();

        // The host then opens processing with the picked file's absolute path in "key_path_data"
        // and 22 in "key_from".
        Intent scan = shadowOf(host).getNextStartedActivity();
        assertEquals(PicScanNewActivity.class.getName(), scan.getComponent().getClassName());
        assertEquals(picked.getAbsolutePath(), scan.getStringExtra("key_path_data"));
        assertEquals(22, scan.getIntExtra("key_from", 0));
    }

    @Test
    public void userWhoUsedTheTryAndThenPaidGoesStraightOnToTheAlbum() throws Exception {
        StubServer server = StubServer.start();
        String uid = (String) server.loginLocal("demo").get("user_id");
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "tried.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(1);
        }
        // Processing one picture with type "22" through the data layer records a use of the try
        // for this user before the tab opens; blockingFirst waits for the server's answer.
        DataManager.getInstance().picProcess("22", picture).blockingFirst();
        PaidUsers.setPaid(uid, 0);
        // Logging in again stores the user as the server now reports it, after the paid change.
        server.loginLocal("demo");
        open();
        click(host.findViewById(R.id.tv_gallery));
        // The album opens asynchronously after the check, so this waits for a started activity
        // rather than reading at once.
        await(() -> shadowOf(host).peekNextStartedActivity() != null);
        assertEquals(AlbumActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void leavingTheTabWhileTheCheckIsPendingClosesItsLoadingDialog() throws Exception {
        StubServer.start().loginLocal("demo");
        // Port 0 picks a free local port; the socket never accepts or answers, so requests to it
        // stay pending and the check never completes.
        try (ServerSocket silent = new ServerSocket(0)) {
            DataManager.setBaseUrl("http://127.0.0.1:" + silent.getLocalPort() + "/");
            open();
            click(host.findViewById(R.id.tv_gallery));
            // The loading dialog shows while the check is pending.
            assertTrue(fragment.loadingDialog.isShowing());
            // Removing the fragment must dismiss its loading dialog even though the request never
            // answered.
            host.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
            assertFalse(fragment.loadingDialog.isShowing());
        }
    }
}
