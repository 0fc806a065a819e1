/*
 * Stand-in for com.yanzhenjie:album 2.1.3 (the Choice returned by Album.image): single choice only.
 */
package com.yanzhenjie.album.api;

import android.content.Context;

public class ImageChoice {

    private final Context context;

    public ImageChoice(Context context) {
        this.context = context;
    }

    public ImageSingleWrapper singleChoice() {
        return new ImageSingleWrapper(context);
    }
}
