/*
 * Shows a before/after comparison screen for one picture-processing mode and leads the user from
 * it to picking a photo. initEventAndData reads fromType, imageResIds and the bound views, so
 * getBundleData and bindViews (called from initToolbar) must have run first. It then applies the
 * mode settings, ties the compare view's drag to the "after" label and fills the screen through
 * refreshViews and switchThumb. Submit is handed to the presenter, and the view callbacks decide
 * between login, a trial/VIP dialog, a limit toast or the album picker. A picked photo goes to
 * PicScanNewActivity, or, in mode 20, is copied and sent to EditPicActivity.
 */
package cn.daltaro.zldkj.baselibrary.scaner.mvp.piccommoncreate;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.daltaro.zldkj.baselibrary.base.activity.AbstractSimpleActivity;
import cn.daltaro.zldkj.baselibrary.scaner.mvp.picedit.EditPicActivity;
import cn.daltaro.zldkj.baselibrary.scaner.mvp.picscanner.PicScanNewActivity;
import cn.daltaro.zldkj.baselibrary.scaner.widget.CompareImageView;
import cn.zld.data.business.base.base.BaseActivity;
import cn.zld.data.http.core.bean.other.CheckStandardBean;
import cn.zld.data.http.core.bean.other.PicBean;
import cn.zld.data.http.core.event.ZldVideoEvent;
import cn.zld.data.http.core.event.adevent.ShowAdEvent;
import cn.zld.data.http.core.utils.ListUtils;
import cn.zld.data.http.core.utils.SimplifyUtil;
import cn.zld.data.http.core.utils.sp.SPCommonUtil;
import cn.zld.data.http.core.utils.sp.SPUserAccountNumUtil;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.FileUtils;
import com.yanzhenjie.album.AlbumFile;

import dialog.ConfirmDialog;
import app.dialog.FiveStarDialog;
import dialog.VipDialog;

import presenter.Presenter;

import bus.RxBus;
import util.AppLinks;
import util.StatusBarHelper;
import utils.TempFileUtils;
import util.ToastUtils;

import helper.ActivityNavigator;
import helper.VipUtils;

import resource.R;

import java.util.ArrayList;

/**
 * 通用图片制作页面
 */
public class PicCommonCreateActivity extends BaseActivity<PicCommonCreatePresenterImpl> implements PicCommonCreateContract.PicCommonCreateView, View.OnClickListener {

    /**
     * Bundle key for the album grid column count; getBundleData falls back to 3 when it is absent,
     * the same as picLineNums' default.
     */
    public static final String KEY_PIC_LINE_NUMS = "key_pic_line_nums";

    /**
     * Step numbers for switchThumb. In the four-image layout any value other than STEP_ONE acts as
     * step two, and in the six-image layout any value other than STEP_ONE and STEP_TWO acts as
     * step three.
     */
    public static final int STEP_ONE = 1;
    public static final int STEP_TWO = 2;
    public static final int STEP_THREE = 3;

    /**
     * Serves as the starting value for several text fields and labels, and also as the bundle key
     * under which createBundle stores and getBundleData reads the image id list.
     */
    public static final String DEFAULT_TEXT = "";


    /**
     * 标题
     */
    public TextView titleView;
    /**
     * Shows the image pair chosen by switchThumb; its drag listener reports the divider position
     * used to move afterRepairText.
     */
    public CompareImageView compareImageView;
    /**
     * 文本对比
     */
    public TextView beforeRepairText;
    /**
     * Follows the compare view's divider, offset 10dp to its right (see updateAfterTextMargin and
     * resetAfterTextMargin).
     */
    public TextView afterRepairText;
    /**
     * refreshViews hides this and descriptionTwo when their hint text is empty.
     */
    public TextView descriptionOne;
    public TextView descriptionTwo;
    public TextView submitButton;
    public ImageView navBackIcon;

    /**
     * 底部第一步
     */
    public ImageView arrowOne;
    /**
     * The selected thumbnail gets the theme colour as its background in highlightThumb; the others
     * get bg_app.
     */
    public ImageView thumbOne;
    /**
     * 底部第二步
     */
    public ImageView arrowTwo;
    public ImageView thumbTwo;
    /**
     * 底部第三步
     */
    public ImageView arrowThree;
    public ImageView thumbThree;


    /**
     * 点击处理的类型0图片整理 1图片修复
     */
    public int fromType = 0;
    /**
     * Mode id read from the extras. applyModeConfig uses it to choose standardCode and the
     * preference keys, onScanPicSelected forwards it to the scanner, and the value 20 sends the
     * user to the editor instead.
     */
    public static final String KEY_FROM = "key_from";

    /**
     * 页面title
     */
    public String title = DEFAULT_TEXT;
    public static final String KEY_TITLE = "key_title";

    /**
     * 三步的图标
     */
    public ArrayList<Integer> imageResIds = null;

    /**
     * Built on first use and then reused; its listener is set again every time it is shown.
     */
    public ConfirmDialog confirmDialog;

    /**
     * 标题下方文字说明一
     */
    public String hit1Text;
    public static final String KEY_HIT_1 = "key_hit_1";
    /**
     * 标题下方文字说明二
     */
    public String hit2Text;
    public static final String KEY_HIT_2 = "key_hit_2";

    /**
     * Appended to the before/after labels and to the submit button text; applyModeConfig sets it
     * for every mode.
     */
    public String remainCount = DEFAULT_TEXT;

    /**
     * Loaded from the per-account preferences under the mode's monthly key, default 0; mode 20
     * fixes it at 500.
     */
    public int usedCountMonth = 0;

    /**
     * Loaded from the per-account preferences under the mode's type key, default 0; mode 20 fixes
     * it at 500.
     */
    public int tryCount = 0;

    /**
     * Column count for the scan picker only; the editor picker always uses 4 columns.
     */
    public int picLineNums = 3;

    public String vipFunctionCode = DEFAULT_TEXT;
    /**
     * The default 112 is the same value mode 0 sets. onProcessClick sends it to the presenter as a
     * string.
     */
    public int standardCode = 112;

    /**
     * Builds the extras that getBundleData reads back. No column count is stored, so the scan
     * picker gets getBundleData's default of 3 columns.
     */
    public static Bundle createBundle(String title, int from, ArrayList<Integer> im, String hit1, String hit2) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_TITLE, title);
        bundle.putInt(KEY_FROM, from);
        bundle.putIntegerArrayList(DEFAULT_TEXT, im);
        bundle.putString(KEY_HIT_1, hit1);
        bundle.putString(KEY_HIT_2, hit2);
        return bundle;
    }

    /**
     * Same extras as createBundle, plus the picker column count read under KEY_PIC_LINE_NUMS.
     */
    public static Bundle createBundleWithLines(String title, int from, ArrayList<Integer> im, String hit1, String hit2, int picLineNums) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_TITLE, title);
        bundle.putInt(KEY_FROM, from);
        bundle.putIntegerArrayList(DEFAULT_TEXT, im);
        bundle.putString(KEY_HIT_1, hit1);
        bundle.putString(KEY_HIT_2, hit2);
        bundle.putInt(KEY_PIC_LINE_NUMS, picLineNums);
        return bundle;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pic_common_create;
    }

    @Override
    public void initEventAndData() {
        // Runs before refreshViews so that the labels and button show the remainCount chosen for
        // this mode.
        applyModeConfig();
        // Every drag moves the "after" label together with the divider.
        compareImageView.setDragMoveListener(offset -> updateAfterTextMargin(offset));
        // Places the label once, 200 ms later, from the compare view's getOldResWidth, before any
        // drag has happened.
        afterRepairText.postDelayed(() -> resetAfterTextMargin(), 200L);
        refreshViews();
    }

    @Override
    public void initToolbar() {
        // One specific package passes bg_black as the first status bar colour; every other package
        // passes bg_app for both colours.
        if (AppUtils.getAppPackageName().equals("com.zlj.picture.recover.restore.master")) {
            StatusBarHelper.setStatusBarColor(this, getWindow(), R.color.bg_black, R.color.bg_app);
        } else {
            StatusBarHelper.setStatusBarColor(this, getWindow(), R.color.bg_app, R.color.bg_app);
        }
        // Fills fromType, title, imageResIds, the hints and picLineNums, which applyModeConfig,
        // switchThumb and refreshViews read later.
        getBundleData();
        bindViews();
    }

    @Override
    public void inject() {
        // Creates the presenter only when none has been injected yet.
        if (mPresenter == null) {
            mPresenter = new PicCommonCreatePresenterImpl();
        }
    }

    /**
     * Places the label start margin 10dp past the divider. For example, a divider at 300 px on a
     * 3x density screen gives 300 + 30 = 330 px. The cast requires the label to sit in a
     * RelativeLayout.
     */
    private void updateAfterTextMargin(float lineX) {
        ViewGroup.LayoutParams layoutParams = afterRepairText.getLayoutParams();
        ((RelativeLayout.LayoutParams) layoutParams).setMarginStart((int) (lineX + SizeUtils.dp2px(10.0F)));
        afterRepairText.setLayoutParams(layoutParams);
    }

    /**
     * Same placement as updateAfterTextMargin, but measured from the compare view's getOldResWidth
     * instead of a drag offset.
     */
    private void resetAfterTextMargin() {
        ViewGroup.LayoutParams layoutParams = afterRepairText.getLayoutParams();
        ((RelativeLayout.LayoutParams) layoutParams).setMarginStart(compareImageView.getOldResWidth() + SizeUtils.dp2px(10.0F));
        afterRepairText.setLayoutParams(layoutParams);
    }

    @Override
    public void onClick(View v) {
        // Drops taps that isFastRepeatClick reports as too close together, so a double tap cannot
        // submit twice.
        if (isFastRepeatClick()) {
            return;
        }
        int viewId = v.getId();
        if (viewId == R.id.iv_navigation_bar_left) {
            // Posts ad event 9 only when neither checkIsGoh nor checkMode is true, then closes the
            // page in either case.
            if (!SimplifyUtil.checkIsGoh() && !SimplifyUtil.checkMode()) {
                RxBus.getInstance().post(new ShowAdEvent(9));
            }
            finish();
        } else if (viewId == R.id.btn_submit) {
            // Submitting is left entirely to the presenter.
            mPresenter.submit();
        } else if (viewId == R.id.ll_img1) {
            switchThumb(STEP_ONE);
        } else if (viewId == R.id.ll_img2) {
            switchThumb(STEP_TWO);
        } else if (viewId == R.id.ll_img3) {
            switchThumb(STEP_THREE);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Acts only on the back key's ACTION_DOWN. It posts the same ad event as the toolbar back
        // icon, then returns true so super.onKeyDown is skipped.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (!SimplifyUtil.checkIsGoh() && !SimplifyUtil.checkMode()) {
                RxBus.getInstance().post(new ShowAdEvent(9));
            }
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event); // 注意，super一般放在方法的最后
    }

    /**
     * @param step 给定值1，2，3，分别表示点击的是第一个，第二个，第三个指示图标
     */
    public final void switchThumb(int step) {
        // With a null or empty list nothing changes, and the compare view keeps its current
        // images.
        if (ListUtils.isNullOrEmpty(imageResIds)) {
            return;
        }
        // The list holds pairs: for step k, the entry at 2k−1 is passed first and the one at 2k−2
        // second, and the thumbnail shows 2k−2. With only one pair the step is ignored and the
        // thumbnail strip is hidden.
        if (imageResIds.size() == 2) {
            // 页面只显示一个图标
            compareImageView.setCompareImages(imageResIds.get(1), imageResIds.get(0));
            thumbContainer.setVisibility(View.GONE);
        } else if (imageResIds.size() == 4) {
            // 页面只显示2个图标
            if (step == STEP_ONE) {
                // Four ids give two pairs: step one shows entries 1 and 0.
                compareImageView.setCompareImages(imageResIds.get(1), imageResIds.get(0));
                highlightThumb(arrowOne, thumbOne);
            } else {
                // Any step other than STEP_ONE, including 3, shows the second pair, entries 3 and
                // 2.
                compareImageView.setCompareImages(imageResIds.get(3), imageResIds.get(2));
                highlightThumb(arrowTwo, thumbTwo);
            }
            // 展示前2个图标
            thumbContainer.setVisibility(View.VISIBLE);
            thumbOne.setImageResource(imageResIds.get(0));
            thumbTwo.setImageResource(imageResIds.get(2));
        } else {
            // 页面显示3个图片
            if (step == STEP_ONE) {
                // Every size other than 2 and 4 lands in this branch, which reads up to index 5,
                // so the list needs at least six entries. For example, step two shows entries 3
                // and 2 and highlights the second thumbnail.
                compareImageView.setCompareImages(imageResIds.get(1), imageResIds.get(0));
                highlightThumb(arrowOne, thumbOne);
            } else if (step == STEP_TWO) {
                compareImageView.setCompareImages(imageResIds.get(3), imageResIds.get(2));
                highlightThumb(arrowTwo, thumbTwo);
            } else {
                // Any step other than 1 or 2 shows the third pair, entries 5 and 4.
                compareImageView.setCompareImages(imageResIds.get(5), imageResIds.get(4));
                highlightThumb(arrowThree, thumbThree);
            }
            // 展示这三个步骤的所有图标
            thumbContainer.setVisibility(View.VISIBLE);
            thumbOne.setImageResource(imageResIds.get(0));
            thumbTwo.setImageResource(imageResIds.get(2));
            thumbThree.setImageResource(imageResIds.get(4));
        }

    }

    /**
     * Confirming opens the VIP page with vipFunctionCode; cancelling does nothing.
     */
    public final void showConfirmDialog() {
        if (confirmDialog == null) {
            confirmDialog = new ConfirmDialog(mActivity, DEFAULT_TEXT);
        }
        confirmDialog.setOnDialogClickListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirmClicked() {
                ActivityNavigator.openVip(PicCommonCreateActivity.this, DEFAULT_TEXT, true, vipFunctionCode);
            }

            @Override
            public void cancel() {

            }
        });
        confirmDialog.show();
    }

    public final void pickPicForScan() {
        // Single-photo album picker with the camera enabled and picLineNums columns; the chosen
        // file goes to onScanPicSelected.
        com.yanzhenjie.album.Album.image(this).singleChoice().camera(true).columnCount(picLineNums).onResult(list -> onScanPicSelected(list)).start();
    }

    @Override
    public void onDataRefresh() {
        // A data refresh only asks the presenter to reload the standard.
        mPresenter.loadStandard();
    }

    @Override
    public void onClosePage(String from) {
        // Closes only when the sender is this class's simple name; a null from throws here.
        if (from.equals(PicCommonCreateActivity.class.getSimpleName())) {
            finish();
        }
    }

    @Override
    public void copyToClipboard(String content) {

        // With empty content the clipboard is left alone, but the app link still opens, just as it
        // does after copying.
        if (TextUtils.isEmpty(content)) {
            AppLinks.openAppLink(mActivity);
            return;
        }
        // 获取ClipboardManager对象；
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // 设置clipData对象
        ClipData clipData = ClipData.newPlainText("", content);
        // 添加ClipData对象到ClipboardManager中
        clipboard.setPrimaryClip(clipData);
        AppLinks.openAppLink(mActivity);
    }

    @Override
    public void onDismiss() {
    }

    @Override
    public void onStandardChecked(CheckStandardBean t) {
        // In checkMode, one specific package skips the dialog and goes straight to the picker;
        // otherwise the non-VIP trial dialog is shown.
        if (SimplifyUtil.checkMode() && getPackageName().equals("com.gteam.datarec.recover")) {
            pickPicForScan();
            return;
        }
        showTryDialog(false, t);
    }

    @Override
    public void refreshConfig() {
        applyModeConfig();
    }

    @Override
    public void onStandardCheckedVip(CheckStandardBean t) {
        if (SimplifyUtil.checkMode() && getPackageName().equals("com.gteam.datarec.recover")) {
            pickPicForScan();
            return;
        }
        // Users for whom checkIsGoh or checkIsSgoh is true skip the dialog; everyone else sees the
        // VIP form of the trial dialog.
        if (SimplifyUtil.checkIsGoh() || SimplifyUtil.checkIsSgoh()) {
            pickPicForScan();
        } else {
            showTryDialog(true, t);
        }
    }

    @Override
    public void onProcessClick() {
        // Checks in this order: mode 20 goes to the editor even without login; a user who is not
        // logged in goes to login; a VIP goes to the presenter's standard check; any other user is
        // compared with a count limit.
        if (fromType == 20) {
            openEditPicSelector();
        } else if (!SimplifyUtil.checkLogin()) {
            ActivityNavigator.openLogin(this);
        } else {
            if (VipUtils.isVip()) {
                if (SimplifyUtil.checkLogin()) {
                    // The int is turned into a string, so for example mode 1 sends "113".
                    mPresenter.checkStandard(standardCode + "");
                } else {
                    ActivityNavigator.openLogin(this);
                }
            } else {
                // Non-VIP users may pick a photo while the stored count is below the limit
                // (default 30). For example, 29 opens the picker, while 30 shows the over-limit
                // toast.
                if ((int) SPUserAccountNumUtil.get("unlogin_pic_dispose_num", 0) < (int) SPCommonUtil.get("unlogin_def_can_num", 30)) {
                    pickPicForScan();
                } else {
                    showToast(getString(R.string.c_toast_overnum));
                }
            }
        }
    }

    public final void openEditPicSelector() {
        // Editor picker, fixed at 4 columns; the chosen file goes to onEditPicSelected.
        com.yanzhenjie.album.Album.image(this).singleChoice().camera(true).columnCount(4).onResult(list -> onEditPicSelected(list)).start();
    }

    private void onEditPicSelected(ArrayList<AlbumFile> result) {
        // The picker is single choice, so only the first entry is read; an empty result would
        // throw here.
        String photoPath = result.get(0).getPath();
        // If the chosen file no longer exists, the method shows a toast and stops without opening
        // the editor.
        if (!FileUtils.isFileExists(photoPath)) {
            ToastUtils.show("");
            return;
        }
        // The editor is given a copy in a temp path rather than the chosen file itself.
        String outputName = TempFileUtils.createTempPath();
        FileUtils.copy(photoPath, outputName);
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_FROM, 20);
        // Mode 20 and document id -1 are passed along with the path data.
        bundle.putLong("key_document_id", -1L);
        // Both path arguments of the PicBean point at the temp copy; the bean is sent as JSON.
        PicBean picBean = new PicBean(outputName, outputName, null, 1);
        bundle.putString("key_path_data", GsonUtils.toJson(picBean));
        Intent intent = new Intent(PicCommonCreateActivity.this, EditPicActivity.class);
        intent.putExtras(bundle);
        // Started with request code 1001.
        startActivityForResult(intent, 1001);
    }

    private void onScanPicSelected(ArrayList<AlbumFile> result) {
        String photoPath = result.get(0).getPath();
        if (!FileUtils.isFileExists(photoPath)) {
            ToastUtils.show("");
            return;
        }
        Bundle tmpBundle = new Bundle();
        // Unlike the editor path, the scanner gets the chosen file's own path and the current
        // fromType, with no copy made.
        tmpBundle.putInt(KEY_FROM, fromType);
        tmpBundle.putString("key_path_data", photoPath);
        startActivity(PicScanNewActivity.class, tmpBundle);
    }

    public final void showVipDialog() {
        // Built on first use and reused; the listener below is set again on every call.
        if (vipDialog == null) {
            vipDialog = new FiveStarDialog(mActivity);
        }
        vipDialog.setOnDialogClickListener(new FiveStarDialog.FiveStarListener() {
            @Override
            public void onComment() {
                // Reaches the dialog, presenter and activity through the static accessors below.
                PicCommonCreateActivity.getVipDialog(PicCommonCreateActivity.this).dismiss();
                if (SimplifyUtil.checkLogin()) {
                    ((PicCommonCreatePresenterImpl) PicCommonCreateActivity.getPresenter(PicCommonCreateActivity.this)).grantTrial();
                    setClickExperienceVip(true);
                    setClickExperienceVipTime(System.currentTimeMillis());
                    AppLinks.openAppLink(PicCommonCreateActivity.getActivity(PicCommonCreateActivity.this));
                } else {
                    showToast(getString(R.string.c_toast_login_send_vip));
                    ActivityNavigator.openLogin(PicCommonCreateActivity.this);
                }
            }

            @Override
            public void onCancel() {
                // Cancelling dismisses the dialog and also closes this page.
                PicCommonCreateActivity.getVipDialog(PicCommonCreateActivity.this).dismiss();
                PicCommonCreateActivity.this.finish();
            }
        });
        vipDialog.show();
    }

    /**
     * 发布视频事件
     */
    public final void postZldVideoEvent() {
        // Posts an event that carries this activity.
        RxBus.getInstance().post(new ZldVideoEvent(PicCommonCreateActivity.this));
    }

    public FiveStarDialog vipDialog;

    /**
     * 显示体验dialog
     *
     * @param bean
     */
    public final void showTryDialog(boolean isVip, CheckStandardBean bean) {
        // The dialog is created once, but its texts and VIP flag come from the given bean on every
        // call, so each result shows its own hints and button labels.
        if (tryVipDialog == null) {
            tryVipDialog = new VipDialog(mActivity);
        }
        tryVipDialog.setData(isVip, bean.getTry_hint(), bean.getVip_hint(), bean.getTry_btn(), bean.getOpenvip_btn());
        tryVipDialog.setOnDialogClickListener(new VipDialog.OnDialogClickListener() {
            @Override
            public void onTryClick() {
                // Trying dismisses the dialog and opens the scan picker.
                PicCommonCreateActivity.getTryVipDialog(PicCommonCreateActivity.this).dismiss();
                PicCommonCreateActivity.startPicSelectForScan(PicCommonCreateActivity.this);
            }

            @Override
            public void onOpenVipClick() {
                // Opening VIP dismisses the dialog and opens the VIP page with vipFunctionCode.
                PicCommonCreateActivity.getTryVipDialog(PicCommonCreateActivity.this).dismiss();
                ActivityNavigator.openVip(PicCommonCreateActivity.this, DEFAULT_TEXT, true, vipFunctionCode);
            }

            @Override
            public void close() {
                PicCommonCreateActivity.getTryVipDialog(PicCommonCreateActivity.this).dismiss();
            }
        });
        tryVipDialog.show();
    }

    public VipDialog tryVipDialog;

    /**
     * Static helpers that let the anonymous listeners reach this activity's picker, dialogs,
     * presenter and mActivity.
     */
    public static void startPicSelectForScan(PicCommonCreateActivity activity) {
        activity.pickPicForScan();
    }

    public static FiveStarDialog getVipDialog(PicCommonCreateActivity baseActivity) {
        return baseActivity.vipDialog;
    }

    public static Presenter getPresenter(PicCommonCreateActivity baseActivity) {
        return baseActivity.mPresenter;
    }

    public static AbstractSimpleActivity getActivity(PicCommonCreateActivity baseActivity) {
        return baseActivity.mActivity;
    }

    public static VipDialog getTryVipDialog(PicCommonCreateActivity baseActivity) {
        return baseActivity.tryVipDialog;
    }

    public final void refreshViews() {
        // Each refresh shows the first pair again through switchThumb(STEP_ONE).
        titleView.setText(title);
        switchThumb(STEP_ONE);
        beforeRepairText.setText(remainCount + DEFAULT_TEXT);
        afterRepairText.setText(remainCount + DEFAULT_TEXT);
        // One specific package shows DEFAULT_TEXT on the submit button without remainCount; every
        // other package appends remainCount.
        if (AppUtils.getAppPackageName().equals("com.zlj.picture.recover.restore.master")) {
            submitButton.setText(DEFAULT_TEXT);
        } else {
            submitButton.setText(DEFAULT_TEXT + remainCount);
        }
        // An empty hint sets its view to GONE; this class never makes it visible again.
        if (!TextUtils.isEmpty(hit1Text)) {
            descriptionOne.setText(hit1Text);
        } else {
            descriptionOne.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(hit2Text)) {
            descriptionTwo.setText(hit2Text);
        } else {
            descriptionTwo.setVisibility(View.GONE);
        }

    }

    /**
     * 应用类型相关的配置
     */
    public final void applyModeConfig() {
        // These starting keys apply to modes that a case leaves alone. The default branch changes
        // only the monthly key, and modes 17 and 19 keep "type_month_pic_beauty" as theirs. Cases
        // that skip standardCode leave the value it already had.
        String keyResType = "type_pic_scan";
        String keyResUsedCount = "type_month_pic_beauty";
        switch (fromType) {
            // 图片整理
            case 0:
                remainCount = DEFAULT_TEXT;
                standardCode = 112;
                vipFunctionCode = DEFAULT_TEXT;
                keyResType = "type_pic_scan";
                keyResUsedCount = "type_month_pic_scan";
                break;
            // 图片修复
            case 1:
                remainCount = DEFAULT_TEXT;
                standardCode = 113;
                vipFunctionCode = DEFAULT_TEXT;
                keyResType = "type_pic_repair";
                keyResUsedCount = "type_month_pic_repair";
                break;
            // 老照片美化上色
            case 2:
                remainCount = DEFAULT_TEXT;
                standardCode = 114;
                vipFunctionCode = DEFAULT_TEXT;
                keyResType = "type_pic_add_color";
                keyResUsedCount = "type_month_pic_add_color";
                break;
            // 雾霾排除
            case 4:
                remainCount = DEFAULT_TEXT;
                standardCode = 115;
                vipFunctionCode = DEFAULT_TEXT;
                keyResType = "type_pic_add_dehaze";
                keyResUsedCount = "type_month_pic_add_dehaze";
                break;
            // 智能画质增强
            case 5:
                remainCount = DEFAULT_TEXT;
                standardCode = 116;
                vipFunctionCode = DEFAULT_TEXT;
                keyResType = "type_pic_add_contrasenhance";
                keyResUsedCount = "type_month_pic_add_contrasenhance";
                break;
            // 老照片修复
            case 7:
                remainCount = DEFAULT_TEXT;
                standardCode = 117;
                vipFunctionCode = DEFAULT_TEXT;
                keyResType = "type_type_pic_ls_recover";
                keyResUsedCount = "type_month_pic_ls_recover";
                break;
            // 图片划痕修复
            case 8:
                remainCount = DEFAULT_TEXT;
                standardCode = 118;
                vipFunctionCode = DEFAULT_TEXT;
                keyResType = "type_type_pic_scratch";
                keyResUsedCount = "type_month_pic_scratch";
                break;
            // 夜景降噪
            case 9:
                remainCount = DEFAULT_TEXT;
                standardCode = 119;
                vipFunctionCode = DEFAULT_TEXT;
                keyResType = "type_pic_night_denoise";
                keyResUsedCount = "type_month_pic_night_denoise";
                break;
            // 高清美颜
            case 10:
                remainCount = DEFAULT_TEXT;
                standardCode = 120;
                vipFunctionCode = DEFAULT_TEXT;
                keyResType = "type_pic_hd_face";
                keyResUsedCount = "type_month_pic_hd_face";
                break;
            // 照片风格转换
            case 11:
                remainCount = DEFAULT_TEXT;
                standardCode = 121;
                vipFunctionCode = DEFAULT_TEXT;
                keyResType = "type_pic_style_trans";
                keyResUsedCount = "type_month_pic_style_trans";
                break;
            // 制作卡通头像
            case 12:
                remainCount = DEFAULT_TEXT;
                standardCode = 122;
                vipFunctionCode = DEFAULT_TEXT;
                keyResType = "type_pic_cartoon";
                keyResUsedCount = "type_month_pic_cartoon";
                break;
            // 照片转手绘作
            case 14:
                remainCount = DEFAULT_TEXT;
                vipFunctionCode = DEFAULT_TEXT;
                keyResType = "type_pic_portrait";
                keyResUsedCount = "type_month_pic_portrait";
                break;
            // 风景美化
            case 15:
                remainCount = DEFAULT_TEXT;
                standardCode = 125;
                vipFunctionCode = DEFAULT_TEXT;
                keyResType = "type_pic_scenery";
                keyResUsedCount = "type_month_pic_scenery";
                break;
            case 17:
                remainCount = DEFAULT_TEXT;
                standardCode = 126;
                vipFunctionCode = DEFAULT_TEXT;
                keyResType = "type_pic_beauty";
                break;
            case 18:
                remainCount = DEFAULT_TEXT;
                vipFunctionCode = DEFAULT_TEXT;
                keyResType = "type_pic_enhance_color";
                keyResUsedCount = "type_month_pic_enhance_color";
                break;
            // 图片放大
            case 19:
                remainCount = DEFAULT_TEXT;
                standardCode = 128;
                vipFunctionCode = DEFAULT_TEXT;
                keyResType = "type_pic_bigger";
                break;
            case 20:
                remainCount = DEFAULT_TEXT;
                usedCountMonth = 500;
                tryCount = 500;
                vipFunctionCode = DEFAULT_TEXT;
                // Mode 20 returns early with fixed counts and skips the preference reads at the
                // end.
                return;
            default:
                keyResUsedCount = "type_month_pic_scan";
        }
        // Loads both counters from the per-account preferences under the keys chosen above, each
        // defaulting to 0.
        usedCountMonth = (int) SPUserAccountNumUtil.get(keyResUsedCount, 0);
        tryCount = (int) SPUserAccountNumUtil.get(keyResType, 0);
    }

    /**
     * 切换底部选中状态
     *
     * @param arrow
     * @param thumb
     */
    public final void highlightThumb(ImageView arrow, ImageView thumb) {
        // Clears all three arrows and backgrounds first, so exactly one step ends up marked.
        arrowOne.setVisibility(View.INVISIBLE);
        arrowTwo.setVisibility(View.INVISIBLE);
        arrowThree.setVisibility(View.INVISIBLE);
        thumbOne.setBackgroundResource(R.color.bg_app);
        thumbTwo.setBackgroundResource(R.color.bg_app);
        thumbThree.setBackgroundResource(R.color.bg_app);
        arrow.setVisibility(View.VISIBLE);
        thumb.setBackgroundResource(R.color.appthemecolor);
    }

    public LinearLayout thumbContainer;

    /**
     * Has to run after the layout is set, since every field here comes from findViewById. The
     * three thumbnail rows and both buttons send their clicks to onClick.
     */
    public final void bindViews() {
        titleView = findViewById(R.id.tv_navigation_bar_center);
        navBackIcon = findViewById(R.id.iv_navigation_bar_left);
        compareImageView = findViewById(R.id.iv_compare);
        afterRepairText = findViewById(R.id.tv_after_repair);
        arrowOne = findViewById(R.id.iv_sanjiao1);
        thumbContainer = findViewById(R.id.ll_container_thumb);
        thumbOne = findViewById(R.id.iv_img1);
        arrowTwo = findViewById(R.id.iv_sanjiao2);
        thumbTwo = findViewById(R.id.iv_img2);
        arrowThree = findViewById(R.id.iv_sanjiao3);
        thumbThree = findViewById(R.id.iv_img3);
        submitButton = findViewById(R.id.btn_submit);
        beforeRepairText = findViewById(R.id.tv_before_repair);
        afterRepairText = findViewById(R.id.tv_after_repair);
        descriptionOne = findViewById(R.id.tv_des1);
        descriptionTwo = findViewById(R.id.tv_des2);
        navBackIcon.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        findViewById(R.id.ll_img1).setOnClickListener(this);
        findViewById(R.id.ll_img2).setOnClickListener(this);
        findViewById(R.id.ll_img3).setOnClickListener(this);
    }

    public final void getBundleData() {
        // Without extras, every default is kept: fromType 0, and imageResIds null, which makes
        // switchThumb do nothing.
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            return;
        }
        // A missing mode reads as 0 and a missing title as null.
        fromType = bundle.getInt(KEY_FROM);
        title = bundle.getString(KEY_TITLE);
        imageResIds = bundle.getIntegerArrayList(DEFAULT_TEXT);
        hit1Text = bundle.getString(KEY_HIT_1);
        hit2Text = bundle.getString(KEY_HIT_2);
        picLineNums = bundle.getInt(KEY_PIC_LINE_NUMS, 3);
    }
}
