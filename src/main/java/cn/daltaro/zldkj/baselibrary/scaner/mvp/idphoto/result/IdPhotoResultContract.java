/*
 * Pairs the result screen's view and presenter. View2 adds to LoadingView the price, photo, save,
 * order, payment and close callbacks that IdPhotoResultActivity implements, and Presenter binds
 * itself to View2 through presenter.Presenter.
 */
package cn.daltaro.zldkj.baselibrary.scaner.mvp.idphoto.result;

import cn.zld.data.http.core.bean.auth.UserDetailBean;
import cn.zld.data.http.core.bean.idphoto.IdcBean;
import cn.zld.data.http.core.bean.my.GoodListBean;
import cn.zld.data.http.core.bean.order.CallbackGetOrderDetailBean;
import cn.zld.data.http.core.bean.order.MakeOrderBean;

import java.util.List;

import contract.LoadingView;

/**
 * 证件照结果页的 View 与 Presenter 接口
 */
public interface IdPhotoResultContract {


    interface View2 extends LoadingView {

        void showGoodsPrice(GoodListBean goodsPrice);

        void goToFinalStep();

        void showPhoto(String url);

        void showOriginalPrice(GoodListBean goodsPrice);

        void savePhoto();

        void submitOrder(List<IdcBean> idcList);

        /**
         * The activity compares payType with "1" and "2" to pick the payment path.
         */
        void onOrderMade(MakeOrderBean orderBean, String payType);

        void onPayCancelled();

        void onPayResult(int resultCode);

        void onUserDetail(UserDetailBean userDetailBean);

        void onOrderDetail(CallbackGetOrderDetailBean bean);

        void onError(String msg);

        void queryOrderDetail();

        void scanMediaFile(String picPath);

        void onCloseActivity(String className);
    }

    interface Presenter extends presenter.Presenter<IdPhotoResultContract.View2> {

        void loadGoodsPrice();

        void uploadIdcList(List<IdcBean> idc_list);

        void userDetail();

        void loadPhotoSize();

        void queryPayResult();

        void callbackGetOrderDetail(String orderNo);

        /**
         * The activity passes its payType as typeId, the photo size code id as useTimes and the
         * photo list as JSON in picIds.
         */
        void makeOrderOfIdPhoto(String goodsId, String typeId, String useTimes, String picIds);
    }
}
