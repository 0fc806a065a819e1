/*
 * Main screen that hosts four fragments in one container and switches between them from a bottom
 * tab bar. A MainPresenter loads user data, config and update information and reports back through
 * the MainContract.View callbacks. initFragments adds every fragment once; each later switch only
 * hides currentFragment and shows the new one, so hidden fragments keep their state. Tab
 * highlighting uses the views' selected state. The screen also handles a two-press back exit,
 * shares files directly or through a popup, and shows an update dialog according to the update
 * status.
 */
package cn.zenravio.topspeed.recovery.ui.main.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zenravio.topspeed.recovery.R;
import cn.zenravio.topspeed.recovery.ui.main.fragment.HomeV2Fragment;
import cn.zenravio.topspeed.recovery.ui.main.fragment.MyYzmFragment;
import cn.zenravio.topspeed.recovery.ui.main.fragment.RepairFragment;
import cn.zenravio.topspeed.recovery.ui.main.fragment.TimeCameraFragment;
import cn.zld.data.business.base.base.BaseActivity;
import cn.zld.data.http.core.bean.main.GetAdTimePeriodConfigBean;
import cn.zld.data.http.core.bean.other.SoftUpdateBean;
import cn.zld.data.http.core.utils.SimplifyUtil;
import cn.zld.data.http.core.utils.sp.SPCommonUtil;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zld.inlandlib.ui.commom.popup.SharePopup;

import app.dialog.DialogListeners;
import app.dialog.UpdateDialog;

import main.MainContract;
import main.MainPresenter;

import core.ClearHelper;

import app.mvp.BaseFragment;

import share.ShareUtils;
import share.SystemShareUtils;

import storage.AndroidDataShareUtils;

import tools.FileTypeUtils;
import tools.VersionUtils;

import util.AppLinks;
import util.FileUtils;
import util.StatusBarHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MainYzmActivity extends BaseActivity<MainPresenter> implements MainContract.View {

    @BindView(R.id.iv_tab_my)
    public ImageView ivTabMy;
    @BindView(R.id.tv_tab_my)
    public TextView tvTabMy;
    @BindView(R.id.ll_tab_my)
    public LinearLayout llTabMy;
    @BindView(R.id.ll_tab_home)
    public LinearLayout llTabHome;
    @BindView(R.id.ll_tab_repair)
    public LinearLayout llTabRepair;
    @BindView(R.id.ll_tab_camera)
    public LinearLayout llTabCamera;
    @BindView(R.id.ll_container_tab)
    public LinearLayout llContainerTab;
    @BindView(R.id.fl_container)
    public FrameLayout flContainer;
    @BindView(R.id.iv_tab_home)
    public ImageView ivTabHome;
    @BindView(R.id.tv_tab_home)
    public TextView tvTabHome;
    @BindView(R.id.ll_container_bottom)
    public LinearLayout llContainerBottom;


    public MyYzmFragment myFragment;
    public BaseFragment homeFragment;
    public RepairFragment repairFragment;

    public TimeCameraFragment timeCameraFragment;


    /**
     * The fragment now shown: switchFragment hides it, and onActivityResult forwards results only
     * to it. It is null until initFragments runs.
     */
    public BaseFragment currentFragment;
    public SharePopup sharePopup;

    /**
     * Set by showTab and selectTab, then reset to -1 once tab 0 or 1 has been shown; only an index
     * other than 0 or 1 leaves it set.
     */
    public int selectedTab = -1;
    /**
     * Holds 3 until initEventAndData copies the value from SimplifyUtil; getPageStatus returns
     * this cached value.
     */
    public int pageStatus = 3;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initToolbar() {
        StatusBarHelper.setTransparentStatusBar(mActivity);
    }

    @Override
    public void inject() {
        if (mPresenter == null) {
            mPresenter = new MainPresenter();
        }
    }

    @Override
    public void initEventAndData() {
        // User detail and account requests run only when logged in. Config loading and the update
        // check run regardless, and the fragments are created last.
        pageStatus = SimplifyUtil.getPageStatus();
        if (SimplifyUtil.checkLogin()) {
            mPresenter.getUserDetail();
            mPresenter.getUserAccountNumList();
        }
        mPresenter.loadConfig();
        mPresenter.softUpdate();
        initFragments();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the fragment currently shown receives the result; hidden fragments do not.
        currentFragment.onActivityResult(requestCode, resultCode, data);
    }

    public long lastBackPressTime; // 上次返回键按下的时间
    public long lastResumeTime = 0L; // 上次生命周期 Resume 时

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Back presses within 300 ms of onResume are swallowed, so a press that lands just
            // after this screen resumes does not start the exit sequence.
            if (System.currentTimeMillis() - lastResumeTime < 300) {
                return true;
            }
            if (isFinishing()) {
                return true;
            }
            long currentTime = System.currentTimeMillis();
            // Example: a press at 10000 ms followed by one at 11500 ms gives 1500, which is not
            // above 2000, so the app exits. A second press at 13000 ms instead gives 3000, which
            // shows the toast and restarts the window. The first press always shows the toast,
            // because lastBackPressTime starts at 0.
            if (currentTime - lastBackPressTime > 2000) {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                lastBackPressTime = currentTime; // 更新时间戳
                return true; // 阻止退出
            } else {
                // Exit goes through ClearHelper. Every back key-down returns true, so
                // super.onKeyDown never receives it.
                ClearHelper.getInstance().exitApp();
                return true;
            }
        }

        // Other keys, and key events that are not ACTION_DOWN, fall through to the default
        // handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        lastResumeTime = System.currentTimeMillis();
    }

    @OnClick({R.id.ll_tab_home, R.id.ll_tab_my, R.id.ll_tab_repair,  R.id.ll_tab_camera})
    public void onViewClicked(View view) {
        if (isFastRepeatClick()) return;
        // Home and my go through selectTab, while repair and camera repeat the same steps inline.
        // Only home passes false to changStatusDark; the other tabs pass true.
        switch (view.getId()) {
            case R.id.ll_tab_home:
                selectTab(0);
                changStatusDark(false);
                break;
            case R.id.ll_tab_repair:
                clearTabSelection();
                selectTabLayout(llTabRepair);
                switchFragment(repairFragment);
                changStatusDark(true);
                selectedTab = -1;
                break;
            case R.id.ll_tab_camera:
                clearTabSelection();
                selectTabLayout(llTabCamera);
                switchFragment(timeCameraFragment);
                changStatusDark(true);
                selectedTab = -1;
                break;
            case R.id.ll_tab_my:
                selectTab(1);
                changStatusDark(true);
                break;
            default:
                break;
        }
    }

    public final void switchFragment(BaseFragment newFragment) {
        // commitAllowingStateLoss lets the switch run even after the activity state is saved, but
        // such a change can be lost if the activity is recreated. currentFragment must be non-null
        // because it is passed to hide.
        getSupportFragmentManager().beginTransaction()
                .hide(currentFragment)
                .show(newFragment)
                .commitAllowingStateLoss();
        currentFragment = newFragment;
    }

    public int getPageStatus() {
        return pageStatus;
    }

    /**
     * Each fragment is added once with only home visible, so tab switches never recreate
     * fragments. currentFragment is set before switchFragment because switchFragment hides the
     * current fragment; here it hides and shows the same home fragment.
     */
    public final void initFragments() {
        homeFragment = HomeV2Fragment.newInstance();
        myFragment = MyYzmFragment.newInstance();
        repairFragment = RepairFragment.newInstance();
        timeCameraFragment = TimeCameraFragment.newInstance();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.fl_container, myFragment).hide(myFragment);
        fragmentTransaction.add(R.id.fl_container, repairFragment).hide(repairFragment);
        fragmentTransaction.add(R.id.fl_container, timeCameraFragment).hide(timeCameraFragment);
        fragmentTransaction.add(R.id.fl_container, homeFragment).show(homeFragment);
        fragmentTransaction.commit();
        currentFragment = homeFragment;

        llTabHome.setSelected(true);
        selectTabLayout(llTabHome);
        switchFragment(homeFragment);
    }

    // 清除标签选中状态
    public final void clearTabSelection() {
        // Only direct children of the tab bar are deselected, but setSelected on a ViewGroup
        // passes the state down to its children, so each tab's icon and text are cleared as well.
        for (int i = 0; i < llContainerTab.getChildCount(); i++) {
            llContainerTab.getChildAt(i).setSelected(false);
        }
    }

    /**
     * Position 0 shows home and 1 shows my; any other position changes nothing on screen and
     * leaves selectedTab at that value.
     */
    public void selectTab(int position) {
        this.selectedTab = position;
        switch (position) {
            case 0:
                clearTabSelection();
                selectTabLayout(llTabHome);
                switchFragment(homeFragment);
                selectedTab = -1;

                break;
            case 1:
                clearTabSelection();
                selectTabLayout(llTabMy);
                switchFragment(myFragment);
                selectedTab = -1;

                break;
        }
    }

    public final void selectTabLayout(LinearLayout layout) {
        // Marks the tab and each direct child as selected; deeper descendants get the state
        // because setSelected on a ViewGroup propagates to its children.
        layout.setSelected(true);
        for (int i = 0; i < layout.getChildCount(); i++) {
            layout.getChildAt(i).setSelected(true);
        }
    }

    @Override
    public void refreshAccount() {
        mPresenter.getUserAccountNumList();
    }

    @Override
    public void showTab(int tabIndex) {
        this.selectedTab = tabIndex;
        selectTab(tabIndex);
    }

    @Override
    public void shareFile(Context context, String filePath) {
        // When VersionUtils.isAndroidR() holds and the path contains "Android/data", the file goes
        // to AndroidDataShareUtils; otherwise the choice depends on the extension.
        if (VersionUtils.isAndroidR() && filePath.contains("Android/data")) {
            AndroidDataShareUtils.share(context, filePath);
        } else {
            // Image, video, audio, document and html extensions go straight to the system share; a
            // file matching none of them gets the share popup instead.
            if (FileTypeUtils.isImage(FileUtils.getExtension(filePath))
                    || FileTypeUtils.isVideo(FileUtils.getExtension(filePath))
                    || FileTypeUtils.isAudio(FileUtils.getExtension(filePath))
                    || "html".equals(FileUtils.getExtension(filePath))
                    || FileTypeUtils.isDocument(FileUtils.getExtension(filePath))) {
                // 直接分享
                SystemShareUtils.shareFile(this, new File(filePath));
            } else {
                showSharePopup(context, new File(filePath));
            }
        }
    }

    public final void showSharePopup(Context context, File file) {
        // Builds a new popup when none exists, when its content view is null, or when its context
        // is not the given context. Otherwise the existing one is reused.
        if (sharePopup == null || sharePopup.getContentView() == null || sharePopup.getContext() != context) {
            sharePopup = new SharePopup(context);
            sharePopup.setPopupGravity(Gravity.BOTTOM);
        }
        // The listener is replaced on every call so its callbacks use the file passed this time,
        // even when the popup itself is reused. Each callback dismisses the popup before sharing.
        sharePopup.setOnShareClickListener(new SharePopup.OnShareClickListener() {
            @Override
            public void onWechatClick() {
                sharePopup.dismiss();
                ShareUtils.shareToPlatform(mActivity, SHARE_MEDIA.WEIXIN, file);
            }

            @Override
            public void onWechatCircleClick() {
                sharePopup.dismiss();
                ShareUtils.shareToPlatform(mActivity, SHARE_MEDIA.WEIXIN_CIRCLE, file);
            }

            @Override
            public void onQzoneClick() {
                sharePopup.dismiss();
                ShareUtils.shareToPlatform(mActivity, SHARE_MEDIA.QZONE, file);
            }

            @Override
            public void onQQClick() {
                sharePopup.dismiss();
                ShareUtils.shareToPlatform(mActivity, SHARE_MEDIA.QQ, file);
            }

            @Override
            public void onMoreClick() {
                sharePopup.dismiss();
                // The more option wraps the single file in a list because
                // SystemShareUtils.shareFiles takes a list.
                List<File> files = new ArrayList<>();
                files.add(file);
                SystemShareUtils.shareFiles(mActivity, files);
            }
        });
        sharePopup.showPopupWindow();
    }

    /**
     * This and the other empty callbacks below are required by MainContract.View but do nothing on
     * this screen.
     */
    @Override
    public void onConfigLoaded() {
    }

    @Override
    public void onShareResult(boolean share) {
    }

    @Override
    public void onDataCleared() {
    }

    @Override
    public void onVipRequired(Activity activity) {
    }


    @Override
    public void onLoginRequired(Activity activity) {
    }


    @Override
    public void onSaveSuccess() {
    }

    @Override
    public void onFileCountLoaded(int fileCount, Activity activity) {
    }

    @Override
    public void onFileChecked(int typeId, String msc, String md5, Activity activity) {
    }

    @Override
    public void onFileRejected(int typeId, String msc, Activity activity) {
    }

    @Override
    public void showSoftUpdate(SoftUpdateBean softUpdateBean) {
        // Statuses 2 to 5 are saved under "update_status" and any other value stores -1. Only 3, 4
        // and 5 also open the dialog, so status 2 is saved without showing one.
        if (softUpdateBean.getStatus() == 2 || softUpdateBean.getStatus() == 3
                || softUpdateBean.getStatus() == 4 || softUpdateBean.getStatus() == 5) {
            SPCommonUtil.set("update_status", softUpdateBean.getStatus());
        } else {
            SPCommonUtil.set("update_status", -1);
        }
        if (softUpdateBean.getStatus() == 3 || softUpdateBean.getStatus() == 4 || softUpdateBean.getStatus() == 5) {
            showUpdateDialog(mActivity, softUpdateBean);
        }
    }

    /**
     * Buttons by status: with 3, cancel dismisses and update opens the update page, then
     * dismisses. With 4, cancel does nothing and update opens the page while the dialog stays.
     * With 5, neither button does anything. The status is read from the bean on each click.
     */
    public final void showUpdateDialog(Context context, SoftUpdateBean softUpdateBean) {
        UpdateDialog dialog = new UpdateDialog(context, softUpdateBean.getRemark());
        dialog.setUpdateState(softUpdateBean.getStatus());
        dialog.setOnDialogClickListener(new DialogListeners.UpdateClickListener() {
            @Override
            public void onCancel() {
                if (softUpdateBean.getStatus() != 4 && softUpdateBean.getStatus() != 5) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onUpdate() {
                if (softUpdateBean.getStatus() != 5) {
                    AppLinks.openAppUpdate(mActivity);
                    if (softUpdateBean.getStatus() != 4) {
                        dialog.dismiss();
                    }
                }
            }
        });
        dialog.show();
    }

    @Override
    public void onRefreshFinished() {
    }

    @Override
    public void onStatusChanged(boolean status) {

    }

    @Override
    public void onAdConfigReceived(List<GetAdTimePeriodConfigBean> response) {

    }

    @Override
    public void onAdConfigLoaded(Activity activity, List<GetAdTimePeriodConfigBean> response) {

    }

    @Override
    public void onAuthRequired(Activity activity) {

    }

    @Override
    public void onOperationDone(int carriedOutType) {

    }
}
