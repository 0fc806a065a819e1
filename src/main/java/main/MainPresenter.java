/*
 * Runs the main screen's four server loads, and each follows the same chain. A dataManager call
 * goes through RxUtils' scheduler and result transformers into a BaseObserver whose onNext does
 * the work, and addDisposable registers the subscription. The user detail, the account counts and
 * the common list are only written to their shared-preference helpers. loadConfig also tells the
 * view once its list is stored, and softUpdate hands its bean straight to the view. No call reads
 * what another one stores.
 */
package main;

import java.util.List;

import app.mvp.BasePresenter;
import cn.zld.data.http.core.bean.auth.AccountNumBean;
import cn.zld.data.http.core.bean.auth.UserDetailBean;
import cn.zld.data.http.core.bean.main.CommonListBean;
import cn.zld.data.http.core.bean.other.SoftUpdateBean;
import cn.zld.data.http.core.utils.BaseObserver;
import cn.zld.data.http.core.utils.RxUtils;
import cn.zld.data.http.core.utils.sp.SPCommonUtil;
import cn.zld.data.http.core.utils.sp.SPUserAccountNumUtil;
import cn.zld.data.http.core.utils.sp.SPUserUitl;

/**
 * The main screen's loads: the logged-in user's detail and account counts, the config (common
 * list) and the soft-update status.
 */
public class MainPresenter extends BasePresenter<MainContract.View> implements MainContract.Presenter {

    @Override
    public void getUserDetail() {
        addDisposable(dataManager.userDetail()
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .subscribeWith(new BaseObserver<UserDetailBean>(null) {
                    @Override
                    public void onNext(UserDetailBean bean) {
                        // Only the cache is updated and the view is not told, so a screen sees the
                        // new detail when it next reads SPUserUitl.
                        SPUserUitl.setUserDetail(bean);
                    }
                }));
    }

    @Override
    public void getUserAccountNumList() {
        addDisposable(dataManager.getUserAccountNumList()
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .subscribeWith(new BaseObserver<List<AccountNumBean>>(null) {
                    @Override
                    public void onNext(List<AccountNumBean> list) {
                        SPUserAccountNumUtil.setAccountNumList(list);
                    }
                }));
    }

    @Override
    public void loadConfig() {
        addDisposable(dataManager.getCommonList()
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .subscribeWith(new BaseObserver<List<CommonListBean>>(null) {
                    @Override
                    public void onNext(List<CommonListBean> list) {
                        // The list is stored before the view is told, so onConfigLoaded can
                        // already read the new values from SPCommonUtil.
                        SPCommonUtil.setCommonList(list);
                        MainPresenter.this.view.onConfigLoaded();
                    }
                }));
    }

    @Override
    public void softUpdate() {
        addDisposable(dataManager.softUpdate()
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .subscribeWith(new BaseObserver<SoftUpdateBean>(null) {
                    @Override
                    public void onNext(SoftUpdateBean bean) {
                        // Nothing is cached here; the view alone decides what the update bean
                        // means.
                        MainPresenter.this.view.showSoftUpdate(bean);
                    }
                }));
    }
}
