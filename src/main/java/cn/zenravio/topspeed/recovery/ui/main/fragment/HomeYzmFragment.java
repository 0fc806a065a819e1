/*
 * Home-page fragment whose clickable entries pass through a write-permission check before they
 * act. A click goes to onViewClicked, which drops rapid repeats and hands the view to the
 * presenter's checkWritePermission; the showBtnOfNeedWritePermissionSuccess callback then passes
 * that view to handleClick. handleClick either logs a tracking event or opens
 * ArtificialDataCheckoutYzmActivity, using activity and pageStatus set in initWidget. The
 * remaining HomeView callbacks have empty bodies.
 */
package cn.zenravio.topspeed.recovery.ui.main.fragment;

import android.view.View;
import android.widget.FrameLayout;

import track.EventTrack;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zenravio.topspeed.recovery.R;
import cn.zenravio.topspeed.recovery.ui.main.activity.ArtificialDataCheckoutYzmActivity;
import cn.zld.data.business.base.base.BaseActivity;
import cn.zld.data.http.core.bean.main.GetAdBean;
import cn.zld.data.http.core.bean.other.CheckStandardBean;
import cn.zld.data.http.core.bean.other.UserOperationRecordBean;
import cn.zld.data.http.core.utils.SimplifyUtil;

import java.util.List;

import app.mvp.BaseFragment;
import home.HomeContract;
import home.HomePresenter;

public class HomeYzmFragment extends BaseFragment<HomePresenter> implements HomeContract.HomeView {

    /**
     * The host, cast once in initWidget and passed to every tracking call; a host that is not a
     * BaseActivity makes that cast throw.
     */
    public BaseActivity activity;
    /**
     * Fixed at 1 and never changed in this class; sent as the source argument of each event.
     */
    public int sourceType = 1;
    /**
     * Cached from SimplifyUtil during widget setup, so every event in this fragment's lifetime
     * reports the same value.
     */
    public int pageStatus;
    /**
     * Entry for the manual check screen; checkMode decides whether it is shown.
     */
    @BindView(R.id.fl_container_rg)
    public FrameLayout flContainerRg;

    /**
     * Takes no arguments, so the fragment carries no Bundle state and all setup happens in the
     * lifecycle hooks.
     */
    public static HomeYzmFragment newInstance() {
        HomeYzmFragment fragment = new HomeYzmFragment();
        return fragment;
    }

    @Override
    public void initWidget() {
        activity = (BaseActivity) requireActivity();
        pageStatus = SimplifyUtil.getRecoverDetailPagestatus();
        if (SimplifyUtil.checkMode()) {
            flContainerRg.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so the entry takes no layout space when check mode is
            // off.
            flContainerRg.setVisibility(View.GONE);
        }
    }

    @Override
    public void initViews() {
        // A presenter is created only when none exists, so one that is already set is kept.
        if (presenter == null) {
            presenter = new HomePresenter();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    /**
     * The click targets are raw resource id numbers, not R.id names, and they stay valid only
     * while the layout resources keep those exact ids.
     */
    @OnClick({2131231195, 2131231196, 2131231483, 2131231488, 2131231486, 2131231484, 2131231511, 2131231516,
            2131231514, 2131231512, 2131231455, 2131231456, 2131231454, 2131231453, 2131231472, 2131231471, 2131231470,
            2131231639})
    public void onViewClicked(View view) {
        // A click that arrives too soon after the previous one is dropped before any permission
        // work starts.
        if (isFastClick()) {
            return;
        }
        // No action happens here; the handling is in handleClick, reached through
        // showBtnOfNeedWritePermissionSuccess.
        presenter.checkWritePermission(view);
    }

    @Override
    public void showAdList(List<GetAdBean> ads) {
    }

    @Override
    public void onViewCallback(View view) {
    }

    @Override
    public void resetView() {
    }

    @Override
    public void showCheckStandard(CheckStandardBean bean) {
    }

    @Override
    public void updateCheckStandard(CheckStandardBean bean) {
    }

    @Override
    public void refreshView() {
    }

    @Override
    public void showTime(long time) {
    }

    @Override
    public void showUserOperationRecords(List<UserOperationRecordBean> records) {
    }

    @Override
    public void updateView() {
    }

    @Override
    public void showBtnOfNeedWritePermissionSuccess(View view) {
        handleClick(view);
    }

    /**
     * Dispatches on the view id. fl_container_rg opens a screen, every other listed id only logs
     * an event, and an id without a case falls to default and does nothing.
     */
    public final void handleClick(View view){
        switch (view.getId()) {
            case R.id.fl_container_pic_rec:
            case R.id.lottie:
                // Two ids share this case, and this is the only event that takes an extra
                // entry-name argument.
                EventTrack.homeRecover(activity, pageStatus, "数据恢复", sourceType, "首页tab核心入口");
                break;
            case R.id.ll_container_audio_other://其他音频文件导出
                // Each export label joins a type name with the same suffix, and each type has its
                // own EventTrack method.
                EventTrack.otherAudioExport(activity, pageStatus, "其他音频" + "导出", sourceType);
                break;
            case R.id.ll_container_v_ablum://相册视频导出
                EventTrack.albumVideoExport(activity, pageStatus, "相册视频" + "导出", sourceType);
                break;
            case R.id.ll_container_v_other://其他视频文件导出
                EventTrack.otherVideoExport(activity, pageStatus, "其他视频" + "导出", sourceType);
                break;
            case R.id.ll_container_pic_album://相册图片导出
                EventTrack.albumPicExport(activity, pageStatus, "相册图片" + "导出", sourceType);
                break;
            case R.id.ll_container_file_other://其他文档文件导出
                EventTrack.otherDocExport(activity, pageStatus, "其他文档" + "导出", sourceType);
                break;
            case R.id.ll_container_pic_other://其他图片
                EventTrack.otherPicExport(activity, pageStatus, "其他图片" + "导出", sourceType);
                break;
            case R.id.ll_container_audio_qq://QQ音频
                EventTrack.qqAudioExport(activity, pageStatus, "QQ音频" + "导出", sourceType);
                break;
            case R.id.ll_container_pic_qq://QQ图片
                EventTrack.qqPicExport(activity, pageStatus, "QQ图片" + "导出", sourceType);
                break;
            case R.id.ll_container_file_qq://QQ文档
                EventTrack.qqDocExport(activity, pageStatus, "QQ文档" + "导出", sourceType);
                break;
            case R.id.ll_container_v_qq://QQ视频
                EventTrack.qqVideoExport(activity, pageStatus, "QQ视频" + "导出", sourceType);
                break;
            case R.id.ll_container_audio_rec://录音
                EventTrack.recordAudioExport(activity, pageStatus, "录音" + "导出", sourceType);
                break;
            case R.id.ll_container_audio_wx://微信音频
                EventTrack.wxAudioExport(activity, pageStatus, "微信音频" + "导出", sourceType);
                break;
            case R.id.ll_container_pic_wx://微信图片
                EventTrack.wxPicExport(activity, pageStatus, "微信图片" + "导出", sourceType);
                break;
            case R.id.ll_container_file_wx://微信文档
                EventTrack.wxDocExport(activity, pageStatus, "微信文档" + "导出", sourceType);
                break;
            case R.id.ll_container_v_wx://微信视频
                EventTrack.wxVideoExport(activity, pageStatus, "微信视频" + "导出", sourceType);
                break;
            case R.id.fl_container_rg://人工检出
                // The only case that navigates; jumpTo is inherited, since this class does not
                // define it.
                jumpTo(ArtificialDataCheckoutYzmActivity.class);
                break;
            default:
                break;
        }
    }

}
