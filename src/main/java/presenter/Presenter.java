package presenter;

import io.reactivex.disposables.Disposable;

/**
 * A screen's presenter: it holds its view only between attachView and detachView.
 */
public interface Presenter<T> {

    void attachView(T view);

    void detachView();

    void addSubscription(Disposable disposable);
}
