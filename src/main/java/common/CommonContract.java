package common;

import java.util.List;

import cn.zld.data.http.core.bean.main.GetAdTimePeriodConfigBean;
import cn.zld.data.http.core.bean.other.ScanFilePathBean;
import cn.zld.data.http.core.bean.other.ScanFreeUseNumBean;
import contract.LoadingView;

/**
 * The start-up presenter and its screens (the welcome screen and the browse-only screen).
 */
public interface CommonContract {

    interface ContractView extends LoadingView {
        void onLoadingChanged(boolean isLoading);

        /** The start config could not be loaded. */
        void onLoadFailed();

        /** The scan path config arrived. */
        void onScanFilePathLoaded(ScanFilePathBean data);

        /** The start (ad time period) config arrived. */
        void onAdListLoaded(List<GetAdTimePeriodConfigBean> data);

        /** The free-use counts arrived. */
        void onFreeNumberLoaded(ScanFreeUseNumBean data);

        /** The common list could not be loaded. */
        void onExceptionHandle();

        /** The user agreed to the privacy terms on another screen (InitAppEvent). */
        void onSplashOk();

        void goAd();

        void onGoMain();

        /** The common list is stored: the screen decides where to go. */
        void onCommonListLoaded();
    }

    interface Presenter extends presenter.Presenter<ContractView> {
        void loadStartConfig();

        void getCommonList();

        void loadScanConfig();

        void enterApp();
    }
}
