/*
 * Declares the callbacks that mine.Presenter drives on MyActivity: login and logout redraws, the
 * user-info refresh and its failure, the feedback count, the update check with its red dot, and
 * the write-permission result.
 */
package mine;

import android.view.View;

import cn.zld.data.http.core.bean.my.GoodListBean;
import cn.zld.data.http.core.bean.other.SoftUpdateBean;

import contract.LoadingView;

/**
 * Contract of MyActivity, the "my" screen as an activity.
 */
public interface MyContract {

    interface View2 extends LoadingView {
        void showUpdateRedDot();

        void onGoodListLoaded(GoodListBean bean);

        void onRefreshFailed();

        void onCheckUpdate(SoftUpdateBean bean);

        void onLoginSuccess();

        void showFeedbackCount(int count);

        void onRequestFailed();

        void updateUserInfo();

        void showLogoutState();

        void stopRefresh();

        /**
         * Receives the same view that was passed to Presenter.checkWritePermission, so the screen
         * knows which button was pressed.
         */
        void showBtnOfNeedWritePermissionSuccess(View view);

        void showNoticeId(String id);
    }
}
