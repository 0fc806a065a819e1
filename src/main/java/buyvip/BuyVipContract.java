/*
 * The presenter loads packages and purchase history, makes orders and checks payment. The view
 * receives each result through its own callback, including order detail and user refreshes.
 */
package buyvip;

import cn.zld.data.http.core.bean.auth.UserDetailBean;
import cn.zld.data.http.core.bean.my.GoodListBean;
import cn.zld.data.http.core.bean.order.CallbackGetOrderDetailBean;
import cn.zld.data.http.core.bean.order.MakeOrderBean;
import cn.zld.data.http.core.bean.other.PurchaseHistoryBean;

import contract.LoadingView;

import java.util.List;

/**
 * VIP purchase page: packages, orders and the paid-state checks that follow them.
 */
public interface BuyVipContract {
    interface View extends LoadingView {
        void onGoodsPrepared(GoodListBean result);

        /**
         * Receives null when the history request fails.
         */
        void showPurchaseHistory(List<PurchaseHistoryBean> purchaseHistoryBeans);

        void showGoodsList(GoodListBean result);

        /**
         * 0 when the server says the order is paid.
         */
        void onCheckResult(int resultType);

        void onUserDetail(UserDetailBean result);

        /**
         * Called when a login or user-update event is posted on the bus.
         */
        void onUserInfoUpdated();

        void onOrderDetailLoaded(CallbackGetOrderDetailBean result);

        void onCheckOrder();

        void copyToClipboard(String orderId);

        /**
         * payChannel is the channel the order was made for, handed back unchanged.
         */
        void onOrderMade(MakeOrderBean result, String payChannel);
    }

    interface Presenter extends presenter.Presenter<View> {
        void getGoodsList();

        void getPromotionGoodsList();

        void getPurchaseHistory();

        void makeOrderOfVip(String goodsId, String payChannel);

        void checkOrder(String orderSn, String clickPosition, String goodsName);

        /**
         * Takes no order number; the presenter picks the one to query.
         */
        void callbackGetOrderDetail();

        void userDetail();

        void getExperienceVip();
    }
}
