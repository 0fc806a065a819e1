/*
 * Runs the account tab. It shows the login state, the user's id, avatar and nickname, and the VIP
 * status, plus red dots for a pending update, an unread notice and unread feedback, and a list of
 * menu rows. It works with a Presenter in both directions: the fragment calls refreshUserInfo,
 * userUnreadFeedbackCount, checkUserState, softUpdate and checkWritePermission, and the presenter
 * answers through the MyContract.View2 methods such as showLoginState, updateUserInfo,
 * onUpdateCheckResult and onRefreshComplete. Shared state sits in SPCommonUtil under update_status
 * and tx_yzf_last_id, which several methods read and write. setupViews calls the presenter, so
 * initViews must have created it first.
 */
package cn.zenravio.topspeed.recovery.ui.main.fragment;

import android.content.Context;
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

import app.mvp.BaseFragment;

import cn.zenravio.topspeed.recovery.R;
import cn.zenravio.topspeed.recovery.ui.login.AccountActivity;
import cn.zenravio.topspeed.recovery.ui.my.activity.AppSetActivity;
import cn.zenravio.topspeed.recovery.ui.my.activity.BuyVipActivity;
import cn.zenravio.topspeed.recovery.ui.my.activity.MyFeedBackActivity;
import cn.zld.data.http.core.bean.main.StatusBarIconEvent;
import cn.zld.data.http.core.bean.my.GoodListBean;
import cn.zld.data.http.core.bean.other.SoftUpdateBean;
import cn.zld.data.http.core.utils.SimplifyUtil;
import cn.zld.data.http.core.utils.sp.SPCommonUtil;
import cn.zld.data.http.core.utils.sp.SPUserUitl;

import com.bumptech.glide.Glide;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zld.inlandlib.ui.CommonWebviewActivity;
import com.zld.inlandlib.ui.commom.popup.SharePopup;

import market.AppStoreUtils;

import share.ShareUtils;

import bus.RxBus;

import util.AppLinks;
import util.DateUtils;
import util.ToastUtils;

import my.MyContract;
import my.Presenter;

public class MyYzmFragment extends BaseFragment<Presenter> implements MyContract.View2 {

    @BindView(R.id.swipe_refresh_layout)
    public SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.iv_header)
    public ImageView iv_header;
    @BindView(R.id.view_line)
    public View viewLine;
    @BindView(R.id.ll_my_tab_ad)
    public LinearLayout llBottomTabAd;
    @BindView(R.id.tv_username)
    public TextView tvName;
    @BindView(R.id.tv_vipcontent)
    public TextView tvVipEndtime;
    @BindView(R.id.tv_viptitle)
    public TextView tvVipCardTitle;
    @BindView(R.id.iv_vip)
    public ImageView ivVipMarkGold;
    @BindView(R.id.tv_uid)
    public TextView tvUid;
    @BindView(R.id.tv_version)
    public TextView tvVersion;
    @BindView(R.id.iv_feedback_newmsg)
    public ImageView ivFeedbackNewmsg;
    @BindView(R.id.iv_update_red)
    public ImageView ivUpdateRed;
    @BindView(R.id.tv_login)
    public TextView tvLogin;
    @BindView(R.id.userinfo)
    public LinearLayout llContainerLogin;
    @BindView(R.id.iv_notice)
    public ImageView ivNotice;
    @BindView(R.id.ll_item_free_use)
    public LinearLayout llItemFreeUse;
    @BindView(R.id.ll_item_zan)
    public LinearLayout llItemZan;
    @BindView(R.id.tv_gocombo)
    public TextView tvKt;
    @BindView(R.id.ll_item_remote_manger)
    public LinearLayout llRemoteManger;

    @BindView(R.id.tv_item_appeal)
    public TextView tvItemAppeal;
    @BindView(R.id.ll_item_appeal)
    public LinearLayout llItemAppeal;
    @BindView(R.id.tv_item_refound)
    public TextView tvItemRefound;
    @BindView(R.id.ll_item_refound)
    public LinearLayout llItemRefound;

    @BindView(R.id.line_appeal)
    public View lineAppeal;
    @BindView(R.id.line_refound)
    public View lineRefound;

    /**
     * Makes the first onResume call checkUserState(false); later resumes call
     * checkUserState(true).
     */
    public boolean isFirstResume = true;
    /**
     * Holds the latest notice id the presenter reported. Opening the service row saves this value
     * as the seen id.
     */
    public String lastNoticeId = "0";
    /**
     * Created on first use in showSharePopup and reused after that.
     */
    public SharePopup sharePopup;


    /**
     * Builds the fragment with no arguments bundle.
     */
    public static MyYzmFragment newInstance() {
        MyYzmFragment fragment = new MyYzmFragment();
        return fragment;
    }

    /**
     * An existing presenter is kept, so repeated calls never replace it.
     */
    @Override
    public void initViews() {
        if (presenter == null) {
            presenter = new Presenter();
        }
    }

    /**
     * Pull-to-refresh starts disabled; only showLoginState turns it back on.
     */
    @Override
    public void setupViews() {
        swipeRefreshLayout.setRefreshing(false);
        swipeRefreshLayout.setEnabled(false);
        if (SimplifyUtil.checkMode()) {
            llItemZan.setVisibility(View.GONE);
        } else {
            llItemZan.setVisibility(View.GONE);
        }
        tvVersion.setText("版本号 v" + com.blankj.utilcode.util.AppUtils.getAppVersionName());

        // A stored update_status of -1 means the last check found nothing to do, and any other
        // value shows the update dot. INVISIBLE keeps the dot's space in the layout.
        if (SPCommonUtil.get("update_status", -1) != -1) {
            ivUpdateRed.setVisibility(View.VISIBLE);
        } else {
            ivUpdateRed.setVisibility(View.INVISIBLE);
        }

        // A logged-in user first sees the stored profile through showLoginState, and
        // refreshUserInfo then asks the presenter for fresh data.
        if (SimplifyUtil.checkLogin()) {
            showLoginState();
            presenter.refreshUserInfo();
        } else {
            showLoggedOutState();
        }
        llRemoteManger.setVisibility(View.GONE);
        // The appeal and refund rows and their separator lines are shown only when checkMode is
        // true, and hidden otherwise.
        llItemAppeal.setVisibility(SimplifyUtil.checkMode() ? View.VISIBLE : View.GONE);
        llItemRefound.setVisibility(SimplifyUtil.checkMode() ? View.VISIBLE : View.GONE);
        lineAppeal.setVisibility(SimplifyUtil.checkMode() ? View.VISIBLE : View.GONE);
        lineRefound.setVisibility(SimplifyUtil.checkMode() ? View.VISIBLE : View.GONE);
        tvItemAppeal.setText(SimplifyUtil.getAppealTitle());
        tvItemRefound.setText(SimplifyUtil.getRefoundTitle());
        initSwipeRefresh();
    }


    /**
     * A pull triggers refreshData. The spinner stops again when the presenter calls
     * onRefreshComplete.
     */
    public final void initSwipeRefresh() {
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.bg_op_bottom_blue));
        swipeRefreshLayout.setOnRefreshListener(() -> refreshData());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my;
    }

    /**
     * Asks for both the user info and the unread feedback count, so that both the profile and the
     * feedback dot refresh together.
     */
    private void refreshData() {
        presenter.refreshUserInfo();
        presenter.userUnreadFeedbackCount();
    }

    /**
     * The popup is created once and anchored to the bottom, but the title, the description and the
     * listener are set again on every call. This way the share callbacks use the latest stored
     * texts, falling back to the app name and an empty description.
     */
    public final void showSharePopup() {
        if (sharePopup == null) {
            sharePopup = new SharePopup(getActivity());
            sharePopup.setPopupGravity(Gravity.BOTTOM);
        }
        final String title = SPCommonUtil.get("share_title", getString(R.string.app_name));
        final String desc = SPCommonUtil.get("share_des", "");
        sharePopup.setOutSideDismiss(false);
        sharePopup.setOnShareClickListener(new SharePopup.OnShareClickListener() {
            @Override
            public void onCancelClick() {
            }

            // Each platform button closes the popup and then shares the same web page with the
            // same icon, title, description and URL; only the SHARE_MEDIA target differs.
            @Override
            public void onQqClick() {
                sharePopup.dismiss();
                ShareUtils.shareWeb(getActivity(), R.mipmap.icon_share_128, title, desc, SimplifyUtil.getShareUrl(), SHARE_MEDIA.QQ);
            }

            @Override
            public void onQzoneClick() {
                sharePopup.dismiss();
                ShareUtils.shareWeb(getActivity(), R.mipmap.icon_share_128, title, desc, SimplifyUtil.getShareUrl(), SHARE_MEDIA.QZONE);
            }

            @Override
            public void onWechatClick() {
                sharePopup.dismiss();
                ShareUtils.shareWeb(getActivity(), R.mipmap.icon_share_128, title, desc, SimplifyUtil.getShareUrl(), SHARE_MEDIA.WEIXIN);
            }

            @Override
            public void onWechatCircleClick() {
                sharePopup.dismiss();
                ShareUtils.shareWeb(getActivity(), R.mipmap.icon_share_128, title, desc, SimplifyUtil.getShareUrl(), SHARE_MEDIA.WEIXIN_CIRCLE);
            }

        });
        sharePopup.showPopupWindow();
    }

    /**
     * Not cancelable, so the dialog can be closed only through one of its two buttons. The message
     * comes from the bean's remark.
     */
    public final void showUpdateDialog(Context context, final SoftUpdateBean updateBean) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.CommonAlertDialog);
        builder.setCancelable(false);
        builder.setTitle(context.getResources().getString(R.string.dialog_title_appupdate));
        builder.setMessage(updateBean.getRemark());
        // Status 4 closes the activity whichever button is chosen
        builder.setPositiveButton(context.getResources().getString(R.string.dialog_btn_comfirm), (dialog, which) -> {
            dialog.dismiss();
            AppLinks.openAppUpdate(getActivity());
            if (updateBean.getStatus() == 4) {
                getActivity().finish();
            }
        });
        builder.setNegativeButton(context.getResources().getString(R.string.dialog_btn_cansel), (dialog, which) -> {
            dialog.dismiss();
            if (updateBean.getStatus() == 4) {
                getActivity().finish();
            }
        });
        builder.create().show();
    }

    /**
     * Rows such as ll_item_remote_manger and ll_item_free_use are bound here but match no case, so
     * a click on them falls to default and does nothing.
     */
    @OnClick({R.id.iv_header, R.id.ll_item_updata, R.id.tv_login, R.id.ll_item_zan, R.id.ll_item_set,
            R.id.ll_vip, R.id.ll_item_share, R.id.ll_item_help, R.id.ll_item_feedback, R.id.ll_item_service,
            R.id.ll_item_refound, R.id.ll_item_appeal, R.id.tv_gocombo, R.id.ll_item_useragreement,
            R.id.ll_item_privacy_policy, R.id.ll_item_remote_manger, R.id.ll_item_free_use})
    public void onViewClicked(View view) {
        // Returns early when isFastClick reports a rapid repeat tap.
        if (isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_header:
                // Tapping the header opens the login screen only for logged-out users; for
                // logged-in users the tap does nothing.
                if (!SimplifyUtil.checkLogin()) {
                    jumpTo(AccountActivity.class);
                }
                break;
            case R.id.ll_vip:
            case R.id.tv_gocombo:
                jumpTo(BuyVipActivity.class, new Bundle());
                break;
            case R.id.ll_item_zan:
                AppStoreUtils.openAppStore(getActivity());
                break;
            case R.id.ll_item_share:
                // Sharing does not open directly here. The presenter checks write permission first
                // and, on success, calls showBtnOfNeedWritePermissionSuccess with this same view.
                presenter.checkWritePermission(view);
                break;
            case R.id.ll_item_service:
                jumpTo(CommonWebviewActivity.class, CommonWebviewActivity.setParms(AppLinks.getServiceUrl(), "官方客服"));
                // Opening the service page marks the current notice as seen, so a later
                // updateNoticeDot call with the same id keeps the dot hidden.
                SPCommonUtil.set("tx_yzf_last_id", lastNoticeId);
                ivNotice.setVisibility(View.GONE);
                break;
            case R.id.ll_item_help:
                jumpTo(CommonWebviewActivity.class, CommonWebviewActivity.setParms(AppLinks.getHelpUrl(), "帮助中心"));
                break;
            case R.id.ll_item_set:
                jumpTo(AppSetActivity.class);
                break;
            case R.id.ll_item_feedback:
                jumpTo(MyFeedBackActivity.class);
                break;
            case R.id.ll_item_updata:
                // The answer arrives later in onUpdateCheckResult.
                presenter.softUpdate();
                break;
            case R.id.tv_login:
                jumpTo(AccountActivity.class);
                break;
            case R.id.ll_item_refound:
                jumpTo(CommonWebviewActivity.class, CommonWebviewActivity.setParms(AppLinks.getRefundUrl(), SimplifyUtil.getRefoundTitle()));
                break;
            case R.id.ll_item_appeal:
                jumpTo(CommonWebviewActivity.class, CommonWebviewActivity.setParms(AppLinks.getAppealUrl(), SimplifyUtil.getAppealTitle()));
                break;
            case R.id.ll_item_privacy_policy:
                AppLinks.openPrivacyPolicy(getActivity());
                break;
            case R.id.ll_item_useragreement:
                AppLinks.openUserAgreement(getActivity());
                break;
            default:
                break;
        }
    }

    /**
     * The presenter calls this after write permission is granted. Only the share row is handled;
     * any other view id does nothing.
     */
    @Override
    public void showBtnOfNeedWritePermissionSuccess(View view) {
        switch (view.getId()) {
            case R.id.ll_item_share:
                showSharePopup();
                break;
        }
    }

    /**
     * The dot shows when the reported id differs from the stored seen id, which defaults to "0".
     * Example: stored "5" and reported "7" make the dot visible. After the service row is opened,
     * "7" is stored, so the next report of "7" hides the dot.
     */
    @Override
    public void updateNoticeDot(String id) {
        lastNoticeId = id;
        if (!SPCommonUtil.get("tx_yzf_last_id", "0").equals(lastNoticeId)) {
            ivNotice.setVisibility(View.VISIBLE);
        } else {
            ivNotice.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDataEmpty() {

    }

    @Override
    public void onLoadFailed() {

    }

    /**
     * Enables pull-to-refresh and swaps the login button for the user block, then fills that block
     * from stored values.
     */
    @Override
    public void showLoginState() {
        swipeRefreshLayout.setEnabled(true);
        tvUid.setVisibility(View.VISIBLE);
        llContainerLogin.setVisibility(View.VISIBLE);
        tvLogin.setVisibility(View.GONE);
        updateUserInfo();
    }

    @Override
    public void updateUserInfo() {
        // Reads everything from stored user data, not from any argument. An empty nickname is
        // shown as "Unknown".
        tvUid.setText("uid：" + SimplifyUtil.getUserId());
        Glide.with(getActivity()).load(SimplifyUtil.getHeaderUrl()).placeholder(R.mipmap.def_header).circleCrop().into(iv_header);
        if (!TextUtils.isEmpty(SPUserUitl.get("nickname", ""))) {
            tvName.setText(SPUserUitl.get("nickname", ""));
        } else {
            tvName.setText("Unknown");
        }
        // When checkIsGoh is true, the gold mark and the renew text are shown. When
        // is_all_lift_vip equals 1, a fixed text without a date is shown.
        if (SimplifyUtil.checkIsGoh()) {
            ivVipMarkGold.setVisibility(View.VISIBLE);
            tvVipCardTitle.setText("尊贵会员");
            if ((int) SPUserUitl.get("is_all_lift_vip", 0) == 1) {
                tvVipEndtime.setText("会员有效期至永久");
            } else {
                // vip_end_time is stored in seconds and multiplied by 1000 to get milliseconds for
                // formatDate. For example, 1,700,000,000 becomes 1,700,000,000,000.
                tvVipEndtime.setText(("会员有效期至:" + DateUtils.formatDate((long) SPUserUitl.get("vip_end_time", 0L) * 1000L)));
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
     * Undoes showLoginState: refresh is disabled, the user block is hidden, and the VIP texts and
     * avatar go back to their defaults.
     */
    @Override
    public void showLoggedOutState() {
        swipeRefreshLayout.setEnabled(false);
        tvUid.setVisibility(View.GONE);
        llContainerLogin.setVisibility(View.GONE);
        tvLogin.setVisibility(View.VISIBLE);
        tvVipCardTitle.setText("开通会员享无限制使用");
        tvKt.setText("立即开通");
        tvVipEndtime.setVisibility(View.GONE);
        iv_header.setImageResource(R.mipmap.def_header);
    }

    @Override
    public void onGoodListLoaded(GoodListBean data) {

    }

    @Override
    public void showFeedbackNewMsg(int count) {
        // Any count above zero shows the dot; zero or a negative count hides it.
        if (count > 0) {
            ivFeedbackNewmsg.setVisibility(View.VISIBLE);
        } else {
            ivFeedbackNewmsg.setVisibility(View.GONE);
        }
    }

    /**
     * Statuses 2, 3 and 4 are stored and open the dialog. Any other status stores -1 and shows a
     * toast. The stored value later drives the update dot in setupViews and updateRedDot, so a
     * status of 3 keeps the dot visible until a later check replaces it.
     */
    @Override
    public void onUpdateCheckResult(SoftUpdateBean data) {
        if (data.getStatus() == 2 ||
                data.getStatus() == 3 ||
                data.getStatus() == 4) {
            SPCommonUtil.set("update_status", data.getStatus());
            showUpdateDialog(getActivity(), data);
        } else {
            SPCommonUtil.set("update_status", -1);
            ToastUtils.show("您当前是最新版本");
        }
    }

    @Override
    public void updateRedDot() {
        // Uses the same rule as setupViews: any stored value other than -1 shows the dot.
        if (SPCommonUtil.get("update_status", -1) != -1) {
            ivUpdateRed.setVisibility(View.VISIBLE);
        } else {
            ivUpdateRed.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onRefreshComplete() {
        // Returns without touching the views when the fragment is no longer attached, because the
        // presenter's callback can arrive after that.
        if (isAdded()) {
            if (swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only becoming visible triggers work: the feedback count is refreshed, a
        // StatusBarIconEvent(false) is posted on RxBus for its subscribers, and for logged-in
        // users checkUserState(false) is called.
        if (!hidden) {
            presenter.userUnreadFeedbackCount();
            RxBus.getInstance().post(new StatusBarIconEvent(false));
            if (SimplifyUtil.checkLogin()) {
                presenter.checkUserState(false);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Nothing is requested for logged-out users. For logged-in users the flag is cleared after
        // the first resume, so the argument passed to checkUserState changes from false to true on
        // every later resume.
        if (SimplifyUtil.checkLogin()) {
            presenter.userUnreadFeedbackCount();
            if (isFirstResume) {
                presenter.checkUserState(false);
                isFirstResume = false;
            } else {
                presenter.checkUserState(true);
            }
        }
    }
}
