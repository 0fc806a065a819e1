/*
 * Empty result-screen contracts that add nothing to their base view and presenter types.
 */
package cn.daltaro.zldkj.baselibrary.scaner.mvp.picresult;


import contract.LoadingView;

public interface PicResultContract {

    interface View2 extends LoadingView {

    }

    interface Presenter extends presenter.Presenter<View2> {

    }
}
