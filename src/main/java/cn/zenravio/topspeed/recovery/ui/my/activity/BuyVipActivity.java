/*
 * Runs the membership purchase screen. It shows price packages and privileges that the presenter
 * delivers, lets the user pick one, and turns the choice into an order paid through WeChat, Alipay
 * or an H5 page. initEventAndData starts the goods, promotion and purchase-history requests, and
 * the presenter answers through showGoodsList, onGoodsPrepared and showPurchaseHistory. A pay
 * click goes through showPayPopup and makeOrderOfVip to onOrderMade, which stores orderSn. A later
 * order check leads through callbackGetOrderDetail and userDetail to an UpdataUserInfoEvent. Back
 * presses go through onBackAction, which picks between closing and one of several dialogs.
 */
package cn.zenravio.topspeed.recovery.ui.my.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import buyvip.BuyVipContract;
import buyvip.BuyVipPresenter;

import cn.zenravio.topspeed.recovery.R;
import cn.zenravio.topspeed.recovery.ui.login.AccountActivity;
import cn.zenravio.topspeed.recovery.ui.my.adapter.ComboDesAdapter;
import cn.zenravio.topspeed.recovery.ui.my.adapter.ComboVIPAdapter;
import cn.zld.app.general.module.mvp.marqueeview.MarqueeView;
import cn.zld.app.general.module.mvp.pay.H5PayConfirmActivity;
import cn.zld.data.business.base.base.BaseActivity;
import cn.zld.data.http.core.bean.auth.UserDetailBean;
import cn.zld.data.http.core.bean.my.GoodListBean;
import cn.zld.data.http.core.bean.order.CallbackGetOrderDetailBean;
import cn.zld.data.http.core.bean.order.MakeOrderBean;
import cn.zld.data.http.core.bean.other.PurchaseHistoryBean;
import cn.zld.data.http.core.event.auth.UpdataUserInfoEvent;
import cn.zld.data.http.core.utils.BaseObserver;
import cn.zld.data.http.core.utils.ListUtils;
import cn.zld.data.http.core.utils.RxUtils;
import cn.zld.data.http.core.utils.SimplifyUtil;
import cn.zld.data.http.core.utils.sp.SPCommonUtil;
import cn.zld.data.http.core.utils.sp.SPUserUitl;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zld.inlandlib.ui.CommonWebviewActivity;
import com.zld.inlandlib.ui.commom.popup.PayPopup;

import io.reactivex.Observable;

import app.dialog.FiveStarNewDialog;
import app.dialog.BuyHitDialog;
import dialog.PromotionDialog;
import app.dialog.TipDialog;

import bus.RxBus;

import io.reactivex.disposables.Disposable;

import util.AppLinks;
import util.DateUtils;
import util.FileUtils;
import util.StatusBarHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import alipay.PayResult;

import marquee.PurchaseHistoryAdapter;

/**
 * Acts as the View side of BuyVipContract, so presenter results arrive through the overridden
 * callbacks below. selectedIndex, goodsPriceList, goodsId and orderSn are the state those
 * callbacks share.
 */
public class BuyVipActivity extends BaseActivity<BuyVipPresenter> implements BuyVipContract.View {
    @BindView(R.id.iv_navigation_bar_left)
    public ImageView ivNavigationBarLeft;
    @BindView(R.id.iv_navigation_bar_right)
    public ImageView ivNavigationBarRight;
    @BindView(R.id.rv_combo)
    public RecyclerView rvCombo;
    @BindView(R.id.scrollview)
    public NestedScrollView scrollview;
    @BindView(R.id.rl_container_userinfo)
    public RelativeLayout rlContainerUserinfo;
    @BindView(R.id.rl_topBar)
    public RelativeLayout rlTopBar;
    @BindView(R.id.ll_container_pay)
    public LinearLayout llContainerPay;
    @BindView(R.id.tv_submit_price)
    public TextView tvSubmitPrice;
    @BindView(R.id.tv_btn_submit)
    public TextView tvBtnSubmit;
    @BindView(R.id.iv_header)
    public QMUIRadiusImageView ivHeader;
    @BindView(R.id.tv_nilkname)
    public TextView tvNickname;
    @BindView(R.id.tv_date)
    public TextView tvDate;
    @BindView(R.id.iv_vip)
    public ImageView ivVip;
    @BindView(R.id.ll_marqueeView)
    public LinearLayout llMarqueeView;
    @BindView(R.id.mqv_purchaseHistory)
    public MarqueeView marqueeView;
    @BindView(R.id.tv_but_hit_title)
    public TextView tvBuyHitTitle;
    @BindView(R.id.tv_but_hit_des)
    public TextView tvBuyHitDes;
    @BindView(R.id.ll_pay_protocol)
    public LinearLayout llPayProtocol;
    @BindView(R.id.tv_pay_protocol)
    public TextView tvPayProtocol;
    /**
     * Holds only the Alipay subscription made in payByAlipay, and each new payment overwrites it.
     * cancelDisposable releases it when the screen is destroyed.
     */
    public Disposable disposable;   //订阅
    /**
     * Both keys are read from intent extras and also from the query of a launching URI, where the
     * URI values win.
     */
    public static final String KEY_IS_BACK = "is_back";
    public static final String KEY_CLICK_POSITION = "key_click_postion";
    //开通会员后是否直接关闭页面
    public boolean isBack = false;
    //点击位置来自哪里
    public String clickPosition = "";
    //选中的标签
    public int selectedIndex = 0;
    /**
     * Filled by selectGoods from the chosen package. goodsId feeds the pay popup, and goodsName
     * goes with the order check and the H5 pay bundle.
     */
    public String goodsId, goodsName,  goodsTruePrice;
    public PayPopup payPopup;
    public ComboVIPAdapter comboAdapter;//菜单adapater
    public PurchaseHistoryAdapter marqueeAdapter;//跑马灯adapater
    public TipDialog tipDialog;
    public BuyHitDialog buyHitDialog;
    public int defaultIndex =1;
    /**
     * Starts empty as the adapter's first data set, and showGoodsList later replaces the reference
     * with the server list.
     */
    public List<GoodListBean.GoodsPriceArrayBean> goodsPriceList = new ArrayList<>();
    public List<GoodListBean.GoodsDescribeArrayBean.DescribeArrayBean> describeList = new ArrayList<>();
    public FiveStarNewDialog fiveStarDialog;
    /**
     * The four first* fields are cached by onGoodsPrepared from the first package and used only by
     * the promotion path in onBackAction.
     */
    public String firstTruePrice;
    public String firstPrice;
    public String firstGoodsId;
    public String firstGoodsName;
    public boolean isLoading = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_combo;
    }

    @Override
    public void inject() {
        if (null == mPresenter) {
            mPresenter = new BuyVipPresenter();
        }
    }

    /**
     * initViews must run before the requests, because showGoodsList calls replaceData on the
     * adapters that initViews creates.
     */
    @Override
    public void initEventAndData() {
        initViews();
        mPresenter.getGoodsList();//获取套餐列表
        if (SimplifyUtil.isShowPromotionDialog()&&!SimplifyUtil.checkIsGoh()){
            //促销弹框 只有未开通会员才请求
            mPresenter.getPromotionGoodsList();
        }
        mPresenter.getPurchaseHistory();//轮播购买记录
        showBuyHitDialog();
    }

    @Override
    public void initToolbar() {
        StatusBarHelper.setTransparentStatusBar(mActivity);
        // Reads isBack and clickPosition before the user header is filled in.
        getBundleData();
        updateUserView();
    }

    /**
     * Extras are read first, then a launching URI overwrites both values. A URI without the
     * parameters leaves clickPosition null and isBack false, since parseBoolean(null) is false.
     * Example: "?is_back=true" gives true, while "?is_back=yes" gives false.
     */
    public final void getBundleData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            isBack = bundle.getBoolean(KEY_IS_BACK, false);
            clickPosition = bundle.getString(KEY_CLICK_POSITION,"");
        }
        Uri uri = getIntent().getData();
        if (uri != null) {
            String is_back = uri.getQueryParameter(KEY_IS_BACK);
            clickPosition = uri.getQueryParameter(KEY_CLICK_POSITION);
            try {
                isBack = Boolean.parseBoolean(is_back);
            } catch (Exception e) {
                isBack = false;
            }
        }
    }

    /**
     * Packages are shown as a vertical list and privileges as a three-column grid. The hint,
     * privilege tag and pay-protocol texts come from SPCommonUtil keys and are shown only when
     * their SimplifyUtil flag is on.
     */
    public final void initViews() {
        /* 会员套餐*/
        comboAdapter = new ComboVIPAdapter(goodsPriceList);
        rvCombo.setLayoutManager(new LinearLayoutManager(this));//调整列表显示样式
        rvCombo.setAdapter(comboAdapter);
        // A tap on a package goes through onComboItemClick to selectGoods, which moves the
        // selection mark and updates the price label.
        comboAdapter.setOnItemClickListener((adapter, view, position) -> onComboItemClick(adapter, view, position));
        /* 特权*/
        privilegeAdapter = new ComboDesAdapter(describeList);
        rvPrivilege.setLayoutManager(new GridLayoutManager(this, 3));//调整列表显示样式
        rvPrivilege.setAdapter(privilegeAdapter);
        if (SimplifyUtil.isShowBuyHit()){
            tvBuyHitTitle.setVisibility(View.VISIBLE);
            tvBuyHitDes.setVisibility(View.VISIBLE);
            tvBuyHitTitle.setText(SPCommonUtil.get("buy_hit_title",""));
            tvBuyHitDes.setText(SPCommonUtil.get("buy_hit_des",""));
        }else {
            tvBuyHitTitle.setVisibility(View.GONE);
            tvBuyHitDes.setVisibility(View.GONE);
        }
        if (SimplifyUtil.isShowPrivilegeTag()){
            tvPrivilegeTag.setVisibility(View.VISIBLE);
            tvPrivilegeTag.setText(SPCommonUtil.get("privilege_tag_title",""));
        }else {
            tvPrivilegeTag.setVisibility(View.GONE);
        }
        if (SimplifyUtil.isShowPayProtocol()){
            llPayProtocol.setVisibility(View.VISIBLE);
            tvPayProtocol.setText(SPCommonUtil.get("pay_protocol_title",""));
        }else {
            llPayProtocol.setVisibility(View.GONE);
        }
    }

    public ComboDesAdapter privilegeAdapter; //特权列表
    @BindView(R.id.rv_privilege)
    public RecyclerView rvPrivilege;
    @BindView(R.id.tv_privilege_title)
    public TextView tvPrivilegeTitle;
    @BindView(R.id.tv_privilege_tag)
    public TextView tvPrivilegeTag;
    @BindView(R.id.ll_container_tq)
    public LinearLayout llContainerTq;

    /**
     * Caches only the first package of the result. A null or empty result keeps the earlier
     * values, so onBackAction skips the promotion while firstTruePrice or firstGoodsId is still
     * empty. The true price is turned into a string with + "".
     */
    @Override
    public void onGoodsPrepared(GoodListBean result) {
        if (null != result && null != result.getGoods_price_array() && !result.getGoods_price_array().isEmpty()) {
            firstTruePrice = result.getGoods_price_array().get(0).getGoods_true_price() + "";
            firstPrice = result.getGoods_price_array().get(0).getGoods_price();
            firstGoodsId = result.getGoods_price_array().get(0).getGoods_id();
            firstGoodsName = result.getGoods_price_array().get(0).getGoods_name();
        }
    }

    @Override
    public void showPurchaseHistory(List<PurchaseHistoryBean> purchaseHistoryBeans) {
        // A null or empty history hides the marquee row. Otherwise each call builds a new adapter
        // and restarts the scroll.
        if (ListUtils.isNullOrEmpty(purchaseHistoryBeans)) {
            llMarqueeView.setVisibility(View.GONE);
        } else {
            llMarqueeView.setVisibility(View.VISIBLE);
            marqueeAdapter = new PurchaseHistoryAdapter(purchaseHistoryBeans);
            marqueeView.setAdapter(marqueeAdapter);
            marqueeView.start();
        }
    }

    @Override
    public void showGoodsList(GoodListBean result) {
        // The fields take the server's own lists, so the activity and the adapters work on the
        // same objects. selectGoods(0) then marks the first package. On an empty list nothing is
        // selected, goodsId stays null, and showPayPopup returns early because 0 >= 0.
        goodsPriceList = result.getGoods_price_array();
        comboAdapter.replaceData(goodsPriceList);
        describeList = result.getGoods_describe_array().getDescribe_array();
        privilegeAdapter.replaceData(describeList);
        selectGoods(0);
    }

    @Override
    public void onCheckResult(int resultType) {
        // Only result 0 moves on to fetching order details; any other value ends the chain here.
        if (resultType == 0) {
            mPresenter.callbackGetOrderDetail();
        }
    }

    @Override
    public void onUserDetail(UserDetailBean result) {
        // Other screens can refresh their user data when this event is posted.
        RxBus.getInstance().post(new UpdataUserInfoEvent());
    }

    @Override
    public void onUserInfoUpdated() {
        updateUserView();
        // A screen opened with is_back closes itself once the refreshed user data shows a
        // membership.
        if (isBack){
             if (SimplifyUtil.checkIsGoh()){
                 finish();
             }
        }
    }

    @Override
    public void onOrderDetailLoaded(CallbackGetOrderDetailBean result) {
        mPresenter.userDetail();
    }

    @Override
    public void onCheckOrder() {
        // Sends the order number saved by onOrderMade together with where the page was opened from
        // and the package name.
        mPresenter.checkOrder(orderSn, clickPosition, goodsName);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back from a pay app or the H5 pay page: ask the server about the order made here.
        if (orderSn != null) {
            onCheckOrder();
        }
    }

    @Override
    public void onBackPressed() {
        // System back follows the same rules as the toolbar back arrow.
        onBackAction();
    }

    @Override
    public void onDestroy() {
        // Disposing before super stops a pending Alipay result from reaching handleAlipayResult
        // after the screen is gone.
        cancelDisposable();
        super.onDestroy();
    }

    @OnClick({R.id.iv_navigation_bar_left, R.id.ll_container_pay, R.id.tv_pay_protocol})
    public void onViewClicked(View view) {
        // Rapid repeated taps are dropped before any branch runs.
        if (isFastRepeatClick()) return;
        switch (view.getId()) {
            case R.id.iv_navigation_bar_left:
                onBackAction();
                break;
            case R.id.ll_container_pay:
                // Paying needs a login, so a logged-out user is sent to the account screen and no
                // popup opens.
                if (!SimplifyUtil.checkLogin()) {
                    startActivity(AccountActivity.class);
                    return;
                }
                showPayPopup(goodsId);
                break;
            case R.id.tv_pay_protocol:
                // The book-title marks are stripped for the web page title, so "《X》" becomes "X".
                String pay_protocol_title = SPCommonUtil.get("pay_protocol_title","")
                        .replace("《","")
                        .replace("》","");
                startActivity(CommonWebviewActivity.class, CommonWebviewActivity.setParms(SPCommonUtil.get("pay_protocol_url",""),pay_protocol_title));
                break;
        }
    }

    public final void onBackAction(){
        // Checks run in order. Members, or checkMode, close at once. Under isTryGoh or
        // isPraiseClose, the promotion is offered once per screen if the first package is cached;
        // after that, back shows the keep-user dialog or closes. All other cases get the
        // experience dialog.
        if (SimplifyUtil.checkMode() || SimplifyUtil.checkIsGoh()) {
            finish();
        } else if (SimplifyUtil.isTryGoh()
                || SimplifyUtil.isPraiseClose()) {
            if (!TextUtils.isEmpty(firstTruePrice)
                    && !TextUtils.isEmpty(firstGoodsId)&& !promotionDialogShown) {
                //促销弹框
                showPromotionDialog(firstPrice,firstTruePrice,firstGoodsName);
            }else {
                if (SimplifyUtil.isShowBugPageKeepUserHit()){
                    //显示挽留弹框
                    showKeepUserDialog();
                }else {
                    finish();
                }
            }
        } else {
            showExperienceDialog();
        }
    }

    public final void showKeepUserDialog() {
        // Built once with its title and text from SPCommonUtil, and then reused.
        if (null==tipDialog){
            tipDialog = new TipDialog(mActivity);
            tipDialog.setTitle(SPCommonUtil.get("buy_page_keep_user_hit_title",""));
            tipDialog.setContent(SPCommonUtil.get("buy_page_keep_user_hit_des",""));
        }
        tipDialog.showDialog();
    }
    public final void showBuyHitDialog() {
        // A new dialog is built on each call. Cancel stores is_main_show_hit as false, and confirm
        // does nothing here.
        if (SimplifyUtil.isShowBugHit()){
            buyHitDialog = new BuyHitDialog(this);;;
            buyHitDialog.setOnDialogClickListener(new BuyHitDialog.ClickListener() {
                @Override
                public void onConfirm() {
                }

                @Override
                public void onCancel() {
                    buyHitDialog.dismissDialog();
                    SPCommonUtil.set("is_main_show_hit",false);
                }
            });
            buyHitDialog.setTitle(SPCommonUtil.get("buy_page_hit_title",""));
            buyHitDialog.setContent(SPCommonUtil.get("buy_page_hit_des",""));
            buyHitDialog.showDialog();
        }

    }
    /**
     * 促销弹框
     */
    public PromotionDialog promotionDialog;
    /**
     * Set only when the promotion dialog is actually shown, so a back press that did not show it
     * tries the promotion again.
     */
    public boolean promotionDialogShown = false;
    /**
     * The parameters take their values from the fields of the same name. The listener orders
     * firstGoodsId, the first package, rather than the selected one. Cancel closes the screen.
     */
    public final void showPromotionDialog(String firstPrice, String firstTruePrice, String firstGoodsName) {
        //今天已弹过且不在可弹时间段内，直接关闭页面
        if (SimplifyUtil.isTodayShowPromotionDialog() && !SimplifyUtil.isTimeInterval()) {
            finish();
        }
        promotionDialog = new PromotionDialog(this, this, firstPrice, firstTruePrice, firstGoodsName);;;
        promotionDialog.setOnDialogClickListener(new PromotionDialog.PromotionListener() {
            @Override
            public void onPayChannelSelected(int channel) {
                // A channel picked in the promotion skips the pay popup but still needs a login.
                if (!SimplifyUtil.checkLogin()) {
                    startActivity(AccountActivity.class);
                    return;
                }
                //跳过选择支付渠道，直接调用支付接口
                mPresenter.makeOrderOfVip(firstGoodsId, String.valueOf(channel));
            }

            @Override
            public void cancel() {
                finish();
            }
        });
                // The first show of a day stores the current time under show_promotiondialog.
                // Later shows on the same day happen only while isTimeInterval allows them.
                if (SimplifyUtil.isTodayShowPromotionDialog()) {
                    //今天已经弹过 判断当前时间点是否可以弹框
                    if (SimplifyUtil.isTimeInterval()) {
                        promotionDialogShown = true;
                        promotionDialog.show();
                    }
                } else { //今天还没弹过
                    SPCommonUtil.set("show_promotiondialog", System.currentTimeMillis());
                    promotionDialog.show();
                    promotionDialogShown = true;
                }
    }
    public final void showPayPopup(String goodsId) {
        // Example: with three packages and selectedIndex 2 the popup opens, while an empty list
        // returns at once.
        if (selectedIndex >= goodsPriceList.size()) return; // goods list not loaded yet
        // The popup is built once with the channel flags from SimplifyUtil. The discount info and
        // the click listener are set again on each call, so they follow the current selection and
        // goodsId.
        if (null == payPopup) {
            Boolean[] booleans = SimplifyUtil.getShowPayChannelBoolean();
            payPopup = new PayPopup(mActivity, booleans);
            payPopup.setPopupGravity(Gravity.BOTTOM);
        }
        int pay_discount_channel = goodsPriceList.get(selectedIndex).getPay_discount_channel();
        String pay_discount_explanation = goodsPriceList.get(selectedIndex).getPay_discount_explanation();
        payPopup.setPayDiscount(pay_discount_channel, pay_discount_explanation);
        payPopup.setOnPayClickListener(new PayPopup.OnPayClickListener() {
            @Override
            public void onWxPay() {
                // Each button sends its own channel code: WeChat app "1", Alipay "2", mini program
                // "9", and "6", "7" and "10" for the other buttons. onOrderMade later branches on
                // these codes.
                mPresenter.makeOrderOfVip(goodsId, "1");
            }

            @Override
            public void onPayChannel6() {
                mPresenter.makeOrderOfVip(goodsId, "6");
            }

            @Override
            public void onPayChannel7() {
                mPresenter.makeOrderOfVip(goodsId, "7");
            }

            @Override
            public void onPayChannel10() {
                mPresenter.makeOrderOfVip(goodsId, "10");
            }

            @Override
            public void onAliPay() {
                mPresenter.makeOrderOfVip(goodsId, "2");
            }

            @Override
            public void onWxMiniProgramPay() {
                mPresenter.makeOrderOfVip(goodsId, "9");
            }
        });
        payPopup.showPopupWindow();
    }

    private void onComboItemClick(BaseQuickAdapter adapter, View view, int position) {
        selectGoods(position);
    }

    /**
     * Sets exactly one package's selection flag to true and redraws the list. position must lie
     * inside the list. Example: currency symbol "¥" and true price "68" give the label "（ ¥68 ）".
     */
    public void selectGoods(int position){
        selectedIndex = position;
        if (goodsPriceList != null && goodsPriceList.size() > 0) {
            for (int i = 0; i < goodsPriceList.size(); i++) {
                if (position == i) {
                    goodsPriceList.get(i).setSelec(true);
                } else {
                    goodsPriceList.get(i).setSelec(false);
                }
            }
            comboAdapter.replaceData(goodsPriceList);
            goodsId = goodsPriceList.get(position).getGoods_id();
            goodsName = goodsPriceList.get(position).getGoods_name();
            goodsTruePrice = goodsPriceList.get(position).getGoods_true_price();
            tvSubmitPrice.setText("（ " + FileUtils.getCurrencySymbol() + goodsTruePrice + " ）");
        }
    }

    /**************************** 以下是支付API 不要动 *********************************************************************/

    //创建支付宝payTask 发起支付
    private String payWithAlipay(String orderId) throws Exception {
        // PayTask.pay blocks until the Alipay flow ends, which is why payByAlipay runs it inside
        // an Observable chain and not directly on a click.
        PayTask alipay = new PayTask(mActivity);
        String result = alipay.pay(orderId, true);
        return result;
    }
    /**
     * 跳转到支付宝
     *
     * @param orderId 订单
     */
    public void payByAlipay(String orderId) {
        //在 RxJava 中调用支付宝payTask
        disposable   = Observable.just(orderId).map(oId -> payWithAlipay(oId))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<String>(null) {

                    // The result string reaches handleAlipayResult through the schedulers applied
                    // by RxUtils.rxSchedulerHelper. An error shows a payment-failed toast.
                    @Override
                    public void onNext(String result) {
                        handleAlipayResult(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        showToast("支付失败");
                    }
                });
    }
    public void handleAlipayResult(String resultStr) {
        // Only the resultStatus field of the parsed result is used. Success goes straight to order
        // details without checkOrder, and unlisted codes produce no message.
        PayResult payResult = new PayResult(resultStr);
        String resultStatus = payResult.getResultStatus();
        if (resultStatus.equals("9000")) {
            //支付成功
            mPresenter.callbackGetOrderDetail();
        } else if (resultStatus.equals("4000")) {
            //没有安装支付宝
            showToast(getString(R.string.toast_no_alipay));
        } else if (resultStatus.equals("4001")) {
            //支付宝返回错误
            showToast(getString(R.string.toast_alipay_erro));
        } else if (resultStatus.equals("6001")) {
            //用户取消支付
        } else if (resultStatus.equals("6002")) {
            //网络连接出错
            showToast(getString(R.string.toast_network));
        }
    }
    //关闭payTask
    public final void cancelDisposable() {
        // Safe to call when nothing was started or the subscription is already disposed.
        if (null != disposable) {
            if (!disposable.isDisposed()) {
                disposable.dispose();
            }
        }
    }

    /**
     * 获取微信数据并跳转微信支付（拆开数据）
     *
     * @param url 订单
     */
    public final void wxPay(String url) {
        // The order string is a query-style list such as "appid=A&prepayid=P&sign=S". It is split
        // on "&" and then at the first "=", giving appid→A, prepayid→P and sign→S. Pieces with an empty key
        // are skipped, and a repeated key keeps its last value.
        String[] string = url.split("&");
        Map<String, String> vars=new HashMap<String, String>();
        for (int i=0;i<string.length;i++){
            // The limit of 2 keeps any further "=" inside the value, so "sign=ab==" gives
            // sign→"ab==".
            String[] strings2 =string[i].split("=", 2);
            if (TextUtils.isEmpty(strings2[0])){
                continue;//跳过空键
            }
            vars.put(strings2[0], strings2[1]);
        }
        // The request reads appid, partnerid, prepayid, package, noncestr, timestamp and sign, and
        // any key that is absent becomes null. Nothing is sent when no pair was parsed.
        if (vars.size() > 0) {
            IWXAPI msgApi = WXAPIFactory.createWXAPI(this, vars.get("appid"));
            PayReq request = new PayReq();
            request.appId = vars.get("appid");
            request.partnerId = vars.get("partnerid");
            request.prepayId = vars.get("prepayid");
            request.packageValue = vars.get("package");
            request.nonceStr = vars.get("noncestr");
            request.timeStamp = vars.get("timestamp");
            request.sign = vars.get("sign");
            msgApi.sendReq(request);
        }
    }
    /*********************** 支付api封装*****************************************************************/

    public final void updateUserView() {
        // The avatar is cropped to a circle, and the default header image shows while it loads.
        Glide.with(this)
                .load(SimplifyUtil.getHeaderUrl())
                .circleCrop()
                .placeholder(R.mipmap.def_header)
                .into(ivHeader);
            // Three states: a logged-in member sees a renewal button and end date, a logged-in
            // non-member sees an open button, and a guest sees the guest texts with the pay row
            // visible.
            if (SimplifyUtil.checkLogin()) {//登录了
                tvNickname.setText(SimplifyUtil.getNickName());
                tvDate.setVisibility(View.VISIBLE);
                if (SimplifyUtil.checkIsGoh()){
                    //已开通会员
                    ivVip.setVisibility(View.VISIBLE);
                    tvBtnSubmit.setText("立即续费");
                    if ((int) SPUserUitl.get("is_all_lift_vip", 0) == 1) {//永久会员
                        tvDate.setText("会员有效期至永久");
                    } else {
                        // vip_end_time is stored in seconds and turned into milliseconds, so
                        // 1700000000 becomes 1700000000000 before formatting.
                        tvDate.setText(DateUtils.formatDate((long) SPUserUitl.get("vip_end_time", 0L) * 1000) + "到期，购买后有效期将顺延");
                    }
                }else {
                    tvBtnSubmit.setText("立即开通");
                    ivVip.setVisibility(View.GONE);
                    tvDate.setText("未获得会员");
                }
            } else { //未登录
                llContainerPay.setVisibility(View.VISIBLE);
                tvNickname.setText("游客模式");
                tvDate.setText("登录可体验");
            }
    }

    @Override
    public void copyToClipboard(String orderId) {
        // With no order id the app link still opens, but nothing is copied to the clipboard.
        if (TextUtils.isEmpty(orderId)) {
            AppLinks.openAppLink(mActivity);
            return;
        }
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies the id as plain text with an empty label before the app link opens.
        ClipData mClipData = ClipData.newPlainText("", orderId);
        cm.setPrimaryClip(mClipData);
        AppLinks.openAppLink(mActivity);
    }

    @Override
    public void onOrderMade(MakeOrderBean result, String pay_channel) {
        // orderSn is saved before branching so that onResume can check the order on every channel.
        orderSn = result.getOrder_sn();
        if (pay_channel.equals("1")) {
            wxPay(result.getUrl());
        } else if (pay_channel.equals("2")) {
            payByAlipay(result.getUrl());
        } else {
            // Other channels also store the order number under pay_order_sn and open the H5
            // confirm page with the order, channel, click source and package name.
            SPUserUitl.set("pay_order_sn", orderSn);
            startActivity(H5PayConfirmActivity.class, H5PayConfirmActivity.createBundle(result, pay_channel, clickPosition, goodsName));
            if (pay_channel.equals("9")) {
                //通过通道9 直接调起微信小程序
                String APPID = PlatformConfig.getPlatform(SHARE_MEDIA.WEIXIN).getAppid();
                IWXAPI miniApi = WXAPIFactory.createWXAPI(mActivity, APPID);
                WXLaunchMiniProgram.Req miniProgramReq = new WXLaunchMiniProgram.Req();
                miniProgramReq.userName = result.getAppid(); // 填小程序原始id
                miniProgramReq.path = result.getUrl();; //拉起小程序页面的可带参路径，不填默认拉起小程序首页
                miniProgramReq.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 正式版
                miniApi.sendReq(miniProgramReq);
            }
        }
    }
    public String orderSn;

    /*体验会员*/
    public final void showExperienceDialog() {
        // Built once and reused, but the listener is set again on each show.
        if (fiveStarDialog == null) {
            fiveStarDialog = new FiveStarNewDialog(mActivity);
        }
        fiveStarDialog.setOnDialogClickListener(new FiveStarNewDialog.FiveStarNewListener() {
            @Override
            public void onComment() {
                // A logged-out user gets a toast and the account screen. A logged-in user requests
                // the trial membership, has the click flag and time recorded, and is sent to the
                // app link.
                fiveStarDialog.dismiss();
                if (!SimplifyUtil.checkLogin()) {
                    showToast(getString(R.string.toast_login_send_vip));
                    startActivity(AccountActivity.class);
                } else {
                    mPresenter.getExperienceVip();
                    setClickExperienceVip(true);
                    setClickExperienceVipTime(System.currentTimeMillis());
                    AppLinks.openAppLink(mActivity);
                }
            }

            @Override
            public void onCancel() {
                // Declining the trial closes the purchase screen.
                fiveStarDialog.dismiss();
                finish();
            }
        });
        fiveStarDialog.show();
    }
}
