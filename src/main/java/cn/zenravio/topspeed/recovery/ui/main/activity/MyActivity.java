/*
 * Runs the account screen: the user's profile, membership card, update dot, feedback and notice
 * badges, and menu items that open other screens or web pages. inject creates the Presenter, and
 * initEventAndData then lays out the views from stored login and preference values. The presenter
 * requests are started here, and the results come back through the MyContract.View2 methods
 * implemented below. Preference keys carry state between sessions: "update_status" decides whether
 * the update dot shows, and "tx_yzf_last_id" holds the last notice id the user has opened.
 * Pull-to-refresh is enabled only while a user is logged in.
 */
package cn.zenravio.topspeed.recovery.ui.main.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zenravio.topspeed.recovery.R;
import cn.zenravio.topspeed.recovery.ui.login.AccountActivity;
import cn.zenravio.topspeed.recovery.ui.my.activity.AppSetActivity;
import cn.zenravio.topspeed.recovery.ui.my.activity.BuyVipActivity;
import cn.zenravio.topspeed.recovery.ui.my.activity.ExportPathActivity;
import cn.zenravio.topspeed.recovery.ui.my.activity.MyFeedBackActivity;
import cn.zld.data.business.base.base.BaseActivity;
import cn.zld.data.http.core.bean.my.GoodListBean;
import cn.zld.data.http.core.bean.other.SoftUpdateBean;
import cn.zld.data.http.core.utils.SimplifyUtil;
import cn.zld.data.http.core.utils.sp.SPCommonUtil;
import cn.zld.data.http.core.utils.sp.SPUserUitl;

import com.blankj.utilcode.util.AppUtils;
import com.bumptech.glide.Glide;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zld.inlandlib.ui.CommonWebviewActivity;
import com.zld.inlandlib.ui.commom.popup.SharePopup;

import market.AppStoreUtils;
import share.ShareUtils;

import util.AppLinks;
import util.DateUtils;
import util.StatusBarHelper;
import util.ToastUtils;

import mine.MyContract;
import mine.Presenter;

public class MyActivity extends BaseActivity<Presenter> implements MyContract.View2{


    @BindView(R.id.iv_header)
    public ImageView iv_header;
    @BindView(R.id.tv_username)
    public TextView tvName;
    @BindView(R.id.tv_uid)
    public TextView tvUid;
    @BindView(R.id.userinfo)
    public LinearLayout llContainerLogin;
    @BindView(R.id.tv_login)
    public TextView tvLogin;
    @BindView(R.id.tv_version)
    public TextView tvVersion;
    @BindView(R.id.ll_item_remote_manger)
    public LinearLayout llRemoteManger;
    @BindView(R.id.ll_my_tab_ad)
    public LinearLayout llBottomTabAd;
    @BindView(R.id.ll_item_zan)
    public LinearLayout llItemZan;
    @BindView(R.id.ll_item_appeal)
    public LinearLayout llItemAppeal;
    @BindView(R.id.ll_item_refound)
    public LinearLayout llItemRefound;
    @BindView(R.id.ll_item_free_use)
    public LinearLayout llItemFreeUse;

    @BindView(R.id.swipe_refresh_layout)
    public SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.iv_update_red)
    public ImageView ivUpdateRed;
    @BindView(R.id.iv_notice)
    public ImageView ivNotice;
    @BindView(R.id.iv_feedback_newmsg)
    public ImageView ivFeedbackNewmsg;
    @BindView(R.id.iv_vip)
    public ImageView ivVipMarkGold;
    @BindView(R.id.tv_viptitle)
    public TextView tvVipCardTitle;
    @BindView(R.id.tv_vipcontent)
    public TextView tvVipEndtime;
    @BindView(R.id.tv_gocombo)
    public TextView tvKt;
    @BindView(R.id.view_line)
    public View viewLine;

    @BindView(R.id.line_appeal)
    public View lineAppeal;
    @BindView(R.id.line_refound)
    public View lineRefound;
    @BindView(R.id.tv_item_appeal)
    public TextView tvItemAppeal;
    @BindView(R.id.tv_item_refound)
    public TextView tvItemRefound;
    /**
     * True until the first onResume has run. That first resume calls refreshUserInfo(false), and
     * every later resume calls refreshUserInfo(true).
     */
    public boolean firstResume = true;
    @Override
    public int getLayoutId() {
        return R.layout.activity_my;
    }

    @Override
    public void initToolbar() {
        StatusBarHelper.setTransparentStatusBar(this);
        changStatusDark(true);
    }

    @Override
    public void inject() {
        // Keeps the existing presenter if inject runs again, so only one instance is ever used.
        if(mPresenter == null) {
            mPresenter = new Presenter();
        }
    }

    @Override
    public void initEventAndData() {

        // Pull-to-refresh starts disabled. onLoginSuccess enables it and showLogoutState disables
        // it again.
        swipeRefreshLayout.setRefreshing(false);
        swipeRefreshLayout.setEnabled(false);
        if (SimplifyUtil.checkMode()) {
            llItemZan.setVisibility(View.GONE);
        } else {
            llItemZan.setVisibility(View.GONE);
        }
        tvVersion.setText("版本号 v" + AppUtils.getAppVersionName());
        // A stored -1, the default when nothing has been stored, means no pending update. Any
        // other value, which onCheckUpdate sets to 2, 3 or 4, shows the red dot. The stored value
        // must be an Integer for this read.
        int status = SPCommonUtil.get("update_status", -1);

        if (status != -1) {
            ivUpdateRed.setVisibility(View.VISIBLE);
        } else {
            ivUpdateRed.setVisibility(View.INVISIBLE);
        }

        // A logged-in user first sees the profile built from stored values, and user detail is
        // then requested from the presenter.
        if (SimplifyUtil.checkLogin()) {
            onLoginSuccess();
            mPresenter.getUserDetail();

        } else {
            showLogoutState();
        }
        llRemoteManger.setVisibility(View.GONE);
        // The appeal and refund items and their divider lines use the same checkMode flag, so a
        // hidden item never leaves a stray line behind.
        llItemAppeal.setVisibility(SimplifyUtil.checkMode() ? View.VISIBLE : View.GONE);
        llItemRefound.setVisibility(SimplifyUtil.checkMode() ? View.VISIBLE : View.GONE);

        lineAppeal.setVisibility(SimplifyUtil.checkMode() ? View.VISIBLE : View.GONE);
        lineRefound.setVisibility(SimplifyUtil.checkMode() ? View.VISIBLE : View.GONE);

        // The titles are set even when the items are hidden, and onViewClicked reuses the same
        // titles for the web pages.
        tvItemAppeal.setText(SimplifyUtil.getAppealTitle());
        tvItemRefound.setText(SimplifyUtil.getRefoundTitle());
        // The refresh listener is attached last, after the login branch has set whether pulling is
        // enabled.
        initRefreshLayout();
    }


    @Override
    public void showUpdateRedDot() {
        // Uses the same rule as initEventAndData and rereads the stored status, so the dot follows
        // whatever onCheckUpdate last saved.
        int status = SPCommonUtil.get("update_status", -1);
        if (status != -1) {
            ivUpdateRed.setVisibility(View.VISIBLE);

        } else {
            ivUpdateRed.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onGoodListLoaded(GoodListBean bean) {

    }

    @Override
    public void onRefreshFailed() {

    }

    @Override
    public void onCheckUpdate(SoftUpdateBean bean) {
        // Only statuses 2, 3 and 4 count as an update. For example, status 4 is stored as 4, the
        // dialog opens, and either button then finishes the activity. Any other status, such as 1,
        // stores -1, which hides the dot on the next check, and shows a toast.
        if (bean.getStatus() == 2 || bean.getStatus() == 3 || bean.getStatus() == 4) {
            SPCommonUtil.set("update_status", bean.getStatus());
            this.showUpdateDialog(this, bean);
        } else {
            SPCommonUtil.set("update_status", -1);
            ToastUtils.show("您当前是最新版本");
        }

    }

    @Override
    public void onLoginSuccess() {
        // Each visibility change here is reversed by showLogoutState.
        swipeRefreshLayout.setEnabled(true);
        tvUid.setVisibility(View.VISIBLE);
        llContainerLogin.setVisibility(View.VISIBLE);
        tvLogin.setVisibility(View.GONE);
        updateUserInfo();
    }

    @Override
    public void showFeedbackCount(int count) {
        // A count of zero or less hides the badge.
        if(count > 0){
            ivFeedbackNewmsg.setVisibility(View.VISIBLE);
        }else {
            ivFeedbackNewmsg.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRequestFailed() {
    }

    @Override
    public void updateUserInfo() {
        tvUid.setText("uid：" + SimplifyUtil.getUserId());
        Glide.with(this)
                .load(SimplifyUtil.getHeaderUrl())
                .placeholder(R.mipmap.def_header)
                .circleCrop()
                .into( iv_header);
        // A missing or empty stored nickname shows "Unknown".
        if (!TextUtils.isEmpty(SPUserUitl.get("nickname", ""))) {
            tvName.setText(SPUserUitl.get("nickname", ""));
        } else {
            tvName.setText("Unknown");

        }

        if (SimplifyUtil.checkIsGoh()) {

            ivVipMarkGold.setVisibility(View.VISIBLE);
            tvVipCardTitle.setText("尊贵会员");
            // A stored is_all_lift_vip of 1 shows the lifetime text. Otherwise vip_end_time is
            // multiplied by 1000 before formatting, so a stored 1700000000 becomes 1700000000000.
            // The casts need these values stored as Integer and Long.
            if ((int) SPUserUitl.get("is_all_lift_vip", 0) == 1) {
                tvVipEndtime.setText("会员有效期至永久");
            } else {
                tvVipEndtime.setText("会员有效期至:" + DateUtils.formatDate((Long) SPUserUitl.get("vip_end_time", 0L) * 1000));
            }
            tvVipEndtime.setVisibility(View.VISIBLE);
            tvKt.setText("立即续费");

        } else {
            ivVipMarkGold.setVisibility(View.GONE);
            tvVipCardTitle.setText("开通会员无限制使用");
            tvKt.setText("立即开通");
            tvVipEndtime.setVisibility(View.GONE);

        }
    }

    /**
     * 初始化刷新控件
     */
    public final void initRefreshLayout() {
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.bg_op_bottom_blue));
        // Each pull requests both user detail and the unread feedback count. The spinner stops
        // only when stopRefresh is called.
        swipeRefreshLayout.setOnRefreshListener(()->{
                loadUserData();
        });
    }
    private void loadUserData() {
        mPresenter.getUserDetail();
        mPresenter.userUnreadFeedbackCount();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A logged-out user triggers no requests on resume.
        if (SimplifyUtil.checkLogin()) {

            // The feedback count is requested on every resume, not just the first one.
            mPresenter.userUnreadFeedbackCount();
            if(firstResume){
                mPresenter.refreshUserInfo(false);
                firstResume = false;
            }else {
                mPresenter.refreshUserInfo(true);
            }

        }
    }

    @Override
    public void showLogoutState() {
        swipeRefreshLayout.setEnabled(false);
        tvUid.setVisibility(View.GONE);
        llContainerLogin.setVisibility(View.GONE);
        tvLogin.setVisibility(View.VISIBLE);
        tvVipCardTitle.setText("开通会员享无限制使用");
        tvKt.setText("立即开通");
        tvVipEndtime.setVisibility(View.GONE);
        ivVipMarkGold.setVisibility(View.GONE);
        iv_header.setImageResource(R.mipmap.def_header);
    }

    @Override
    public void stopRefresh() {
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @OnClick({R.id.iv_header, R.id.tv_gocombo, R.id.ll_vip, R.id.tv_login, R.id.ll_item_set, R.id.ll_item_privacy_policy, R.id.ll_item_useragreement, R.id.ll_item_help,  R.id.ll_item_service, R.id.iv_back, R.id.tv_save_path, R.id.ll_item_refound, R.id.ll_item_share, R.id.ll_item_zan, R.id.ll_item_appeal, R.id.ll_item_updata, R.id.ll_item_feedback, R.id.ll_item_remote_manger, R.id.ll_item_free_use})
    public void onViewClicked(View view) {
        // A click that isFastRepeatClick flags is dropped before the switch, so nothing opens
        // twice.
        if (isFastRepeatClick()) return;
        switch (view.getId()) {
            case R.id.ll_vip:
            case R.id.tv_gocombo:
                startActivity(BuyVipActivity.class, new Bundle());
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_login:
                startActivity(AccountActivity.class);
                break;
            case R.id.iv_header:
                // When the user is logged in, tapping the header does nothing.
                if (!SimplifyUtil.checkLogin()) {
                    startActivity(AccountActivity.class);
                }
                break;
            case R.id.ll_item_share:
                // Sharing is not opened here. The presenter receives the view, and
                // showBtnOfNeedWritePermissionSuccess gets the same view and opens the share
                // popup.
                mPresenter.checkWritePermission(view);
                break;
            case R.id.ll_item_zan:
                AppStoreUtils.openAppStore(this);
                break;
            case R.id.ll_item_appeal:
                startActivity(CommonWebviewActivity.class, CommonWebviewActivity.setParms(AppLinks.getAppealUrl(), SimplifyUtil.getAppealTitle()));
                break;

            case R.id.ll_item_set:
                startActivity(AppSetActivity.class);
                break;
            case R.id.ll_item_help:
                startActivity(CommonWebviewActivity.class, CommonWebviewActivity.setParms(AppLinks.getHelpUrl(), "帮助中心"));
                break;
            case R.id.ll_item_feedback:
                startActivity(MyFeedBackActivity.class);
                break;
            case R.id.ll_item_privacy_policy:
                AppLinks.openPrivacyPolicy(this);
                break;
            case R.id.ll_item_refound:
                startActivity(CommonWebviewActivity.class, CommonWebviewActivity.setParms(AppLinks.getRefundUrl(), SimplifyUtil.getRefoundTitle()));
                break;
            case R.id.ll_item_service:
                startActivity(CommonWebviewActivity.class, CommonWebviewActivity.setParms(AppLinks.getServiceUrl(), "官方客服"));
                // Opening the service page saves the current notice id as seen, so showNoticeId
                // hides the dot until a different id arrives. If showNoticeId has not run yet, the
                // saved id is "0".
                SPCommonUtil.set("tx_yzf_last_id", lastNoticeId);
                ivNotice.setVisibility(View.GONE);
                break;
            case R.id.ll_item_updata:
                mPresenter.softUpdate();
                break;
            case R.id.ll_item_useragreement:
                AppLinks.openUserAgreement(this);

                break;
            case R.id.tv_save_path:
                startActivity(ExportPathActivity.class);
                break;

        }
    }

    public SharePopup sharePopup;


    public final void showSharePopup(){
        // The popup is created once and reused. The titles and listener are set again on each
        // show, so a changed stored share title is picked up.
        if(sharePopup==null) {
            sharePopup = new SharePopup(this);
            sharePopup.setPopupGravity(Gravity.BOTTOM);
        }
        // The title falls back to the app name and the description to an empty string.
        String shareTitle = SPCommonUtil.get("share_title",getString(R.string.app_name));
        String shareDesc = SPCommonUtil.get("share_des","");
        // Taps outside the popup do not close it; only a share choice or the popup's own controls
        // do.
        sharePopup.setOutSideDismiss(false);
        sharePopup.setOnShareClickListener(new SharePopup.OnShareClickListener() {
            @Override
            public void onQQClick() {
                // Each handler closes the popup and then shares the same title, description, icon
                // and URL; only the SHARE_MEDIA target differs.
                sharePopup.dismiss();
                ShareUtils.shareWeb(MyActivity.this,R.mipmap.icon_share_128,
                        shareTitle, shareDesc, SimplifyUtil.getShareUrl(), SHARE_MEDIA.QQ);
            }

            @Override
            public void onQzoneClick() {
                sharePopup.dismiss();
                ShareUtils.shareWeb(MyActivity.this,R.mipmap.icon_share_128,
                        shareTitle, shareDesc, SimplifyUtil.getShareUrl(), SHARE_MEDIA.QZONE);

            }

            @Override
            public void onWechatClick() {
                sharePopup.dismiss();
                ShareUtils.shareWeb(MyActivity.this, R.mipmap.icon_share_128,
                        shareTitle, shareDesc, SimplifyUtil.getShareUrl(), SHARE_MEDIA.WEIXIN);

            }

            @Override
            public void onWechatCircleClick() {
                sharePopup.dismiss();
                ShareUtils.shareWeb(MyActivity.this, R.mipmap.icon_share_128,
                        shareTitle, shareDesc, SimplifyUtil.getShareUrl(), SHARE_MEDIA.WEIXIN_CIRCLE);
            }

            @Override
            public void onOtherClick() {

            }
        });
        sharePopup.showPopupWindow();
    }

    private void onUpdateConfirm(SoftUpdateBean bean,DialogInterface dialog, int which) {
        // Status 4 finishes the activity after the update page opens, so the user cannot go back
        // to this screen without updating.
        dialog.dismiss();
        AppLinks.openAppUpdate(this);
        if (bean.getStatus() == 4) {
            finish();
        }
    }

    private void onUpdateCancel(SoftUpdateBean bean,DialogInterface dialog, int which) {
        dialog.dismiss();
        // Cancelling also finishes the activity for status 4. For statuses 2 and 3 only the dialog
        // closes.
        if (bean.getStatus() == 4) {
            finish();
        }
    }


    public final void showUpdateDialog(Context context,SoftUpdateBean bean) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.CommonAlertDialog);
        //点击对话框外面,对话框不消失
        builder.setCancelable(false);
        builder.setTitle(context.getResources().getString(R.string.dialog_title_appupdate));
        builder.setMessage(bean.getRemark());
        // The lambdas capture bean, so the button handlers can check its status when they run.
        builder.setPositiveButton(context.getResources().getString(R.string.dialog_btn_comfirm), (dialog, which) -> onUpdateConfirm(bean,dialog, which));

        builder.setNegativeButton(context.getResources().getString(R.string.dialog_btn_cansel), (dialog, which) -> onUpdateCancel(bean,dialog, which));

        builder.create().show();
    }

    @Override
    public void showBtnOfNeedWritePermissionSuccess(View view) {
        // Only the share item is handled; any other view id does nothing.
        switch (view.getId()) {
            case R.id.ll_item_share:
                showSharePopup();
                break;
        }
    }

    /**
     * Starts as "0", the same default used when reading tx_yzf_last_id, so opening the service
     * page before any notice arrives stores "0".
     */
    public String lastNoticeId = "0";

    @Override
    public void showNoticeId(String id) {
        lastNoticeId = id;
        // The dot shows whenever the incoming id differs from the stored one. For example, with
        // "0" stored, id "5" shows it. After the service page stores "5", a later "5" hides it.
        if(!SPCommonUtil.get("tx_yzf_last_id","0").equals(lastNoticeId)){
            ivNotice.setVisibility(View.VISIBLE);
        }else {
            ivNotice.setVisibility(View.GONE);
        }
    }
}
