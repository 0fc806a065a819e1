/*
 * Compares a processed picture with its source. The intent supplies a PicBean holding both file
 * paths and an origin code that picks the action label. Both bitmaps are loaded, and holding the
 * image or the right navigation area shows the original until release. Saving goes through the
 * presenter; on success the screen marks itself saved, asks the media scanner to index the file,
 * opens the result screen and closes. Leaving unsaved asks for confirmation, and destruction
 * recycles both bitmaps and deletes both working files.
 */
package cn.daltaro.zldkj.baselibrary.scaner.mvp.picresultpreview;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.daltaro.zldkj.baselibrary.scaner.mvp.picresult.PicResultActivity;
import cn.zld.data.business.base.base.BaseActivity;
import cn.zld.data.http.core.bean.other.PicBean;
import cn.zld.data.http.core.utils.sp.SPUserAccountNumUtil;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;

import util.StatusBarHelper;
import util.ShareUtil;

import java.io.File;

import user.UserHelper;

import constant.AppConstants;
import dialog.ConfirmDialog;
import media.BitmapUtil;
import res.R;

public class PicResultPreviewActivity extends BaseActivity<PicResultPreviewPresenter>
        implements PicResultPreviewContract.View2, View.OnClickListener {


    /**
     * Extra key for the serialized PicBean whose source and processed paths this screen reads.
     */
    public static final String KEY_PATH_DATA = "key_path_data";

    /**
     * Extra key for the int origin code that selects the label and, for code 14, how saving works.
     */
    public static final String KEY_FROM = "key_from";

    public int fromType = 0;

    public PicBean picBean;

    public ImageView backIcon;

    public TextView rightText;

    public LinearLayout rightContainer;

    public TextView tagText;

    public ImageView cropImage;

    public TextView beforeText;
    public TextView afterText;

    public LinearLayout shareContainer;

    public LinearLayout saveContainer;
    public Bitmap originalBitmap;
    public Bitmap resultBitmap;
    /**
     * Verb placed before the before/after suffix on the tag, set once in getBundleData.
     */
    public String actionName = "";
    public ConfirmDialog saveDialog;
    public ConfirmDialog exitDialog;
    /**
     * Set only by onSaveSuccess; while false, back navigation asks for confirmation instead of
     * closing.
     */
    public boolean saved = false;

    public final void getBundleData() {
        Bundle bundle = getIntent().getExtras();
        fromType = bundle.getInt(KEY_FROM);
        picBean = (PicBean) bundle.getSerializable(KEY_PATH_DATA);

        // Maps the origin code to the label verb. For example, code 2 gives the colouring verb, so
        // the tag reads that verb plus the after suffix. Codes 1, 7, 8, 10 and 15 share the
        // restore verb, and 0 and 6 share the scan verb. Any other code, such as 20, falls to the
        // generic verb.
        switch (fromType) {
            case 1:
                actionName = "恢复";
                break;
            case 0:
            case 6:
                actionName = "扫描";
                break;
            case 2:
                actionName = "上色";
                break;
            case 7:
            case 8:
            case 10:
            case 15:
                actionName = "恢复";
                break;
            default:
                actionName = "处理";
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pic_result_preview;
    }

    @Override
    public void initEventAndData() {
        // Relies on picBean and the views set during initToolbar, so that must run first.
        originalBitmap = ImageUtils.getBitmap(picBean.getSrcPicPath());
        resultBitmap = ImageUtils.getBitmap(picBean.getOpPicPath());
        // Except for origin 7, the original is passed to BitmapUtil.scale with the result's width
        // and height before the two are swapped in cropImage.
        if (fromType != 7) {
            originalBitmap = BitmapUtil.scale(originalBitmap, resultBitmap.getWidth(), resultBitmap.getHeight());
        }
        cropImage.setImageBitmap(resultBitmap);
        tagText.setText(actionName + "后");

        // Both listeners return true for every event, which Android requires on ACTION_DOWN for
        // the later ACTION_UP to reach the same listener.
        rightContainer.setOnTouchListener((v, event) -> {
            return onNavRightTouch(v, event);
        });
        cropImage.setOnTouchListener((v, event) -> {
            return onImageTouch(v, event);
        });
        // Signed-out users get a persisted counter raised by one each time this screen opens, e.g.
        // 2 becomes 3. Only signed-in users with origin 20 return early, skipping the thumbnail
        // setup below.
        if (!UserHelper.isLoggedIn()) {
            SPUserAccountNumUtil.set("unlogin_pic_dispose_num",
                    (Integer) SPUserAccountNumUtil.get("unlogin_pic_dispose_num", 0) + 1);
        } else if (fromType == 20) {
            return;
        }
        // Under one specific application package only, the before and after thumbnails are filled
        // and made clickable; onClick handles them like the text tabs.
        if (getPackageName().equals("cn.zenravio.topspeed.recovery")) {
            ImageView iv_before = findViewById(R.id.iv_before);
            ImageView iv_after = findViewById(R.id.iv_after);
            View ll_before = findViewById(R.id.ll_before);
            View ll_after = findViewById(R.id.ll_after);

            ll_before.setOnClickListener(this);
            ll_after.setOnClickListener(this);

            iv_before.setImageBitmap(originalBitmap);
            iv_after.setImageBitmap(resultBitmap);
        }
    }

    private boolean onNavRightTouch(View v, MotionEvent event) {

        // A press swaps in the original with the before suffix, whose text colour depends on the
        // package; release restores the result, the after suffix and #ffc600.
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                tagText.setText(actionName + "后");
                tagText.setTextColor(Color.parseColor("#ffc600"));
                cropImage.setImageBitmap(resultBitmap);
                break;
            case MotionEvent.ACTION_DOWN:
                tagText.setText(actionName + "前");
                if (AppUtils.getAppPackageName().equals("com.zlj.picture.recover.restore.master")) {
                    tagText.setTextColor(Color.BLACK);
                } else {
                    tagText.setTextColor(Color.WHITE);
                }

                cropImage.setImageBitmap(originalBitmap);
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Same behaviour as onNavRightTouch, bound to the image itself.
     */
    private boolean onImageTouch(View v, MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                tagText.setText(actionName + "后");
                tagText.setTextColor(Color.parseColor("#ffc600"));
                cropImage.setImageBitmap(resultBitmap);
                break;
            case MotionEvent.ACTION_DOWN:
                tagText.setText(actionName + "前");
                if (AppUtils.getAppPackageName().equals("com.zlj.picture.recover.restore.master")) {
                    tagText.setTextColor(Color.BLACK);
                } else {
                    tagText.setTextColor(Color.WHITE);
                }

                cropImage.setImageBitmap(originalBitmap);
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void initToolbar() {
        if (AppUtils.getAppPackageName().equals("com.zlj.picture.recover.restore.master")) {
            StatusBarHelper.setStatusBarColor(mActivity, getWindow(), R.color.bg_app, R.color.bg_app);
        } else {
            StatusBarHelper.setStatusBarColor(mActivity, getWindow(), R.color.bg_camera, R.color.bg_app);
        }
        // getBundleData must run before initEventAndData reads fromType, actionName and picBean,
        // and initViews before any listener or image is set.
        getBundleData();
        initViews();
    }

    @Override
    public void inject() {
        if (null == mPresenter) {
            mPresenter = new PicResultPreviewPresenter();
        }
    }

    @Override
    public void onFinishActivity(String acty) {
        // Finish events carry a screen name; only one matching this class's simple name closes
        // this screen, so one bus event can target a single screen.
        if (acty.equals(PicResultPreviewActivity.class.getSimpleName())) {
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        if (isFastRepeatClick()) {
            return;
        }
        int i = view.getId();
        if (i == R.id.iv_navigation_bar_left) {
            // Unsaved results prompt before leaving, because onDestroy deletes both working files.
            if (!saved) {
                showExitDialog();
            } else {
                finish();
            }
        } else if (i == R.id.ll_container_share) {
            // Shares the processed file path directly, not a saved album copy.
            ShareUtil.shareImage(this, picBean.getOpPicPath());

        } else if (i == R.id.ll_container_save) {
            showSaveDialog();

        } else if (i == R.id.tv_before || i == R.id.ll_before) {
            // Tab styling differs by application package, but the image swap below happens for
            // every package.
            if (getPackageName().equals("cn.zhilianda.photo.scanner.pro")) {
                beforeText.setBackgroundResource(R.drawable.shape_repair_preview_bg1);
                afterText.setBackgroundResource(R.color.translucent);
            }
            if (getPackageName().equals("cn.zenravio.topspeed.recovery")) {
                beforeText.setTextColor(Color.parseColor("#0080FF"));
                afterText.setTextColor(getResources().getColor(R.color.white));
            }
            cropImage.setImageBitmap(originalBitmap);
        } else if (i == R.id.tv_after || i == R.id.ll_after) {
            if (getPackageName().equals("cn.zhilianda.photo.scanner.pro")) {
                afterText.setBackgroundResource(R.drawable.shape_repair_preview_bg1);
                beforeText.setBackgroundResource(R.color.translucent);
            }
            if (getPackageName().equals("cn.zenravio.topspeed.recovery")) {
                afterText.setTextColor(Color.parseColor("#0080FF"));
                beforeText.setTextColor(getResources().getColor(R.color.white));
            }
            cropImage.setImageBitmap(resultBitmap);
        }
    }

    @Override
    public void onDestroy() {
        // Recycles both bitmaps and deletes the source and processed files; any file the presenter
        // saved is a separate copy and is left alone.
        if (picBean != null) {
            originalBitmap.recycle();
            resultBitmap.recycle();
            FileUtils.delete(picBean.getSrcPicPath());
            FileUtils.delete(picBean.getOpPicPath());
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Intercepts only the key-down of back and returns true, so default back handling never
        // closes the screen without the unsaved check.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (!saved) {
                showExitDialog();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public final void initViews() {
        backIcon = findViewById(R.id.iv_navigation_bar_left);
        rightText = findViewById(R.id.tv_navigation_bar_right);
        rightContainer = findViewById(R.id.ll_navigation_bar_right);
        tagText = findViewById(R.id.tv_tag);
        cropImage = findViewById(R.id.iv_crop);
        beforeText = findViewById(R.id.tv_before);
        afterText = findViewById(R.id.tv_after);
        shareContainer = findViewById(R.id.ll_container_share);
        saveContainer = findViewById(R.id.ll_container_save);
        backIcon.setOnClickListener(this);
        saveContainer.setOnClickListener(this);
        shareContainer.setOnClickListener(this);
        // Under one package the image is disabled, which stops Android from calling its touch
        // listener, so before/after switching moves to the text tabs.
        if (getPackageName().equals("cn.zhilianda.photo.scanner.pro")) {
            cropImage.setEnabled(false);
            afterText.setOnClickListener(this);
            beforeText.setOnClickListener(this);
        }
    }

    public final void openResultActivity() {
        startActivity(PicResultActivity.class);
    }

    @Override
    public void onSaveSuccess(String saveFileName) {
        // Marks the result saved, then broadcasts a media-scan intent for the new file so gallery
        // apps can index it, opens the result screen and closes this one.
        saved = true;

        mActivity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(saveFileName))));

        openResultActivity();
        finish();
    }

    public final void showExitDialog() {
        // The dialog is built once and reused, while its listener is set again each time it is
        // shown; confirming closes without saving, after which onDestroy deletes the working
        // files.
        if (exitDialog == null) {
            exitDialog = new ConfirmDialog(mActivity, "照片还未保存，确认退出吗？", "取消", "确认");
        }
        exitDialog.setOnDialogClickListener(new ConfirmDialog.OnDialogClickListener() {
            @Override
            public void onCancel() {
                exitDialog.dismissDialog();
            }

            @Override
            public void onConfirm() {
                exitDialog.dismissDialog();
                finish();
            }
        });
        exitDialog.showDialog();
    }

    public final void showSaveDialog() {
        if (saveDialog == null) {
            saveDialog = new ConfirmDialog(mActivity, "确认保存照片至相册吗？", "取消", "确认");
        }
        saveDialog.setOnDialogClickListener(new ConfirmDialog.OnDialogClickListener() {
            @Override
            public void onCancel() {
                saveDialog.dismissDialog();
            }

            @Override
            public void onConfirm() {
                saveDialog.dismissDialog();
                // Origin 14 re-encodes the in-memory result bitmap; every other origin copies the
                // processed file as is. Both go into AppConstants.DIR_CAMERA.
                if (fromType == 14) {
                    mPresenter.saveBitmapToAlbum(resultBitmap, AppConstants.DIR_CAMERA);
                } else {
                    mPresenter.saveFileToAlbum(picBean.getOpPicPath(), AppConstants.DIR_CAMERA);
                }
            }
        });
        saveDialog.showDialog();
    }

}
