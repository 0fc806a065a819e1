/*
 * Wraps an AlertDialog around the dialog_feedback layout. The submit button passes the two fields'
 * text to the listener, detail first and contact second. Nothing here closes or clears the dialog
 * on submit, so the caller decides when to dismiss it.
 */
package cn.zld.app.general.module.mvp.feedback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import cn.zenravio.topspeed.recovery.R;

/**
 * Feedback entry as a dialog: detail and contact fields and a submit button.
 */
public class FeedBackDialog {

    public AlertDialog dialog;
    public EditText detailView;
    public EditText relationView;
    public OnDialogClickListener listener;

    public FeedBackDialog(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_feedback, null);
        detailView = view.findViewById(R.id.ed_feedback_detail);
        relationView = view.findViewById(R.id.ed_feedback_relation);
        // With no listener set, a submit tap does nothing.
        view.findViewById(R.id.btn_feedback_submit).setOnClickListener(v -> {
            if (listener != null) {
                // The text is passed as typed; an empty field arrives as an empty string, not
                // null.
                listener.onSubmit(detailView.getText().toString(), relationView.getText().toString());
            }
        });
        dialog = new AlertDialog.Builder(context).setView(view).create();
    }

    public EditText getDetailView() {
        return detailView;
    }

    public EditText getRelationView() {
        return relationView;
    }

    public void setOnDialogClickListener(OnDialogClickListener listener) {
        this.listener = listener;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public interface OnDialogClickListener {
        void onSubmit(String detail, String relation);
    }
}
