/*
 * Shows a fixed result screen titled with a prompt label; both the navigation-bar icon and a back
 * button simply close it.
 */
package cn.daltaro.zldkj.baselibrary.scaner.mvp.picresult;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zld.data.business.base.base.BaseActivity;

import res.R;
import util.StatusBarHelper;

public class PicResultActivity extends BaseActivity<PicResultPresenter>
        implements PicResultContract.View2, View.OnClickListener {

    public TextView titleView;

    public ImageView navIcon;

    public TextView backButton;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pic_result;
    }

    @Override
    public void initToolbar() {
        StatusBarHelper.setStatusBarColor(this, getWindow(), R.color.bg_app, R.color.bg_app);
        // Views must be looked up before the title is set, since titleView is null until initViews
        // runs.
        initViews();
        titleView.setText("提示");
    }

    @Override
    public void initEventAndData() {
    }

    @Override
    public void inject() {
        // Creates the presenter only when none has been supplied yet, so an injected instance is
        // kept.
        if (null == mPresenter) {
            mPresenter = new PicResultPresenter();
        }
    }

    public final void initViews() {
        titleView = findViewById(R.id.tv_navigation_bar_center);
        navIcon = findViewById(R.id.iv_navigation_bar_left);
        backButton = findViewById(R.id.btn_back);
        
        navIcon.setOnClickListener(this);
        backButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Drops clicks that the base class treats as rapid repeats, so a double tap cannot call
        // finish twice.
        if (isFastRepeatClick()) {
            return;
        }
        
        int viewId = view.getId();
        if (viewId == R.id.iv_navigation_bar_left) {
            finish();
        } else if (viewId == R.id.btn_back) {
            finish();
        }
    }
}
