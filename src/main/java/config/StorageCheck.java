package config;

import android.os.Build;
import android.os.Environment;

/**
 * Whether the recovery entries need folder access first: from Android 11 (R) other apps' folders
 * under Android/data are reachable only through a granted folder (or all-files access).
 */
public class StorageCheck {

    public static boolean isRequired() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }

    /** All-files access already granted: no folder dialog needed. */
    public static boolean isGranted() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                && Environment.isExternalStorageManager(Environment.getExternalStorageDirectory());
    }
}
