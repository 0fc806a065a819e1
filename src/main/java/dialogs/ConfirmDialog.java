package dialogs;

import android.content.Context;

/**
 * dialog.ConfirmDialog under the name the account screens import.
 */
public class ConfirmDialog extends dialog.ConfirmDialog {

    public ConfirmDialog(Context context, String content, String leftText, String rightText) {
        super(context, content, leftText, rightText);
    }
}
