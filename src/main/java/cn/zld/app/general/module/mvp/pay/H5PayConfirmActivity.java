/*
 * createBundle packs a MakeOrderBean's order number and pay url together with the channel, click
 * position and goods name. The url loads in a JavaScript-enabled WebView. Each tap on the check
 * button queries the order once and writes paid or unpaid into the state text.
 */
package cn.zld.app.general.module.mvp.pay;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import cn.zenravio.topspeed.recovery.R;
import cn.zld.data.business.base.base.BaseActivity;
import cn.zld.data.http.core.bean.order.CallbackGetOrderDetailBean;
import cn.zld.data.http.core.bean.order.MakeOrderBean;
import cn.zld.data.http.core.utils.BaseObserver;
import cn.zld.data.http.core.utils.RxUtils;

import contract.LoadingView;

import presenter.SimplePresenter;

/**
 * Pay page of an H5 channel (6, 7, 9, 10): shows the order's pay page and, on "我已完成支付",
 * asks the server for the order's state.
 */
public class H5PayConfirmActivity extends BaseActivity<SimplePresenter<LoadingView>> {
    /**
     * Extra keys shared by createBundle and by the reads in initEventAndData and checkOrder.
     */
    public static final String KEY_ORDER_SN = "key_order_sn";
    public static final String KEY_URL = "key_url";

    public TextView tvState;

    public static Bundle createBundle(MakeOrderBean result, String payChannel, String clickPosition, String goodsName) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_ORDER_SN, result.getOrder_sn());
        bundle.putString(KEY_URL, result.getUrl());
        // These three extras are not read anywhere in this class.
        bundle.putString("key_pay_channel", payChannel);
        bundle.putString("key_click_postion", clickPosition);
        bundle.putString("key_goods_name", goodsName);
        return bundle;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_h5_pay_confirm;
    }

    @Override
    public void inject() {
        if (mPresenter == null) {
            mPresenter = new SimplePresenter<>();
        }
    }

    @Override
    public void initToolbar() {
        findViewById(R.id.tv_h5_back).setOnClickListener(v -> finish());
    }

    @Override
    public void initEventAndData() {
        tvState = findViewById(R.id.tv_h5_state);
        WebView webView = findViewById(R.id.wv_h5_pay);
        webView.getSettings().setJavaScriptEnabled(true);
        // A default WebViewClient keeps page navigation inside this WebView instead of handing
        // links to a browser.
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra(KEY_URL);
        // With no url the page stays blank, but the check button still works.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
        findViewById(R.id.tv_h5_check).setOnClickListener(v -> checkOrder());
    }

    public void checkOrder() {
        showLoadingDialog();
        // The request joins the presenter's disposables and uses its data manager; the order
        // number comes from the same intent that set the url.
        mPresenter.addDisposable(mPresenter.dataManager.checkOrder(getIntent().getStringExtra(KEY_ORDER_SN))
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .subscribeWith(new BaseObserver<CallbackGetOrderDetailBean>(this) {
                    @Override
                    public void onNext(CallbackGetOrderDetailBean bean) {
                        dismissLoadingDialog();
                        // Only pay_status 1 counts as paid; any other value, such as 0, shows
                        // 订单未支付.
                        tvState.setText(bean.getPay_status() == 1 ? "订单已支付" : "订单未支付");
                    }
                }));
    }
}
