package compare;

import android.text.TextUtils;
import android.view.View;

import app.mvp.BasePresenter;
import cn.zld.data.http.core.bean.other.CheckStandardBean;
import cn.zld.data.http.core.utils.BaseObserver;
import cn.zld.data.http.core.utils.RxUtils;
import cn.zld.data.http.core.utils.SimplifyUtil;

/**
 * Camera tab: passes the camera/gallery tap on and asks the server whether the function may be used.
 */
public class ComparePresenter extends BasePresenter<CompareContract.CompareView> {

    /** Nothing to do for a plain view event: the tab handles its own taps. */
    public void handleView(View v) {
    }

    /** The system picker and camera need no storage permission, so the tap goes straight on. */
    public void onTabSelected(View v) {
        view.showBtnOfNeedWritePermissionSuccess(v);
    }

    /** A try text or a VIP (answer status 1, or the saved user) takes the path that lets a VIP go on; else VIP-only. */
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
                            view.onCheckStandard(bean);
                        } else {
                            view.onCheckStandardNoTry(bean);
                        }
                    }
                }));
    }
}
