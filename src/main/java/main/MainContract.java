/*
 * Declares the callbacks the main screen gets from its presenter and the four loads the presenter
 * offers: user detail, the account list, the config and the software update. Many callbacks take
 * an Activity, so each result arrives with the screen it should act on.
 */
package main;

import android.app.Activity;
import android.content.Context;

import java.util.List;

import cn.zld.data.http.core.bean.main.GetAdTimePeriodConfigBean;
import cn.zld.data.http.core.bean.other.SoftUpdateBean;
import contract.LoadingView;

/**
 * The main screen and its presenter.
 */
public interface MainContract {

    interface View extends LoadingView {
        void refreshAccount();

        void showTab(int tabIndex);

        void shareFile(Context context, String filePath);

        void onConfigLoaded();

        void onShareResult(boolean share);

        void onDataCleared();

        void onVipRequired(Activity activity);

        void onLoginRequired(Activity activity);

        void onSaveSuccess();

        void onFileCountLoaded(int fileCount, Activity activity);

        /**
         * A file that passes the check comes back with an md5, while a rejected one
         * (onFileRejected) carries only its type id and msc.
         */
        void onFileChecked(int typeId, String msc, String md5, Activity activity);

        void onFileRejected(int typeId, String msc, Activity activity);

        void showSoftUpdate(SoftUpdateBean softUpdateBean);

        void onRefreshFinished();

        void onStatusChanged(boolean status);

        void onAdConfigReceived(List<GetAdTimePeriodConfigBean> response);

        void onAdConfigLoaded(Activity activity, List<GetAdTimePeriodConfigBean> response);

        void onAuthRequired(Activity activity);

        void onOperationDone(int carriedOutType);
    }

    /**
     * Binds presenter.Presenter to this contract's View, so attachView accepts only a main-screen
     * view.
     */
    interface Presenter extends presenter.Presenter<View> {
        void getUserDetail();

        void getUserAccountNumList();

        void loadConfig();

        void softUpdate();
    }
}
