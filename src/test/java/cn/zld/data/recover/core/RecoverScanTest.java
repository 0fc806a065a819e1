package cn.zld.data.recover.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.zenravio.topspeed.recovery.R;
import cn.zenravio.topspeed.recovery.ui.login.AccountActivity;
import config.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class RecoverScanTest {

    @Test
    public void listsRecorderAudioAndRefusesExportWhenLoggedOut() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "Recordings/2024");
        dir.mkdirs();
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
        for (int i = 0; i < 100 && activity.adapter.getData().isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, activity.adapter.getData().size());
        assertEquals("共找到 2 个文件", ((TextView) activity.findViewById(R.id.tv_scan_count)).getText().toString());

        RecyclerView list = activity.findViewById(R.id.rv_scan_files);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).findViewById(R.id.tv_file_export).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AccountActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(new File(AppConfig.SAVE_PATH, activity.adapter.getItem(0).getName()).exists());
    }
}
