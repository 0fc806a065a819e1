package cn.zld.data.http.core.utils;

import cn.zld.data.http.core.bean.BaseResponse;
import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Rx helpers for server calls.
 */
public class RxUtils {

    /** Work on the io threads, answers on the main thread. */
    public static <T> ObservableTransformer<T, T> rxSchedulerHelper() {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /** Unwraps the data of a success answer; any other code becomes an ApiException with the server's message. */
    public static <T> ObservableTransformer<BaseResponse<T>, T> handleResult() {
        return upstream -> upstream.flatMap(response -> {
            if (response.isSuccess()) {
                return response.getData() == null ? Observable.<T>empty() : Observable.just(response.getData());
            }
            return Observable.<T>error(new ApiException(response.getCode(), response.getMsg()));
        });
    }
}
