/*
 * Shows the file save-path screen. It sets the centre toolbar title and handles two clicks: the
 * back arrow finishes the activity, and the service row opens CommonWebviewActivity with the
 * service URL from AppLinks. inject installs a generic SimplePresenter when none is set.
 */
package cn.zenravio.topspeed.recovery.ui.my.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zenravio.topspeed.recovery.R;
import cn.zld.data.business.base.base.BaseActivity;

import com.zld.inlandlib.ui.CommonWebviewActivity;

import presenter.SimplePresenter;

import util.AppLinks;
import util.StatusBarHelper;

public class ExportPathActivity extends BaseActivity {

    @BindView(R.id.tv_navigation_bar_center)
    public TextView tvNavigationBarCenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_export_path;
    }

    @Override
    public void initToolbar() {
        StatusBarHelper.setStatusBarColor(this, getWindow(), R.color.bg_app, R.color.bg_app);
    }

    @Override
    public void initEventAndData() {
        // tvNavigationBarCenter is filled by the generated binding from the
        // tv_navigation_bar_center id.
        tvNavigationBarCenter.setText("文件保存路径");
    }

    @Override
    public void inject() {
        if (mPresenter == null) {
            mPresenter = new SimplePresenter<>();
        }
    }

    @OnClick({R.id.iv_navigation_bar_left, R.id.ll_service})
    public void onViewClicked(View view) {
        // Fast repeat clicks are dropped, and ids other than the two listed fall through without
        // any action.
        if (isFastRepeatClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_navigation_bar_left:
                finish();
                break;
            case R.id.ll_service:
                startActivity(CommonWebviewActivity.class, CommonWebviewActivity.setParms(AppLinks.getServiceUrl(), "官方客服"));
                break;
        }
    }
}
