/*
 * Opens EditPicActivity with key_from 20 and a PicBean serialized to JSON under key_path_data.
 * Checks that a tap on tv_done sets RESULT_OK and returns a key_path_data extra equal to the JSON
 * that was sent.
 */
package cn.daltaro.zldkj.baselibrary.scaner.mvp.picedit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ImageUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.zld.data.http.core.bean.other.PicBean;
import res.R;
import utils.TempFileUtils;

@RunWith(RobolectricTestRunner.class)
public class PhotoEditEntryTest {

    @Test
    public void doneReturnsThePictureToTheCaller() {
        String pic = TempFileUtils.createTempPath();
        // The 8x8 PNG gives both PicBean path fields a file that exists and decodes.
        ImageUtils.save(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888), pic, Bitmap.CompressFormat.PNG);
        String json = GsonUtils.toJson(new PicBean(pic, pic, null, 1));
        EditPicActivity activity = Robolectric.buildActivity(EditPicActivity.class,
                new Intent().putExtra("key_from", 20).putExtra("key_path_data", json)).setup().get();

        activity.findViewById(R.id.tv_done).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The strings must match exactly, so the returned extra has to serialize identically to
        // the one sent.
        assertEquals(json, shadowOf(activity).getResultIntent().getStringExtra("key_path_data"));
    }
}
