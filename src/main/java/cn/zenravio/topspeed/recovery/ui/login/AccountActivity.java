/*
 * Login screen that offers password, WeChat and QQ login, plus an optional dialog login. Every
 * login path first requires the agreement checkbox to be ticked. Third-party logins go through
 * UMShareAPI, and authListener passes the returned profile fields to LoginPresenter. The presenter
 * reports back through onLoginSuccess, which posts LoginEvent and closes the screen, through
 * clearAuthorizations and through loginWithAccount. The loginMode field is shared state: it is set
 * before each login's analytics event and is passed on to the presenter.
 */
package cn.zenravio.topspeed.recovery.ui.login;

import androidx.annotation.Nullable;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zenravio.topspeed.recovery.R;
import cn.zld.data.business.base.base.BaseActivity;
import cn.zld.data.http.core.event.auth.LoginEvent;
import cn.zld.data.http.core.utils.SimplifyUtil;
import cn.zld.data.http.core.utils.ZldMobclickAgent;
import cn.zld.data.http.core.utils.sp.SPCommonUtil;

import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.xw.repo.XEditText;

import anim.AnimUtils;

import util.AppUtils;

import bus.RxBus;

import util.AppLinks;
import util.StatusBarHelper;

import java.util.Map;

import widget.AgreementDialog;

import auth.LoginContract;
import auth.LoginPresenter;

public class AccountActivity extends BaseActivity<LoginPresenter> implements LoginContract.LoginView {

    /**
     * This field and the others annotated with BindView are filled by AccountActivity_ViewBinding
     * from activity_account and set back to null on unbind.
     */
    @BindView(R.id.ed_userName)
    public XEditText edUserName;
    @BindView(R.id.ed_key)
    public XEditText edKey;
    @BindView(R.id.btn_submit)
    public Button btnSubmit;
    @BindView(R.id.ll_container_check_mode)
    public LinearLayout llContainerCheckMode;
    @BindView(R.id.ll_container_wechat)
    public LinearLayout llContainerWechat;
    @BindView(R.id.ll_container_qq)
    public LinearLayout llContainerQq;
    @BindView(R.id.tv_privacy_policy)
    public TextView tvPrivacyPolicy;
    @BindView(R.id.ck_agree)
    public CheckBox ckAgree;
    @BindView(R.id.ll_hit_agree_protocol)
    public LinearLayout llHitAgreeProtocol;

    /**
     * Created on the first ll_loin_dialog click and reused for every later one.
     */
    public AgreementDialog agreementDialog;
    @BindView(R.id.ll_agreement)
    public LinearLayout llAgreement;
    @BindView(R.id.ll_loin_dialog)
    public LinearLayout llLoginDialog;
    /**
     * A label sent both to analytics and to loginWithUserInfo; the click handlers set it to "其他",
     * "微信" or "QQ".
     */
    public String loginMode = "其他";

    @Override
    public int getLayoutId() {
        return R.layout.activity_account;
    }

    @Override
    public void initToolbar() {

        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR only exists from API 23 (M), so older devices get the
        // transparent bar without dark icons.
        StatusBarHelper.setTransparentStatusBar(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        }
        MobclickAgent.onEvent(this, "Um_Event_EnterLoginPage");

    }

    @Override
    public void inject() {
        // The presenter is only created when none is set yet; authListener repeats this check.
        if (mPresenter == null) {
            mPresenter = new LoginPresenter();
        }
    }

    @Override
    public void initEventAndData() {

        boolean isCheckMode = SimplifyUtil.checkMode();

        // In check mode, the check-mode panel is shown and the dialog login entry is hidden
        // whatever the stored flag says.
        if (isCheckMode) {
            llContainerCheckMode.setVisibility(View.VISIBLE);
            llLoginDialog.setVisibility(View.GONE);
        } else {
            llContainerCheckMode.setVisibility(View.GONE);


            // The stored flag defaults to false, so the dialog entry stays hidden until the flag
            // is saved as true.
            boolean accountPasswordLoginOn = SPCommonUtil.get("account_password_login_on", false);
            if (accountPasswordLoginOn) {
                llLoginDialog.setVisibility(View.VISIBLE);
            } else {
                llLoginDialog.setVisibility(View.GONE);
            }

        }
        ckAgree.setOnCheckedChangeListener((buttonView, isChecked) -> {
            updateAgreeVisibility(buttonView, isChecked);
        });
    }

    private void updateAgreeVisibility(CompoundButton buttonView, boolean isChecked) {
        // INVISIBLE hides the hint but keeps its space, so ticking the box does not shift the
        // layout.
        if (isChecked) {
            llHitAgreeProtocol.setVisibility(View.INVISIBLE);
        } else {
            llHitAgreeProtocol.setVisibility(View.VISIBLE);
        }
    }

    /**
     * All seven ids route here. The method exits when isFastRepeatClick(2000) reports true, so
     * even the back arrow and the policy links are throttled.
     */
    @OnClick({R.id.tv_privacy_policy, R.id.btn_submit, R.id.ll_container_wechat, R.id.ll_container_qq, R.id.tv_agreement, R.id.ll_loin_dialog, R.id.iv_navigation_bar_left})
    public void onViewClicked(View view) {
        if (isFastRepeatClick(2000)) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_privacy_policy:
                AppLinks.openPrivacyPolicy(mActivity);
                break;
            case R.id.iv_navigation_bar_left:
                finish();
                break;
            case R.id.btn_submit:

                // The keyboard is hidden before the agreement check, so it closes even when login
                // is refused.
                hideSoftInput(btnSubmit);
                // When the box is unticked, the hint shakes and no login or analytics event
                // happens; the WeChat and QQ cases apply the same gate.
                if (!ckAgree.isChecked()) {
                    AnimUtils.shake(llHitAgreeProtocol);


                    return;
                }

                // Set before loginByPassword, because that method passes loginMode on to the
                // presenter.
                loginMode = "其他";
                loginByPassword();

                ZldMobclickAgent.onEvent(this, "Um_Event_ClickLogin", "Um_Key_LoginMode", loginMode);


                break;
            case R.id.ll_container_wechat:
                if (!ckAgree.isChecked()) {
                    AnimUtils.shake(llHitAgreeProtocol);
                    return;
                }
                // WeChat login requires the com.tencent.mm package; without it only a toast is
                // shown.
                if (!AppUtils.isAppInstalled(mActivity, "com.tencent.mm")) {
                    showToast("你未安装微信App，暂无法微信授权登录。");
                    return;
                }
                // The result arrives in authListener. loginMode is assigned on the next line, and
                // onComplete reads whatever value the field holds when it runs.
                UMShareAPI.get(this).getPlatformInfo(AccountActivity.this, SHARE_MEDIA.WEIXIN, authListener);
                loginMode = "微信";
                ZldMobclickAgent.onEvent(this, "Um_Event_ClickLogin", "Um_Key_LoginMode", loginMode);

                break;
            case R.id.ll_container_qq:
                if (!ckAgree.isChecked()) {
                    AnimUtils.shake(llHitAgreeProtocol);
                    return;
                }
                // Either QQ or TIM is enough; the toast appears only when both packages are
                // missing.
                if (!AppUtils.isAppInstalled(mActivity, "com.tencent.mobileqq") && !AppUtils.isAppInstalled(mActivity, "com.tencent.tim")) {
                    showToast("你未安装QQ或TIM App，暂无法QQ授权登录。");
                    return;
                }
                UMShareAPI.get(this).getPlatformInfo(AccountActivity.this, SHARE_MEDIA.QQ, authListener);
                loginMode = "QQ";
                ZldMobclickAgent.onEvent(this, "Um_Event_ClickLogin", "Um_Key_LoginMode", loginMode);
                break;
            case R.id.tv_agreement:
                AppLinks.openUserAgreement(mActivity);
                break;
            case R.id.ll_loin_dialog:
                if (agreementDialog == null) {
                    agreementDialog = new AgreementDialog(this);
                }
                // The agreement row is hidden while the dialog is open; onDismiss and
                // loginWithAccount make it visible again.
                llAgreement.setVisibility(View.INVISIBLE);

                DisplayMetrics dm = getResources().getDisplayMetrics();
                int width = dm.widthPixels;
                // The dialog is 70dp narrower than the screen. For example, a 1080px screen at
                // density 3 gives 1080 − 210 = 870px.
                int contentWidth = width - AppUtils.dp2px(this, 70);
                agreementDialog.setDialogWidth(contentWidth);
                agreementDialog.setCancelOutside(false);

                // A new listener replaces the previous one on every open, so its callbacks always
                // use this activity's current state.
                agreementDialog.setOnDialogListener(new AgreementDialog.AgreementDialogListener() {
                    @Override
                    public void onPrivacyPolicyClick() {
                        AppLinks.openPrivacyPolicy(mActivity);
                    }

                    @Override
                    public void onAgreementClick() {
                        AppLinks.openUserAgreement(mActivity);
                    }

                    @Override
                    public void onLoginClick(String userName, String key) {
                        // Dialog logins go through loginAuditModel rather than loginWithUserInfo,
                        // and the analytics event records them as "其他".
                        mPresenter.loginAuditModel(userName, key);
                        loginMode = "其他";
                        ZldMobclickAgent.onEvent(AccountActivity.this, "Um_Event_ClickLogin", "Um_Key_LoginMode", loginMode);

                    }

                    @Override
                    public void onDismiss() {
                        llAgreement.setVisibility(View.VISIBLE);
                    }
                });
                agreementDialog.showDialog();
                break;
        }
    }

    /**
     * Reads the trimmed username and key and checks them in order: an empty username stops first,
     * then an empty key. Only the one fixed pair logs in. It sends fixed profile values with the
     * first argument 2, as the WeChat path does, and uses the current loginMode. Any other pair
     * only shows an error toast.
     */
    public final void loginByPassword() {
        String name = edUserName.getTrimmedString();
        String key = edKey.getTrimmedString();
        if (TextUtils.isEmpty(name)) {
            showToast("请输入用户名");
            return;
        }

        if (TextUtils.isEmpty(key)) {
            showToast("请输入密码");
            return;
        }

        if (name.equals("demouser") && key.equals("YOUR_PASSWORD")) {
            mPresenter.loginWithUserInfo(2, "小云", "男",
                    "https://assets.example/common/pictext/other/header_icon.png", "渝北", "重庆",
                    "DemoDataRec1", "666DemoDataRec1", loginMode);
        } else {
            showToast("用户名或密码错误");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // The result is forwarded so UMShareAPI can finish authorization flows that it started
        // from this activity.
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Receives the WeChat and QQ authorizations started in onViewClicked.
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
         * @param action 行为序号
         * @param data 用户资料返回
         */
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // The defaults are only used if the map lookups below throw before reassigning them.
            String uid = "";
            String openId = "";
            String unionid = "";
            String name = "";
            String gender = "";
            String iconurl = "";
            String city = "";
            String province = "";
            // Any exception, including one caused by a null data map, ends the callback without a
            // login call.
            try {
                uid = data.get("uid");
                openId = data.get("openid");
                unionid = data.get("unionid");
                name = data.get("name");
                gender = data.get("gender");
                iconurl = data.get("iconurl");
                city = data.get("city");
                province = data.get("province");

                if (null == mPresenter) {
                    mPresenter = new LoginPresenter();
                }
                // WeChat logs in with 2 and QQ with 1, each passing openid and unionid; other
                // platforms make no call.
                if (platform.equals(SHARE_MEDIA.WEIXIN)) {
                    mPresenter.loginWithUserInfo(2, name, gender, iconurl, province, city,
                            openId, unionid, loginMode);

                } else if (platform.equals(SHARE_MEDIA.QQ)) {
                    mPresenter.loginWithUserInfo(1, name, gender, iconurl, province, city,
                            openId, unionid, loginMode);

                }
            } catch (Exception e) {

            }


        }

        /**
         * @desc 授权失败的回调
         * @param platform 平台名称
         * @param action 行为序号
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            StringBuilder builder = new StringBuilder();
            builder.append("onError: ").append(action).append(t.getMessage());
        }

        /**
         * @desc 授权取消的回调
         * @param platform 平台名称
         * @param action 行为序号
         */
        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {

        }
    };
    /**
     * A listener with empty callbacks, used only by clearAuthorizations.
     */
    public UMAuthListener deleteOauthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {

        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {

        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {

        }
    };

    @Override
    public void onLoginSuccess() {
        // The event is posted before finish() so that listeners elsewhere learn of the login.
        RxBus.getInstance().post(new LoginEvent());
        finish();

    }

    @Override
    public void clearAuthorizations() {


        // Revokes both WeChat and QQ authorization regardless of which one was used.
        UMShareAPI.get(this).deleteOauth(this, SHARE_MEDIA.WEIXIN, deleteOauthListener);
        UMShareAPI.get(this).deleteOauth(this, SHARE_MEDIA.QQ, deleteOauthListener);
    }

    @Override
    public void loginWithAccount(String account) {
        // The dialog only exists if ll_loin_dialog was clicked, so a null check is needed before
        // dismissing it.
        if (null != agreementDialog) {
            agreementDialog.dismissDialog();
        }
        llAgreement.setVisibility(View.VISIBLE);
        // The account string is passed where openId goes in the third-party path; the other
        // profile values are fixed.
        mPresenter.loginWithUserInfo(2, "小码", "男",
                "https://assets.example/common/pictext/other/header_icon.png", "渝北", "重庆",
                account, "666SampleDataRec", loginMode);
    }
}
