package cn.daltaro.zldkj.baselibrary.scaner.mvp.piccommoncreate;

import android.text.TextUtils;

import java.util.List;

import app.mvp.BasePresenter;
import cn.zld.data.http.core.bean.auth.AccountNumBean;
import cn.zld.data.http.core.bean.other.CheckStandardBean;
import cn.zld.data.http.core.utils.BaseObserver;
import cn.zld.data.http.core.utils.RxUtils;
import cn.zld.data.http.core.utils.SimplifyUtil;
import cn.zld.data.http.core.utils.sp.SPUserAccountNumUtil;

/**
 * Tool intro page: the submit tap, the server's function check, the use counts and the trial grant.
 */
public class PicCommonCreatePresenterImpl extends BasePresenter<PicCommonCreateContract.PicCommonCreateView>
        implements PicCommonCreateContract.PicCommonCreatePresenter {

    @Override
    public void submit() {
        view.onProcessClick();
    }

    /** A try text or a VIP (answer status 1, or the saved user) takes the path that lets a VIP go on; else no try. */
    @Override
    public void checkStandard(String standardId) {
        view.showLoadingDialog();
        addDisposable(dataManager.checkStandard(standardId)
                .compose(RxUtils.handleResult())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<CheckStandardBean>(view) {
                    @Override
                    public void onNext(CheckStandardBean bean) {
                        view.dismissLoadingDialog();
                        if (!TextUtils.isEmpty(bean.getTry_btn()) || bean.getStatus() == 1
                                || SimplifyUtil.checkIsGoh() || SimplifyUtil.checkIsSgoh()) {
                            view.onStandardCheckedVip(bean);
                        } else {
                            view.onStandardChecked(bean);
                        }
                    }
                }));
    }

    /** Reloads the use counts the page shows, then lets it apply them. */
    @Override
    public void loadStandard() {
        addDisposable(dataManager.getUserAccountNumList()
                .compose(RxUtils.handleResult())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<List<AccountNumBean>>(view) {
                    @Override
                    public void onNext(List<AccountNumBean> list) {
                        SPUserAccountNumUtil.setAccountNumList(list);
                        view.refreshConfig();
                    }
                }));
    }

    /** Asks the server for the experience VIP, then reloads the counts. */
    @Override
    public void grantTrial() {
        addDisposable(dataManager.getExperienceVip()
                .compose(RxUtils.handleResult())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<Object>(view) {
                    @Override
                    public void onNext(Object o) {
                        view.onDataRefresh();
                    }
                }));
    }
}
