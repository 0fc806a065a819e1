/*
 * Stand-in for com.yanzhenjie:album 2.1.3 (ImageSingleWrapper): camera and column count are
 * accepted and ignored, since the system picker is used; start() opens AlbumActivity.
 */
package com.yanzhenjie.album.api;

import android.content.Context;
import android.content.Intent;

import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.app.album.AlbumActivity;

import java.util.ArrayList;

public class ImageSingleWrapper {

    private final Context context;
    private Action<ArrayList<AlbumFile>> result;

    public ImageSingleWrapper(Context context) {
        this.context = context;
    }

    public ImageSingleWrapper camera(boolean camera) {
        return this;
    }

    public ImageSingleWrapper columnCount(int count) {
        return this;
    }

    public ImageSingleWrapper onResult(Action<ArrayList<AlbumFile>> result) {
        this.result = result;
        return this;
    }

    public void start() {
        AlbumActivity.sResult = result;
        Intent intent = new Intent(context, AlbumActivity.class);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
