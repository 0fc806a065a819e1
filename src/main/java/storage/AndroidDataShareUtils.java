package storage;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;

import share.SystemShareUtils;

/**
 * Shares a file under Android/data on Android 11 and later: such files are reached through the
 * storage access framework (the external-storage documents provider, under the Android/data
 * tree the user granted), not through a file path.
 */
public class AndroidDataShareUtils {
    public static final String AUTHORITY = "com.android.externalstorage.documents";

    public static void share(Context context, String path) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(SystemShareUtils.getMimeType(path));
        intent.putExtra(Intent.EXTRA_STREAM, getDocumentUri(path));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent chooser = Intent.createChooser(intent, "分享");
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }

    /**
     * The document uri of the path inside the granted Android/data tree, for example
     * /storage/emulated/0/Android/data/x/a.txt -> tree primary:Android/data, document
     * primary:Android/data/x/a.txt.
     */
    public static Uri getDocumentUri(String path) {
        String root = Environment.getExternalStorageDirectory().getAbsolutePath();
        String relative = path.startsWith(root) ? path.substring(root.length()) : path;
        if (relative.startsWith("/")) {
            relative = relative.substring(1);
        }
        Uri tree = DocumentsContract.buildTreeDocumentUri(AUTHORITY, "primary:Android/data");
        return DocumentsContract.buildDocumentUriUsingTree(tree, "primary:" + relative);
    }
}
