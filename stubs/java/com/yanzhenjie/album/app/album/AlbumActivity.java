/*
 * Stand-in for com.yanzhenjie:album 2.1.3 (AlbumActivity): opens the system image picker and
 * hands the picked file's path to the waiting Action; a content Uri is copied to the cache first.
 */
package com.yanzhenjie.album.app.album;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.AlbumFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class AlbumActivity extends Activity {

    public static Action<ArrayList<AlbumFile>> sResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Action<ArrayList<AlbumFile>> action = sResult;
        sResult = null;
        String path = resultCode == RESULT_OK && data != null && data.getData() != null ? toPath(data.getData()) : null;
        finish();
        // A cancelled pick or a failed copy calls nothing here, whereas the album library's own
        // activity reports a cancel through a separate onCancel action.
        if (action != null && path != null) {
            ArrayList<AlbumFile> list = new ArrayList<>();
            list.add(new AlbumFile(path));
            action.onAction(list);
        }
    }

    private String toPath(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        File out = new File(getCacheDir(), "album_" + System.nanoTime() + ".jpg");
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) os.write(buf, 0, n);
            return out.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }
}
