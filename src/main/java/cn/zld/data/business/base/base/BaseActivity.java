/*
 * Gives each screen one LoadingDialog per kind. The plain and no-cancel dialogs are built once and
 * reused, while the custom-message and progress dialogs are rebuilt on every show. onViewCreated
 * calls inject() and attaches this activity to the presenter, and onDestroy detaches it and closes
 * any dialog still showing before the base class tears down. The toast members post to the UI
 * thread, and many LoadingView callbacks are left empty.
 */
package cn.zld.data.business.base.base;

import androidx.fragment.app.FragmentActivity;

import cn.daltaro.zldkj.baselibrary.base.activity.AbstractSimpleActivity;
import cn.zld.data.http.core.utils.sp.SPCommonUtil;
import contract.LoadingView;
import presenter.Presenter;
import ui.LoadingDialog;
import util.ToastUtils;

/**
 * Base of the presenter-backed screens: inject() creates the presenter, which is attached before
 * initToolbar() and detached on destroy. Implements the LoadingView members for the presenter.
 */
public abstract class BaseActivity<T extends Presenter> extends AbstractSimpleActivity implements LoadingView {

    /**
     * Null until inject() sets it; a screen that leaves it null runs with no presenter, and the
     * attach and detach steps are skipped.
     */
    public T mPresenter;
    /**
     * Each is null until its first show. dismiss() skips null or hidden dialogs, so calling a
     * close method before any show does nothing.
     */
    public LoadingDialog loadingDialog, loadingCustomDialog, loadingNoCancelDialog, loadingCustomNoCancelDialog;
    public LoadingDialog mWheelProgressDialog;

    public abstract void inject();

    @SuppressWarnings("unchecked")
    @Override
    protected void onViewCreated() {
        // Must run before the null check so the presenter exists when attachView is called.
        inject();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        // Every kind is closed here, so no loading window outlives the activity.
        dismiss(loadingDialog);
        dismiss(loadingCustomDialog);
        dismiss(loadingNoCancelDialog);
        dismiss(loadingCustomNoCancelDialog);
        dismiss(mWheelProgressDialog);
        super.onDestroy();
    }

    private static void dismiss(LoadingDialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private LoadingDialog buildLoadingDialog(String tipText, boolean cancelable) {
        // cancelable is handed to the builder, so the same helper serves both the cancelable and
        // the no-cancel kinds.
        return new LoadingDialog.Builder(this).setIconType(LoadingDialog.ICON_TYPE_LOADING).setTipText(tipText).createWithCancelable(cancelable);
    }

    /** Records that the user took the experience (trial) VIP offer. */
    public void setClickExperienceVip(boolean clicked) {
        SPCommonUtil.set("is_click_experience_vip", clicked);
    }

    /** Records when the user took the experience VIP offer (milliseconds). */
    public void setClickExperienceVipTime(long timeMillis) {
        SPCommonUtil.set("click_experience_vip_time", timeMillis);
    }

    @Override
    public void showLoadingDialog() {
        // A finishing activity gets no dialog, because a window shown on it would have no live
        // screen behind it.
        if (isFinishing()) return;
        // Built once with the fixed text 正在加载 and reused on later calls.
        if (loadingDialog == null) {
            loadingDialog = buildLoadingDialog("正在加载", true);
        }
        loadingDialog.show();
    }

    @Override
    public void dismissLoadingDialog() {
        dismiss(loadingDialog);
    }

    @Override
    public void showLoadingDialogOfNoCancelable() {
        if (isFinishing()) return;
        if (loadingNoCancelDialog == null) {
            loadingNoCancelDialog = buildLoadingDialog("正在加载", false);
        }
        loadingNoCancelDialog.show();
    }

    @Override
    public void dismissLoadingDialogOfNoCancelable() {
        dismiss(loadingNoCancelDialog);
    }

    @Override
    public void showLoadingCustomMsgDialog(String loadMsg) {
        if (isFinishing()) return;
        // The old dialog closes first and a new one is built with the new text, so only one custom
        // dialog shows at a time.
        dismiss(loadingCustomDialog);
        loadingCustomDialog = buildLoadingDialog(loadMsg, true);
        loadingCustomDialog.show();
    }

    @Override
    public void dismissLoadingCustomDialog() {
        dismiss(loadingCustomDialog);
    }

    @Override
    public void showLoadingCustomMsgDialogOfNoCancelable(String loadMsg) {
        if (isFinishing()) return;
        dismiss(loadingCustomNoCancelDialog);
        loadingCustomNoCancelDialog = buildLoadingDialog(loadMsg, false);
        loadingCustomNoCancelDialog.show();
    }

    @Override
    public void dismissLoadingCustomMsgDialogOfNoCancelable() {
        dismiss(loadingCustomNoCancelDialog);
    }

    @Override
    public void showWheelProgressDialog(int progress, String hintText) {
        if (isFinishing()) return;
        // One non-cancelable dialog shows the hint and the progress; each call replaces it.
        dismiss(mWheelProgressDialog);
        // For example, hint 下载中 with progress 40 gives the text 下载中 40%.
        mWheelProgressDialog = buildLoadingDialog(hintText + " " + progress + "%", false);
        mWheelProgressDialog.show();
    }

    @Override
    public void closeWheelProgressDialog() {
        dismiss(mWheelProgressDialog);
    }

    @Override
    public void showToast(String msg) {
        // runOnUiThread runs at once when already on the UI thread and posts otherwise, so
        // presenters may call this from any thread.
        runOnUiThread(() -> ToastUtils.show(msg));
    }

    @Override
    public void showErrorMsg(String msg) {
        runOnUiThread(() -> ToastUtils.show(msg));
    }

    @Override
    public FragmentActivity getViewContext() {
        return this;
    }

    /**
     * The LoadingView callbacks from here down are empty; a subclass overrides only the ones it
     * needs.
     */
    @Override
    public void useNightMode(boolean isNight) {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void showNormal() {
    }

    @Override
    public void showError() {
    }

    @Override
    public void showLoginView() {
    }

    @Override
    public void showLogoutView() {
    }

    @Override
    public void showCollectSuccess() {
    }

    @Override
    public void showCancelCollectSuccess() {
    }

    @Override
    public void reload() {
    }
}
