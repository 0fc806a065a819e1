package compare;

import android.view.View;

import java.util.List;

import cn.zld.data.http.core.bean.main.GetAdBean;
import cn.zld.data.http.core.bean.other.CheckStandardBean;
import cn.zld.data.http.core.bean.other.UserOperationRecordBean;
import contract.LoadingView;

/**
 * The camera tab (old/young compare) and its presenter.
 */
public interface CompareContract {

    interface CompareView extends LoadingView {
        void onViewEvent(View view);

        /** The camera or gallery button may go on (login and the function check come next). */
        void showBtnOfNeedWritePermissionSuccess(View view);

        /** The function check allows a try: VIP users go on, others get the dialog with "try". */
        void onCheckStandard(CheckStandardBean bean);

        /** The function check allows no try: the VIP dialog without "try". */
        void onCheckStandardNoTry(CheckStandardBean bean);

        void showAds(List<GetAdBean> adBeans);

        void showOperationRecords(List<UserOperationRecordBean> recordBeans);

        void onRequestStart();

        void onRequestCancel();

        void onRequestFinish();

        void showTime(long time);
    }
}
