/*
 * Runs the PicResultPreviewActivity share-then-save flow under Robolectric. Two 8x8 PNGs serve as
 * the source and result pictures of a PicBean passed as a Serializable extra. Tapping share must
 * start a chooser intent. Tapping save, then the right button of the dialog, must eventually start
 * PicResultActivity. Afterward AppConstants.DIR_CAMERA holds exactly one non-empty file of the
 * result picture's length, and the activity has set saved and is finishing.
 */
package cn.daltaro.zldkj.baselibrary.scaner.mvp.picresultpreview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.ImageUtils;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.daltaro.zldkj.baselibrary.scaner.mvp.picresult.PicResultActivity;
import cn.zld.data.http.core.bean.other.PicBean;
import constant.AppConstants;
import res.R;
import utils.TempFileUtils;

@RunWith(RobolectricTestRunner.class)
public class PhotoPreviewSaveTest {

    @Test
    public void shareThenSaveCopiesTheResultToTheAlbumAndOpensTheResultScreen() throws Exception {
        String src = TempFileUtils.createTempPath();
        String result = TempFileUtils.createTempPath();
        ImageUtils.save(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888), src, Bitmap.CompressFormat.PNG);
        ImageUtils.save(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888), result, Bitmap.CompressFormat.PNG);
        Intent intent = new Intent().putExtra("key_from", 2).putExtra("key_path_data", new PicBean(src, result, null, 2));
        PicResultPreviewActivity activity = Robolectric.buildActivity(PicResultPreviewActivity.class, intent).setup().get();

        activity.findViewById(R.id.ll_container_share).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
        Thread.sleep(510); // the screen drops a second tap within 500 ms
        activity.findViewById(R.id.ll_container_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping tv_dialog_right_btn on the most recent dialog confirms the save.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_right_btn).performClick();
        Intent next = null;
        // Idling alone may not complete the save. The loop sleeps 20 ms and idles the looper up to
        // 1000 times, about 20 s, until an activity start is recorded.
        for (int i = 0; i < 1000 && next == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(next);
        assertEquals(PicResultActivity.class.getName(), next.getComponent().getClassName());
        File[] saved = new File(AppConstants.DIR_CAMERA).listFiles();
        // Exactly one entry is expected, so the album directory must hold no other file when the
        // test runs.
        assertEquals(1, saved.length);
        assertEquals(new File(result).length(), saved[0].length());
        assertTrue(activity.saved && activity.isFinishing());
        assertTrue(FileIOUtils.readFile2BytesByStream(saved[0]).length > 0);
    }
}
