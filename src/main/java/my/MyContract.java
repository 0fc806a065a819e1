/*
 * Declares the callbacks that my.Presenter drives on MyYzmFragment: login and logout redraws, the
 * user-info refresh, its completion and failure, the unread feedback count, the update check with
 * its red dot, and the write-permission result.
 */
package my;

import android.view.View;

import cn.zld.data.http.core.bean.my.GoodListBean;
import cn.zld.data.http.core.bean.other.SoftUpdateBean;

import contract.LoadingView;

/**
 * Contract of MyYzmFragment, the main screen's "my" tab.
 */
public interface MyContract {

    interface View2 extends LoadingView {
        /**
         * Receives the same view that was passed to Presenter.checkWritePermission, so the tab
         * knows which button was pressed.
         */
        void showBtnOfNeedWritePermissionSuccess(View view);

        void updateNoticeDot(String id);

        void onDataEmpty();

        void onLoadFailed();

        void showLoginState();

        void updateUserInfo();

        void showLoggedOutState();

        void onGoodListLoaded(GoodListBean data);

        void showFeedbackNewMsg(int count);

        void onUpdateCheckResult(SoftUpdateBean data);

        void updateRedDot();

        void onRefreshComplete();
    }
}
