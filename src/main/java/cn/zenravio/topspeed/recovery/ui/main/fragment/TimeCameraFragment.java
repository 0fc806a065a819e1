/*
 * Lets the user pick an aging or de-aging comparison mode, then either take a photo or choose one
 * from the album, gated by login and a membership check. A camera or gallery tap stores the tapped
 * id and hands the view to the ComparePresenter. The presenter calls back into
 * showBtnOfNeedWritePermissionSuccess, onCheckStandard or onCheckStandardNoTry. Those callbacks
 * either open the capture path directly or show VipDialog, whose try button opens the same path.
 * The capture path picks the camera or the album from selectedTabId and passes compareMode to the
 * next screen.
 */
package cn.zenravio.topspeed.recovery.ui.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import dialog.VipDialog;
import app.mvp.BaseFragment;

import butterknife.BindView;
import butterknife.OnClick;

import cn.daltaro.zldkj.baselibrary.scaner.mvp.picscanner.PicScanNewActivity;
import cn.daltaro.zldkj.baselibrary.scaner.mvp.takepicture.PicTakePictureActivity;
import cn.daltaro.zldkj.baselibrary.scaner.widget.CompareImageView;
import cn.zenravio.topspeed.recovery.R;
import cn.zenravio.topspeed.recovery.ui.login.AccountActivity;
import cn.zld.data.business.base.base.BaseActivity;
import cn.zld.data.http.core.bean.main.GetAdBean;
import cn.zld.data.http.core.bean.other.CheckStandardBean;
import cn.zld.data.http.core.bean.other.UserOperationRecordBean;
import cn.zld.data.http.core.utils.SimplifyUtil;

import com.blankj.utilcode.util.FileUtils;
import com.yanzhenjie.album.AlbumFile;

import util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import helper.ActivityNavigator;

import com.yanzhenjie.album.Album;

import compare.CompareContract;
import compare.ComparePresenter;

public class TimeCameraFragment extends BaseFragment<ComparePresenter>
        implements CompareContract.CompareView {
    /**
     * Bound by ButterKnife when the view is created. It is null after unbind, so it is used only
     * between those two points.
     */
    @BindView(R.id.iv_compare)
    public CompareImageView iv_compare;
    @BindView(R.id.iv_old)
    public ImageView iv_old;
    @BindView(R.id.iv_young)
    public ImageView iv_young;
    /**
     * Created on first use and reused for later prompts.
     */
    public VipDialog vipDialog;
    /**
     * Passed on unchanged as the mode extra for the scan and camera screens. The ll_old row sets
     * 22 and the ll_young row sets 23, and 22 is the starting value to match the default images
     * set in initViews.
     */
    public int compareMode = 22;
    /**
     * Id of the last tapped camera or gallery button. It is read later by the asynchronous check
     * callbacks and the dialog, so it must be set before presenter.onTabSelected runs.
     */
    public int selectedTabId;
    /**
     * Sent as a string, so 130 becomes "130", when asking the presenter whether the feature is
     * allowed.
     */
    public int standardCode = 130;

    public static TimeCameraFragment newInstance() {
        return new TimeCameraFragment();
    }

    /**
     * Album selection is single choice, so only the first file is read. The result list is assumed
     * to hold at least one entry.
     */
    private void openPicScan(final ArrayList<AlbumFile> list) {
        String path = list.get(0).getPath();
        // Opens the scan screen only for a path that still exists on disk. Otherwise it shows a
        // toast and stays here.
        if (FileUtils.isFileExists(path)) {
            Bundle bundle = new Bundle();
            bundle.putInt("key_from", compareMode);
            bundle.putString("key_path_data", path);
            jumpTo(PicScanNewActivity.class, bundle);
        } else {
            ToastUtils.show("");
        }
    }

    public final void openTakePicture() {
        // The keys differ from openPicScan: the mode travels as key_take_form, together with a
        // fixed line count of 3 for the camera screen.
        Bundle bundle = new Bundle();
        bundle.putInt("key_take_form", compareMode);
        bundle.putString("key_title", "");
        bundle.putInt("key_pic_line_nums", 3);
        // Uses requireActivity, so calling it while the fragment is detached throws
        // IllegalStateException.
        Intent intent = new Intent(requireActivity(), PicTakePictureActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public final void pickFromAlbum() {
        // Opens the album with single choice, an in-album camera entry and 3 columns, and sends
        // the chosen list to openPicScan.
        Album.image(this).singleChoice()
                .camera(true)
                .columnCount(3)
                .onResult(list -> openPicScan(list))
                .start();
    }
    /**
     * 显示会员弹框
     */
    public final void showVipDialog(boolean isShowTry , CheckStandardBean bean) {
        // The dialog is built once against the current activity. Later calls only refresh its text
        // and listener.
        if (vipDialog == null){
            vipDialog = new VipDialog(requireActivity());
        }
        // isShowTry controls whether the try option is offered. The four hint and button texts
        // come from the check result, so bean must not be null.
        vipDialog.setData(isShowTry, bean.getTry_hint(),bean.getVip_hint(),bean.getTry_btn(),bean.getOpenvip_btn());
        // The listener is replaced on every call, so the try branch always reads the current
        // selectedTabId.
        vipDialog.setOnDialogClickListener(new VipDialog.OnDialogClickListener() {
            @Override
            public void onTryClick() {
                vipDialog.dismiss();
                if (selectedTabId == R.id.tv_camera) {//拍照
                    openTakePicture();
                } else {
                    pickFromAlbum();
                }
            }

            @Override
            public void onOpenVipClick() {
                vipDialog.dismiss();
                // The cast requires the host activity to extend BaseActivity. Any other host fails
                // with ClassCastException.
                ActivityNavigator.openVip((BaseActivity) requireActivity(),"", true, "");
            }

            @Override
            public void close() {
                vipDialog.dismiss();
            }
        });
        vipDialog.show();
    }

    @Override
    public void onViewEvent(View view) {
        // Forwards view events to the presenter, which must already exist, as ensured by
        // setupViews.
        presenter.handleView(view);
    }

    @Override
    public void setupViews() {
        // Creates and attaches the presenter only once, so it is not replaced or attached twice if
        // this runs again.
        if (presenter == null) {
            presenter = new ComparePresenter();
            presenter.attachView(this);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_time_camera;
    }

    @Override
    public void initViews() {
        // Shows the images for the default mode 22, the same pair the ll_old branch sets.
        iv_compare.setCompareImages(R.mipmap.time_ex_2, R.mipmap.time_ex_3);
    }

    @OnClick({R.id.ll_old, R.id.ll_young, R.id.tv_camera, R.id.tv_gallery})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_old:
                // The two mode rows swap their selected and unselected marks, change the example
                // image pair and set compareMode. No check or navigation happens here.
                iv_old.setImageResource(R.mipmap.time_ck_s);
                iv_young.setImageResource(R.mipmap.time_ck_n);
                iv_compare.setCompareImages(R.mipmap.time_ex_2, R.mipmap.time_ex_3);
                compareMode = 22;
                break;
            case R.id.ll_young:
                iv_young.setImageResource(R.mipmap.time_ck_s);
                iv_old.setImageResource(R.mipmap.time_ck_n);
                iv_compare.setCompareImages(R.mipmap.time_ex_1, R.mipmap.time_ex_3);
                compareMode = 23;
                break;
            case R.id.tv_camera:
            case R.id.tv_gallery:
                // Stored before the presenter call because the later check callbacks use it to
                // choose camera or album.
                selectedTabId = view.getId();
                presenter.onTabSelected(view);
                break;
            default:
                break;
        }
    }

    @Override
    public void showBtnOfNeedWritePermissionSuccess(View view) {
        // A user who is not logged in goes to the account screen, and the standard check is
        // skipped. Nothing resumes on its own after login.
        if (!SimplifyUtil.checkLogin()) {
            jumpTo(AccountActivity.class);
            return;
        }
        presenter.checkStandard(standardCode + "");
    }

    @Override
    public void onCheckStandard(CheckStandardBean bean) {
        // If either membership check from SimplifyUtil passes, the action runs at once. Otherwise
        // the dialog is shown with the try option.
        if (SimplifyUtil.checkIsGoh() || SimplifyUtil.checkIsSgoh()) {
            if (selectedTabId == R.id.tv_camera) {//拍照
                openTakePicture();
            } else {
                pickFromAlbum();
            }
        }else {
            showVipDialog(true, bean);
        }
    }

    @Override
    public void onCheckStandardNoTry(CheckStandardBean bean) {
        // The same dialog without the try option, so the only way forward is the membership
        // screen.
        showVipDialog(false,bean);
    }

    @Override
    public void showAds(List<GetAdBean> adBeans) {

    }

    @Override
    public void showOperationRecords(List<UserOperationRecordBean> recordBeans) {

    }

    @Override
    public void onRequestStart() {

    }

    @Override
    public void onRequestCancel() {

    }

    @Override
    public void onRequestFinish() {

    }

    @Override
    public void showTime(long time) {

    }
}
