package com.umeng.socialize.media;

import android.content.Context;

import java.io.File;

/**
 * Stand-in for Umeng share's {@code com.umeng.socialize.media.UMImage} (Umeng SDK not served here):
 * an image to share, from a file or a resource.
 */
public class UMImage {
    private final File file;
    private final int resId;

    public UMImage(Context context, File file) {
        this.file = file;
        this.resId = 0;
    }

    public UMImage(Context context, int resId) {
        this.file = null;
        this.resId = resId;
    }

    public File asFileImage() {
        return file;
    }

    public int getResId() {
        return resId;
    }
}
