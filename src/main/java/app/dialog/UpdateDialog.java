/*
 * An update prompt built from dialog_update with a content text and update and cancel buttons; the
 * constructor creates the AlertDialog at once. setUpdateState switches between two modes. In the
 * optional mode the cancel button is shown and back or outside taps close the dialog; in the
 * forced mode the cancel button is hidden and neither closes it. Neither button dismisses the
 * dialog itself: each only passes through to the optional listener.
 */
package app.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.R;
import listener.ViewClickListener;

/**
 * Update prompt: new UpdateDialog(context, content), setUpdateState(status),
 * setOnDialogClickListener(DialogListeners.UpdateClickListener {onUpdate, onCancel}), show(), dismiss().
 */
public class UpdateDialog {

    public AlertDialog dialog;
    public Context context;
    public TextView contentView;
    public TextView cancelButton;
    public TextView updateButton;
    public String content;
    /**
     * Records the last value given to setCanceledOnTouchOutside and starts as true.
     */
    public boolean canceledOnTouchOutside = true;

    public UpdateDialog(Context context, String content) {
        this.context = context;
        this.content = content;
        createDialog();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public final void createDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View customView = inflater.inflate(R.layout.dialog_update, null);
        contentView = customView.findViewById(R.id.tv_dialog_content);
        cancelButton = customView.findViewById(R.id.tv_cancel);
        updateButton = customView.findViewById(R.id.tv_update);
        contentView.setText(content);
        // Neither handler dismisses, so in forced mode the dialog stays on screen after onUpdate
        // unless dismiss is called.
        updateButton.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View view) {
                if (listener != null) {
                    listener.onUpdate();
                }
            }
        });
        cancelButton.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View view) {
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
        builder.setView(customView);
        dialog = builder.create();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    /**
     * Controls whether the back key can cancel the dialog.
     */
    public void setCancelable(boolean flag) {
        dialog.setCancelable(flag);
    }

    public void setCanceledOnTouchOutside(boolean flag) {
        canceledOnTouchOutside = flag;
        // The null check lets this run before the dialog exists, and the field keeps the value
        // either way.
        if (null != dialog) {
            dialog.setCanceledOnTouchOutside(flag);
        }
    }

    public void setContentText(String content) {
        // Null or empty text leaves the current content unchanged.
        if (!TextUtils.isEmpty(content)) {
            contentView.setText(content);
        }
    }

    /**
     * A type of 3 makes the update optional, and 4 and 5 both force it. Any other value changes
     * nothing and keeps the state from construction or from the last call.
     */
    public void setUpdateState(int type) {
        switch (type) {
            case 3://不强制更新
                cancelButton.setVisibility(View.VISIBLE);
                setCancelable(true);
                setCanceledOnTouchOutside(true);
                break;
            case 4://强制更新
            case 5:
                cancelButton.setVisibility(View.GONE);
                setCancelable(false);
                setCanceledOnTouchOutside(false);
                break;
        }
    }

    public void show() {
        dialog.show();
    }

    /**
     * Optional; both click handlers check it for null at click time.
     */
    public DialogListeners.UpdateClickListener listener;

    public interface UpdateListener {
        void onUpdate();

        void onCancel();
    }

    public void setOnDialogClickListener(DialogListeners.UpdateClickListener listener) {
        this.listener = listener;
    }
}
