package auth;

import contract.LoadingView;

/**
 * Login screen contract: the presenter logs in on the server and tells the view.
 */
public interface LoginContract {

    interface LoginView extends LoadingView {
        void onLoginSuccess();

        void clearAuthorizations();

        void loginWithAccount(String account);
    }
}
