/*
 * Every request runs through the shared scheduler and result helpers and is kept as one of the
 * presenter's disposables. makeOrderOfVip stores the new order number in orderSn, and checkOrder
 * turns the server's pay status into 0 or 1. callbackGetOrderDetail falls back to the number kept
 * in preferences. User changes arrive from the bus once a view is attached, and getExperienceVip
 * chains into userDetail, which stores the user before the view hears of it.
 */
package buyvip;

import android.text.TextUtils;

import app.mvp.BasePresenter;

import bus.RxBus;

import cn.zld.data.http.core.bean.auth.UserDetailBean;
import cn.zld.data.http.core.bean.my.GoodListBean;
import cn.zld.data.http.core.bean.order.CallbackGetOrderDetailBean;
import cn.zld.data.http.core.bean.order.MakeOrderBean;
import cn.zld.data.http.core.bean.other.PurchaseHistoryBean;
import cn.zld.data.http.core.event.auth.LoginEvent;
import cn.zld.data.http.core.event.auth.UpdataUserInfoEvent;
import cn.zld.data.http.core.utils.BaseObserver;
import cn.zld.data.http.core.utils.RxUtils;
import cn.zld.data.http.core.utils.sp.SPUserUitl;

import java.util.List;

/**
 * Loads the packages and the purchase history, makes orders and asks the server whether an order
 * is paid. Only the server decides that; the user is then reloaded from it.
 */
public class BuyVipPresenter extends BasePresenter<BuyVipContract.View> implements BuyVipContract.Presenter {

    /** The last order made here, for the order detail. */
    public String orderSn;

    /**
     * The bus subscriptions are added as disposables here, so they exist only from the first
     * attach onward, and each attach adds two more.
     */
    @Override
    public void attachView(BuyVipContract.View view) {
        super.attachView(view);
        // The page refreshes its user header whenever the user logs in or is updated.
        addDisposable(RxBus.getInstance().toObservable(UpdataUserInfoEvent.class).subscribe(event -> onUserChanged()));
        addDisposable(RxBus.getInstance().toObservable(LoginEvent.class).subscribe(event -> onUserChanged()));
    }

    private void onUserChanged() {
        // The view field may be null when an event arrives; the event is then dropped.
        if (view != null) {
            view.onUserInfoUpdated();
        }
    }

    @Override
    public void getGoodsList() {
        // The answer goes to showGoodsList; onGoodsPrepared is fed by the promotion list instead.
        addDisposable(dataManager.getGoodsList("1")
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .subscribeWith(new BaseObserver<GoodListBean>(view) {
                    @Override
                    public void onNext(GoodListBean bean) {
                        view.showGoodsList(bean);
                    }
                }));
    }

    @Override
    public void getPromotionGoodsList() {
        // Promotion packages go to onGoodsPrepared rather than showGoodsList.
        addDisposable(dataManager.getPromotionGoodsList()
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .subscribeWith(new BaseObserver<GoodListBean>(null) {
                    @Override
                    public void onNext(GoodListBean bean) {
                        view.onGoodsPrepared(bean);
                    }
                }));
    }

    @Override
    public void getPurchaseHistory() {
        addDisposable(dataManager.getPurchaseHistory()
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .subscribeWith(new BaseObserver<List<PurchaseHistoryBean>>(null) {
                    @Override
                    public void onNext(List<PurchaseHistoryBean> list) {
                        view.showPurchaseHistory(list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request still reaches the view, as a null list.
                        view.showPurchaseHistory(null);
                    }
                }));
    }

    @Override
    public void makeOrderOfVip(String goodsId, String payChannel) {
        // The dialog shown here is dismissed only in onNext.
        view.showLoadingDialog();
        addDisposable(dataManager.makeOrderOfVip(goodsId, payChannel)
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .subscribeWith(new BaseObserver<MakeOrderBean>(view) {
                    @Override
                    public void onNext(MakeOrderBean bean) {
                        view.dismissLoadingDialog();
                        // Kept for callbackGetOrderDetail, which queries this number before the
                        // stored one.
                        orderSn = bean.getOrder_sn();
                        // The payChannel argument is returned with the order unchanged.
                        view.onOrderMade(bean, payChannel);
                    }
                }));
    }

    /**
     * Result 0: the server says the order is paid; 1: not paid.
     */
    @Override
    public void checkOrder(String orderSn, String clickPosition, String goodsName) {
        addDisposable(dataManager.checkOrder(orderSn)
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .subscribeWith(new BaseObserver<CallbackGetOrderDetailBean>(view) {
                    @Override
                    public void onNext(CallbackGetOrderDetailBean bean) {
                        // Pay status 1 gives 0; any other status, such as 0 or 2, gives 1.
                        view.onCheckResult(bean.getPay_status() == 1 ? 0 : 1);
                    }
                }));
    }

    /**
     * The order made here last, else the one an H5 channel stored.
     */
    @Override
    public void callbackGetOrderDetail() {
        // A null or empty orderSn means no order was made by this presenter, so the preference key
        // pay_order_sn is read instead, with "" when it is unset.
        String sn = TextUtils.isEmpty(orderSn) ? SPUserUitl.get("pay_order_sn", "") : orderSn;
        addDisposable(dataManager.callbackGetOrderDetail(sn)
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .subscribeWith(new BaseObserver<CallbackGetOrderDetailBean>(view) {
                    @Override
                    public void onNext(CallbackGetOrderDetailBean bean) {
                        view.onOrderDetailLoaded(bean);
                    }
                }));
    }

    @Override
    public void userDetail() {
        addDisposable(dataManager.userDetail()
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .subscribeWith(new BaseObserver<UserDetailBean>(null) {
                    @Override
                    public void onNext(UserDetailBean bean) {
                        // The user is stored before the view hears of it, so anything the view
                        // reads from preferences is already current.
                        SPUserUitl.setUserDetail(bean);
                        view.onUserDetail(bean);
                    }
                }));
    }

    /**
     * Asks the server for the experience VIP; when it answers success the user is reloaded.
     */
    @Override
    public void getExperienceVip() {
        addDisposable(dataManager.getExperienceVip()
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .subscribeWith(new BaseObserver<Object>(view) {
                    @Override
                    public void onNext(Object o) {
                    }

                    @Override
                    public void onComplete() {
                        // Runs once the call completes without error; onNext's value is not
                        // needed, only that the server answered.
                        userDetail();
                    }
                }));
    }
}
