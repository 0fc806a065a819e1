/*
 * An AlertDialog subclass that shows a title, a body and one confirm button from the
 * dialog_confirm layout. Callers fill the texts and the listener through chained setters before
 * the first show, because onCreate copies the fields into the views only once; setters called
 * later change the fields but not the screen. Clicking confirm dismisses the dialog and then calls
 * onConfirm.
 */
package app.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.R;

/**
 * 自定义实现的确认弹窗
 */
public class ConfirmDialog extends AlertDialog {

    public ConfirmDialog(Context context) {
        super(context);
    }

    public String titleText;
    public String contentText;
    public String confirmText;
    public ConfirmListener listener;

    public TextView titleView;
    public TextView contentView;
    public TextView confirmView;

    /**
     * The window gravity, the transparent background and the outside-touch setting come first. The
     * view lookups must follow setContentView, since findViewById searches the content that was
     * just set.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_confirm);
        titleView = findViewById(R.id.tv_title);
        contentView = findViewById(R.id.tv_content);
        confirmView = findViewById(R.id.tv_dialog_right_btn);
        titleView.setText(titleText);
        contentView.setText(contentText);
        confirmView.setText(confirmText);
        confirmView.setOnClickListener(this::onConfirmClicked);
    }

    private void onConfirmClicked(View view) {
        dismiss();
        listener.onConfirm();

    }

    /**
     * Each setter returns this so the calls can chain, e.g. new
     * ConfirmDialog(ctx).setTitleText(t).setContentText(c).setConfirmText(b).setListener(l).show().
     */
    public ConfirmDialog setConfirmText(String confirmText) {
        this.confirmText = confirmText;
        return this;
    }

    public ConfirmDialog setContentText(String contentText) {
        this.contentText = contentText;
        return this;
    }

    public ConfirmDialog setTitleText(String titleText) {
        this.titleText = titleText;
        return this;
    }

    public ConfirmDialog setListener(ConfirmListener listener) {
        this.listener = listener;
        return this;
    }

    public interface ConfirmListener {
        void onConfirm();
    }

}
