/*
 * Reads a PicBean from the key_path_data extra as JSON and draws the bitmap at its op picture
 * path. The done tap hands the same JSON string back as the result, while the back icon finishes
 * without setting one, so the caller gets RESULT_CANCELED.
 */
package cn.daltaro.zldkj.baselibrary.scaner.mvp.picedit;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ImageUtils;

import cn.zld.data.business.base.base.BaseActivity;
import cn.zld.data.http.core.bean.other.PicBean;
import res.R;

/**
 * Editor entry (tool 20): shows the picture of the PicBean in key_path_data (JSON) and returns that
 * PicBean to the caller with "完成".
 */
public class EditPicActivity extends BaseActivity {

    /**
     * Kept as received so that done returns exactly the incoming string, not a re-serialized bean.
     */
    public String picJson;

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_pic;
    }

    @Override
    public void inject() {
    }

    @Override
    public void initToolbar() {
        ((TextView) findViewById(R.id.tv_navigation_bar_center)).setText("编辑");
        findViewById(R.id.iv_navigation_bar_left).setOnClickListener(v -> finish());
    }

    @Override
    public void initEventAndData() {
        picJson = getIntent().getStringExtra("key_path_data");
        PicBean picBean = GsonUtils.fromJson(picJson, PicBean.class);
        ((ImageView) findViewById(R.id.iv_pic)).setImageBitmap(ImageUtils.getBitmap(picBean.getOpPicPath()));
        findViewById(R.id.tv_done).setOnClickListener(v -> {
            setResult(RESULT_OK, new Intent().putExtra("key_path_data", picJson));
            finish();
        });
    }
}
