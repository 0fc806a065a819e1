package util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date texts, such as the VIP end date.
 */
public class DateUtils {

    /** The day of the given time in milliseconds, as yyyy-MM-dd. */
    public static String formatDate(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millis));
    }
}
