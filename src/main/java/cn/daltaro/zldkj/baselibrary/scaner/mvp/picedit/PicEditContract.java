/*
 * Declares the view and presenter sides of a picture-editing screen. The presenter takes a bitmap
 * or an image path, plus crop data, corner points, rotation and integer filter codes. It answers
 * only through the view's show callbacks, which carry previews, filter lists, corner points,
 * paths, timings, card-scan data or messages. No implementation is given here, so what each filter
 * code means is decided by whichever presenter implements this.
 */
package cn.daltaro.zldkj.baselibrary.scaner.mvp.picedit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;

import androidx.fragment.app.FragmentActivity;

import cn.zld.data.http.core.bean.main.PicFilterBean;
import cn.zld.data.http.core.bean.other.PicBean;
import cn.zld.data.http.core.bean.other.scaner.CardScanBean;

import contract.LoadingView;

import java.util.List;

public interface PicEditContract {

    // MVP View接口
    interface View2 extends LoadingView {
        void showPreviewBitmap(Bitmap previewBitmap);

        void showFilterList(List<PicFilterBean> filterList);

        void showCornerPoints(Point[] points);

        void showImagePath(String imagePath);

        void showDuration(long duration);

        void showMessage(String message);

        void showCardInfo(CardScanBean cardScanBean);

        /**
         * Returns FragmentActivity rather than a plain Context, so a presenter can reach
         * activity-level APIs through the view.
         */
        FragmentActivity getContext();

        void showResultBitmap(Bitmap resultBitmap);

        void showCroppedBitmap(Bitmap croppedBitmap);

        void showScanResult(CardScanBean scanResult);

        void showErrorMessage(String message);

        void showCardDetail(CardScanBean cardDetail);
    }

    // MVP Presenter接口
    interface Presenter extends presenter.Presenter<PicEditContract.View2> {

        void adjustBitmap(Bitmap currentBitmap);

        void loadImage(String imagePath);

        void cropAndSaveImage(Bitmap originalBitmap, PicBean cropRect, Point[] cornerPoints, int rotation);

        void processPicture(Bitmap currentBitmap, int filterType, PicBean picBean);

        /**
         * Takes the crop rectangle and corner points as JSON strings, unlike cropAndSaveImage,
         * which takes a PicBean and a Point array, so callers must serialize them first.
         */
        void applyEffect(Bitmap bitmap, String rectJson, int width, String cornerPointsJson, int rotation);

        void applyFilterEffect(Bitmap originalBitmap, int filterColorEffectType);

        void applyRepairEffect(Bitmap resultBitmap, int filterRepairEffectType);

        void applyColorEffect(Bitmap originalBitmap, int filterColorEffectType);

        void saveCroppedImage(Context context, String imagePath, Point[] points, int rotation);

        void saveImageToGallery(Context context, String imagePath, int filterType);

        void loadPicBean(PicBean originalPicBean, int rotation);

        void saveImageWithName(Bitmap bitmap, String nameWater, String imagePath, int filterType);
    }
}
