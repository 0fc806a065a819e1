/*
 * Shows an account-deregistration screen where the back arrow finishes the activity and the submit
 * button opens a confirmation dialog. Confirming revokes WEIXIN and QQ authorization through
 * UMShareAPI and asks DelUserPresenter to unsubscribe. When the presenter reports success through
 * onUnsubscribeSuccess, the activity starts MainYzmActivity. ButterKnife binds the clicks, and
 * each click passes through isFastRepeatClick before it acts.
 */
package cn.zenravio.topspeed.recovery.ui.my.activity;

import android.view.View;

import account.DelUserContract;
import account.DelUserPresenter;

import butterknife.OnClick;

import dialog.ConfirmDialog;

import cn.zenravio.topspeed.recovery.R;
import cn.zenravio.topspeed.recovery.ui.main.activity.MainYzmActivity;
import cn.zld.data.business.base.base.BaseActivity;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import util.StatusBarHelper;

import java.util.Map;

public class DelUserActivity extends BaseActivity<DelUserPresenter> implements
        DelUserContract.View {

    /**
     * Created on the first request and reused afterwards, so its listener is attached only once.
     */
    public ConfirmDialog dialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_unsubscribe;
    }

    @Override
    public void initToolbar() {
        StatusBarHelper.setStatusBarColor(this, getWindow(), R.color.bg_app,
                R.color.bg_app);
    }

    @Override
    public void initEventAndData() {
    }

    @Override
    public void inject() {
        // Creates the presenter only when none is set, so repeat calls keep the existing one.
        if (mPresenter == null) {
            mPresenter = new DelUserPresenter();
        }
    }

    /**
     * Builds and configures the dialog on the first call only; later calls just show the same
     * instance again.
     */
    public final void showConfirmDialog() {
        if (dialog == null) {
            dialog = new ConfirmDialog(mActivity, "确定注销吗？", "取消", "注销");
            dialog.setButtonStyle(1);
            dialog.setOnDialogClickListener(new ConfirmDialog.DialogClickListener() {
                @Override
                public void onCancel() {
                    dialog.dismiss();
                }

                @Override
                public void onConfirm() {
                    dialog.dismiss();
                    // Both deauthorization calls and the unsubscribe request are issued back to
                    // back, and unsubscribe does not wait for the auth callbacks.
                    UMShareAPI.get(DelUserActivity.this).deleteOauth(DelUserActivity.this,
                            SHARE_MEDIA.WEIXIN, authListener);
                    UMShareAPI.get(DelUserActivity.this).deleteOauth(DelUserActivity.this,
                            SHARE_MEDIA.QQ, authListener);
                    mPresenter.unsubscribe();
                }
            });
        }
        dialog.show();
    }

    /**
     * Passed to both deleteOauth calls; every callback body is empty, so the outcome of
     * deauthorization has no effect on this screen.
     */
    public UMAuthListener authListener = new UMAuthListener() {
        /**
         * @desc 授权开始的回调
         * @param platform 平台名称
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        /**
         * @desc 授权成功的回调
         * @param platform 平台名称
         * @param data 用户资料返回
         */
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {

        }

        /**
         * @desc 授权失败的回调
         * @param platform 平台名称
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {

        }

        /**
         * @desc 授权取消的回调
         * @param platform 平台名称
         */
        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {

        }
    };

    @Override
    public void onUnsubscribeSuccess() {
        // Called by the presenter after a successful unsubscribe; this method starts the next
        // screen without finishing the current activity.
        startActivity(MainYzmActivity.class);
    }

    @OnClick({R.id.iv_navigation_bar_left, R.id.btn_submit})
    public void onViewClicked(View view) {
        // Clicks the base class judges too fast are dropped here, on top of the debouncing in the
        // generated binding.
        if (isFastRepeatClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_navigation_bar_left:
                finish();
                break;
            case R.id.btn_submit:
                showConfirmDialog();
                break;
            default:
                break;
        }
    }
}
