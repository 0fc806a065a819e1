package tools;

import android.os.Build;

/**
 * Android version checks.
 */
public class VersionUtils {

    /**
     * True on Android 11 (R, API 30) and later, where other apps' Android/data folders need the
     * storage access framework.
     */
    public static boolean isAndroidR() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }
}
