/*
 * The deletion screen's view: loading dialogs plus one success callback.
 */
package account;

import contract.LoadingView;

/**
 * Account deletion contract.
 */
public interface DelUserContract {

    interface View extends LoadingView {
        void onUnsubscribeSuccess();
    }
}
