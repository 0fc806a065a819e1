/*
 * A static holder that lets code with no context of its own reach the application object.
 */
package holder;

import android.app.Application;
import android.content.Context;

/**
 * The running application, set by the Application's onCreate.
 */
public class ApplicationHolder {

    private static Application application;

    public static void setApplication(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }

    /**
     * Returns the same object as getApplication, typed as Context; both return null until
     * setApplication has run.
     */
    public static Context getContext() {
        return application;
    }
}
