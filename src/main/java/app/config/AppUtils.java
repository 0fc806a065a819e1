/*
 * Keeps the process-wide Application and SdkManager in static fields. The Application comes either
 * from a caller or from reflectively asking ActivityThread for the current one. setApplication and
 * setApplicationContext choose which instance to store and then run initCore, which builds a fresh
 * SdkManager and attaches the SDK registry to the stored Application. getApplication does the same
 * lazily on first use, so simply reading it can trigger SDK setup.
 */
package app.config;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

import java.lang.reflect.InvocationTargetException;

import registry.SdkRegistry;
import sdk.SdkManager;

public class AppUtils {
    public static SdkManager manager;

    @SuppressLint("StaticFieldLeak")
    public static Application application;

    /**
     * Throwing here keeps this class a static-only holder.
     */
    public AppUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static SdkManager getManager() {
        return manager;
    }


    /**
     * Any reflection failure is printed and then reported the same way as a null result, as a
     * NullPointerException.
     */
    public static Application getApplicationByReflection() {
        try {
            Class<?> activityThread = Class.forName("android.app.ActivityThread");
            Object thread = activityThread.getMethod("currentActivityThread").invoke(null);
            Object app = activityThread.getMethod("getApplication").invoke(thread);
            if (app == null) {
                throw new NullPointerException("u should init first");
            }
            return (Application) app;
        } catch (NoSuchMethodException
                | IllegalAccessException
                | ClassNotFoundException
                | InvocationTargetException e) {
            e.printStackTrace();
        }
        throw new NullPointerException("u should init first");
    }

    public static Application getApplication() {
        if (application != null) return application;
        Application app = getApplicationByReflection();
        setApplication(app);
        return app;
    }

    /**
     * A non-null app replaces the stored one only when its class differs; either way initCore runs
     * again and creates a new SdkManager on each call.
     */
    public static void setApplication(final Application app) {
        if (application == null) {
            if (app == null) {
                application = getApplicationByReflection();
            } else {
                application = app;
            }
        } else {
            if (app != null && app.getClass() != application.getClass()) {
                application = app;
            }
        }
        initCore(app);
    }

    public static void setApplicationContext(final Context context) {
        if (context == null) {
            setApplication(getApplicationByReflection());
        } else {
            setApplication((Application) context.getApplicationContext());
        }
    }

    public static void initCore(Application app) {
        manager = new SdkManager();
        SdkRegistry.init();
        // Attaches the stored field rather than the argument, so the registry sees whichever
        // instance setApplication just chose.
        SdkRegistry.getInstance().attach(application);
    }
}
