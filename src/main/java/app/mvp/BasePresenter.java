/*
 * Base presenter that holds its view between attachView and detachView, gets the DataManager
 * singleton at construction, and collects Rx subscriptions in a CompositeDisposable. attachView
 * wraps the view's context in a ContextHelper, and detachView clears the view and disposes every
 * collected subscription.
 */
package app.mvp;

import cn.zld.data.http.core.http.DataManager;

import contract.LoadingView;

import helper.ContextHelper;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class BasePresenter<T extends LoadingView> implements presenter.Presenter<T> {

    public T view;
    public ContextHelper contextHelper;
    public DataManager dataManager;
    public CompositeDisposable disposables;

    public String logTag = "打印--Presenter";

    public BasePresenter() {
        dataManager = DataManager.getInstance();
    }

    @Override
    public void detachView() {
        this.view = null;
        if (disposables != null) {
            // clear() disposes the current subscriptions but keeps the composite usable, so later
            // additions still work.
            disposables.clear();
        }
    }

    @Override
    public void addSubscription(Disposable disposable) {
        addDisposable(disposable);
    }

    public void addDisposable(Disposable disposable) {
        if (disposables == null) {
            // Created on the first addition, which is why detachView null-checks it.
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    @Override
    public void attachView(T view) {
        this.view = view;
        // view must be non-null because getViewContext is called on it right away; for
        // BaseFragment that returns the host activity.
        contextHelper = new ContextHelper(view.getViewContext());
    }
}
