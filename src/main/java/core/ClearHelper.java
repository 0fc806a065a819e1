package core;

import cn.zenravio.topspeed.recovery.app.YzmApp;

/**
 * Closes the app: finishes every open activity, as recorded by the application's ActivityTracker.
 */
public class ClearHelper {

    private static final ClearHelper INSTANCE = new ClearHelper();

    public static ClearHelper getInstance() {
        return INSTANCE;
    }

    public void clear() {
        exitApp();
    }

    public void exitApp() {
        YzmApp.getInstance().getActivityTracker().finishAll();
    }
}
