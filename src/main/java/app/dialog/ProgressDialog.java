/*
 * AlertDialog subclass that shows a ProgressWheel with a percentage label and a message. Its views
 * exist only after onCreate, which runs on the first show, so setProgress and setMessageText store
 * their values and update the views only once they exist; show then pushes the stored values into
 * the views. Progress is kept in degrees of the wheel, 0 to 360, while callers pass and the label
 * displays 0 to 100 percent.
 */
package app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import cn.zld.data.business.base.widget.ProgressWheel;

import res.R;

public class ProgressDialog extends AlertDialog {
    public ProgressWheel progressWheel;
    public TextView messageView;
    public String message;
    public int progress;

    public ProgressDialog(Context context) {
        super(context);
    }

    public ProgressDialog(Context context, int themeResId) {
        super(context, themeResId);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        View contentView = LayoutInflater.from(this.getContext()).inflate(R.layout.dialog_progress, null);
        progressWheel = contentView.findViewById(R.id.progress);
        messageView = contentView.findViewById(R.id.message);
        // setView must come before super.onCreate, because that call installs the dialog's content
        // from the view set here.
        setView(contentView);
        progressWheel.setText("0%");
        super.onCreate(savedInstanceState);
    }

    @Override
    public void show() {
        // super.show() triggers onCreate on the first call, so progressWheel and messageView are
        // non-null for the lines below.
        super.show();
        // progress is already in degrees, as setProgress stores it; the label shows it as the percent.
        progressWheel.setProgress(progress);
        // Example: setProgress(33) stores 118 degrees (integer 11880 / 100), and 118 * 100 / 360f
        // = 32.8, which rounds back to 33%.
        progressWheel.setText(Math.round(progress * 100 / 360f) + "%");
        messageView.setText(message);
    }

    public int getProgress() {
        return progress;
    }

    public ProgressDialog setMessageText(final String message) {
        this.message = message;
        if (messageView != null) {
            // post() queues the update on the view's UI thread, so this setter can be called from
            // a background thread.
            messageView.post(() -> updateMessage(message));
        }
        return this;
    }

    private void updateMessage(String message) {
        messageView.setText(message);
    }

    public ProgressDialog setProgress(int progress) {
        // Out-of-range input is clamped; for example, -5 becomes 0 and 150 becomes 100, which is a
        // full 360-degree wheel.
        if (progress < 0) {
            progress = 0;
        }
        if (progress > 100) {
            progress = 100;
        }
        // the wheel takes its progress in degrees
        this.progress = 360 * progress / 100;
        if (progressWheel != null) {
            progressWheel.setProgress(360 * progress / 100);
            // The label uses the clamped percent directly, which matches, within rounding, what
            // show() recomputes from the degrees.
            progressWheel.setText(progress + "%");
        }
        return this;
    }


    public ProgressDialog setDialogTitle(final String title) {
        setTitle(title);
        return this;
    }


}
