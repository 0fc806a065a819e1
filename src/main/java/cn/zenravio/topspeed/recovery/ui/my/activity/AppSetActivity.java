/*
 * Builds the settings list from the login state and routes every tap through one click listener to
 * onItemClicked. Log out and cache clearing are handed to MinePresenter, and log out first goes
 * through a confirm dialog. When the presenter reports a successful log out, the activity posts a
 * user-info event on RxBus and closes. Account deletion opens DelUserActivity.
 */
package cn.zenravio.topspeed.recovery.ui.my.activity;

import android.view.View;
import android.widget.TextView;

import app.mine.MineContract;
import app.mine.MinePresenter;

import bus.RxBus;

import cn.zenravio.topspeed.recovery.R;
import cn.zld.data.business.base.base.BaseActivity;
import cn.zld.data.http.core.event.auth.UpdataUserInfoEvent;
import cn.zld.data.http.core.utils.SimplifyUtil;

import dialog.ConfirmDialog;

import listener.ViewClickListener;

import util.StatusBarHelper;

/**
 * Settings: log out, clear the cache, delete the account. Log out and account deletion are shown
 * only to a logged-in user.
 */
public class AppSetActivity extends BaseActivity<MinePresenter> implements MineContract.View2 {

    /**
     * Created on first use and kept, so repeated taps reuse one dialog and one listener.
     */
    public ConfirmDialog logoutDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_set;
    }

    @Override
    public void initToolbar() {
        StatusBarHelper.setStatusBarColor(this, getWindow(), R.color.bg_app, R.color.bg_app);
    }

    @Override
    public void inject() {
        if (mPresenter == null) {
            mPresenter = new MinePresenter();
        }
    }

    @Override
    public void initEventAndData() {
        ((TextView) findViewById(R.id.tv_navigation_bar_center)).setText("设置");
        // Read once here; the two rows' visibility is not re-checked later in this class.
        boolean login = SimplifyUtil.checkLogin();
        findViewById(R.id.ll_item_logout).setVisibility(login ? View.VISIBLE : View.GONE);
        findViewById(R.id.ll_item_del_user).setVisibility(login ? View.VISIBLE : View.GONE);
        // One ViewClickListener serves the back icon and all three rows; onItemClicked tells them
        // apart by view id.
        ViewClickListener listener = new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                onItemClicked(v);
            }
        };
        findViewById(R.id.iv_navigation_bar_left).setOnClickListener(listener);
        // A hidden row still has its listener but cannot be tapped while GONE.
        findViewById(R.id.ll_item_logout).setOnClickListener(listener);
        findViewById(R.id.ll_item_clear).setOnClickListener(listener);
        findViewById(R.id.ll_item_del_user).setOnClickListener(listener);
    }

    private void onItemClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_navigation_bar_left:
                finish();
                break;
            case R.id.ll_item_logout:
                showLogoutDialog();
                break;
            case R.id.ll_item_clear:
                // Clears at once, with no confirmation step.
                mPresenter.clear();
                break;
            case R.id.ll_item_del_user:
                startActivity(DelUserActivity.class);
                break;
        }
    }

    private void showLogoutDialog() {
        if (logoutDialog == null) {
            logoutDialog = new ConfirmDialog(this, "确定退出登录吗？", "取消", "退出");
            logoutDialog.setOnDialogClickListener(new ConfirmDialog.OnDialogClickListener() {
                @Override
                public void onConfirm() {
                    // Dismissed before the logout request starts, so the dialog is closed whatever
                    // the request's outcome.
                    logoutDialog.dismiss();
                    mPresenter.logout();
                }

                @Override
                public void onCancel() {
                    // Cancel only closes the dialog; the kept instance is shown again on the next
                    // tap.
                    logoutDialog.dismiss();
                }
            });
        }
        logoutDialog.show();
    }

    /**
     * The local user is gone: the screens that show the user redraw themselves, and settings close.
     */
    @Override
    public void onLogoutSuccess() {
        // Posted before finish so listeners receive the event while this screen is still closing.
        RxBus.getInstance().post(new UpdataUserInfoEvent());
        finish();
    }
}
