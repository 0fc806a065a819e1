package cn.zld.data.http.core.utils;

import contract.LoadingView;
import io.reactivex.observers.DisposableObserver;

/**
 * The observer of server calls: an error is shown as a toast through the view when one is given.
 */
public abstract class BaseObserver<T> extends DisposableObserver<T> {

    private final LoadingView mView;

    public BaseObserver(LoadingView view) {
        this.mView = view;
    }

    @Override
    public void onError(Throwable e) {
        if (mView != null) {
            mView.dismissLoadingDialog();
            if (e instanceof ApiException) {
                mView.showToast(e.getMessage());
            } else {
                mView.showToast("网络异常，请稍后重试");
            }
        }
    }

    @Override
    public void onComplete() {
    }
}
