package presenter;

import app.mvp.BasePresenter;

import contract.LoadingView;

/**
 * Presenter for screens that make no calls of their own.
 */
public class SimplePresenter<T extends LoadingView> extends BasePresenter<T> {
}
