/*
 * Shows a browse-only start page laid out from a page status read through SimplifyUtil, where
 * short taps open a privacy consent dialog. initToolbar makes the status bar transparent, sets the
 * HTTP channel and wires the container views; initEventAndData shows a loading dialog and asks
 * CommonPresenter for the common list. onCommonListLoaded then runs refreshPageStatus, which
 * toggles views by status, configures the banner and requests ads, falling back to one built-in
 * image on error. Agreeing in the dialog stores the consent flag and posts InitAppEvent on RxBus.
 */
package cn.zenravio.topspeed.recovery.ui.other;

import common.CommonContract;
import common.CommonPresenter;

import android.content.Context;
import android.graphics.Outline;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.dialog.PrivacyDialog;

import butterknife.BindView;

import cn.zenravio.topspeed.recovery.R;
import cn.zld.data.business.base.base.BaseActivity;
import cn.zld.data.http.core.bean.main.GetAdBean;
import cn.zld.data.http.core.bean.main.GetAdTimePeriodConfigBean;
import cn.zld.data.http.core.bean.other.ScanFilePathBean;
import cn.zld.data.http.core.bean.other.ScanFreeUseNumBean;
import cn.zld.data.http.core.event.other.InitAppEvent;
import cn.zld.data.http.core.http.DataManager;
import cn.zld.data.http.core.utils.BaseObserver;
import cn.zld.data.http.core.utils.HttpDataChannelUtil;
import cn.zld.data.http.core.utils.RxUtils;
import cn.zld.data.http.core.utils.SimplifyUtil;
import cn.zld.data.http.core.utils.sp.SPCommonUtil;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import core.ClearHelper;
import bus.RxBus;
import util.ChannelHelper;
import util.StatusBarHelper;

import java.util.ArrayList;
import java.util.List;

public class OnlyLookActivity extends BaseActivity<CommonPresenter> implements CommonContract.ContractView, View.OnClickListener {
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_title_sub)
    public TextView tvTitleSub;
    @BindView(R.id.ll_file_scan)
    public LinearLayout llFileScan;
    @BindView(R.id.ll_file_find)
    public LinearLayout llFileFind;
    @BindView(R.id.banner)
    public Banner banner;
    @BindView(R.id.tv_button_text)
    public TextView tvButtonText;
    @BindView(R.id.ll_scan)
    public LinearLayout llScan;
    @BindView(R.id.ll_top)
    public LinearLayout llTop;
    @BindView(R.id.fl_container_ls)
    public LinearLayout flContainerLs;
    @BindView(R.id.fl_container_night)
    public LinearLayout flContainerNight;
    @BindView(R.id.ll_container_scratch)
    public LinearLayout flContainerScratch;
    @BindView(R.id.fl_container_style1)
    public LinearLayout flContainerStyle1;
    @BindView(R.id.fl_container_style)
    public LinearLayout flContainerStyle;
    @BindView(R.id.ll_pic_style)
    public LinearLayout llPicStyle;
    @BindView(R.id.ll_container_check_mode)
    public LinearLayout llContainerCheckMode;
    @BindView(R.id.ll_pic_repair)
    public LinearLayout llPicRepair;
    @BindView(R.id.ll_pic_scan)
    public LinearLayout llPicScan;
    @BindView(R.id.ll_scan_other)
    public LinearLayout llScanOther;
    @BindView(R.id.iv_banner)
    public ImageView ivBanner;
    /**
     * Not bound by ButterKnife; initViews fills coverLayout and containerLayout with findViewById,
     * so they are null until initToolbar has run.
     */
    public LinearLayout coverLayout;
    /**
     * Created on the first showPrivacyDialog call and reused afterwards.
     */
    public PrivacyDialog privacyDialog;
    public LinearLayout containerLayout;

    /**
     * refreshPageStatus runs setupBanner before loadAds, so the image loader that casts each
     * element to GetAdBean is installed before this starts the banner.
     */
    public final void showBanners(List<GetAdBean> ad) {
        banner.setImages(ad);
        banner.start();
    }
    @Override
    public void onSplashOk() {}

    @Override
    public void goAd() {}

    @Override
    public void onScanFilePathLoaded(ScanFilePathBean data) {}

    @Override
    public void onCommonListLoaded() {
        // Runs once the common list is stored. Closes the loading dialog opened in
        // initEventAndData before the page is laid out.
        dismissLoadingDialog();
        refreshPageStatus();
    }

    @Override
    public void onAdListLoaded(List<GetAdTimePeriodConfigBean> data) {}

    @Override
    public void onGoMain() {}

    @Override
    public void onLoadFailed() {}

    /**
     * Only the loading dialog is closed here; refreshPageStatus does not run, so the page keeps
     * its inflated layout and the banner is never configured.
     */
    @Override
    public void onExceptionHandle() { dismissLoadingDialog(); }


    @Override
    public void onLoadingChanged(boolean isLoading) {}

    @Override
    public void onFreeNumberLoaded(ScanFreeUseNumBean data) {}

    /**
     * Y of the latest ACTION_DOWN in pixels, compared on release to tell a tap from a drag; it is
     * 0 before any touch.
     */
    public float touchDownY=0;

    /**
     * Down and move events still reach super, but every ACTION_UP is consumed here and is not
     * dispatched to child views.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
         if(ev.getAction()== MotionEvent.ACTION_DOWN){
            touchDownY=ev.getY();
        }

         if(ev.getAction() == MotionEvent.ACTION_UP){
             // A release within 50 px vertically of the press counts as a tap: down at y=300 and
             // up at y=340 gives 40 and opens the dialog, while up at y=360 gives 60 and does not.
             if(Math.abs(ev.getY()-touchDownY)<50) {
                 showPrivacyDialog();
             }
             return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_only_look;
    }

    /**
     * The loading dialog stays up until onCommonListLoaded or onExceptionHandle closes it.
     */
    @Override
    public void initEventAndData() {
        showLoadingDialog();
        mPresenter.getCommonList();
    }

    @Override
    public void initToolbar() {
        StatusBarHelper.setTransparentStatusBar(this);
        HttpDataChannelUtil.setChannel(ChannelHelper.getChannel(mActivity));
        initViews();
    }

    @Override
    public void inject() {
        if (mPresenter == null) {
            mPresenter = new CommonPresenter();
        }
    }

    /**
     * Fallback list of one ad with an empty jump URL; the banner's image loader reads only its
     * pic_url.
     */
    public final List<GetAdBean> buildDefaultAds() {
        List<GetAdBean> data = new ArrayList<>();
        GetAdBean ad = new GetAdBean();
        ad.setId("1");
        ad.setType(4);
        ad.setPic_url("http://res.example/company/demo/pictext/images/banner/banner1.png");
        ad.setJump_url("");
        data.add(ad);

        return data;
    }

    /**
     * The subscription is handed to the presenter through addDisposable; a successful response
     * goes straight to showBanners.
     */
    public void loadAds() {
        mPresenter
                .addDisposable(
                        DataManager.getInstance().getAd("2")
                                .compose(RxUtils.rxSchedulerHelper())
                                .compose(RxUtils.handleResult())
                                .subscribeWith(new BaseObserver<List<GetAdBean>>(null) {
                                    @Override
                                    public void onNext(List<GetAdBean> data) {
                                        showBanners(data);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // After the base observer's error handling the banner
                                        // still receives the built-in single ad, so a failed
                                        // request shows one image instead of none.
                                        super.onError(e);
                                        showBanners(buildDefaultAds());
                                    }
                                })
                );
    }

    /**
     * 设置Banner的显示样式
     */
    public final void setupBanner() {
        banner.setDelayTime(4000);
        banner.setBannerStyle(1);
        banner.setIndicatorGravity(6);

        // Outline covers the full bounds with 8 dp rounded corners; setClipToOutline below is what
        // makes it cut the content.
        banner.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(),
                        SizeUtils.dp2px(8.0F));
            }
        });
        banner.setClipToOutline(true);
        banner.setOffscreenPageLimit(1);
        // Each item is a GetAdBean from setImages; Glide loads its pic_url centre-cropped into the
        // page's ImageView.
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                GetAdBean adBean = (GetAdBean) path;
                Glide.with(context).load(adBean.getPic_url()).centerCrop()
                        .into(imageView);
            }
        });

        // Posted so it runs after layout, when getWidth is no longer 0. Multiplying before
        // dividing keeps integer precision: a width of 670 px gives 670*120/335 = 240 px. The cast
        // requires the banner's parent to be a LinearLayout.
        banner.post(new Runnable() {
            @Override
            public void run() {
                int bannerWidth = banner.getWidth();
                int bannerHeight = bannerWidth * 120/335;  // 120*335的高宽比
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) banner.getLayoutParams();
                params.width = bannerWidth;
                params.height = bannerHeight;
                banner.setLayoutParams(params);
            }
        });
    }

    @Override
    public void onClick(View v) {
        showPrivacyDialog();
    }

    /**
     * Runs on each onCommonListLoaded, and every call repeats setupBanner and loadAds.
     */
    public final void refreshPageStatus() {
        int pageStatus = SimplifyUtil.getPageStatus();
        tvButtonText.setText(SimplifyUtil.getButtonText());
        // Each case changes only the views it names; a status outside 1 to 6 changes only the
        // button text. Status 1 has its own title pair, 2 to 6 share another, and 5 and 6 differ
        // only in llPicScan visibility.
        switch (pageStatus) {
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

        setupBanner();
        
        // 加载广告
        loadAds();
    }


    public final void initViews() {
        containerLayout = findViewById(R.id.ll_container);
        coverLayout = findViewById(R.id.ll_cover);
        containerLayout.setOnClickListener(this);
    }


    /**
     * The dialog cannot be cancelled, so it closes only through these callbacks; the listener is
     * set again on every call.
     */
    public final void showPrivacyDialog() {
        if (privacyDialog == null) {
            privacyDialog = new PrivacyDialog(this);
            privacyDialog.setCanceledOnTouchOutside(false);
            privacyDialog.setCancelable(false);
        }
        privacyDialog.setOnDialogClickListener(new PrivacyDialog.PrivacyListener() {

            @Override
            public void onRefuse() {
                privacyDialog.dismissDialog();

                // Refusal stores false under is_agree_privacy before ClearHelper's clear runs.
                SPCommonUtil.set("is_agree_privacy", false);
                ClearHelper.getInstance().clear();
            }

            @Override
            public void onAgree() {
                // The cover is shown before the dialog closes; then true is stored and
                // InitAppEvent goes to RxBus subscribers.
                coverLayout.setVisibility(View.VISIBLE);
                privacyDialog.dismissDialog();

                SPCommonUtil.set("is_agree_privacy", true);

                RxBus.getInstance().post(new InitAppEvent());
            }

            @Override
            public void onNotAgreeUse() {
                // Only closes the dialog and leaves the stored consent flag unchanged.
                privacyDialog.dismissDialog();
            }
        });
        privacyDialog.showDialog();
    }



}
