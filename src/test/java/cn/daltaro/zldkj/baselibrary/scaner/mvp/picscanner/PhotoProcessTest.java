/*
 * Runs PicScanNewActivity against StubServer, with a local login as photo_user, from a picture
 * path to the preview screen. Before the run, checkStandard("1") returns a try_btn. The activity
 * gets the path under key_path_data, and the test polls until PicResultPreviewActivity is started.
 * The PicBean passed on must point at copies, not the user's path, and the processed file must
 * hold the same bytes as the input. The user's file must still exist, and a second checkStandard
 * must return no try_btn.
 */
package cn.daltaro.zldkj.baselibrary.scaner.mvp.picscanner;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.ImageUtils;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.daltaro.zldkj.baselibrary.scaner.mvp.picresultpreview.PicResultPreviewActivity;
import cn.zld.data.http.core.bean.other.PicBean;
import cn.zld.data.http.core.http.DataManager;
import cn.zld.data.http.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PhotoProcessTest {

    @After
    public void tearDown() {
        // This runs in @After, so the server started inside the test is stopped even when an
        // assertion fails.
        StubServer.stop();
    }

    @Test
    public void pickedPictureReachesThePreviewThroughTheProcessingService() throws Exception {
        StubServer.start().loginLocal("photo_user");
        // blockingFirst waits for the first response, so this checks the starting state
        // synchronously; the last line checks the same field again after processing.
        assertNotNull(DataManager.getInstance().checkStandard("1").blockingFirst().getData().getTry_btn());
        // The path is kept so the test can compare bytes with the copy and confirm the file still
        // exists at the end.
        String userPic = new File(RuntimeEnvironment.getApplication().getFilesDir(), "mine.png").getAbsolutePath();
        ImageUtils.save(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888), userPic, Bitmap.CompressFormat.PNG);
        Intent intent = new Intent().putExtra("key_from", 2).putExtra("key_path_data", userPic);
        PicScanNewActivity activity = Robolectric.buildActivity(PicScanNewActivity.class, intent).setup().get();

        Intent preview = null;
        // Processing goes through the server, so the looper is idled every 20 ms for up to 1000
        // rounds, about 20 s, until a started activity appears.
        for (int i = 0; i < 1000 && preview == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            preview = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(preview);
        assertEquals(PicResultPreviewActivity.class.getName(), preview.getComponent().getClassName());
        PicBean bean = (PicBean) preview.getSerializableExtra("key_path_data");
        // The preview deletes what it is given: it gets copies, and the user's picture stays.
        assertNotEquals(userPic, bean.getSrcPicPath());
        // Byte equality between the user's file and the op path ties the processed picture to the
        // input.
        assertArrayEquals(FileIOUtils.readFile2BytesByStream(userPic), FileIOUtils.readFile2BytesByStream(bean.getOpPicPath()));
        assertTrue(activity.isFinishing() && new File(userPic).exists());
        // That processing was the non-VIP user's free try: no try is offered any more.
        assertNull(DataManager.getInstance().checkStandard("1").blockingFirst().getData().getTry_btn());
    }
}
