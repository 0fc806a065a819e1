/*
 * The same prompt as the plain five-star dialog, but with its own layout and its own string
 * resources for the hint and content texts. The constructor inflates the layout, fills the two
 * texts, wires the comment area and the cancel icon, and creates the AlertDialog in the
 * DialogTheme_NoBackground style. The clicks only pass through to the optional
 * FiveStarHuaweiListener and leave the dialog open, so the caller must call dismiss.
 */
package app.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.R;

public class FiveStarHuaweiDialog {

    public Context context;
    public AlertDialog dialog;

    public FiveStarHuaweiDialog(Context context) {
        this.context = context;
        createDialog();
    }

    /**
     * No dismiss happens here; when no listener is set, the click has no effect, and the cancel
     * handler behaves the same way.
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
        View customView = inflater.inflate(R.layout.dialog_vip_guide_huawei, null);
        ImageView btn_dialog_cansel = customView.findViewById(R.id.iv_dialog_cansel);
        LinearLayout ll_btn_go_comment = customView.findViewById(R.id.ll_btn_go_comment);
        TextView tv_dialog_hit = customView.findViewById(R.id.tv_dialog_hit);
        TextView tv_send_vip_content = customView.findViewById(R.id.tv_send_vip_content);
        // These resource strings replace whatever text the layout defines for the hint and content
        // views.
        tv_dialog_hit.setText(context.getString(R.string.dialog_fivestart_hit_huawei));
        tv_send_vip_content.setText(context.getString(R.string.dialog_fivestart_content_huawei));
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
     * There is no isShowing check; the window keeps the size the style and layout give it.
     */
    public void show() {
        dialog.show();
    }

    /**
     * Read when a click happens, so it can be set or replaced after construction.
     */
    public FiveStarHuaweiListener listener;

    public interface FiveStarHuaweiListener {
        void onComment();

        void onCancel();
    }

    public void setOnDialogClickListener(FiveStarHuaweiListener listener) {
        this.listener = listener;
    }

}
