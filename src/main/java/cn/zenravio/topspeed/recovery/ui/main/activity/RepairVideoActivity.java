/*
 * Plays a bundled clip in a loop and lets the user leave contact details. initEventAndData copies
 * video.mp4 from the assets into the cache directory, plays it from that path, restarts it
 * whenever it completes and, once the view is laid out, resizes it to a 364:580 shape.
 * onViewClicked handles the toolbar back button, opening and closing the contact panel, copying
 * the phone number into the WeChat field, and showing SubmitDialog once the phone number passes
 * validation.
 */
package cn.zenravio.topspeed.recovery.ui.main.activity;

import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zenravio.topspeed.recovery.R;
import cn.zenravio.topspeed.recovery.ui.login.AccountActivity;
import cn.zld.data.business.base.base.BaseActivity;
import cn.zld.data.http.core.utils.SimplifyUtil;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ResourceUtils;

import dialog.SubmitDialog;

import util.StatusBarHelper;
import util.ToastUtils;

/**
 * Screen with a looping video and a contact panel (rlInputInfo). The panel is shown only to
 * logged-in users after tapping tv_submit.
 */
public class RepairVideoActivity  extends BaseActivity {
    @BindView(R.id.rl_input_info)
    public RelativeLayout rlInputInfo;
    @BindView(R.id.et_phone)
    public EditText etPhone;
    @BindView(R.id.et_qq)
    public EditText etQq;
    @BindView(R.id.et_wx)
    public EditText etWx;
    @BindView(R.id.ed_content)
    public EditText edContent;
    @BindView(R.id.tv_navigation_bar_center)
    public TextView tvNavigationBarCenter;
    @BindView(R.id.videoview)
    public VideoView videoview;
    /**
     * Created lazily by showDialog on first use and reused on every later call.
     */
    public SubmitDialog dialog;
    @Override
    public int getLayoutId() {
        return R.layout.activity_repair_video;
    }
    @Override
    public void inject() {

    }
    @Override
    public void initEventAndData() {
        // VideoView plays from a path, so the asset is first copied to a fixed file in the cache
        // directory that setVideoPath can read.
        String path =getCacheDir()+"/video.mp4";
        ResourceUtils.copyFileFromAssets("video.mp4", path);
        videoview.setVideoPath(path);
        videoview.start();
        // Restarting from the completion callback is what makes playback loop; without it the clip
        // stops after one pass.
        videoview.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                videoview.start();
            }
        });
        // Posted to the view's queue so it runs after layout, when getWidth has a measured value
        // instead of 0.
        videoview.post(new Runnable() {
            @Override
            public void run() {
                int videoWidth = videoview.getWidth();
                // Height keeps a 364:580 ratio with integer division, e.g. width 1080 gives
                // 1080*580/364 = 626400/364 = 1720.
                int videoHeight = videoWidth*580/364;//如果你想自己设置宽高，请在此处设置
                ViewGroup.LayoutParams params = videoview.getLayoutParams();
                params.width = videoWidth;
                params.height = videoHeight;
                videoview.setLayoutParams(params);
            }
        });
    }
    @Override
    public void initToolbar() {
        StatusBarHelper.setTransparentStatusBar(this);
        changStatusDark(true);
        tvNavigationBarCenter.setText("视频画质修复");
    }
    @OnClick({R.id.iv_navigation_bar_left, R.id.tv_submit, R.id.iv_close, R.id.tv_submit1, R.id.tv_copy_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_navigation_bar_left:
                finish();
                break;
            // An empty phone field and a field rejected by RegexUtils.isMobileExact both stop here with a
            // toast, so the dialog opens only once both checks pass.
            case R.id.tv_submit1:
                if (TextUtils.isEmpty(etPhone.getText().toString())) {
                    ToastUtils.show( "请输入手机号");
                    int[] location = new int[2];
                    etPhone.getLocationOnScreen(location);
                    return;
                } else if (!RegexUtils.isMobileExact(etPhone.getText())) {
                    ToastUtils.show( "请输入正确的手机号码");
                    return;
                }
                showDialog();
                break;
            // Applies the same two phone checks as tv_submit1; only a number that passes both is
            // copied into the WeChat field, replacing whatever it held.
            case R.id.tv_copy_phone:
                if (TextUtils.isEmpty(etPhone.getText().toString())) {
                    ToastUtils.show("请输入手机号");
                    int[] location = new int[2];
                    etPhone.getLocationOnScreen(location);
                    return;
                } else if (!RegexUtils.isMobileExact(etPhone.getText())) {
                    ToastUtils.show("请输入正确的手机号码");
                    return;
                }
                etWx.setText(etPhone.getText().toString());
                break;
            // Hiding the panel leaves the typed text in place, since none of the fields are
            // cleared.
            case R.id.iv_close:
                rlInputInfo.setVisibility(View.GONE);
                break;
            // After starting AccountActivity the method returns without touching the panel, so the
            // user has to tap again after logging in.
            case R.id.tv_submit:
                if (!SimplifyUtil.checkLogin()) {
                    startActivity(AccountActivity.class);
                    return;
                }
                rlInputInfo.setVisibility(View.VISIBLE);
        }
    }


    /**
     * The first call builds the dialog and later calls reuse that same instance.
     */
    public final void showDialog() {
        if(dialog==null){
            dialog = new SubmitDialog(this);
        }
        dialog.show();
    }
}
