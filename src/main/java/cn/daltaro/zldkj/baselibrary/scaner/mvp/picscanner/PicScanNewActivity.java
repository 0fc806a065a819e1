package cn.daltaro.zldkj.baselibrary.scaner.mvp.picscanner;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;

import cn.daltaro.zldkj.baselibrary.scaner.mvp.picresultpreview.PicResultPreviewActivity;
import cn.zld.data.business.base.base.BaseActivity;
import cn.zld.data.http.core.bean.other.PicBean;
import res.R;
import utils.TempFileUtils;

/**
 * Processing screen of the photo tools: shows the picture (key_path_data) while the server processes
 * it for the tool (key_from), then opens the preview with both files. The preview deletes the files
 * it is given, so it gets a temporary copy of the picture, never the user's own file.
 */
public class PicScanNewActivity extends BaseActivity<PicScanNewPresenter> {

    public int fromType;
    public String srcPath;
    public TextView statusText;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pic_scan_new;
    }

    @Override
    public void inject() {
        if (mPresenter == null) {
            mPresenter = new PicScanNewPresenter();
        }
    }

    @Override
    public void initToolbar() {
        ((TextView) findViewById(R.id.tv_navigation_bar_center)).setText("正在处理");
        findViewById(R.id.iv_navigation_bar_left).setOnClickListener(v -> finish());
        statusText = findViewById(R.id.tv_status);
    }

    @Override
    public void initEventAndData() {
        Bundle bundle = getIntent().getExtras();
        fromType = bundle.getInt("key_from");
        String path = bundle.getString("key_path_data");
        srcPath = TempFileUtils.createTempPath();
        if (!FileUtils.copy(path, srcPath)) {
            onProcessFailed("图片不存在");
            return;
        }
        ((ImageView) findViewById(R.id.iv_pic)).setImageBitmap(ImageUtils.getBitmap(srcPath));
        mPresenter.process(fromType, srcPath);
    }

    public void onProcessed(String resultPath) {
        Bundle bundle = new Bundle();
        bundle.putInt(PicResultPreviewActivity.KEY_FROM, fromType);
        bundle.putSerializable(PicResultPreviewActivity.KEY_PATH_DATA, new PicBean(srcPath, resultPath, null, fromType));
        startActivity(PicResultPreviewActivity.class, bundle);
        finish();
    }

    /** The message stays on screen; the back icon leaves. */
    public void onProcessFailed(String msg) {
        statusText.setText(msg);
    }
}
