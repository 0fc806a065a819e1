/*
 * Deletes the account on the server while a loading dialog is shown. It then either shows the
 * server's message or clears the stored user and tells the view.
 */
package account;

import app.mvp.BasePresenter;

import cn.zld.data.http.core.bean.BaseResponse;
import cn.zld.data.http.core.utils.BaseObserver;
import cn.zld.data.http.core.utils.RxUtils;
import cn.zld.data.http.core.utils.sp.SPUserUitl;

/**
 * Deletes the user's account on the server; on success the local user data goes too.
 */
public class DelUserPresenter extends BasePresenter<DelUserContract.View> {

    public void unsubscribe() {
        view.showLoadingDialog();
        addDisposable(dataManager.unsubscribe()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(view) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        DelUserPresenter.this.view.dismissLoadingDialog();
                        // A failed answer leaves the local user data in place.
                        if (!response.isSuccess()) {
                            DelUserPresenter.this.view.showToast(response.getMsg());
                            return;
                        }
                        // Cleared before the callback, so the view already finds no stored user
                        // when it reacts.
                        SPUserUitl.clearLocalData();
                        DelUserPresenter.this.view.onUnsubscribeSuccess();
                    }
                }));
    }
}
