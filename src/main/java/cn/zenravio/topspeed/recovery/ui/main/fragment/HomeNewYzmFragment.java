/*
 * Drives the home tab. It labels the menu for the current page status, opens audio and document
 * popups, shows a scrolling strip of user records, and launches recovery or scan screens. A tap
 * goes from onViewClicked or a popup item to the presenter's write-permission check. It then
 * continues through showBtnOfNeedWritePermissionSuccess, where, if VersionCompat reports that
 * folder access is needed, checkPermissionAndClick either proceeds at once or parks the view in
 * pendingView and shows PermissionDialog. handleClick finally picks a RecoverNavigator target by
 * view id, using activity, recoverDetailPageStatus, buttonText and scanType, which initData must
 * have set first.
 */
package cn.zenravio.topspeed.recovery.ui.main.fragment;

import androidx.annotation.Nullable;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zenravio.topspeed.recovery.R;
import cn.zenravio.topspeed.recovery.ui.common.popop.AudioPop;
import cn.zenravio.topspeed.recovery.ui.common.popop.DocPop;
import cn.zenravio.topspeed.recovery.ui.main.activity.ArtificialDataCheckoutYzmActivity;
import cn.zld.app.general.module.mvp.marqueeview.MarqueeView;
import cn.zld.data.business.base.base.BaseActivity;
import cn.zld.data.http.core.bean.main.GetAdBean;
import cn.zld.data.http.core.bean.other.CheckStandardBean;
import cn.zld.data.http.core.bean.other.UserOperationRecordBean;
import cn.zld.data.http.core.utils.ListUtils;
import cn.zld.data.http.core.utils.SimplifyUtil;

import com.airbnb.lottie.LottieAnimationView;

import compat.VersionCompat;

import helper.FolderAccessHelper;
import helper.RecoverNavigator;

import home.HomeContract;
import home.HomePresenter;

import java.util.List;

import marquee.RecordMarqueeAdapter;

import app.mvp.BaseFragment;

import permission.PermissionDialog;

public class HomeNewYzmFragment extends BaseFragment<HomePresenter> implements HomeContract.HomeView{
    /**
     * Matched in onActivityResult to recognise the folder-access result started from the
     * permission dialog.
     */
    public static final int REQUEST_CODE_PICK_FILE = 1001;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.ll_root)
    public LinearLayout ll_root;
    @BindView(R.id.tv_home_menu_audio)
    public TextView tvHomeMenuAudio;
    @BindView(R.id.tv_home_menu_doument)
    public TextView tvHomeMenuDocument;

    @BindView(R.id.tv_menu_intr1)
    public TextView tvMenuIntr1;
    @BindView(R.id.tv_menu_intr2)
    public TextView tvMenuIntr2;
    @BindView(R.id.tv_menu_intr3)
    public TextView tvMenuIntr3;
    @BindView(R.id.tv_menu_intr4)
    public TextView tvMenuIntr4;
    @BindView(R.id.tv_menu_intr5)
    public TextView tvMenuIntr5;
    @BindView(R.id.tv_menu_intr6)
    public TextView tvMenuIntr6;
    @BindView(R.id.iv_center_scan)
    public ImageView ivCenterScan;
    @BindView(R.id.tv_btn)
    public TextView tvBtn;
    @BindView(R.id.lottie)
    public LottieAnimationView lottieAnimationView;
    @BindView(R.id.ll_marqueeView)
    public LinearLayout llMarqueeView;
    @BindView(R.id.mqv_purchaseHistory)
    public MarqueeView marqueeView;
    @BindView(R.id.fl_container_rg)
    public FrameLayout flContainerRg;

    public DocPop docPop;
    public AudioPop audioPop;
    public RecordMarqueeAdapter marqueeAdapter;
    /**
     * Holds 3 only until initData overwrites it with SimplifyUtil.getPageStatus().
     */
    public int pageStatus = 3;
    /**
     * Assigned in initData; every RecoverNavigator call in handleClick receives it, so handleClick
     * must not run before initData.
     */
    public BaseActivity activity;
    public int recoverDetailPageStatus;
    public String buttonText = "照片查找";
    /**
     * Starts at 1; initData sets it to 0 when pageStatus is 1 and to 1 for any other status.
     */
    public int scanType = 1;
    public PermissionDialog permissionDialog;
    /**
     * The view whose action is waiting on the folder-access decision; it is not reset after
     * handleClick runs.
     */
    public View pendingView;

    public static HomeNewYzmFragment newInstance() {
        return new HomeNewYzmFragment();
    }

    @Override
    public void initViews() {
        // An existing presenter is kept, so one assigned earlier is not replaced.
        if (presenter == null) {
            presenter = new HomePresenter();
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_home1;
    }

    @OnClick({R.id.fl_container_pic_rec,R.id.fl_container_rg,R.id.lottie, R.id.ll_container_pic_album,R.id.ll_container_pic_wx,R.id.ll_container_pic_qq,R.id.ll_container_pic_other,
            R.id.ll_container_v_ablum,R.id.ll_container_v_wx,R.id.ll_container_v_qq,R.id.ll_container_v_other,
            R.id.ll_container_audio,R.id.ll_container_doc
    })
    public void onViewClicked(View view) {
        // Rapid repeat taps are dropped before any popup or permission check starts.
        if (isFastClick()) {
            return;
        }
        switch (view.getId()) {
            // The audio and document tiles skip the permission check because they only open a
            // popup; each item inside the popup goes through the check instead.
            case R.id.ll_container_audio:
                showAudioPop();
                return;
            case R.id.ll_container_doc:
                showDocPop();
                return;
        }

        // Every other id is passed, with its view, to the presenter's write-permission check;
        // within this class, handleClick is reached only through
        // showBtnOfNeedWritePermissionSuccess or the folder-access paths.
        presenter.checkWritePermission(view);
    }

    @Override
    public void showBtnOfNeedWritePermissionSuccess(View v) {
        // When VersionCompat.needsFolderAccess is false, the folder step is skipped and the action
        // runs at once.
        if(VersionCompat.needsFolderAccess()) {
            checkPermissionAndClick(v);
        } else {
            handleClick(v);
        }
    }
    /**
     * Maps the view id to a RecoverNavigator start call with a fixed title, and an id with no
     * matching case does nothing. fl_container_pic_rec and lottie both launch the core scan, and
     * the album and other video tiles share one target.
     */
    public final void handleClick(View view) {
        switch (view.getId()) {
            case R.id.fl_container_rg:
                jumpTo(ArtificialDataCheckoutYzmActivity.class);
                break;
            case R.id.fl_container_pic_rec:
            case R.id.lottie:
                RecoverNavigator.startCoreScan(activity, recoverDetailPageStatus, buttonText, scanType,"首页tab核心入口");
                break;
            case R.id.ll_container_pic_qq:
                RecoverNavigator.startQqPhoto(activity, recoverDetailPageStatus, "QQ照片", scanType);
                break;
            case R.id.ll_container_pic_wx:
                RecoverNavigator.startWxPhoto(activity, recoverDetailPageStatus, "微信照片", scanType);
                break;
            case R.id.ll_container_pic_album:
                RecoverNavigator.startDingTalkPhoto(activity, recoverDetailPageStatus,"钉钉照片", scanType);
                break;
            case R.id.ll_container_pic_other:
                RecoverNavigator.startAlbumPhoto(activity, recoverDetailPageStatus,"相册照片", scanType);
                break;
            case R.id.ll_container_v_ablum:
            case R.id.ll_container_v_other:
                RecoverNavigator.startAlbumVideo(activity, recoverDetailPageStatus,"相册视频", scanType);
                break;
            case R.id.ll_container_v_wx:
                RecoverNavigator.startWxVideo(activity, recoverDetailPageStatus,"微信视频", scanType);
                break;
            case R.id.ll_container_v_qq:
                RecoverNavigator.startQqVideo(activity, recoverDetailPageStatus,"QQ视频", scanType);
                break;
            // These audio and document ids are not in the @OnClick list; they arrive from the
            // popup listeners, which send their items through the same permission check.
            case R.id.ll_container_audio_wx:
                RecoverNavigator.startWxAudio(activity, recoverDetailPageStatus,"微信音频", scanType);
                break;
            case R.id.ll_container_audio_qq:
                RecoverNavigator.startQqAudio(activity, recoverDetailPageStatus,"QQ音频", scanType);
                break;
            case R.id.ll_container_audio_other:
                RecoverNavigator.startOtherAudio(activity, recoverDetailPageStatus,"其他音频", scanType);
                break;
            case R.id.ll_container_audio_rec:
                RecoverNavigator.startRecorderAudio(activity, recoverDetailPageStatus,"录音机音频", scanType);
                break;
            case R.id.ll_container_file_qq:
                RecoverNavigator.startQqDoc(activity, recoverDetailPageStatus,"QQ文档", scanType);
                break;
            case R.id.ll_container_file_wx:
                RecoverNavigator.startWxDoc(activity, recoverDetailPageStatus,"微信文档", scanType);
                break;
            case R.id.ll_container_file_other:
                RecoverNavigator.startOtherDoc(activity, recoverDetailPageStatus,"其他文档", scanType);
                break;
        }
    }

    public final void checkPermissionAndClick(View view) {
        // When access is already held, the dialog is never built and the action runs immediately.
        if (FolderAccessHelper.hasAccess(requireActivity())) {
            handleClick(view);
        } else {
            // The tapped view is stored so that the dialog callbacks or onActivityResult can resume
            // the same action after access is settled.
            pendingView = view;
            showPermissionDialog();
        }
    }


    public final void showPermissionDialog() {
        // When VersionCompat.bypassesFolderAccess is true, the dialog is skipped and the waiting
        // action runs as if the user had chosen to continue.
        if(VersionCompat.bypassesFolderAccess()) {
            handleClick(pendingView);
            return;
        }
        // Built once and reused; its callbacks read pendingView when they fire, so they act on the
        // most recently tapped view, not on the one present when the dialog was created.
        if (permissionDialog == null) {
            permissionDialog = new PermissionDialog(requireActivity(), new PermissionDialog.Callback() {
                @Override
                public void onContinue() {
                    // Continuing runs the action without a folder grant.
                    permissionDialog.dismiss();
                    handleClick(pendingView);
                }

                @Override
                public void onAuthorize() {
                    // The dialog is left open here. The outcome arrives in onActivityResult under
                    // REQUEST_CODE_PICK_FILE.
                    FolderAccessHelper.requestAccess(requireActivity(), REQUEST_CODE_PICK_FILE);
                }
            });
        }
        permissionDialog.show();
    }


    /*
     * @descripton 显示音频Pop
     */

    public final void showAudioPop() {
        // Only one popup shows at a time: an open document popup is closed before the audio popup
        // appears, and showDocPop does the reverse.
        if(docPop!=null&&docPop.isShowing()){
            docPop.dismiss();
        }
        // Built once, and its listener routes every popup item through the same write-permission
        // check as the main tiles.
        if(audioPop==null) {
            audioPop = new AudioPop(requireActivity());
            audioPop.setListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    presenter.checkWritePermission(v);
                }
            });
        }
        // The y argument is the fragment view height minus the popup height minus 30, e.g. 1600 -
        // 400 - 30 = 1170.
        audioPop.showPopupWindow(0,requireView().getHeight()-audioPop.getHeight()-30);
    }

    /*
     * @descripton 显示文档Pop
     */

    public final void showDocPop() {
        if(audioPop!=null&&audioPop.isShowing()){
            audioPop.dismiss();
        }
        if(docPop==null) {
            docPop = new DocPop(requireActivity());
            docPop.setListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    presenter.checkWritePermission(v);
                }
            });
        }
        // Measured against ll_root with a margin of 50, e.g. an ll_root of 1500 and a popup of 400
        // give 1050.
        docPop.showPopupWindow(0,ll_root.getHeight()-docPop.getHeight()-50);
    }

    /*
     * @descripton 显示跑马灯
     */

    @Override
    public void showUserOperationRecords(List<UserOperationRecordBean> records) {
        // A null list and an empty list both hide the strip; a non-empty list gets a new adapter
        // on each call.
        if (!ListUtils.isNullOrEmpty(records)) {
            llMarqueeView.setVisibility(View.VISIBLE);
            marqueeAdapter = new RecordMarqueeAdapter(records);
            marqueeView.setAdapter(marqueeAdapter);
            marqueeView.start();
        } else {
            llMarqueeView.setVisibility(View.GONE);
        }
    }

    /*
     * @descripton 加载广告
     */
    @Override
    public void showAds(List<GetAdBean> data) {}

    @Override
    public void initData() {
        pageStatus = SimplifyUtil.getPageStatus();
        activity = (BaseActivity) requireActivity();
        recoverDetailPageStatus = SimplifyUtil.getRecoverDetailPagestatus();
        // e.g. pageStatus 1 gives scanType 0 and the fixed button text below, while pageStatus 2
        // gives scanType 1 and the button text from SimplifyUtil.
        scanType = pageStatus==1?0:1;
        // Statuses 1 and 2 hide the center image and show the Lottie animation. Status 5 uses the
        // same labels as 2 but leaves both center views as the layout defines them. Any other
        // value gets the third set of labels.
        if(pageStatus==1){
            buttonText = "照片恢复";
            tvMenuIntr1.setText("一键恢复");
            tvMenuIntr2.setText("一键恢复");
            tvMenuIntr3.setText("一键恢复");
            tvMenuIntr4.setText("一键恢复");
            tvMenuIntr5.setText("一键恢复");
            tvMenuIntr6.setText("一键恢复");
            tvHomeMenuAudio.setText("音频恢复");
            tvHomeMenuDocument.setText("文档恢复");
            ivCenterScan.setVisibility(View.GONE);
            lottieAnimationView.setVisibility(View.VISIBLE);
        } else if(pageStatus==2){
            buttonText = SimplifyUtil.getButtonText();
            tvMenuIntr1.setText("一键查找");
            tvMenuIntr2.setText("一键查找");
            tvMenuIntr3.setText("一键查找");
            tvMenuIntr4.setText("一键查找");
            tvMenuIntr5.setText("一键查找");
            tvMenuIntr6.setText("一键查找");
            tvHomeMenuAudio.setText("音频查找");
            tvHomeMenuDocument.setText("文档查找");
            ivCenterScan.setVisibility(View.GONE);
            lottieAnimationView.setVisibility(View.VISIBLE);
        } else if(pageStatus==5){
            buttonText = SimplifyUtil.getButtonText();
            tvMenuIntr1.setText("一键查找");
            tvMenuIntr2.setText("一键查找");
            tvMenuIntr3.setText("一键查找");
            tvMenuIntr4.setText("一键查找");
            tvMenuIntr5.setText("一键查找");
            tvMenuIntr6.setText("一键查找");
            tvHomeMenuAudio.setText("音频查找");
            tvHomeMenuDocument.setText("文档查找");
        } else{
            buttonText = SimplifyUtil.getButtonText();
            tvMenuIntr1.setText("一键清理");
            tvMenuIntr2.setText("一键清理");
            tvMenuIntr3.setText("一键清理");
            tvMenuIntr4.setText("一键清理");
            tvMenuIntr5.setText("一键清理");
            tvMenuIntr6.setText("一键清理");
            tvHomeMenuAudio.setText("音频清理");
            tvHomeMenuDocument.setText("文档清理");
        }
        // Runs after the branch, so the button shows whichever text the status selected.
        tvBtn.setText(buttonText);
        // Home data loads only after the labels and the fields used by handleClick are set.
        presenter.loadHomeData();
    }
    @Override
    public void refreshStatus() {

    }
    @Override
    public void clearStatus() {

    }
    @Override
    public void resetStatus() {

    }
    @Override
    public void applyCheckStandard(CheckStandardBean manager) {

    }
    @Override
    public void showCheckStandard(CheckStandardBean manager) {

    }

    @Override
    public void onTimeDiff(long diffTimeDays) {

    }

    @Override
    public void onViewEvent(View view) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A null Intent, such as a cancelled picker returns, exits here and leaves the dialog open
        // with pendingView still waiting.
        if (data == null) {
            return;
        }

        if (requestCode == REQUEST_CODE_PICK_FILE) {
            Uri uri = data.getData();
            if (uri != null) {

                // The grant is made persistent only while an action is waiting. The mask keeps
                // just the read and write bits from the result flags, which
                // takePersistableUriPermission accepts, so access to the chosen folder survives
                // app restarts.
                if (pendingView != null) {
                    // 保存URI权限
                    requireActivity().getContentResolver().takePersistableUriPermission(
                            uri,
                            data.getFlags() & (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                    );
                    // The dialog is dismissed only on this path, after the grant is stored, and
                    // then the waiting action resumes.
                    permissionDialog.dismiss();
                    if (pendingView != null) {
                        handleClick(pendingView);
                    }
                }
            }
        }
    }
}
