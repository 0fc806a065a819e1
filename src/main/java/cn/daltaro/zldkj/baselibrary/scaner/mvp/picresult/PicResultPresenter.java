/*
 * Presenter for the result screen with no behaviour beyond BasePresenter.
 */
package cn.daltaro.zldkj.baselibrary.scaner.mvp.picresult;

import app.mvp.BasePresenter;

public class PicResultPresenter extends BasePresenter<PicResultContract.View2> {

}
