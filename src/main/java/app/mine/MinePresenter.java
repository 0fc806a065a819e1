/*
 * Drives the profile screen's cache clearing and logout. logout shows a loading dialog, calls the
 * logout endpoint and wipes local user data whether that call succeeds or fails. It then chains
 * into getCommonList, whose success and error paths both hide the dialog, show the logout toast
 * and call onLogoutSuccess. So the view leaves the logged-in state once that request finishes
 * either way.
 */
package app.mine;

import cn.zld.data.http.core.bean.BaseResponse;
import cn.zld.data.http.core.bean.main.CommonListBean;
import cn.zld.data.http.core.utils.RxUtils;
import cn.zld.data.http.core.utils.SimplifyUtil;
import cn.zld.data.http.core.utils.sp.SPCommonUtil;
import cn.zld.data.http.core.utils.sp.SPUserAccountNumUtil;
import cn.zld.data.http.core.utils.sp.SPUserUitl;

import com.blankj.utilcode.util.FileUtils;

import holder.ApplicationHolder;

import app.mvp.BasePresenter;

import io.reactivex.ObservableEmitter;

import cn.zld.data.http.core.utils.BaseObserver;

import java.io.File;
import java.util.List;

public class MinePresenter extends BasePresenter<MineContract.View2> implements MineContract.Presenter {

    @Override
    public void clear() {
        // The success toast appears only after the emitter reports true, which happens only after
        // FileUtils.delete returns for the tmp path.
        addDisposable(io.reactivex.Observable.create((ObservableEmitter<Boolean> emitter) -> {
                    FileUtils.delete(ApplicationHolder.getContext().getExternalFilesDir("tmp").getAbsolutePath() + File.separator);
                    emitter.onNext(true);
                    emitter.onComplete();
                })

                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<Boolean>(null) {
                    @Override
                    public void onNext(Boolean deleted) {
                        view.showToast("清除缓存成功");
                    }
                }));
    }

    /**
     * Stores the fetched common list only on success; on failure the stored list is left as it
     * was, but logout is still reported as successful.
     */
    public void getCommonList() {
        addDisposable(dataManager.getCommonList()
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .subscribeWith(new BaseObserver<List<CommonListBean>>(null) {
                    @Override
                    public void onNext(List<CommonListBean> list) {
                        view.dismissLoadingDialog();
                        SPCommonUtil.setCommonList(list);
                        view.showToast("退出登录成功");
                        view.onLogoutSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.dismissLoadingDialog();
                        view.showToast("退出登录成功");
                        view.onLogoutSuccess();
                    }
                }));
    }

    @Override
    public void logout() {
        // The dialog shown here is dismissed only inside getCommonList's observer, so each logout
        // path has to reach that method.
        view.showLoadingDialog();
        addDisposable(dataManager.logout()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(response -> {
                    onLogoutResponse(response);
                }, throwable -> {
                    onLogoutError(throwable);
                }));
    }

    private void onLogoutResponse(BaseResponse baseResponse) throws Exception {
        SPUserUitl.clearLocalData();
        // The free recovery count is reset to 3 only when checkMode is true, and the error path
        // skips this step entirely.
        if (SimplifyUtil.checkMode()) {
            SPUserAccountNumUtil.set("type_recover_free_num", 3);
        }
        getCommonList();
    }

    private void onLogoutError(Throwable throwable) throws Exception {
        // A failed logout request still clears the local session, so the device ends up logged out
        // even when the request failed.
        SPUserUitl.clearLocalData();
        getCommonList();
    }
}
