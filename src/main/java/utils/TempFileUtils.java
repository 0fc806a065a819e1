package utils;

import com.blankj.utilcode.util.Utils;

import java.io.File;

/**
 * Temporary files of the photo tools, kept in the app's cache folder.
 */
public class TempFileUtils {

    /** A new, unused path in the cache folder's temp directory. */
    public static String createTempPath() {
        File dir = new File(Utils.getApp().getCacheDir(), "temp");
        dir.mkdirs();
        return new File(dir, "tmp_" + System.nanoTime() + ".jpg").getAbsolutePath();
    }
}
