/*
 * isAppInstalled asks PackageManager for the package and takes NameNotFoundException to mean not
 * installed. dp2px multiplies by the display density and rounds to the nearest pixel.
 */
package util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * App helpers: whether another app is installed, and dp to px.
 */
public class AppUtils {

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds the result: 10dp at density 2.75 gives 27.5 + 0.5 =
        // 28.0, so 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
