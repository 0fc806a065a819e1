package dialog;

import android.content.Context;

/**
 * The confirm dialog under the name the photo screens use for "leave without saving?".
 */
public class ExitDialog extends ConfirmDialog {

    public ExitDialog(Context context, String content, String leftText, String rightText) {
        super(context, content, leftText, rightText);
    }
}
