package cn.zenravio.topspeed.recovery.app;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.umeng.commonsdk.UMConfigure;

import app.lifecycle.ActivityTracker;
import cn.zld.data.http.core.utils.sp.SPCommonUtil;
import holder.ApplicationHolder;

/**
 * The application: records the open activities and starts the outside SDKs (Umeng stand-ins)
 * only once the user has agreed to the privacy policy.
 */
public class YzmApp extends Application {

    private static YzmApp instance;
    private final ActivityTracker activityTracker = new ActivityTracker();

    public static YzmApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ApplicationHolder.setApplication(this);
        Utils.init(this);
        activityTracker.register(this);
        UMConfigure.preInit(this, null, null);
        initSdk();
    }

    public ActivityTracker getActivityTracker() {
        return activityTracker;
    }

    /** Starts the SDKs; does nothing before privacy consent (SP is_agree_privacy). */
    public void initSdk() {
        if (!SPCommonUtil.get("is_agree_privacy", false)) {
            return;
        }
        UMConfigure.init(this, null, null, UMConfigure.DEVICE_TYPE_PHONE, null);
    }
}
