/*
 * Base fragment for MVP screens that fulfils LoadingView by showing and dismissing loading and
 * progress dialogs and posting toasts. onViewCreated runs the subclass's initViews, attaches the
 * presenter and builds the two default loading dialogs. onActivityCreated attaches a presenter set
 * later, onDestroyView detaches it and dismisses dialogs, and onDestroy drops the reference.
 * Dialog and toast methods check isAdded first, so calls arriving while the fragment is not
 * attached to an activity do nothing. Click throttling and activity navigation helpers are shared
 * by subclasses.
 */
package app.mvp;

import androidx.annotation.Nullable;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;


import contract.LoadingView;

import app.dialog.ProgressDialog;

import fragment.SupportFragment;

import presenter.Presenter;

import ui.LoadingDialog;

import util.ToastUtils;

/**
 * T is the presenter type, which is given this fragment as its LoadingView.
 */
public abstract class BaseFragment<T extends Presenter> extends SupportFragment implements LoadingView {
    public T presenter;
    public LoadingDialog loadingDialog, loadingCustomDialog,
            loadingNoCancelDialog;
    public ProgressDialog mWheelProgressDialog;
    /**
     * Time in milliseconds of the last click that isFastClick accepted; both overloads share it.
     */
    public long lastClickTime = 0;
    public static final int CLICK_INTERVAL_MS = 300;

    public String logTag = "打印--BaseFragment";

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews runs before attachView, so a subclass that assigns presenter here still gets
        // it attached. One assigned in the setupViews() hook is attached in onActivityCreated.
        initViews();
        if (presenter != null) {
            presenter.attachView(this);
        }
        initLoadingDialog();
        initNoCancelLoadingDialog();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // The snapshot is taken before super so that attachView below runs only for a presenter
        // that was null before the super call and set during it, and one attached in onViewCreated
        // is not attached a second time.
        T attached = presenter;
        super.onActivityCreated(savedInstanceState);
        if (attached == null && presenter != null) {
            presenter.attachView(this);
        }
    }

    @Override
    public void onDestroyView() {
        // Detaching before super lets the presenter drop its reference to this view before the
        // view hierarchy is torn down.
        if (presenter != null) {
            presenter.detachView();
        }
        // With the presenter detached no dismiss arrives, so dialogs still showing close here.
        for (Dialog dialog : new Dialog[]{loadingDialog, loadingCustomDialog, loadingNoCancelDialog, mWheelProgressDialog}) {
            if (dialog != null) {
                dialog.dismiss();
            }
        }
        super.onDestroyView();
    }

    public abstract void initViews();

    /**
     * Built in onViewCreated from getActivity(); the show and dismiss methods still null-check it
     * because they can be called before that.
     */
    public final void initLoadingDialog() {
        loadingDialog = new LoadingDialog.Builder(getActivity())
                .setIconType(LoadingDialog.ICON_TYPE_LOADING)
                .setTipText("正在加载")
                .create();
    }

    public final void initNoCancelLoadingDialog() {
        loadingNoCancelDialog = new LoadingDialog.Builder(getActivity())
                .setIconType(LoadingDialog.ICON_TYPE_LOADING)
                .setTipText("正在加载")
                .createWithCancelable(false);
    }

    // Returns true while less than the interval has passed since the last accepted click.
    public boolean isFastClick() {
        // Example: with lastClickTime 1000, a click at 1200 gives gap 200 < 300 and returns true
        // without moving lastClickTime; a click at 1350 gives 350 and returns false, setting it to
        // 1350.
        long currentTime = System.currentTimeMillis();
        long gapTime = System.currentTimeMillis() - lastClickTime;
        if (gapTime < CLICK_INTERVAL_MS) {
            return true;
        }
        lastClickTime = currentTime;
        return false;
    }

    // Same as isFastClick() with a custom interval in milliseconds.
    public boolean isFastClick(int gapTime) {
        long currentTime = System.currentTimeMillis();
        if (System.currentTimeMillis() - lastClickTime < gapTime) {
            return true;
        }
        lastClickTime = currentTime;
        return false;
    }

    public boolean handleKeyEvent(KeyEvent event) {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the reference is cleared here; detaching already happened in onDestroyView.
        if (presenter != null) presenter = null;
    }


    /**
     * Both toast helpers make the same call; they are static so they can be called without a
     * fragment instance.
     */
    public static void showErrorToast(String msg) {
        ToastUtils.show(msg);
    }

    public static void showMessageToast(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void dismissLoadingDialog() {
        if (isAdded() && loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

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
    public void showLoadingDialogOfNoCancelable() {
        if (isAdded() && loadingNoCancelDialog != null) {
            loadingNoCancelDialog.show();
        }
    }

    @Override
    public void dismissLoadingDialogOfNoCancelable() {
        if (isAdded() && loadingNoCancelDialog != null) {
            loadingNoCancelDialog.dismiss();
        }
    }

    @Override
    public void closeWheelProgressDialog() {
        if (isAdded() && mWheelProgressDialog != null) {
            mWheelProgressDialog.dismiss();
        }
    }

    @Override
    public void showToast(String msg) {
        if (isAdded()) {
            // isAdded is checked first because getActivity() is used to post the toast to the UI
            // thread, which lets callers on background threads use it.
            getActivity().runOnUiThread(() -> showMessageToast(msg));
        }
    }

    @Override
    public void reload() {

    }

    @Override
    public void showLoadingDialog() {
        if (isAdded() && loadingDialog != null) {
            loadingDialog.show();
        }
    }

    @Override
    public void showLoadingCustomMsgDialog(String loadMsg) {
        if (isAdded()) {
            // A new dialog is built on each call and replaces the field, so
            // dismissLoadingCustomDialog and onDestroyView act on the most recent one.
            loadingCustomDialog = new LoadingDialog.Builder(getActivity())
                    .setIconType(LoadingDialog.ICON_TYPE_LOADING)
                    .setTipText(loadMsg)
                    .create();
            loadingCustomDialog.show();
        }
    }

    @Override
    public void showLoadingCustomMsgDialogOfNoCancelable(String loadMsg) {

    }

    @Override
    public void dismissLoadingCustomDialog() {
        if (isAdded() && loadingCustomDialog != null) {
            loadingCustomDialog.dismiss();
        }
    }

    @Override
    public void dismissLoadingCustomMsgDialogOfNoCancelable() {

    }

    @Override
    public FragmentActivity getViewContext() {
        return getActivity();
    }

    @Override
    public void showErrorMsg(String msg) {
        if (isAdded()) {
            getActivity().runOnUiThread(() -> showErrorToast(msg));
        }
    }

    /**
     * The progress dialog is created non-cancelable on the first call; later calls reuse it, show
     * it again if it is hidden, and update its text and progress.
     */
    @Override
    public void showWheelProgressDialog(int progress, String hintText) {
        if (isAdded()) {
            if (mWheelProgressDialog == null) {
                mWheelProgressDialog = new ProgressDialog(getActivity());
                mWheelProgressDialog.setCancelable(false);
                // setMessageText returns the dialog, so show() chains onto it.
                mWheelProgressDialog.setMessageText(hintText).show();
                mWheelProgressDialog.setProgress(progress);
            } else {
                if (!mWheelProgressDialog.isShowing()) {
                    mWheelProgressDialog.setMessageText(hintText).show();
                } else {
                    mWheelProgressDialog.setMessageText(hintText);
                }
                mWheelProgressDialog.setProgress(progress);
            }
        }
    }

    public void jumpTo(Class<?> cls) {
        Intent intent = new Intent(getActivity(), cls);
        startActivity(intent);
    }

    /**
     * Extras are added only for a non-null bundle; otherwise this behaves like the single-argument
     * jumpTo.
     */
    public void jumpTo(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }
}
