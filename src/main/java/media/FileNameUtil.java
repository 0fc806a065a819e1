/*
 * Builds a PNG name from the current time down to the millisecond, so two saves in the same second
 * still get different names.
 */
package media;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * File names for saved pictures.
 */
public class FileNameUtil {

    public static String createFileName() {
        return "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date()) + ".png";
    }
}
