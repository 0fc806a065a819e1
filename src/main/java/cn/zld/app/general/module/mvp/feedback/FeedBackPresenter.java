/*
 * Both calls go through dataManager and post their results to the FeedBackContract view.
 * feedBackAdd skips handleResult and reads the BaseResponse itself, so it can show the server's
 * own message when the response is not a success. loadFeedBackList unwraps the reply with
 * handleResult and passes the list on.
 */
package cn.zld.app.general.module.mvp.feedback;

import java.util.List;

import app.mvp.BasePresenter;

import cn.zld.data.http.core.bean.BaseResponse;
import cn.zld.data.http.core.bean.my.UserFeedbackListBean;
import cn.zld.data.http.core.utils.BaseObserver;
import cn.zld.data.http.core.utils.RxUtils;

/**
 * Sends feedback and loads the user's earlier feedback from the server.
 */
public class FeedBackPresenter extends BasePresenter<FeedBackContract.View> {

    /**
     * Takes the contact first and the detail second, while FeedBackDialog's listener gives detail
     * first, so callers must swap the order.
     */
    public void feedBackAdd(String relation, String detail) {
        view.showLoadingDialog();
        addDisposable(dataManager.feedBackAdd(relation, detail)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(view) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        FeedBackPresenter.this.view.dismissLoadingDialog();
                        if (!response.isSuccess()) {
                            FeedBackPresenter.this.view.showToast(response.getMsg());
                            return;
                        }
                        FeedBackPresenter.this.view.showToast("提交成功");
                        // Only on success does the view reload, which lets the new entry appear in
                        // the list.
                        FeedBackPresenter.this.view.onRefresh();
                    }
                }));
    }

    /** The server sends the whole list at once, so every page is the first one. */
    public void loadFeedBackList(int page) {
        // page is not passed on; each call fetches the full list again.
        addDisposable(dataManager.feedBackList()
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .subscribeWith(new BaseObserver<List<UserFeedbackListBean>>(view) {
                    @Override
                    public void onNext(List<UserFeedbackListBean> list) {
                        FeedBackPresenter.this.view.showFeedBackList(list);
                    }
                }));
    }
}
