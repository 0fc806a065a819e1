package home;

import java.util.List;

import cn.zld.data.http.core.bean.main.GetAdBean;
import cn.zld.data.http.core.bean.other.CheckStandardBean;
import cn.zld.data.http.core.bean.other.UserOperationRecordBean;

import contract.LoadingView;

/**
 * Contract of the home tab (HomeV2Fragment) and its HomePresenter.
 */
public interface HomeContract {

    interface View extends LoadingView {
        void refreshState();

        void handleCheckStandard(CheckStandardBean bean);

        void showCheckStandard(CheckStandardBean bean);

        void reloadHeader();

        void updateHeader();

        void onViewEvent(android.view.View view);

        /** A recovery entry was tapped; the view runs it after its folder-access check. */
        void onMenuClick(android.view.View view);

        void showBannerAds(List<GetAdBean> ads);

        void showUserOperationRecords(List<UserOperationRecordBean> records);
    }
}
