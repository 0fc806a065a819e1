/*
 * The contract views (CommonContract, CompareContract, HomeContract and MainContract) extend this
 * interface, so a screen implementing any of them must provide every method here, even ones it
 * never uses.
 */
package contract;

import androidx.fragment.app.FragmentActivity;

/**
 * What a presenter may ask of its screen: loading dialogs, view states, messages and the context.
 */
public interface LoadingView {

    void dismissLoadingDialog();

    void useNightMode(boolean isNight);

    void showLoading();

    void showNormal();

    void showError();

    void showLoginView();

    void showLogoutView();

    void showCollectSuccess();

    void showCancelCollectSuccess();

    void showLoadingDialogOfNoCancelable();

    void dismissLoadingDialogOfNoCancelable();

    void closeWheelProgressDialog();

    void showToast(String msg);

    void reload();

    /**
     * Pairs with dismissLoadingDialog; ComparePresenter's checkStandard opens the dialog, then
     * closes it in onNext.
     */
    void showLoadingDialog();

    void showLoadingCustomMsgDialog(String loadMsg);

    void showLoadingCustomMsgDialogOfNoCancelable(String loadMsg);

    void dismissLoadingCustomDialog();

    void dismissLoadingCustomMsgDialogOfNoCancelable();

    FragmentActivity getViewContext();

    void showErrorMsg(String msg);

    void showWheelProgressDialog(int progress, String hintText);
}
