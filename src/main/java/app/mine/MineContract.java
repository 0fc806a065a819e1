/*
 * Declares the logout and cache-clear actions and the view callback that logout completion drives.
 */
package app.mine;

import contract.LoadingView;

public interface MineContract {
    interface Presenter extends presenter.Presenter<View2> {
        void logout();
        void clear();
    }

    interface View2 extends LoadingView {
        void onLogoutSuccess();
    }
}
