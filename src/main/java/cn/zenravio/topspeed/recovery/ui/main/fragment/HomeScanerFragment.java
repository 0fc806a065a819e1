/*
 * Lays out a home tab of recovery and photo-tool entries according to a page status, and routes
 * taps to the matching screen. setupViews reads the page status, button text and detail-page
 * status from SimplifyUtil, derives sourceType, and shows or hides sections. It then asks the
 * presenter for operation records, which showUserOperationRecord feeds into the marquee.
 * onViewClicked opens the picture tools and the audio and document popups itself and passes other
 * taps to the presenter, while category taps reach onCategoryClick. When permission checks are on,
 * a tap is parked in pendingView until a dialog or storage grant finishes, and dispatchClick then
 * replays it through RecoverNavUtil.
 */
package cn.zenravio.topspeed.recovery.ui.main.fragment;

import androidx.annotation.Nullable;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.daltaro.zldkj.baselibrary.scaner.mvp.piccommoncreate.PicCommonCreateActivity;
import cn.daltaro.zldkj.baselibrary.scaner.mvp.picscancreate.PicScanCreateActivity;
import cn.zenravio.topspeed.recovery.R;
import cn.zenravio.topspeed.recovery.ui.common.popop.AudioPop;
import cn.zenravio.topspeed.recovery.ui.common.popop.DocPop;
import cn.zld.app.general.module.mvp.marqueeview.MarqueeView;
import cn.zld.data.business.base.base.BaseActivity;
import cn.zld.data.http.core.bean.main.GetAdBean;
import cn.zld.data.http.core.bean.main.StatusBarIconEvent;
import cn.zld.data.http.core.bean.other.CheckStandardBean;
import cn.zld.data.http.core.bean.other.UserOperationRecordBean;
import cn.zld.data.http.core.utils.ListUtils;
import cn.zld.data.http.core.utils.SimplifyUtil;

import com.umeng.analytics.MobclickAgent;

import adapter.MarqueeAdapter;

import bus.RxBus;

import config.PermissionConfig;

import dialog.PermissionDialog;

import app.mvp.BaseFragment;

import presenter.HomeScanerContract;
import presenter.HomeScanerPresenter;

import statusbar.StatusBarHelper;

import util.RecoverNavUtil;
import util.StorageAccessUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页：扫描
 */
public class HomeScanerFragment extends BaseFragment<HomeScanerPresenter> implements HomeScanerContract.ScanerView {

    @BindView(R.id.tv_navigation_bar_center)
    public TextView tvNavigationBarCenter;

    @BindView(R.id.ll_navigation_bar)
    public RelativeLayout llNavigationBar;
    @BindView(R.id.iv_top)
    public ImageView ivTop;
    @BindView(R.id.ll_marqueeView)
    public LinearLayout llMarqueeView;
    @BindView(R.id.mqv_purchaseHistory)
    public MarqueeView marqueeView;
    @BindView(R.id.tv_button_text)
    public TextView tvButtonText;
    /**
     * Assigned from requireActivity() in setupViews and handed to every RecoverNavUtil call in
     * dispatchClick, so a replayed tap relies on setupViews having already run.
     */
    public BaseActivity activity;

    /**
     * Starts at 3, but setupViews overwrites it from SimplifyUtil.getPageStatus(). It picks the
     * branch of the visibility switch and decides whether operation records are loaded, which
     * happens only for 1 or 2.
     */
    public int pageStatus = 3;
    /**
     * Passed to every RecoverNavUtil call. setupViews sets it to 0 when pageStatus is 1 and to 1
     * for any other status, so a status of 5 gives 1.
     */
    public int sourceType = 1;
    public int recoverDetailPageStatus;
    public String buttonText;
    @BindView(R.id.ll_container_scratch)
    public View llContainerScratch;
    @BindView(R.id.fl_container_ls)
    public View flContainerLs;
    @BindView(R.id.fl_container_gqrx)
    public View flContainerGqrx;
    @BindView(R.id.line_scan_other)
    public ImageView lineScanOther;
    @BindView(R.id.line_scan_video)
    public ImageView lineScanVideo;
    @BindView(R.id.ll_scan_other)
    public LinearLayout llScanOther;
    @BindView(R.id.ll_scan_video)
    public LinearLayout llScanVideo;
    @BindView(R.id.ll_top)
    public LinearLayout llTop;
    @BindView(R.id.ll_container_check_mode)
    public LinearLayout llContainerCheckMode;

    /**
     * Links the storage request started from the dialog's onAuthorize to the check in
     * onActivityResult; both sides must use this same value or the pending tap is never replayed.
     */
    public static final int REQUEST_CODE_STORAGE = 1001;

    public MarqueeAdapter marqueeAdapter;

    /**
     * Takes no arguments; all page state is read later in setupViews rather than from a bundle.
     */
    public static HomeScanerFragment newInstance() {
        return new HomeScanerFragment();
    }


    @Override
    public void showAds(List<GetAdBean> list) {

    }

    @Override
    public void showAdView(View view) {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Posts the same StatusBarIconEvent(true) that setupViews sends, so the event goes out
        // again each time this tab becomes visible after being hidden.
        if (!hidden) {
            RxBus.getInstance().post(new StatusBarIconEvent(true));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_scanner1;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without an Intent carries no tree Uri, so nothing is persisted and the pending
        // tap is not replayed.
        if (data == null) return;

        if (requestCode == REQUEST_CODE_STORAGE) {
            Uri treeUri = data.getData();
            if (treeUri != null && pendingView != null) {
                // Keeps only the read and write grant bits. For example, flags of 0x43 (read 0x1,
                // write 0x2, persistable 0x40) become 0x3, because takePersistableUriPermission
                // accepts only read and write modes.
                int takeFlags = data.getFlags()
                        & (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                // Persists the grant for the chosen tree so that it survives process restarts,
                // instead of lasting only as long as this result.
                requireActivity().getContentResolver().takePersistableUriPermission(treeUri, takeFlags);
                // 授权成功后继续执行之前的点击
                if(pendingView!=null){
                    dispatchClick(pendingView);
                }
            }
        }
    }

    /**
     * Maps a view id to one RecoverNavUtil start call, passing recoverDetailPageStatus, a fixed
     * title and sourceType. It is reached directly from onCategoryClick, after an existing grant,
     * from a skipped dialog, or from a replay in onActivityResult.
     */
    public final void dispatchClick(View view) {

        int id = view.getId();
        if (id == R.id.ll_top) {
            // 核心入口
            RecoverNavUtil.startRecover(activity, recoverDetailPageStatus, buttonText, sourceType, "首页tab核心入口");
        }

        // 文件分类
        else if (id == R.id.ll_container_file_wx) {
            RecoverNavUtil.startWxDoc(activity, recoverDetailPageStatus, "微信文档", sourceType);
        } else if (id == R.id.ll_container_file_qq) {
            RecoverNavUtil.startQqDoc(activity, recoverDetailPageStatus, "QQ文档", sourceType);
        } else if (id == R.id.ll_container_file_other) {
            RecoverNavUtil.startOtherDoc(activity, recoverDetailPageStatus, "其他文档", sourceType);
        }
        // 音频分类
        else if (id == R.id.ll_container_audio_wx) {
            RecoverNavUtil.startWxAudio(activity, recoverDetailPageStatus, "微信音频", sourceType);
        } else if (id == R.id.ll_container_audio_qq) {
            RecoverNavUtil.startQqAudio(activity, recoverDetailPageStatus, "QQ音频", sourceType);
        } else if (id == R.id.ll_container_audio_rec) {
            RecoverNavUtil.startRecorderAudio(activity, recoverDetailPageStatus, "录音机音频", sourceType);
        } else if (id == R.id.ll_container_audio_other) {
            RecoverNavUtil.startOtherAudio(activity, recoverDetailPageStatus, "其他音频", sourceType);
        }

        // 照片分类
        else if (id == R.id.ll_container_pic_wx || id == R.id.ll_container_pic_wx1) {
            // Either id of each photo or video pair, such as ll_container_pic_wx and
            // ll_container_pic_wx1, opens the same screen. Ids that match no branch fall through
            // and do nothing.
            RecoverNavUtil.startWxPic(activity, recoverDetailPageStatus, "微信照片", sourceType);
        } else if (id == R.id.ll_container_pic_qq || id == R.id.ll_container_pic_qq1) {
            RecoverNavUtil.startQqPic(activity, recoverDetailPageStatus, "QQ照片", sourceType);
        } else if (id == R.id.ll_container_pic_other || id == R.id.ll_container_pic_other1) {
            RecoverNavUtil.startAlbumPic(activity, recoverDetailPageStatus, "相册照片", sourceType);
        }

        // 视频分类
        else if (id == R.id.ll_container_v_wx || id == R.id.ll_container_v_wx1) {
            RecoverNavUtil.startWxVideo(activity, recoverDetailPageStatus, "微信视频", sourceType);
        } else if (id == R.id.ll_container_v_qq || id == R.id.ll_container_v_qq1) {
            RecoverNavUtil.startQqVideo(activity, recoverDetailPageStatus, "QQ视频", sourceType);
        } else if (id == R.id.ll_container_v_other || id == R.id.ll_container_v_other1) {
            RecoverNavUtil.startAlbumVideo(activity, recoverDetailPageStatus, "相册视频", sourceType);
        }
    }


    @Override
    public void onCheckStandardSuccess(CheckStandardBean data) {

    }

    @Override
    public void showVideoList() {
    }

    @Override
    public void onCheckStandardResult(CheckStandardBean data) {

    }

    @Override
    public void showPicList() {
    }

    @Override
    public void showAudioList() {
    }

    @Override
    public void onCategoryClick(View view) {
        // When PermissionConfig turns checks off, the tap goes straight to dispatchClick with no
        // storage-access test and no dialog.
        if (PermissionConfig.isPermissionCheckEnabled()) {
            requestPermissionAndAct(view);
        } else {
            dispatchClick(view);
        }
    }

    @Override
    public void initViews() {
        // Creates a presenter only if none is set yet, because setupViews and the popup listeners
        // call presenter methods without a null check.
        if (presenter == null) {
            presenter = new HomeScanerPresenter();
        }
    }

    @Override
    public void setupViews() {
        // Pads the navigation bar by the status bar height, so the bar sits below the system
        // icons.
        StatusBarHelper.setStatusBarPadding(requireActivity(), llNavigationBar);
        RxBus.getInstance().post(new StatusBarIconEvent(true));
        activity = (BaseActivity) requireActivity();

        // The values read here stay fixed for the life of the fragment; dispatchClick and the core
        // entry reuse them on every later tap.
        recoverDetailPageStatus = SimplifyUtil.getRecoverDetailPagestatus();
        pageStatus = SimplifyUtil.getPageStatus();
        if (pageStatus == 1) {
            sourceType = 0;
        } else {
            sourceType = 1;
        }
        tvNavigationBarCenter.setText(requireActivity().getString(R.string.app_name));
        buttonText = SimplifyUtil.getButtonText();
        tvButtonText.setText(buttonText);

        // Each branch sets the visibility of the scan title, the photo scan block, the check-mode
        // container, the top image, the top button and the marquee. The marquee is hidden in every
        // branch and can only be shown later by showUserOperationRecord.
        switch (pageStatus) {
            case 2:
                // 照片/视频查找
                tv_pic_scan_title.setVisibility(View.VISIBLE);
                ll_pic_scan.setVisibility(View.VISIBLE);
                llContainerCheckMode.setVisibility(View.GONE);
                ivTop.setVisibility(View.GONE);
                llTop.setVisibility(View.VISIBLE);
                llMarqueeView.setVisibility(View.GONE);
                tv_pic_scan_title.setText("照片/视频查找");
                // Only status 2 touches the file-find rows, swapping llFileFind for llFileFind1;
                // every other status leaves them as the layout defines them.
                llFileFind.setVisibility(View.GONE);
                llFileFind1.setVisibility(View.VISIBLE);
                break;
            case 3:
                // 照片/视频查找
                tv_pic_scan_title.setVisibility(View.VISIBLE);
                ll_pic_scan.setVisibility(View.VISIBLE);
                llContainerCheckMode.setVisibility(View.GONE);
                ivTop.setVisibility(View.VISIBLE);
                llTop.setVisibility(View.GONE);
                tv_pic_scan_title.setText("照片/视频查找");
                llMarqueeView.setVisibility(View.GONE);
                break;
            case 5:
                tv_pic_scan_title.setVisibility(View.GONE);
                ll_pic_scan.setVisibility(View.GONE);
                llContainerCheckMode.setVisibility(View.VISIBLE);
                ivTop.setVisibility(View.VISIBLE);
                llTop.setVisibility(View.GONE);
                llMarqueeView.setVisibility(View.GONE);
                break;
            case 1:
            // Status 1 shares this branch with any unlisted value, so a status of 4 also ends up
            // with only photo scanning and the title 照片查找.
            default:
                tv_pic_scan_title.setVisibility(View.VISIBLE);
                ll_pic_scan.setVisibility(View.VISIBLE);
                llContainerCheckMode.setVisibility(View.VISIBLE);
                ivTop.setVisibility(View.VISIBLE);
                llTop.setVisibility(View.GONE);
                // Only this branch hides the video and other scan rows together with their divider
                // lines.
                llScanVideo.setVisibility(View.GONE);
                llScanOther.setVisibility(View.GONE);
                lineScanOther.setVisibility(View.GONE);
                lineScanVideo.setVisibility(View.GONE);
                llMarqueeView.setVisibility(View.GONE);
                tv_pic_scan_title.setText("照片查找");
                break;
        }
        // Records are requested only for statuses 1 and 2; for 3, 5 or any other value the marquee
        // stays hidden.
        if (pageStatus == 1 || pageStatus == 2) {
            presenter.loadUserOperationRecord();
        }
    }

    @BindView(R.id.rl_ad_banner)
    public RelativeLayout rlAdBanner;

    @BindView(R.id.ll_pic_scan)
    public LinearLayout ll_pic_scan;

    @BindView(R.id.tv_pic_scan_title)
    public TextView tv_pic_scan_title;

    @BindView(R.id.ll_file_find)
    public LinearLayout llFileFind;
    @BindView(R.id.ll_file_find1)
    public LinearLayout llFileFind1;

    @Override
    public void showUserOperationRecord(List<UserOperationRecordBean> userOperationRecord) {
        // A null or empty list hides the marquee container instead of starting an empty scroll.
        if (!ListUtils.isNullOrEmpty(userOperationRecord)) {
            llMarqueeView.setVisibility(View.VISIBLE);
            // A new adapter is built on every delivery, so the marquee always shows the latest
            // list rather than appending to the old one.
            marqueeAdapter = new MarqueeAdapter(userOperationRecord);
            marqueeView.setAdapter(marqueeAdapter);
            marqueeView.start();
        } else {
            llMarqueeView.setVisibility(View.GONE);
        }
    }

    @OnClick({2131231190, 2131231191, 2131231524, 2131231617, 2131231484, 2131231488, 2131231486, 2131231512,
            2131231516, 2131231514, 2131231451, 2131231465, 2131231485, 2131231489, 2131231487, 2131231513, 2131231517,
            2131231515, 2131231452, 2131231466, 2131231192, 2131231193, 2131231502, 2131231523, 2131231197})
    public void onViewClicked(View view) {
        // When isFastClick() reports true, the tap is dropped before any popup, screen or
        // analytics event.
        if (isFastClick()) {
            return;
        }
        // Built fresh for each tap; each picture-tool branch adds its own two example images
        // before passing the list to createBundle.
        ArrayList<Integer> exampleImages = new ArrayList<>();
        switch (view.getId()) {
            case R.id.ll_container_doc:
            case R.id.ll_container_doc1:
                showDocPop();
                //文件快捷
                break;
            case R.id.ll_container_audio:
            case R.id.ll_container_audio1:
                //音频快捷
                showAudioPop();
                break;
            case R.id.ll_container_zpse:
                //上色
                exampleImages.add(R.mipmap.eg_ss1_1);
                exampleImages.add(R.mipmap.eg_ss1_2);
                // createBundle takes a title, an integer mode, the example images and up to two
                // description lines; the other tools pass null when they have only one line.
                jumpTo(PicCommonCreateActivity.class, PicCommonCreateActivity.createBundle("图片上色", 2, exampleImages, "① 将黑白照片加上色彩，保存珍贵记忆", "② 通过AI技术恢复画质，还原高清照片"));
                MobclickAgent.onEvent(requireActivity(), "home_menu_pic_addcolor");
                break;
            case R.id.ll_container_zpsm:
                //图片扫描
                jumpTo(PicScanCreateActivity.class);
                MobclickAgent.onEvent(requireActivity(), "home_menu_pic_scan");
                break;
            case R.id.ll_container_scratch:
                //老照片
                exampleImages.add(R.mipmap.eg_hh1_1);
                exampleImages.add(R.mipmap.eg_hh1_2);
                jumpTo(PicCommonCreateActivity.class, PicCommonCreateActivity.createBundle("老照片划痕恢复", 8, exampleImages, "适用于带有轻微划痕的老照片", null));
                break;
            case R.id.fl_container_ls:
                //拉伸照片恢复
                exampleImages.add(R.mipmap.eg_ls1_1);
                exampleImages.add(R.mipmap.eg_ls1_2);
                jumpTo(PicCommonCreateActivity.class, PicCommonCreateActivity.createBundle("拉伸照片恢复", 7, exampleImages, "通过AI技术恢复被拉伸照片，还原照片原始正常比例", null));
                MobclickAgent.onEvent(requireActivity(), "home_menu_pic_tretchrestore");
                break;
            case R.id.fl_container_gqrx:
                //模糊人像恢复
                exampleImages.add(R.mipmap.eg_face1_1);
                exampleImages.add(R.mipmap.eg_face1_2);
                jumpTo(PicCommonCreateActivity.class, PicCommonCreateActivity.createBundle("模糊人像恢复", 10, exampleImages, "通过AI技术恢复人像画质，还原高清人像照片", null));
                MobclickAgent.onEvent(requireActivity(), "home_menu_pic_repair");
                break;
            case R.id.fl_container_night:
                //夜景去噪
                exampleImages.add(R.mipmap.eg_yj1_1);
                exampleImages.add(R.mipmap.eg_yj1_2);
                jumpTo(PicCommonCreateActivity.class, PicCommonCreateActivity.createBundle("夜景去噪", 9, exampleImages, "适用于夜晚拍摄有噪点的照片", null));
                break;
            case R.id.fl_container_style:
                //图片风格转换
                exampleImages.add(R.mipmap.eg_style1_1);
                exampleImages.add(R.mipmap.eg_style1_2);
                jumpTo(PicCommonCreateActivity.class, PicCommonCreateActivity.createBundle("图片风格转换", 11, exampleImages, "自动将照片转换油画风格，尽显艺术气息", null));
                break;
            case R.id.fl_container_mhtp:
                //模糊图片恢复
                exampleImages.add(R.mipmap.eg_mh1_1);
                exampleImages.add(R.mipmap.eg_mh1_2);
                jumpTo(PicCommonCreateActivity.class, PicCommonCreateActivity.createBundle("模糊图片恢复", 15, exampleImages, "适用于模糊的风景或动植物照片", null));
                break;
            default:
                // Every id not handled here, including the recovery categories, goes to the
                // presenter, which decides what happens next.
                presenter.handleClick(view);
                break;
        }
    }

    /**
     * The tap waiting on storage access. The dialog callbacks and onActivityResult read it when
     * they run, so a later unauthorized tap overwrites it and only the latest tap is replayed.
     */
    public View pendingView;         // Fragment 内按钮点击
    public PermissionDialog permissionDialog;

    /**
     * Runs the tap at once when StorageAccessUtil reports access. Otherwise the tap is stored
     * first, so the dialog and the activity result can replay it afterwards.
     */
    public final void requestPermissionAndAct(View view) {
        if (StorageAccessUtil.hasAccess(requireActivity())) {
            // 已经授权
            dispatchClick(view);
        } else {
            // 未授权，先保存待执行
            pendingView = view;
            showPermissionDialog();
        }
    }

    public final void showPermissionDialog() {
        // When PermissionConfig says to skip the dialog, the stored tap is run immediately without
        // asking for storage access.
        if (PermissionConfig.isPermissionDialogSkipped()) {
            dispatchClick(pendingView);
            return;
        }
        // The dialog is created once and reused. Its callbacks read pendingView when they fire, so
        // they act on the latest stored tap rather than the one present at creation.
        if (permissionDialog == null) {
            permissionDialog = new PermissionDialog(requireActivity(), new PermissionDialog.Callback() {
                @Override
                public void onSkip() {
                    // 关闭弹窗后继续执行
                    permissionDialog.dismiss();
                    dispatchClick(pendingView);
                }

                @Override
                public void onAuthorize() {
                    // 用户同意 → 跳转授权
                    StorageAccessUtil.requestAccess(requireActivity(), REQUEST_CODE_STORAGE);
                }
            });
        }
        // Shown again on every unauthorized tap, even when the same dialog instance was dismissed
        // before.
        permissionDialog.show();
    }

    public AudioPop audioPop;
    public DocPop docPop;
    public final void showAudioPop() {
        // Closes the document popup first, so opening the audio popup through these methods never
        // leaves both on screen.
        if(docPop!=null){
            if(docPop.isShowing()){
                docPop.dismiss();
            }
        }
        // The popup is created once, and its listener sends every option tap to
        // presenter.handleClick, in the same way onViewClicked's default branch does.
        if (audioPop == null) {
            audioPop = new AudioPop(requireActivity());
            audioPop.setListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    presenter.handleClick(view);
                }
            });
        }
        // The y offset is requireView().getHeight() minus audioPop.getHeight() minus 30, so values
        // of 1800 and 400 give 1370.
        audioPop.showPopupWindow(0, requireView().getHeight() - audioPop.getHeight() - 30);
    }

    public final void showDocPop() {
        // Mirrors showAudioPop: closes the audio popup if it is showing, then creates the document
        // popup once and reuses it.
        if(audioPop!=null){
            if(audioPop.isShowing()){
                audioPop.dismiss();
            }
        }
        if (docPop == null) {
            docPop = new DocPop(requireActivity());
            docPop.setListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    presenter.handleClick(view);
                }
            });
        }
        // Uses a gap of 50 instead of 30, so a view height of 1800 and a popup height of 400 give
        // a y offset of 1350.
        docPop.showPopupWindow(0, requireView().getHeight() - docPop.getHeight() - 50);
    }

}
