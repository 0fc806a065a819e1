/*
 * Stand-in for Umeng share's {@code com.umeng.socialize.media.UMImage} (Umeng SDK not served here):
 * an image to share, from a file or a resource.
 */
package com.umeng.socialize.media;

import android.content.Context;

import java.io.File;

public class UMImage {

    public UMImage(Context context, File file) {
    }

    public UMImage(Context context, int resId) {
    }
}
