/*
 * Starts the camera as soon as initEventAndData runs, with a FileProvider uri to a fresh temp file
 * as its output. Only a RESULT_OK whose file is non-empty goes on to the scanner screen, with the
 * tool code under key_from. Every outcome, cancel included, finishes this screen.
 */
package cn.daltaro.zldkj.baselibrary.scaner.mvp.takepicture;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import java.io.File;

import cn.daltaro.zldkj.baselibrary.scaner.mvp.picscanner.PicScanNewActivity;
import cn.zld.data.business.base.base.BaseActivity;
import res.R;
import util.ToastUtils;
import utils.TempFileUtils;

/**
 * Takes one picture through the system camera into a file (key_take_form: the tool code), then
 * opens PicScanNewActivity with it.
 */
public class PicTakePictureActivity extends BaseActivity {

    public static final int REQUEST_TAKE = 1;
    /**
     * Set before the camera starts; onActivityResult reads it back to find the picture.
     */
    public String photoPath;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pic_take_picture;
    }

    @Override
    public void inject() {
    }

    @Override
    public void initToolbar() {
        ((TextView) findViewById(R.id.tv_navigation_bar_center)).setText(getIntent().getStringExtra("key_title"));
        findViewById(R.id.iv_navigation_bar_left).setOnClickListener(v -> finish());
    }

    @Override
    public void initEventAndData() {
        photoPath = TempFileUtils.createTempPath();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT,
                FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(photoPath)));
        // Grants the camera app write access to the content uri it was given as output.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        try {
            startActivityForResult(intent, REQUEST_TAKE);
        } catch (ActivityNotFoundException e) {
            ToastUtils.show("没有可用的相机");
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The length check drops a result that reports OK but left the file empty or missing;
        // File.length gives 0 for both.
        if (requestCode == REQUEST_TAKE && resultCode == RESULT_OK && new File(photoPath).length() > 0) {
            Bundle bundle = new Bundle();
            // The tool code falls back to 0 when the caller passed none.
            bundle.putInt("key_from", getIntent().getIntExtra("key_take_form", 0));
            bundle.putString("key_path_data", photoPath);
            startActivity(PicScanNewActivity.class, bundle);
        }
        finish();
    }
}
