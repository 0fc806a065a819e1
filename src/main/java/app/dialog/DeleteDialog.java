/*
 * Two-button confirmation dialog built from dialog_filter_delete. The constructor takes the
 * message and optional button labels, and initView applies them, wires each button to the matching
 * DeleteListener callback and creates the AlertDialog. Neither button dismisses the dialog by
 * itself, so the listener or the caller decides when to call dismissDialog. showDialog shows the
 * window only if it is not already visible and sizes it to 70% of the screen width, while
 * canceledOnTouchOutside keeps the outside-touch setting for each show.
 */
package app.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import listener.ViewClickListener;
import res.R;

public class DeleteDialog {

    public Context context;
    public AlertDialog dialog;
    public String content;
    public TextView contentView;
    public DeleteListener listener;
    public TextView leftButton;
    public TextView rightButton;
    /**
     * A null or empty label leaves that button with the text from the layout.
     */
    public String leftText = null;
    public String rightText = null;
    public boolean canceledOnTouchOutside = true;


    public DeleteDialog(Context context, String content, String leftText, String rightText) {
        this.context = context;
        this.content = content;
        this.leftText = leftText;
        this.rightText = rightText;
        initView();
    }

    public final void initView() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_filter_delete, null);
        contentView = view.findViewById(R.id.tv_dialog_content);
        leftButton = view.findViewById(R.id.tv_dialog_left_btn);
        rightButton = view.findViewById(R.id.tv_dialog_right_btn);
        contentView.setText(content);
        if (!TextUtils.isEmpty(leftText)) {
            leftButton.setText(leftText);
        }
        if (!TextUtils.isEmpty(rightText)) {
            rightButton.setText(rightText);
        }
        // Clicks that arrive before a listener is set are ignored rather than failing.
        rightButton.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (listener != null) {
                    listener.onRightClick();
                }
            }
        });
        leftButton.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (listener != null) {
                    listener.onLeftClick();
                }
            }
        });
        builder.setView(view);
        dialog = builder.create();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    public void showDialog() {
        // Calling showDialog while the dialog is visible skips show() but still reapplies the
        // width and outside-touch settings.
        if (!dialog.isShowing()) {
            dialog.show();
        }
        int widthPixels = context.getResources().getDisplayMetrics().widthPixels;
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        // 70% of the screen width; for example, 1080 pixels gives 756.
        attributes.width = (int) (widthPixels * 0.7);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialog.getWindow().setAttributes(attributes);
    }


    public void dismissDialog() {
        dialog.dismiss();
    }


    public void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        this.canceledOnTouchOutside = cancel;
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(cancel);
        }
    }

    public void setContent(String text) {
        // Null or empty text is ignored, which keeps the message currently shown.
        if (!TextUtils.isEmpty(text)) {
            this.contentView.setText(text);
        }
    }

    /**
     * colorType 1 gives the right button #FA2222; any other value gives #1E90FF.
     */
    public void setRightButtonTextColor(int colorType) {
        if (colorType != 1) {
            rightButton.setTextColor(Color.parseColor("#1E90FF"));
        } else {
            rightButton.setTextColor(Color.parseColor("#FA2222"));
        }
    }

    /**
     * Replaces any earlier listener; both button callbacks read the field at click time.
     */
    public void setOnDialogClickListener(DeleteListener listener) {
        this.listener = listener;
    }


    public interface DeleteListener {
        void onLeftClick();

        void onRightClick();
    }


}
