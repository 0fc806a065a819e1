/*
 * Once a view attaches, listens on the app event bus for finish events and forwards each screen
 * name to the view on the main thread. Both save methods show a loading dialog, do the file work
 * inside Observable.create on the schedulers from RxUtils, and emit the saved path or an empty
 * string. The view then gets onSaveSuccess or a failure toast. Every subscription is handed to
 * addDisposable.
 */
package cn.daltaro.zldkj.baselibrary.scaner.mvp.picresultpreview;

import media.FileNameUtil;

import android.graphics.Bitmap;
import android.text.TextUtils;

import cn.zld.data.http.core.event.other.FinishActyEvent;
import cn.zld.data.http.core.utils.BaseObserver;
import cn.zld.data.http.core.utils.RxUtils;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.FileUtils;

import app.mvp.BasePresenter;

import io.reactivex.ObservableEmitter;

import bus.RxBus;

public class PicResultPreviewPresenter extends BasePresenter<PicResultPreviewContract.View2> {

    @Override
    public void attachView(PicResultPreviewContract.View2 view) {
        // The base call attaches the view before subscribing, so a bus event that arrives at once
        // already has a view to call.
        super.attachView(view);
        subscribeFinishEvent();
    }

    public final void subscribeFinishEvent() {
        // Delivered on the main thread because the view may finish the activity in response.
        addDisposable(RxBus.getInstance()
                .toObservable(FinishActyEvent.class)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(e -> {
                    onFinishEvent(e);
                }));
    }

    private void onFinishEvent(FinishActyEvent e) throws Exception {
        view.onFinishActivity(e.getActyStr());
    }


    public void saveBitmapToAlbum(Bitmap bitmap, String dir) {
        String loadingMsg = "正在保存相册";
        // 显示加载框
        view.showLoadingCustomMsgDialog(loadingMsg);
        addDisposable(io.reactivex.Observable.create(
                        (ObservableEmitter<String> emitter) -> {
                            saveBitmapToFile(dir, bitmap, emitter);
                        })
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<String>(null) {
                    @Override
                    public void onNext(String result) {
                        // 关闭加载框
                        view.dismissLoadingCustomDialog();
                        // An empty string is the failure signal from saveBitmapToFile, since both
                        // of its branches emit a value on a normal return.
                        if (!TextUtils.isEmpty(result)) {
                            view.onSaveSuccess(result);
                        } else {
                            view.showToast("保存失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Exceptions thrown inside the create lambda end up here; the dialog is
                        // closed after the base observer's own handling.
                        super.onError(e);
                        // 关闭加载框
                        view.dismissLoadingCustomDialog();
                    }
                }));

    }

    /**
     * Ensures the directory exists, then joins it to a generated file name with no separator
     * added, so dir must already end with one. The bitmap is written as PNG whatever that name is.
     */
    public static void saveBitmapToFile(String dir, Bitmap bitmap, ObservableEmitter<String> emitter) throws Exception {
        FileUtils.createOrExistsDir(dir);
        String savePath = dir + FileNameUtil.createFileName();
        boolean save = ImageUtils.save(bitmap, savePath, Bitmap.CompressFormat.PNG);
        if (save) {
            emitter.onNext(savePath);
        } else {
            emitter.onNext("");
        }
    }

    /**
     * Same flow as saveBitmapToAlbum, but copies an existing file instead of encoding a bitmap.
     */
    public void saveFileToAlbum(String path, String dir) {
        String loadingMsg = "正在保存相册";
        // 显示加载框
        view.showLoadingCustomMsgDialog(loadingMsg);
        addDisposable(io.reactivex.Observable.create(
                        (ObservableEmitter<String> emitter) -> {
                            copyFileToPath(dir, path, emitter);
                        })
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<String>(null) {
                    @Override
                    public void onNext(String result) {
                        // 关闭加载框
                        view.dismissLoadingCustomDialog();
                        if (!TextUtils.isEmpty(result)) {
                            view.onSaveSuccess(result);
                        } else {
                            view.showToast("保存失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // 关闭加载框
                        view.dismissLoadingCustomDialog();
                    }
                }));

    }

    /**
     * Copies the file to a new generated name in dir, again joined without a separator, so
     * deleting the source later leaves the copy intact. A failed copy emits an empty string.
     */
    public static void copyFileToPath(String dir, String path, ObservableEmitter<String> emitter) throws Exception {
        FileUtils.createOrExistsDir(dir);
        String savePath = dir + FileNameUtil.createFileName();
        boolean save = FileUtils.copy(path, savePath);
        if (save) {
            emitter.onNext(savePath);
        } else {
            emitter.onNext("");
        }
    }

    public void onImageSizeChanged(int imageWidth, int imageHeight) {
    }
}
