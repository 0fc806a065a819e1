/*
 * Runs the launch screen. Startup waits on a stored privacy-consent flag, then presenter loads
 * begin and the screen reacts to their callbacks. Scan results go straight into caches, and
 * onCommonListLoaded chooses between opening the main screen and calling the presenter's enterApp.
 * The resume flag lets goActivity hold back navigation until the screen is in the foreground.
 */
package cn.zenravio.topspeed.recovery.ui.other;

import common.CommonContract;
import common.CommonPresenter;

import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import dialog.ConfirmDialog;
import app.dialog.PrivacyDialog;

import cn.zenravio.topspeed.recovery.R;
import cn.zenravio.topspeed.recovery.app.YzmApp;
import cn.zenravio.topspeed.recovery.ui.main.activity.MainYzmActivity;
import cn.zld.data.business.base.base.BaseActivity;
import cn.zld.data.http.core.bean.main.GetAdTimePeriodConfigBean;
import cn.zld.data.http.core.bean.other.ScanFilePathBean;
import cn.zld.data.http.core.bean.other.ScanFreeUseNumBean;
import cn.zld.data.http.core.utils.SimplifyUtil;
import cn.zld.data.http.core.utils.sp.SPCommonUtil;

import cache.ScanFilePathCache;
import cache.ScanFreeUseNumCache;

import java.util.List;

/**
 * 类描述：欢迎页面
 */
public class WelYzmActivity extends BaseActivity<CommonPresenter> implements CommonContract.ContractView {

    @BindView(R.id.ad_container)
    public FrameLayout adContainer;

    @BindView(R.id.iv_logo)
    public ImageView ivLogo;

    @BindView(R.id.tv_name)
    public TextView tvName;
    /**
     * Each dialog is built on first show and then reused, and every show installs a fresh listener
     * on the stored instance.
     */
    public ConfirmDialog exitDialog;
    public PrivacyDialog privacyDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    public void initEventAndData() {
        // Unless the stored flag reads true, the dialog shows first, and loading waits for its
        // agree button to call doNext.
        if (!SPCommonUtil.get("is_agree_privacy", false)) {
            showPrivacyDialog();
        } else {
            doNext();
        }
    }

    /**
     * Results come back through the callbacks below. initEventAndData, the agree button and
     * onSplashOk each start all three loads again.
     */
    public final void doNext() {
        mPresenter.loadStartConfig();
        mPresenter.getCommonList();
        mPresenter.loadScanConfig();
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {

    }

    @Override
    public void onLoadFailed() {

    }

    @Override
    public void onScanFilePathLoaded(ScanFilePathBean data) {
        ScanFilePathCache.save(data);
    }

    @Override
    public void onAdListLoaded(List<GetAdTimePeriodConfigBean> data) {

    }

    @Override
    public void onFreeNumberLoaded(ScanFreeUseNumBean data) {
        ScanFreeUseNumCache.save(data);
    }

    /**
     * An error still leads toward the main screen, under the same resume gate as a normal result.
     */
    @Override
    public void onExceptionHandle() {
        goActivity();
    }

    @Override
    public void initToolbar() {
        tvName.setText(mActivity.getString(R.string.app_name));
        ivLogo.setImageResource(R.mipmap.icon);
    }

    @Override
    public void inject() {
        if (mPresenter == null) {
            mPresenter = new CommonPresenter();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true without calling super swallows the key, so back cannot close this screen.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onPause() {
        super.onPause();
        resume = false;
    }

    public boolean resume = false;

    @Override
    public void onResume() {
        super.onResume();
        // Example: the common list loads while the screen is paused, so goActivity only sets
        // resume to true. On return this check sees true and calls goActivity again, which now
        // opens the main screen. On the first resume the flag is still false, so nothing runs.
        if (resume) {
            goActivity();
        }
        resume = true;
    }

    public final void showExitDialog() {
        if (exitDialog == null) {
            // Neither back nor an outside touch closes this dialog. Left finishes the activity and
            // right reopens the privacy dialog, so the user cycles between the two until they
            // agree or leave.
            exitDialog = new ConfirmDialog(mActivity,
                    "您需要同意隐私协议后才能继续使用我们提供的服务", "退出应用", "查看协议");
            exitDialog.setContentGravity(View.TEXT_ALIGNMENT_TEXT_START);
            exitDialog.setCancelable(false);
            exitDialog.setCanceledOnTouchOutside(false);
        }
        exitDialog.setOnDialogClickListener(new ConfirmDialog.OnDialogClickListener() {
            @Override
            public void onLeftClick() {
                exitDialog.dismissDialog();
                finish();
            }

            @Override
            public void onRightClick() {
                exitDialog.dismissDialog();
                showPrivacyDialog();
            }
        });
        exitDialog.showDialog();
    }

    public final void showPrivacyDialog() {
        if (privacyDialog == null) {
            privacyDialog = new PrivacyDialog(this);
            privacyDialog.setCanceledOnTouchOutside(false);
            privacyDialog.setCancelable(false);
        }
        privacyDialog.setOnDialogClickListener(new PrivacyDialog.PrivacyListener() {

            @Override
            public void onAgree() {
                privacyDialog.dismissDialog();
                // The flag is stored before initSdk and doNext, so later launches skip the dialog.
                SPCommonUtil.set("is_agree_privacy", true);
                YzmApp.getInstance().initSdk();
                doNext();
            }

            @Override
            public void onNotAgreeUse() {
                // The dialog is not dismissed and this activity stays alive, so coming back shows
                // the same choice.
                startActivity(OnlyLookActivity.class);
            }

            @Override
            public void onRefuse() {
                privacyDialog.dismissDialog();
                SPCommonUtil.set("is_agree_privacy", false);
                finish();
            }
        });
        privacyDialog.showDialog();
    }

    public final void goNext() {
        goActivity();
    }

    public final void goActivity() {
        if (resume) {
            // This stops a second start when the delayed goNext and another callback both reach
            // this point.
            if (isFinishing()) {
                return;
            }
            SPCommonUtil.set("is_first_install_app", 0);
            startActivity(MainYzmActivity.class);
            finish();
        } else {
            resume = true;
        }
    }

    @Override
    public void onSplashOk() {
        // Setting resume first makes a later goActivity call navigate at once instead of only
        // arming the flag.
        resume = true;
        YzmApp.getInstance().initSdk();
        doNext();
    }

    @Override
    public void goAd() {
        mPresenter.enterApp();
    }

    @Override
    public void onGoMain() {
        if (isFinishing()) {
            return;
        }
        startActivity(MainYzmActivity.class);
        finish();
    }

    @Override
    public void onCommonListLoaded() {
        // If checkMode is true, the presenter's enterApp runs. Otherwise goNext runs unless the
        // user is both logged in and has ads closed, and in that case enterApp runs too. Example:
        // a user who is not logged in, on a first install, gets goNext after 700 ms.
        if (SimplifyUtil.checkMode()) {
            mPresenter.enterApp();
        } else if (!SimplifyUtil.checkLogin() || !SimplifyUtil.isCloseAd()) {
            if (SimplifyUtil.isFirstInstallApp()) {
                // The Handler posts to the calling thread's looper. A run that lands after finish
                // does nothing, because goActivity checks isFinishing.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        goNext();
                    }
                }, 700);
            } else {
                goNext();
            }
        } else {
            mPresenter.enterApp();
        }

    }
}
