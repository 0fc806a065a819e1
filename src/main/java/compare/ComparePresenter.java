package compare;

import android.text.TextUtils;
import android.view.View;

import app.mvp.BasePresenter;
import cn.zld.data.http.core.bean.other.CheckStandardBean;
import cn.zld.data.http.core.utils.BaseObserver;
import cn.zld.data.http.core.utils.RxUtils;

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

    /** A try is offered when the server sends a try text; otherwise the VIP-only answer. */
    public void checkStandard(String standardId) {
        view.showLoadingDialog();
        addDisposable(dataManager.checkStandard(standardId)
                .compose(RxUtils.handleResult())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<CheckStandardBean>(view) {
                    @Override
                    public void onNext(CheckStandardBean bean) {
                        view.dismissLoadingDialog();
                        if (!TextUtils.isEmpty(bean.getTry_btn())) {
                            view.onCheckStandard(bean);
                        } else {
                            view.onCheckStandardNoTry(bean);
                        }
                    }
                }));
    }
}
