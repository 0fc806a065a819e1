package media;

import android.graphics.Bitmap;

/**
 * Bitmap helpers of the photo tools.
 */
public class BitmapUtil {

    public static Bitmap scale(Bitmap src, int width, int height) {
        return Bitmap.createScaledBitmap(src, width, height, true);
    }
}
