/*
 * Defines the contract between the picture-creation screen and its presenter: the callbacks the
 * presenter can invoke on the view, and the submit, standard-check, standard-load and trial-grant
 * operations the activity calls on the presenter.
 */
package cn.daltaro.zldkj.baselibrary.scaner.mvp.piccommoncreate;

import cn.zld.data.http.core.bean.other.CheckStandardBean;
import contract.LoadingView;

public interface PicCommonCreateContract {

    interface PicCommonCreateView extends LoadingView {

        void onDismiss();

        void onDataRefresh();

        void onClosePage(String from);

        void copyToClipboard(String content);

        void onStandardChecked(CheckStandardBean t);

        void refreshConfig();

        void onStandardCheckedVip(CheckStandardBean t);

        void onProcessClick();
    }

    interface PicCommonCreatePresenter extends presenter.Presenter<PicCommonCreateView> {

        void submit();

        void checkStandard(String standardId);

        void loadStandard();

        void grantTrial();
    }
}
