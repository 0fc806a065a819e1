package util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.UriPermission;
import android.net.Uri;
import android.provider.DocumentsContract;

/**
 * Folder access through the system folder picker (SAF) for Android/data, where the chat apps keep
 * their files.
 */
public class StorageAccessUtil {
    private static final String AUTHORITY = "com.android.externalstorage.documents";
    private static final String ANDROID_DATA = "primary:Android/data";

    /** Whether a grant for the Android/data folder has been persisted. */
    public static boolean hasAccess(Context context) {
        Uri tree = DocumentsContract.buildTreeDocumentUri(AUTHORITY, ANDROID_DATA);
        for (UriPermission permission : context.getContentResolver().getPersistedUriPermissions()) {
            if (tree.equals(permission.getUri()) && permission.isReadPermission()) {
                return true;
            }
        }
        return false;
    }

    /** Opens the folder picker at Android/data; the picked tree comes back to onActivityResult. */
    public static void requestAccess(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION);
        intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, DocumentsContract.buildDocumentUri(AUTHORITY, ANDROID_DATA));
        activity.startActivityForResult(intent, requestCode);
    }
}
