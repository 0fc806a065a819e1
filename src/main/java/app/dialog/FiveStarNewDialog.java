/*
 * A third variant of the five-star prompt, built from dialog_vip_guide_new in the
 * DialogTheme_NoBackground style. Unlike the other two, it sets no texts in code and shows only
 * what the layout defines. The comment area and the cancel icon only call the optional
 * FiveStarNewListener, and the dialog stays open until dismiss is called.
 */
package app.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import app.R;

public class FiveStarNewDialog {

    public Context context;
    public AlertDialog dialog;

    public FiveStarNewDialog(Context context) {
        this.context = context;
        createDialog();
    }

    /**
     * The dialog is not dismissed here; with no listener the click does nothing. The cancel
     * handler follows the same rule.
     */
    private void onCommentClicked(View v) {
        if (listener != null) {
            listener.onComment();
        }
    }

    private void onCancelClicked(View v) {
        if (listener != null) {
            listener.onCancel();
        }
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public final void createDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.DialogTheme_NoBackground);
        LayoutInflater inflater = LayoutInflater.from(context);
        View customView = inflater.inflate(R.layout.dialog_vip_guide_new, null);
        ImageView btn_dialog_cansel = customView.findViewById(R.id.iv_dialog_cansel);
        LinearLayout ll_btn_go_comment = customView.findViewById(R.id.ll_btn_go_comment);
        ll_btn_go_comment.setOnClickListener(this::onCommentClicked);
        btn_dialog_cansel.setOnClickListener(this::onCancelClicked);
        builder.setView(customView);
        dialog = builder.create();
        ////设置分割线的颜色
        int dividerId = dialog.getContext().getResources().getIdentifier("android:id/titleDivider", null, null);
        View divider = dialog.findViewById(dividerId);
        if (divider != null) { // an AppCompat dialog has no titleDivider
            divider.setBackgroundColor(Color.TRANSPARENT);
        }
    }


    /**
     * This shows the dialog created in the constructor, with no width change and no isShowing
     * check.
     */
    public void show() {
        dialog.show();
    }

    /**
     * Checked for null at click time, so it is optional and may be set late.
     */
    public FiveStarNewListener listener;

    public interface FiveStarNewListener {
        void onComment();

        void onCancel();
    }

    public void setOnDialogClickListener(FiveStarNewListener listener) {
        this.listener = listener;
    }

}
