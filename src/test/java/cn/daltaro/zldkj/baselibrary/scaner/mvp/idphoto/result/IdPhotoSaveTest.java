/*
 * Robolectric test of IdPhotoResultActivity's save path against StubServer. It writes a 30 by 40
 * PNG to a temp path and passes it as extras, together with a photo-size JSON and index 0. The
 * test waits for the price to load, checks the title texts, then clicks save and waits until
 * IdPhotoFinalActivity is started. Finally at least one non-empty file must exist under
 * AppConfig.SAVE_PATH.
 */
package cn.daltaro.zldkj.baselibrary.scaner.mvp.idphoto.result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;

import com.blankj.utilcode.util.ImageUtils;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.daltaro.zldkj.baselibrary.scaner.mvp.idphoto.photofinal.IdPhotoFinalActivity;
import cn.zld.data.http.server.StubServer;
import config.AppConfig;
import res.R;
import utils.TempFileUtils;

@RunWith(RobolectricTestRunner.class)
public class IdPhotoSaveTest {

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void saveWritesThePhotoAndOpensTheFinalScreen() throws Exception {
        StubServer.start();
        // The photo is written to the cache temp directory from TempFileUtils, and its path is
        // embedded in the key_pic_ids JSON.
        String photo = TempFileUtils.createTempPath();
        ImageUtils.save(Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888), photo, Bitmap.CompressFormat.PNG);
        Intent intent = new Intent()
                .putExtra("key_pic_ids", "[{\"path\":\"" + photo + "\",\"color\":\"blue\"}]")
                .putExtra("key_pic_size", "{\"code_id\":1,\"title\":\"一寸\",\"print_size\":\"25x35mm\",\"pixel_size\":\"295x413px\"}")
                .putExtra("key_pic_cur_index", 0);
        IdPhotoResultActivity activity = Robolectric.buildActivity(IdPhotoResultActivity.class, intent).setup().get();
        // The old price text stays empty until the server reply is applied, so its length is the
        // wait condition. 1000 rounds of 20 ms bound the wait.
        for (int i = 0; i < 1000 && activity.oldPriceText.getText().length() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("19.9", activity.oldPriceText.getText().toString());
        assertEquals("保存证件照", activity.titleText.getText().toString());
        assertEquals("一寸", activity.titleTextView.getText().toString());

        // Saving completes asynchronously, so the next started activity is polled while the main
        // looper is drained.
        activity.findViewById(R.id.tv_save).performClick();
        Intent next = null;
        for (int i = 0; i < 1000 && next == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(next);
        assertEquals(IdPhotoFinalActivity.class.getName(), next.getComponent().getClassName());
        File[] saved = new File(AppConfig.SAVE_PATH).listFiles();
        assertTrue(saved.length >= 1 && saved[0].length() > 0);
    }
}
