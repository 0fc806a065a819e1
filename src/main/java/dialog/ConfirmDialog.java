package dialog;

import android.content.Context;

import app.dialog.DeleteDialog;

/**
 * The two-button confirm dialog the screens open (also under the name dialog.ExitDialog):
 * app.dialog.DeleteDialog with the callers' names for its members. The
 * left button is cancel, the right one confirm; neither dismisses, the listener does.
 */
public class ConfirmDialog extends DeleteDialog {

    public ConfirmDialog(Context context, String content) {
        this(context, content, null, null);
    }

    public ConfirmDialog(Context context, String content, String leftText, String rightText) {
        super(context, content, leftText, rightText);
    }

    public void show() {
        showDialog();
    }

    public void dismiss() {
        dismissDialog();
    }

    /**
     * A View text alignment, e.g. View.TEXT_ALIGNMENT_TEXT_START (2).
     */
    public void setContentGravity(int alignment) {
        contentView.setTextAlignment(alignment);
    }

    /**
     * 1 paints the confirm button red (a destructive action), any other value blue.
     */
    public void setButtonStyle(int style) {
        setRightButtonTextColor(style);
    }

    /**
     * Callers implement either onLeftClick/onRightClick or onCancel/onConfirm.
     */
    public interface OnDialogClickListener extends DeleteListener {
        default void onCancel() {
        }

        default void onConfirm() {
        }

        @Override
        default void onLeftClick() {
            onCancel();
        }

        @Override
        default void onRightClick() {
            onConfirm();
        }
    }

    public interface DialogClickListener extends OnDialogClickListener {
    }

    public interface ConfirmListener extends OnDialogClickListener {
        void onConfirmClicked();

        void cancel();

        @Override
        default void onConfirm() {
            onConfirmClicked();
        }

        @Override
        default void onCancel() {
            cancel();
        }
    }
}
