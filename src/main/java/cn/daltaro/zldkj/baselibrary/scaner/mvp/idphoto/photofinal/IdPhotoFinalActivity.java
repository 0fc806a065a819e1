/*
 * Both the navigation back arrow and the done button finish the screen; it loads nothing.
 */
package cn.daltaro.zldkj.baselibrary.scaner.mvp.idphoto.photofinal;

import android.widget.TextView;

import cn.zld.data.business.base.base.BaseActivity;
import res.R;

/**
 * Done screen after the ID photo was saved.
 */
public class IdPhotoFinalActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_id_photo_final;
    }

    /**
     * Empty: nothing is injected for this screen.
     */
    @Override
    public void inject() {
    }

    @Override
    public void initToolbar() {
        ((TextView) findViewById(R.id.tv_navigation_bar_center)).setText("保存成功");
        findViewById(R.id.iv_navigation_bar_left).setOnClickListener(v -> finish());
    }

    @Override
    public void initEventAndData() {
        // Same as the back arrow: finishing returns to the previous screen.
        findViewById(R.id.tv_done).setOnClickListener(v -> finish());
    }
}
