/*
 * Shows the same form as FeedBackDialog, but in a PopupWindow that spans the screen width and sits
 * at the bottom of the activity's window. It reuses FeedBackDialog's listener type, so one submit
 * handler can serve both.
 */
package cn.zld.app.general.module.mvp.feedback;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;

import cn.zenravio.topspeed.recovery.R;

/**
 * Feedback entry as a bottom popup: detail and contact fields and a submit button.
 */
public class FeedBackPop {

    /**
     * Must be an Activity, because show() casts it to reach the window's decor view.
     */
    public Context context;
    public PopupWindow popupWindow;
    public View contentView;
    public EditText detailView;
    public EditText relationView;
    public FeedBackDialog.OnDialogClickListener mOnDialogClickListener;

    public FeedBackPop(Context context) {
        this.context = context;
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_feedback, null);
        detailView = contentView.findViewById(R.id.ed_feedback_detail);
        relationView = contentView.findViewById(R.id.ed_feedback_relation);
        // With no listener set, a submit tap does nothing; the popup stays open either way.
        contentView.findViewById(R.id.btn_feedback_submit).setOnClickListener(v -> {
            if (mOnDialogClickListener != null) {
                mOnDialogClickListener.onSubmit(detailView.getText().toString(), relationView.getText().toString());
            }
        });
        // The last argument makes the popup focusable, so its text fields can take keyboard input.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
    }

    public EditText getDetailView() {
        return detailView;
    }

    public EditText getRelationView() {
        return relationView;
    }

    public void setOnDialogClickListener(FeedBackDialog.OnDialogClickListener listener) {
        this.mOnDialogClickListener = listener;
    }

    public void show() {
        // Placed at offset 0,0 from the bottom edge. The fields keep their text between shows,
        // since nothing here clears them.
        popupWindow.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }
}
