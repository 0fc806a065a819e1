/*
 * Starts ACTION_SEND or ACTION_SEND_MULTIPLE intents wrapped in a chooser. getUri turns each file
 * into a FileProvider content uri, and getMimeType picks the type from the file extension. The
 * read-uri grant flag lets the chosen app open those uris without file access of its own.
 */
package share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import util.FileUtils;

/**
 * Shares files through the Android share sheet; the files are handed out through the app's
 * FileProvider (authority: package name + ".fileprovider", see AndroidManifest.xml).
 */
public class SystemShareUtils {

    public static void shareFile(Activity activity, File file) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(getMimeType(file.getPath()));
        intent.putExtra(Intent.EXTRA_STREAM, getUri(activity, file));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, "分享"));
    }

    public static void shareFiles(Activity activity, List<File> files) {
        ArrayList<Uri> uris = new ArrayList<>();
        for (File file : files) {
            uris.add(getUri(activity, file));
        }
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        intent.setType(files.size() == 1 ? getMimeType(files.get(0).getPath()) : "*/*");
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, "分享"));
    }

    public static Uri getUri(Context context, File file) {
        // FileProvider throws IllegalArgumentException for a file outside the paths its provider
        // declares.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }

    public static String getMimeType(String path) {
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(FileUtils.getExtension(path));
        return type == null ? "*/*" : type;
    }
}
