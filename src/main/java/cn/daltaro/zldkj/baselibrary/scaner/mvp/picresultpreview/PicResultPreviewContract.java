/*
 * The presenter asks the view to close on a finish event and reports each saved path.
 */
package cn.daltaro.zldkj.baselibrary.scaner.mvp.picresultpreview;


import contract.LoadingView;

public interface PicResultPreviewContract {

    interface View2 extends LoadingView {
        void onFinishActivity(String acty);

        void onSaveSuccess(String saveFileName);
    }

    interface Presenter extends presenter.Presenter<View2> {

    }
}
