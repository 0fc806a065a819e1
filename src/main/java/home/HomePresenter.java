package home;

import android.view.View;

import java.util.List;

import app.mvp.BasePresenter;

import bus.RxBus;

import cn.zld.data.http.core.bean.main.GetAdBean;
import cn.zld.data.http.core.event.auth.LoginEvent;
import cn.zld.data.http.core.event.auth.UpdataUserInfoEvent;
import cn.zld.data.http.core.utils.BaseObserver;
import cn.zld.data.http.core.utils.RxUtils;

/**
 * Home tab presenter: loads the banner ads from the server and hands recovery-entry taps back to
 * the view.
 */
public class HomePresenter extends BasePresenter<HomeContract.View> {

    @Override
    public void attachView(HomeContract.View view) {
        super.attachView(view);
        // The avatar follows the user: after a login, a logout or a reload of the user.
        addDisposable(RxBus.getInstance().toObservable(LoginEvent.class).subscribe(e -> onUserChanged()));
        addDisposable(RxBus.getInstance().toObservable(UpdataUserInfoEvent.class).subscribe(e -> onUserChanged()));
    }

    private void onUserChanged() {
        if (view != null) {
            view.updateHeader();
        }
    }

    /** The home page's ads: position "1" (the browse-only copy of this page asks for "2"). */
    public void loadBannerAds() {
        addDisposable(dataManager.getAd("1")
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .subscribeWith(new BaseObserver<List<GetAdBean>>(null) {
                    @Override
                    public void onNext(List<GetAdBean> ads) {
                        // BaseObserver has a view field of its own: this is the presenter's.
                        if (HomePresenter.this.view != null) {
                            HomePresenter.this.view.showBannerAds(ads);
                        }
                    }
                }));
    }

    public void dispatchClick(View v) {
        if (view != null) {
            view.onMenuClick(v);
        }
    }
}
