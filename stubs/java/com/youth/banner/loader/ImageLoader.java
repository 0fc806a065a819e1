/*
 * Stand-in for the Banner 1.4 library's {@code com.youth.banner.loader.ImageLoader}
 * (com.youth.banner:banner 1.4.x is not served here): the app loads each picture into the view.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }
}
