/*
 * Runs the start-up network loads for the welcome and browse-only screens and hands each result to
 * the attached view through the ContractView callbacks. Each request follows the same chain: the
 * scheduler helper, then handleResult to unwrap the server reply, then a BaseObserver built with
 * null in place of a view. Every subscription goes through addDisposable, so the base presenter
 * can release it. attachView has to run before any load, because the callbacks call this.view.
 */
package common;

import java.util.List;

import app.mvp.BasePresenter;
import bus.RxBus;
import cn.zld.data.http.core.bean.main.CommonListBean;
import cn.zld.data.http.core.bean.main.GetAdTimePeriodConfigBean;
import cn.zld.data.http.core.bean.other.ScanFilePathBean;
import cn.zld.data.http.core.bean.other.ScanFreeUseNumBean;
import cn.zld.data.http.core.event.other.InitAppEvent;
import cn.zld.data.http.core.utils.BaseObserver;
import cn.zld.data.http.core.utils.RxUtils;
import cn.zld.data.http.core.utils.sp.SPCommonUtil;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Start-up loads: the start config, the common list (the server's switches and texts) and the
 * scan config. It also hears InitAppEvent (privacy consent given on the browse-only screen).
 */
public class CommonPresenter extends BasePresenter<CommonContract.ContractView> implements CommonContract.Presenter {

    @Override
    public void attachView(CommonContract.ContractView view) {
        super.attachView(view);
        // A new InitAppEvent subscription is made on each attach. observeOn moves delivery to the
        // main thread, so onSplashOk may touch widgets whatever thread posted the event.
        addDisposable(RxBus.getInstance().toObservable(InitAppEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> {
                    // The view is checked on every event, since the event can come at any time
                    // while the subscription lives.
                    if (this.view != null) {
                        this.view.onSplashOk();
                    }
                }));
    }

    @Override
    public void loadStartConfig() {
        addDisposable(dataManager.getStartConfig()
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .subscribeWith(new BaseObserver<List<GetAdTimePeriodConfigBean>>(null) {
                    @Override
                    public void onNext(List<GetAdTimePeriodConfigBean> list) {
                        // The list goes on exactly as delivered, so an empty list still reaches
                        // onAdListLoaded.
                        CommonPresenter.this.view.onAdListLoaded(list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base observer's error handling runs first, then the screen gets
                        // onLoadFailed; onAdListLoaded is not called on this path.
                        super.onError(e);
                        CommonPresenter.this.view.onLoadFailed();
                    }
                }));
    }

    /**
     * Stores the common list, then lets the screen decide where to go (onCommonListLoaded); on an error
     * the screen goes on without it (onExceptionHandle).
     */
    @Override
    public void getCommonList() {
        addDisposable(dataManager.getCommonList()
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .subscribeWith(new BaseObserver<List<CommonListBean>>(null) {
                    @Override
                    public void onNext(List<CommonListBean> list) {
                        // The list is stored before the callback, so when onCommonListLoaded runs,
                        // a read through SPCommonUtil already returns this list and not the
                        // earlier one.
                        SPCommonUtil.setCommonList(list);
                        CommonPresenter.this.view.onCommonListLoaded();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        CommonPresenter.this.view.onExceptionHandle();
                    }
                }));
    }

    @Override
    public void loadScanConfig() {
        // The two requests run side by side and may finish in either order. Neither observer
        // overrides onError, so a failed request gives the view no callback.
        addDisposable(dataManager.getScanFilePath()
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .subscribeWith(new BaseObserver<ScanFilePathBean>(null) {
                    @Override
                    public void onNext(ScanFilePathBean bean) {
                        CommonPresenter.this.view.onScanFilePathLoaded(bean);
                    }
                }));
        addDisposable(dataManager.getScanFreeUseNum()
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .subscribeWith(new BaseObserver<ScanFreeUseNumBean>(null) {
                    @Override
                    public void onNext(ScanFreeUseNumBean bean) {
                        CommonPresenter.this.view.onFreeNumberLoaded(bean);
                    }
                }));
    }

    /**
     * The splash-ad step is out (no ad service here), so entering the app goes to the main screen.
     */
    @Override
    public void enterApp() {
        // When no view is attached, nothing happens.
        if (view != null) {
            view.onGoMain();
        }
    }
}
