/*
 * Stand-in for com.yanzhenjie:album 2.1.3 (Album), which needs the old com.android.support
 * libraries and so cannot be used with AndroidX here. Only the calls the app makes: picking is done
 * through the system picker (AlbumActivity).
 */
package com.yanzhenjie.album;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.yanzhenjie.album.api.ImageChoice;

public final class Album {

    public static ImageChoice image(Context context) {
        return new ImageChoice(context);
    }

    public static ImageChoice image(Fragment fragment) {
        return new ImageChoice(fragment.requireContext());
    }
}
