/*
 * Tests RecoverScanActivity's listing and exporting of recorder files under Robolectric; only
 * tearDown stops StubServer, so each test starts it itself if it needs a logged-in user.
 * reloadFreeNum fetches the server's counts and overwrites the locally stored ones, so its result
 * reflects the server rather than any local change. The first test checks that a logged-in user's
 * export copies the file into AppConfig.SAVE_PATH and lowers the free count from 3 to 2. The
 * second test checks that only the two audio files are listed and that an export tap without a
 * login opens AccountActivity and copies nothing.
 */
package cn.zld.data.recover.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.zenravio.topspeed.recovery.R;
import cn.zenravio.topspeed.recovery.ui.login.AccountActivity;
import cn.zld.data.http.core.http.DataManager;
import cn.zld.data.http.core.utils.sp.SPUserAccountNumUtil;
import cn.zld.data.http.server.StubServer;
import config.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class RecoverScanTest {

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /** Loads the user's counts from the server, as the main screen does at start. */
    private static int reloadFreeNum() {
        // blockingFirst waits on the calling thread for the first response, and setAccountNumList
        // replaces the stored counts, so a decrement made only locally would be undone here.
        SPUserAccountNumUtil.setAccountNumList(DataManager.getInstance().getUserAccountNumList().blockingFirst().getData());
        return SPUserAccountNumUtil.get("type_recover_free_num", 0);
    }

    @Test
    public void nonVipExportUsesAFreeRecoveryThatAReloadDoesNotRefill() throws Exception {
        // start() returns the server, so the user is logged in on it in the same chain.
        StubServer.start().loginLocal("scan_user");
        assertEquals(3, reloadFreeNum());
        File file = new File(Environment.getExternalStorageDirectory(), "Recordings/memo.mp3");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(1);
        }
        // An Intent with no extras is enough, because exportFile is called directly rather than
        // through the list.
        RecoverScanActivity activity = Robolectric.buildActivity(RecoverScanActivity.class, new Intent()).setup().get();
        activity.exportFile(file);
        assertTrue(new File(AppConfig.SAVE_PATH, "memo.mp3").exists());
        // Polls up to 1000 times at 20 ms, each time with a fresh server fetch, since the
        // decrement reaches the server asynchronously; reaching 2 therefore shows the server
        // itself kept the lower count.
        for (int i = 0; i < 1000 && reloadFreeNum() != 2; i++) {
            Thread.sleep(20);
        }
        assertEquals(2, reloadFreeNum());
    }

    @Test
    public void listsRecorderAudioAndRefusesExportWhenLoggedOut() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "Recordings/2024");
        dir.mkdirs();
        // photo.jpg sits in the same folder but is not audio, so only two of the three files
        // should be listed.
        for (String name : new String[]{"call.mp3", "memo.amr", "photo.jpg"}) {
            try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
                out.write(1);
            }
        }
        Intent intent = new Intent()
                .putExtra(RecoverScanActivity.KEY_TITLE, "录音机音频")
                .putExtra(RecoverScanActivity.KEY_SOURCE, RecoverScanActivity.SOURCE_RECORDER)
                .putExtra(RecoverScanActivity.KEY_TYPE, RecoverScanActivity.TYPE_AUDIO);
        RecoverScanActivity activity = Robolectric.buildActivity(RecoverScanActivity.class, intent).setup().get();
        // Idling each round delivers the background scan's results to the adapter on the main
        // thread.
        for (int i = 0; i < 1000 && activity.adapter.getData().isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, activity.adapter.getData().size());
        assertEquals("共找到 2 个文件", ((TextView) activity.findViewById(R.id.tv_scan_count)).getText().toString());

        RecyclerView list = activity.findViewById(R.id.rv_scan_files);
        // RecyclerView creates its child views only during layout; without measure and layout,
        // getChildAt(0) would be null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).findViewById(R.id.tv_file_export).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // No user is logged in during this test, so the export tap goes to AccountActivity instead
        // of exporting.
        assertEquals(AccountActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(new File(AppConfig.SAVE_PATH, activity.adapter.getItem(0).getName()).exists());
    }
}
