package cn.zld.app.general.module.mvp.feedback;

import java.util.List;

import cn.zld.data.http.core.bean.my.UserFeedbackListBean;
import contract.LoadingView;

/**
 * Feedback screen contract: send feedback and list the earlier ones.
 */
public interface FeedBackContract {

    interface View extends LoadingView {
        void showFeedBackList(List<UserFeedbackListBean> dataList);

        void onRefresh();
    }
}
