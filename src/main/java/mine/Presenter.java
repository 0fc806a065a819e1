/*
 * Drives MyActivity's user area. attachView subscribes to LoginEvent and UpdataUserInfoEvent on
 * RxBus, and both lead to onUserChanged. That method shows the logged-in state and fetches the
 * user detail, or shows the logged-out state. getUserDetail caches the fetched detail in
 * SPUserUitl before asking the view to redraw, and on error it stops the refresh and reports the
 * failure. refreshUserInfo chooses between a redraw from the cache and a fetch, and
 * checkWritePermission gates sharing.
 */
package mine;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.mvp.BasePresenter;

import bus.RxBus;

import cn.zld.data.http.core.bean.auth.UserDetailBean;
import cn.zld.data.http.core.bean.other.SoftUpdateBean;
import cn.zld.data.http.core.event.auth.LoginEvent;
import cn.zld.data.http.core.event.auth.UpdataUserInfoEvent;
import cn.zld.data.http.core.utils.BaseObserver;
import cn.zld.data.http.core.utils.RxUtils;
import cn.zld.data.http.core.utils.SimplifyUtil;
import cn.zld.data.http.core.utils.sp.SPUserUitl;

/**
 * Presenter of MyActivity: user detail, unread feedback count, update check, the write-permission
 * check before sharing; it redraws the screen when the login state changes (LoginEvent, or
 * UpdataUserInfoEvent after a logout or reload).
 */
public class Presenter extends BasePresenter<MyContract.View2> {

    @Override
    public void attachView(MyContract.View2 view) {
        super.attachView(view);
        // Both events lead to the same handler, which reads the login state itself instead of
        // taking it from the event.
        addDisposable(RxBus.getInstance().toObservable(LoginEvent.class).subscribe(e -> onUserChanged()));
        addDisposable(RxBus.getInstance().toObservable(UpdataUserInfoEvent.class).subscribe(e -> onUserChanged()));
    }

    private void onUserChanged() {
        // An event that arrives while no view is attached is dropped.
        if (view == null) return;
        if (SimplifyUtil.checkLogin()) {
            view.onLoginSuccess();
            // The view switches to logged-in first; updateUserInfo follows only if the fetch
            // succeeds.
            getUserDetail();
        } else {
            view.showLogoutState();
        }
    }

    public void getUserDetail() {
        addDisposable(dataManager.userDetail()
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .subscribeWith(new BaseObserver<UserDetailBean>(view) {
                    @Override
                    public void onNext(UserDetailBean bean) {
                        // The detail is cached before updateUserInfo runs, because that callback
                        // takes no argument and reads the stored detail.
                        SPUserUitl.setUserDetail(bean);
                        Presenter.this.view.stopRefresh();
                        Presenter.this.view.updateUserInfo();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // After BaseObserver's own error handling, the refresh indicator is
                        // stopped here too, so it does not keep spinning after a failure.
                        super.onError(e);
                        Presenter.this.view.stopRefresh();
                        Presenter.this.view.onRefreshFailed();
                    }
                }));
    }

    public void userUnreadFeedbackCount() {
        addDisposable(dataManager.userUnreadFeedbackCount()
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .subscribeWith(new BaseObserver<Integer>(null) {
                    @Override
                    public void onNext(Integer count) {
                        // The count is passed on unchanged, zero included.
                        Presenter.this.view.showFeedbackCount(count);
                    }
                }));
    }

    /**
     * Re-checks the user on resume: the first time the cached data is redrawn, later the detail is
     * reloaded from the server (a purchase may have changed it); a user logged out meanwhile gets
     * the logged-out state.
     */
    public void refreshUserInfo(boolean reload) {
        // With a logged-in user, reload false redraws from the cache and reload true fetches
        // through getUserDetail; with no login, neither happens.
        if (!SimplifyUtil.checkLogin()) {
            view.showLogoutState();
        } else if (reload) {
            getUserDetail();
        } else {
            view.updateUserInfo();
        }
    }

    public void checkWritePermission(View v) {
        String permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        // From Android 10 on, sharing needs no storage permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                || ContextCompat.checkSelfPermission(view.getViewContext(), permission) == PackageManager.PERMISSION_GRANTED) {
            view.showBtnOfNeedWritePermissionSuccess(v);
        } else {
            // The outcome goes to the hosting activity's permission-result callback under request
            // code 1; this method does not wait for it.
            ActivityCompat.requestPermissions(view.getViewContext(), new String[]{permission}, 1);
        }
    }

    public void softUpdate() {
        addDisposable(dataManager.softUpdate()
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .subscribeWith(new BaseObserver<SoftUpdateBean>(view) {
                    @Override
                    public void onNext(SoftUpdateBean bean) {
                        Presenter.this.view.onCheckUpdate(bean);
                        // The red dot is shown for every update result, whatever the bean holds.
                        Presenter.this.view.showUpdateRedDot();
                    }
                }));
    }
}
