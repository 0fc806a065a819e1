/*
 * Most work is a server call or a background callable, run through the scheduler helper and kept
 * as a disposable, with results sent to the view. Goods prices arrive as the full list and as a
 * copy without its first entry. createPrintPhoto draws a photo grid into a temporary JPEG.
 * saveIdPhoto and saveAllIdPhotos gather file paths and share one save routine that copies them,
 * scans each copy and moves on to the final step. uploadIdcList and queryPayResult only call back
 * into the view, while makeOrderOfIdPhoto and callbackGetOrderDetail ask the server.
 */
package cn.daltaro.zldkj.baselibrary.scaner.mvp.idphoto.result;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ImageUtils;

import java.util.ArrayList;
import java.util.List;

import app.mvp.BasePresenter;
import cn.zld.data.http.core.bean.auth.UserDetailBean;
import cn.zld.data.http.core.bean.idphoto.IdcBean;
import cn.zld.data.http.core.bean.my.GoodListBean;
import cn.zld.data.http.core.bean.order.CallbackGetOrderDetailBean;
import cn.zld.data.http.core.bean.order.MakeOrderBean;
import cn.zld.data.http.core.bean.picture.PhotoSizeBean;
import cn.zld.data.http.core.utils.BaseObserver;
import cn.zld.data.http.core.utils.RxUtils;
import cn.zld.data.http.core.utils.sp.SPUserUitl;
import io.reactivex.Observable;
import media.FileNameUtil;
import utils.TempFileUtils;

/**
 * ID-photo result: prices from the server, the print layout, saving to the album folder, orders.
 */
public class IdPhotoResultPresenter extends BasePresenter<IdPhotoResultContract.View2>
        implements IdPhotoResultContract.Presenter {

    /** ID-photo goods ("2"): the first entry is one photo, the second all backdrops. */
    @Override
    public void loadGoodsPrice() {
        addDisposable(dataManager.getGoodsList("2")
                .compose(RxUtils.handleResult())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<GoodListBean>(view) {
                    @Override
                    public void onNext(GoodListBean bean) {
                        view.showOriginalPrice(bean);
                        // With one entry or none, showGoodsPrice is not called at all.
                        if (bean.getGoods_price_array().size() > 1) {
                            // A JSON round trip gives a separate copy, so removing the first entry
                            // leaves the list that showOriginalPrice received intact.
                            GoodListBean all = GsonUtils.fromJson(GsonUtils.toJson(bean), GoodListBean.class);
                            all.getGoods_price_array().remove(0);
                            view.showGoodsPrice(all);
                        }
                    }
                }));
    }

    /** The print layout: 2 x 4 copies of the photo on a white sheet, stored in a temporary file. */
    public void createPrintPhoto(Context context, String path, PhotoSizeBean photoSize) {
        addDisposable(Observable.fromCallable(() -> {
                    Bitmap photo = ImageUtils.getBitmap(path);
                    // The gap is a twentieth of the width and at least 4 px, so a 300 x 400 photo
                    // gets a gap of 15.
                    int w = photo.getWidth(), h = photo.getHeight(), gap = Math.max(4, w / 20);
                    // Four columns and two rows with a gap on every side: a 300 x 400 photo gives
                    // a 1275 x 845 sheet.
                    Bitmap sheet = Bitmap.createBitmap(4 * w + 5 * gap, 2 * h + 3 * gap, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(sheet);
                    // Fills the background, since a new ARGB_8888 bitmap starts transparent and
                    // JPEG has no alpha.
                    canvas.drawColor(Color.WHITE);
                    for (int r = 0; r < 2; r++) {
                        for (int c = 0; c < 4; c++) {
                            // In the 300 x 400 example, cell c=2, r=1 starts at x = 15 + 2 x 315 =
                            // 645 and y = 15 + 415 = 430.
                            int x = gap + c * (w + gap), y = gap + r * (h + gap);
                            // A null source rect draws the whole photo into a cell of the photo's
                            // own size, so the photo is not scaled.
                            canvas.drawBitmap(photo, null, new Rect(x, y, x + w, y + h), null);
                        }
                    }
                    // The layout is written to a new temporary path, and that path, not the
                    // bitmap, is emitted.
                    String out = TempFileUtils.createTempPath();
                    ImageUtils.save(sheet, out, Bitmap.CompressFormat.JPEG);
                    return out;
                })
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<String>(view) {
                    @Override
                    public void onNext(String url) {
                        view.showPhoto(url);
                    }
                }));
    }

    /** Copies the photo (and its print layout, when made) into dir. */
    public void saveIdPhoto(String picPath, String picUrl, String dir) {
        List<String> paths = new ArrayList<>();
        paths.add(picPath);
        // Without a picUrl only the photo is copied.
        if (picUrl != null && !picUrl.isEmpty()) {
            paths.add(picUrl);
        }
        save(paths, dir);
    }

    /** Copies the photo of every backdrop into dir. */
    public void saveAllIdPhotos(List<IdcBean> idcList, String dir, PhotoSizeBean photoSize) {
        List<String> paths = new ArrayList<>();
        for (IdcBean bean : idcList) {
            // Each backdrop's file path is added in list order, so the copies are numbered 0, 1, 2
            // in the same order.
            paths.add(bean.getPath());
        }
        save(paths, dir);
    }

    private void save(List<String> paths, String dir) {
        // The dialog is shown on the caller's thread before the copy work starts.
        view.showLoadingCustomMsgDialog("正在保存相册");
        addDisposable(Observable.fromCallable(() -> {
                    FileUtils.createOrExistsDir(dir);
                    List<String> saved = new ArrayList<>();
                    for (int i = 0; i < paths.size(); i++) {
                        // dir is joined without a separator, so it must end in one. The index
                        // prefix keeps two copies from one call apart even if createFileName
                        // returns the same value.
                        String dest = dir + i + "_" + FileNameUtil.createFileName();
                        // A failed copy is skipped and the rest go on; only successful
                        // destinations are kept.
                        if (FileUtils.copy(paths.get(i), dest)) {
                            saved.add(dest);
                        }
                    }
                    return saved;
                })
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<List<String>>(view) {
                    @Override
                    public void onNext(List<String> saved) {
                        view.dismissLoadingCustomDialog();
                        // The save counts as failed only when no file at all was copied; a partial
                        // save goes on to the final step.
                        if (saved.isEmpty()) {
                            view.showToast("保存失败");
                            return;
                        }
                        for (String path : saved) {
                            // Every copied file is passed to the view's scanMediaFile before the
                            // final step.
                            view.scanMediaFile(path);
                        }
                        view.goToFinalStep();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base error handling runs first, then the dialog shown at the start
                        // is closed.
                        super.onError(e);
                        view.dismissLoadingCustomDialog();
                    }
                }));
    }

    /**
     * Reports num to the server; the answer is ignored.
     */
    public void addPicDisposeNum(int num) {
        addDisposable(dataManager.addPicDisposeNum(num)
                .compose(RxUtils.handleResult())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<Object>(null) {
                    @Override
                    public void onNext(Object o) {
                    }
                }));
    }

    /** The pictures go with the order (as JSON), so the list is handed straight to the order step. */
    @Override
    public void uploadIdcList(List<IdcBean> idc_list) {
        view.submitOrder(idc_list);
    }

    @Override
    public void userDetail() {
        addDisposable(dataManager.userDetail()
                .compose(RxUtils.handleResult())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<UserDetailBean>(view) {
                    @Override
                    public void onNext(UserDetailBean bean) {
                        SPUserUitl.setUserDetail(bean);
                        view.onUserDetail(bean);
                    }
                }));
    }

    /** The screen gets its size with the intent (key_pic_size), so there is nothing to load here. */
    @Override
    public void loadPhotoSize() {
    }

    @Override
    public void queryPayResult() {
        // No request here: the view starts its own order detail query.
        view.queryOrderDetail();
    }

    @Override
    public void callbackGetOrderDetail(String orderNo) {
        addDisposable(dataManager.callbackGetOrderDetail(orderNo)
                .compose(RxUtils.handleResult())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<CallbackGetOrderDetailBean>(view) {
                    @Override
                    public void onNext(CallbackGetOrderDetailBean bean) {
                        view.onOrderDetail(bean);
                    }
                }));
    }

    @Override
    public void makeOrderOfIdPhoto(String goodsId, String typeId, String useTimes, String picIds) {
        addDisposable(dataManager.makeOrderOfIdPhoto(goodsId, typeId, useTimes, picIds)
                .compose(RxUtils.handleResult())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<MakeOrderBean>(view) {
                    @Override
                    public void onNext(MakeOrderBean bean) {
                        // typeId is handed back unchanged together with the server's order.
                        view.onOrderMade(bean, typeId);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The base error handling runs, then the view also gets the error message.
                        view.onError(e.getMessage());
                    }
                }));
    }
}
