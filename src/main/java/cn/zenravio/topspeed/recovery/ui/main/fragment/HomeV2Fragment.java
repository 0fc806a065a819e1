/*
 * Drives a home screen: it loads the profile header, shows or hides feature tiles according to a
 * page status number from SimplifyUtil, sets up an auto-playing ad banner and routes taps. Taps on
 * photo-enhancement tiles open PicCommonCreateActivity directly, and other taps are handed to the
 * presenter. Menu clicks arriving through onMenuClick may first pass a storage-access gate. When
 * access is missing, the tapped view is parked in pendingView and replayed through
 * onMenuItemClicked once the user proceeds, a document-tree grant comes back, or all-files access
 * turns out to be granted.
 */
package cn.zenravio.topspeed.recovery.ui.main.fragment;

import androidx.annotation.Nullable;

import android.content.Context;
import android.content.Intent;
import android.graphics.Outline;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.mvp.BaseFragment;

import config.StorageCheck;

import dialog.PermissionDialog;

import util.RecoverNavigator;
import util.StorageAccessUtil;

import butterknife.BindView;
import butterknife.OnClick;

import cn.daltaro.zldkj.baselibrary.scaner.mvp.piccommoncreate.PicCommonCreateActivity;
import cn.zenravio.topspeed.recovery.R;
import cn.zenravio.topspeed.recovery.ui.common.popop.AudioPop;
import cn.zenravio.topspeed.recovery.ui.common.popop.DocPop;
import cn.zenravio.topspeed.recovery.ui.main.activity.MyActivity;
import cn.zenravio.topspeed.recovery.ui.my.activity.BuyVipActivity;
import cn.zld.data.business.base.base.BaseActivity;
import cn.zld.data.http.core.bean.main.GetAdBean;
import cn.zld.data.http.core.bean.other.CheckStandardBean;
import cn.zld.data.http.core.bean.other.UserOperationRecordBean;
import cn.zld.data.http.core.utils.SimplifyUtil;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;
import com.zld.inlandlib.ui.CommonWebviewActivity;

import java.util.ArrayList;
import java.util.List;

import home.HomeContract;
import home.HomePresenter;

public class HomeV2Fragment extends BaseFragment<HomePresenter> implements HomeContract.View {
    /**
     * ButterKnife fills these view fields from the layout ids, so they are usable only after
     * binding, which initData relies on when it changes visibility and text.
     */
    @BindView(R.id.iv_header)
    public ImageView ivHeader;

    @BindView(R.id.tv_button_text)
    public TextView tvButtonText;

    @BindView(R.id.banner)
    public Banner banner;

    @BindView(R.id.iv_banner)
    public ImageView ivBanner;

    @BindView(R.id.ll_container_scratch)
    public LinearLayout flContainerScratch;

    @BindView(R.id.fl_container_night)
    public LinearLayout flContainerNight;

    @BindView(R.id.fl_container_style)
    public LinearLayout flContainerStyle;

    @BindView(R.id.fl_container_style1)
    public LinearLayout flContainerStyle1;

    @BindView(R.id.fl_container_ls)
    public LinearLayout flContainerLs;

    @BindView(R.id.ll_top)
    public LinearLayout llTop;

    @BindView(R.id.ll_scan)
    public LinearLayout llScan;

    @BindView(R.id.ll_scan_other)
    public LinearLayout llScanOther;

    @BindView(R.id.tv_title)
    public TextView tvTitle;

    @BindView(R.id.tv_title_sub)
    public TextView tvTitleSub;

    @BindView(R.id.ll_container_check_mode)
    public LinearLayout llContainerCheckMode;

    @BindView(R.id.ll_file_scan)
    public LinearLayout llFileScan;

    @BindView(R.id.ll_pic_scan)
    public LinearLayout llPicScan;

    @BindView(R.id.ll_file_find)
    public LinearLayout llFileFind;

    @BindView(R.id.ll_pic_style)
    public LinearLayout llPicStyle;

    @BindView(R.id.ll_pic_repair)
    public LinearLayout llPicRepair;

    /**
     * Set in initData and passed as the launching activity to every RecoverNavigator call, so
     * onMenuItemClicked must not run before initData.
     */
    public BaseActivity activity;
    /**
     * Read once in initData and forwarded unchanged to every RecoverNavigator call.
     */
    public int recoverDetailPageStatus;
    /**
     * Starts at 1 and is never reassigned here, so every navigator call in this class receives 1.
     */
    public int scanMode = 1;
    /**
     * Starts empty and is replaced wholesale by showBannerAds; handleAdClick indexes into it with
     * the banner position, so it must stay the same list the banner was given.
     */
    public List<GetAdBean> adList = new ArrayList<>();
    /**
     * The view whose click waits for storage access; it is replayed after the grant and stays set
     * afterwards.
     */
    public View pendingView;
    /**
     * Created on first use and reused; showDocPop dismisses it if it is still showing.
     */
    public AudioPop audioPop;
    public DocPop docPop;
    /**
     * Built lazily once; its listener reads pendingView at click time, so it replays whichever
     * view is pending at that moment, not the one pending when the dialog was created.
     */
    public PermissionDialog permissionDialog;
    /**
     * This must stay distinct from the literal 1002 request code handled in onActivityResult.
     */
    public static final int REQUEST_CODE_OPEN_DOCUMENT = 1001;

    public static HomeV2Fragment newInstance() {
        return new HomeV2Fragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_v2;
    }

    @Override
    public void initViews() {
        // Only creates a presenter when the base class has not already supplied one, so a
        // presenter that was injected is kept.
        if (presenter == null) {
            presenter = new HomePresenter();
        }
    }

    @Override
    public void initData() {
        // Glide shows the default header while loading and crops the result to a circle;
        // reloadHeader and updateHeader repeat this same load.
        Glide.with(requireActivity()).load(SimplifyUtil.getHeaderUrl()).placeholder(R.mipmap.def_header).circleCrop().into(ivHeader);
        // Whatever requireActivity() returns must be a BaseActivity, or this cast throws. The result is the
        // activity used for every RecoverNavigator call.
        activity = (BaseActivity) requireActivity();
        recoverDetailPageStatus = SimplifyUtil.getRecoverDetailPagestatus();
        tvButtonText.setText(SimplifyUtil.getButtonText());

        // Set up the UI for the page status
        int status = SimplifyUtil.getPageStatus();
        // Each status starts from the layout's default visibility and changes only the tiles
        // listed. For example, status 3 hides the file scan, the other-scan row and the check-mode
        // container, and shows file find and photo repair. A status outside 1 to 6 matches no
        // case, so the titles and tiles keep their layout defaults.
        switch (status) {
            case 1:
                tvTitle.setText("照片误删除了");
                tvTitleSub.setText("专业 . 找回丢失照片");
                llPicRepair.setVisibility(View.GONE);
                break;
            case 2:
                tvTitle.setText("发现更多照片");
                tvTitleSub.setText("找回 . 美好回忆");
                llFileScan.setVisibility(View.VISIBLE);
                llPicRepair.setVisibility(View.VISIBLE);
                llFileFind.setVisibility(View.GONE);
                flContainerScratch.setVisibility(View.GONE);
                flContainerStyle.setVisibility(View.GONE);
                // In status 2 the first style tile is hidden and the second is shown; both ids
                // share one click case, so either one opens the same style-conversion screen.
                flContainerStyle1.setVisibility(View.VISIBLE);
                break;
            case 3:
                tvTitle.setText("发现更多照片");
                tvTitleSub.setText("找回 . 美好回忆");
                llFileScan.setVisibility(View.GONE);
                llFileFind.setVisibility(View.VISIBLE);
                llScanOther.setVisibility(View.GONE);
                llPicRepair.setVisibility(View.VISIBLE);
                llContainerCheckMode.setVisibility(View.GONE);
                break;
            case 4:
                tvTitle.setText("发现更多照片");
                tvTitleSub.setText("找回 . 美好回忆");
                llPicRepair.setVisibility(View.VISIBLE);
                llFileFind.setVisibility(View.GONE);
                llPicScan.setVisibility(View.VISIBLE);
                break;
            case 5:
                tvTitle.setText("发现更多照片");
                tvTitleSub.setText("找回 . 美好回忆");
                // Statuses 5 and 6 replace the top scan entry with the static banner image, which
                // opens the photo-sharpening screen when tapped.
                ivBanner.setVisibility(View.VISIBLE);
                llTop.setVisibility(View.GONE);
                llPicRepair.setVisibility(View.VISIBLE);
                llFileFind.setVisibility(View.GONE);
                llPicScan.setVisibility(View.VISIBLE);
                break;
            case 6:
                tvTitle.setText("发现更多照片");
                tvTitleSub.setText("找回 . 美好回忆");
                ivBanner.setVisibility(View.VISIBLE);
                llTop.setVisibility(View.GONE);
                llPicRepair.setVisibility(View.VISIBLE);
                llFileFind.setVisibility(View.GONE);
                llPicScan.setVisibility(View.GONE);
                break;
        }
        // The banner gets its loader, click listener and sizing before ads are requested, so
        // showBannerAds finds it ready when it calls start.
        initBanner();
        presenter.loadBannerAds();
    }

    @Override
    public void refreshState() {
    }

    @Override
    public void handleCheckStandard(CheckStandardBean publicModel) {
    }

    @Override
    public void showCheckStandard(CheckStandardBean publicModel) {
    }

    @Override
    public void reloadHeader() {
        // Reload the profile header picture
        Glide.with(requireActivity()).load(SimplifyUtil.getHeaderUrl()).placeholder(R.mipmap.def_header).circleCrop().into(ivHeader);
    }

    @Override
    public void updateHeader() {
        Glide.with(requireActivity()).load(SimplifyUtil.getHeaderUrl()).placeholder(R.mipmap.def_header).circleCrop().into(ivHeader);
    }

    @Override
    public void onViewEvent(View view) {
    }

    @OnClick({2131231617, 2131231190, 2131231192, 2131231191, 2131231523, 2131231502, 2131231193, 2131231198,
            2131231197, 2131231484, 2131231488, 2131231486, 2131231512, 2131231516, 2131231514, 2131231451, 2131231465,
            2131231577, 2131231621, 2131231457, 2131231592, 2131231593, 2131231588, 2131231589, 2131231302, 2131231344})
    public void onViewClicked(View view) {
        // A click that isFastClick flags is dropped before any navigation, which keeps a double
        // tap from opening the same screen twice.
        if (isFastClick()) return;
        ArrayList<Integer> list;
        switch (view.getId()) {
            case R.id.iv_banner:
                list = new ArrayList<>();
                list.add(R.mipmap.eg_face1_1);
                list.add(R.mipmap.eg_face1_2);
                // Every enhancement entry passes a title, an integer that differs per entry and is
                // passed as given, two example images, and one or two description lines to
                // PicCommonCreateActivity.createBundle.
                jumpTo(PicCommonCreateActivity.class,
                        PicCommonCreateActivity.createBundle("照片恢复清晰", 10, list,
                                "通过AI技术恢复人像画质，还原高清人像照片", null));
                // Analytics events are sent only for some entries, and the banner image and the
                // blurred-portrait tile report the same event name.
                MobclickAgent.onEvent(requireActivity(), "home_menu_pic_repair");
                break;
            case R.id.ll_container_scratch:
                list = new ArrayList<>();
                list.add(R.mipmap.eg_hh1_1);
                list.add(R.mipmap.eg_hh1_2);
                jumpTo(PicCommonCreateActivity.class,
                        PicCommonCreateActivity.createBundle("划痕恢复", 8, list,
                                "适用于带有轻微划痕的老照片", null));
                break;
            case R.id.fl_container_gqrx:
                list = new ArrayList<>();
                list.add(R.mipmap.eg_face1_1);
                list.add(R.mipmap.eg_face1_2);
                jumpTo(PicCommonCreateActivity.class,
                        PicCommonCreateActivity.createBundle("模糊人像恢复", 10, list,
                                "通过AI技术恢复人像画质，还原高清人像照片", null));
                MobclickAgent.onEvent(requireActivity(), "home_menu_pic_repair");
                break;
            case R.id.fl_container_mhtp:
                list = new ArrayList<>();
                list.add(R.mipmap.eg_mh1_1);
                list.add(R.mipmap.eg_mh1_2);
                jumpTo(PicCommonCreateActivity.class,
                        PicCommonCreateActivity.createBundle("模糊图片恢复", 15, list,
                                "适用于模糊的风景或动植物照片", null));
                break;
            case R.id.fl_container_ls:
                list = new ArrayList<>();
                list.add(R.mipmap.eg_ls1_1);
                list.add(R.mipmap.eg_ls1_2);
                jumpTo(PicCommonCreateActivity.class,
                        PicCommonCreateActivity.createBundle("拉伸照片恢复", 7, list,
                                "通过AI技术恢复被拉伸照片，还原照片原始正常比例", null));
                MobclickAgent.onEvent(requireActivity(), "home_menu_pic_tretchrestore");
                break;
            case R.id.fl_container_night:
                list = new ArrayList<>();
                list.add(R.mipmap.eg_yj1_1);
                list.add(R.mipmap.eg_yj1_2);
                jumpTo(PicCommonCreateActivity.class,
                        PicCommonCreateActivity.createBundle("夜景去噪", 9, list,
                                "适用于夜晚拍摄有噪点的照片", null));
                break;
            case R.id.fl_container_style:
            case R.id.fl_container_style1:
                list = new ArrayList<>();
                list.add(R.mipmap.eg_style1_1);
                list.add(R.mipmap.eg_style1_2);
                jumpTo(PicCommonCreateActivity.class,
                        PicCommonCreateActivity.createBundle("图片风格转换", 11, list,
                                "自动将照片转换油画风格，尽显艺术气息", null));
                break;
            case R.id.iv_header:
                jumpTo(MyActivity.class);
                break;
            case R.id.ll_container_doc:
                showDocPop();
                break;
            case R.id.ll_container_audio:
                showAudioPop();
                break;
            case R.id.ll_container_zpse:
                list = new ArrayList<>();
                list.add(R.mipmap.eg_ss1_1);
                list.add(R.mipmap.eg_ss1_2);
                jumpTo(PicCommonCreateActivity.class,
                        PicCommonCreateActivity.createBundle("照片恢复上色", 2, list,
                                "① 将黑白照片加上色彩，保存珍贵记忆",
                                "② 通过AI技术恢复画质，还原高清照片"));
                MobclickAgent.onEvent(requireActivity(), "home_menu_pic_addcolor");
                break;
            default:
                // Every id not handled above, including the scan and menu rows, is handed to the
                // presenter unchanged.
                presenter.dispatchClick(view);
                break;
        }
    }

    /**
     * The view is stored before requestStoragePermission runs, because that method, and the result
     * handling later, replay whatever pendingView holds.
     */
    public final void handleClickWithPermission(View v) {
        if (StorageAccessUtil.hasAccess(requireActivity())) {
            onMenuItemClicked(v);
        } else {
            pendingView = v;
            requestStoragePermission();
        }
    }

    public final void requestStoragePermission() {
        // A second check through StorageCheck lets the click go through at once, without the
        // dialog, when that check already reports a grant.
        if (StorageCheck.isGranted()) {
            onMenuItemClicked(pendingView);
            return;
        }
        if (permissionDialog == null) {
            permissionDialog = new PermissionDialog(requireActivity(), new PermissionDialog.Listener() {
                @Override
                public void onProceed() {
                    permissionDialog.dismiss();
                    onMenuItemClicked(pendingView);
                }

                @Override
                public void onRequestAccess() {
                    // The result comes back through onActivityResult with this request code, where pendingView
                    // is replayed after the grant is persisted.
                    StorageAccessUtil.requestAccess(requireActivity(), REQUEST_CODE_OPEN_DOCUMENT);
                }
            });
        }
        // Shows the same dialog instance each time permission is missing, rather than building a
        // new one per click.
        permissionDialog.show();
    }

    /**
     * 菜单点击响应
     *
     * @param view 被点击的菜单
     */
    @Override
    public void onMenuClick(View view) {
        // The gate applies only when StorageCheck.isRequired says so; otherwise the menu item
        // opens at once.
        if (StorageCheck.isRequired()) {
            handleClickWithPermission(view);
        } else {
            onMenuItemClicked(view);
        }
    }

    public void onMenuItemClicked(View v) {
        // Each row id picks one RecoverNavigator entry and a display title, and paired ids such as
        // ll_pic_scan1 and ll_container_pic_other open the same album screen. An id with no case
        // falls through to default and nothing opens.
        switch (v.getId()) {
            case R.id.ll_container_pic_wx:
                RecoverNavigator.startWxPic(activity, recoverDetailPageStatus, "微信照片", scanMode);
                break;
            case R.id.ll_container_pic_qq:
                RecoverNavigator.startQqPic(activity, recoverDetailPageStatus, "QQ照片", scanMode);
                break;
            case R.id.ll_pic_scan1:
            case R.id.ll_container_pic_other:
                RecoverNavigator.startAlbumPic(activity, recoverDetailPageStatus, "相册照片", scanMode);
                break;
            case R.id.ll_container_v_wx:
                RecoverNavigator.startWxVideo(activity, recoverDetailPageStatus, "微信视频", scanMode);
                break;
            case R.id.ll_container_v_qq:
                RecoverNavigator.startQqVideo(activity, recoverDetailPageStatus, "QQ视频", scanMode);
                break;
            case R.id.ll_v_scan1:
            case R.id.ll_container_v_other:
                RecoverNavigator.startAlbumVideo(activity, recoverDetailPageStatus, "相册视频", scanMode);
                break;
            case R.id.ll_container_file_wx:
                RecoverNavigator.startWxDoc(activity, recoverDetailPageStatus, "微信文档", scanMode);
                break;
            case R.id.ll_container_file_qq:
                RecoverNavigator.startQqDoc(activity, recoverDetailPageStatus, "QQ文档", scanMode);
                break;
            case R.id.ll_container_file_other:
                RecoverNavigator.startOtherDoc(activity, recoverDetailPageStatus, "其他文档", scanMode);
                break;
            case R.id.ll_container_audio_wx:
            case R.id.ll_container_audio_wx1:
                RecoverNavigator.startWxAudio(activity, recoverDetailPageStatus, "微信音频", scanMode);
                break;
            case R.id.ll_container_audio_qq:
                RecoverNavigator.startQqAudio(activity, recoverDetailPageStatus, "QQ音频", scanMode);
                break;
            case R.id.ll_container_audio_rec:
                RecoverNavigator.startRecorderAudio(activity, recoverDetailPageStatus, "录音机音频", scanMode);
                break;
            case R.id.ll_container_audio_other:
                RecoverNavigator.startOtherAudio(activity, recoverDetailPageStatus, "其他音频", scanMode);
                break;
            case R.id.ll_scan_audio:
                RecoverNavigator.startAudioScan(activity, recoverDetailPageStatus, "音频查找", scanMode);
                break;
            case R.id.ll_scan_doc:
                RecoverNavigator.startDocScan(activity, recoverDetailPageStatus, "文档查找", scanMode);
                break;
            case R.id.ll_scan_pic:
                RecoverNavigator.startPicScan(activity, recoverDetailPageStatus, "照片查找", scanMode);
                break;
            case R.id.ll_scan_v:
                RecoverNavigator.startVideoScan(activity, recoverDetailPageStatus, "视频查找", scanMode);
                break;
            case R.id.ll_top:
                // Unlike the others, the main scan entry takes its title from the same button text
                // shown on screen, plus an extra source label.
                RecoverNavigator.startMainScan(activity, recoverDetailPageStatus, SimplifyUtil.getButtonText(), scanMode, "首页tab核心入口");
                break;
            default:
                break;
        }
    }

    public final void showDocPop() {
        // Only one popup is shown at a time: the audio popup is closed before the document popup
        // opens, and showAudioPop does the reverse.
        if (audioPop != null && audioPop.isShowing()) {
            audioPop.dismiss();
        }
        if (null == docPop) {
            docPop = new DocPop(this.requireActivity());
            // Taps inside the popup go to the presenter in the same way as unhandled taps in
            // onViewClicked.
            docPop.setListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.dispatchClick(v);
                }
            });
        }
        // Bottom of the screen, 50px margin
        docPop.showPopupWindow(0, this.requireView().getHeight() - docPop.getHeight() - 50);
    }

    public final void showAudioPop() {
        if (docPop != null && docPop.isShowing()) {
            docPop.dismiss();
        }
        if (null == audioPop) {
            audioPop = new AudioPop(this.requireActivity());
            audioPop.setListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.dispatchClick(v);
                }
            });
        }
        // Bottom of the screen, 30px margin
        audioPop.showPopupWindow(0, this.requireView().getHeight() - audioPop.getHeight() - 30);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A null result returns early, except for 1002: the all-files-access settings screen
        // normally delivers no data.
        if (data == null && requestCode != 1002) return;

        // For the document-tree request, data is non-null here because of the early return above.
        if (requestCode == REQUEST_CODE_OPEN_DOCUMENT) {
            Uri treeUri = data.getData();
            if (treeUri != null && pendingView != null) {
                // Only the read and write grant bits are kept from the returned flags, and taking
                // the URI permission persistently lets the tree stay usable after the app
                // restarts. The click is replayed only when both a tree URI and a pending view
                // exist.
                requireActivity().getContentResolver().takePersistableUriPermission(
                        treeUri, data.getFlags()
                                & (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION));
                if (pendingView != null) {
                    onMenuItemClicked(pendingView);
                }
            }
        }

        // This branch runs only on Android 11 (API 30) or newer, where
        // Environment.isExternalStorageManager exists; on older versions a 1002 result does
        // nothing.
        if (requestCode == 1002 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                onMenuItemClicked(pendingView);
            } else {
                // When access is still refused, the pending click is not replayed and only a short
                // toast is shown.
                Toast.makeText(requireActivity(), "Allow permission for storage access!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * The position comes straight from the banner, so it must index into adList. Type 2 opens the
     * ad's jump URL in a web view titled with a fixed string, and only when that URL is non-empty.
     * Type 4 opens the VIP purchase screen. Any other type ignores the tap.
     */
    private void handleAdClick(int position) {
        switch (adList.get(position).getType()) {
            case 2:
                if (!TextUtils.isEmpty(adList.get(position).getJump_url())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("key_title", "详情");
                    bundle.putString("key_link", adList.get(position).getJump_url());
                    jumpTo(CommonWebviewActivity.class, bundle);
                }
                break;
            case 4:
                jumpTo(BuyVipActivity.class);
                break;
        }
    }

    public final void initBanner() {
        // Pages advance every 4000 ms; the style and gravity values are passed to the banner
        // library as given.
        banner.setDelayTime(4000);
        banner.setBannerStyle(1);
        banner.setIndicatorGravity(6);
        banner.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Rounds the banner's corners with an 8 dp radius, converted to pixels; the clip
                // on the next line is what keeps page images inside those corners.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), SizeUtils.dp2px(8.0F));
            }
        });
        banner.setClipToOutline(true);
        banner.setOffscreenPageLimit(1);
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // The banner is fed GetAdBean objects by showBannerAds, so each path is cast back
                // to load its picture URL, cropped to fill the page.
                GetAdBean bannerInfo = (GetAdBean) path;
                Glide.with(context).load(bannerInfo.getPic_url()).centerCrop().into(imageView);
            }
        });

        banner.setOnBannerListener(position -> handleAdClick(position));

        // Posting defers sizing until after layout, when getWidth returns the real width instead
        // of 0.
        banner.post(new Runnable() {
            @Override
            public void run() {
                int width = banner.getWidth();
                // Keeps a 335:120 aspect ratio with integer division, so a 670 px width gives 670
                // * 120 / 335 = 240 px, and a 1000 px width gives 358, rounded down from 358.2.
                int height = width * 120 / 335;
                // This cast assumes the banner's parent is a LinearLayout and throws otherwise.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) banner.getLayoutParams();
                layoutParams.width = width;
                layoutParams.height = height;
                banner.setLayoutParams(layoutParams);
            }
        });
    }

    @Override
    public void showBannerAds(List<GetAdBean> adBean) {
        // The list passed in is stored as is and also handed to the banner, so click positions and
        // displayed images refer to the same list.
        this.adList = adBean;
        banner.setImages(adList);
        banner.start();
    }

    @Override
    public void showUserOperationRecords(List<UserOperationRecordBean> beans) {
    }
}
