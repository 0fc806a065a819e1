/*
 * Runs one processing request per call. It shows a loading dialog, uploads the file with the tool
 * code sent as text, and decodes the Base64 image of the reply into a new temp file. It then hands
 * that file's path to onProcessed, or an error message to onProcessFailed.
 */
package cn.daltaro.zldkj.baselibrary.scaner.mvp.picscanner;

import android.util.Base64;

import com.blankj.utilcode.util.FileIOUtils;

import java.io.File;

import app.mvp.BasePresenter;
import cn.zld.data.http.core.utils.ApiException;
import cn.zld.data.http.core.utils.BaseObserver;
import cn.zld.data.http.core.utils.RxUtils;
import utils.TempFileUtils;

/**
 * Sends the picture to the processing service and stores the returned picture in a temporary file.
 */
public class PicScanNewPresenter extends BasePresenter<PicScanNewActivity> {

    public void process(int fromType, String path) {
        view.showLoadingCustomMsgDialog("正在处理");
        addDisposable(dataManager.picProcess(String.valueOf(fromType), new File(path))
                .compose(RxUtils.handleResult())
                .map(bean -> {
                    String out = TempFileUtils.createTempPath();
                    // A failed write becomes an ApiException, so onError shows its own text, 保存失败,
                    // rather than the generic retry message.
                    if (!FileIOUtils.writeFileFromBytesByStream(out, Base64.decode(bean.getImage(), Base64.DEFAULT))) {
                        throw new ApiException(-1, "保存失败");
                    }
                    return out;
                })
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<String>(view) {
                    @Override
                    public void onNext(String resultPath) {
                        view.dismissLoadingCustomDialog();
                        view.onProcessed(resultPath);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base observer's handling runs first, then the dialog closes and the
                        // screen gets the message.
                        super.onError(e);
                        view.dismissLoadingCustomDialog();
                        // Only ApiException messages reach the screen; any other error, such as a
                        // network failure, shows the fixed retry text.
                        view.onProcessFailed(e instanceof ApiException ? e.getMessage() : "处理失败，请稍后重试");
                    }
                }));
    }
}
