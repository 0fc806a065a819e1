package constant;

import android.os.Environment;

import java.io.File;

/**
 * Folders of the photo tools.
 */
public class AppConstants {

    /** Album folder that saved pictures go to; ends with a separator (names are appended). */
    public static final String DIR_CAMERA = Environment.getExternalStorageDirectory().getAbsolutePath()
            + File.separator + "DCIM" + File.separator + "Camera" + File.separator;
}
