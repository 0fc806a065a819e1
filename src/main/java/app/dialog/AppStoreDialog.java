/*
 * Wraps an AppCompat AlertDialog built from the dialog_go_app_store layout, which has a close icon
 * and a submit area. The constructor builds the dialog at once, so show and dismiss work right
 * after construction, and show sets the window width after the dialog appears. Each button first
 * dismisses the dialog and then tells the optional AppStoreListener: close maps to cancel and
 * submit maps to onSubmit.
 */
package app.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import app.R;

/**
 * 跳转应用市场弹窗
 */

public class AppStoreDialog {

    /**
     * Set by createDialog, which the constructor calls, so it is non-null for every method called
     * after construction.
     */
    public AlertDialog dialog;
    public Context context;
    public ImageView closeButton;
    public LinearLayout submitButton;

    public AppStoreDialog(Context context) {
        this.context = context;
        createDialog();
    }

    /**
     * The dialog is dismissed first. cancel is called only when a listener is set; with no
     * listener the click just closes the dialog.
     */
    private void onCloseClicked(View v) {
        dismiss();
        if (listener != null) {
            listener.cancel();
        }
    }

    private void onSubmitClicked(View v) {
        dismiss();
        if (listener != null) {
            listener.onSubmit();
        }
    }


    public void dismiss() {
        dialog.dismiss();
    }



    public final void createDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View customView = inflater.inflate(R.layout.dialog_go_app_store, null);
        closeButton = customView.findViewById(R.id.iv_dialog_close);
        submitButton = customView.findViewById(R.id.ll_submit);

        // The private handlers read the listener at click time, so setOnDialogClickListener may be
        // called after construction.
        closeButton.setOnClickListener(this::onCloseClicked);
        submitButton.setOnClickListener(this::onSubmitClicked);
        builder.setView(customView);
        dialog = builder.create();

        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background leaves only the layout's own background visible.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));  // 设置背景为透明
        }
    }


    /**
     * The isShowing check stops a repeat call from showing the dialog twice, but the width and
     * touch-outside settings are applied again on every call. Example: a 1080 px wide screen gives
     * (int)(1080 * 0.8) = 864 px of dialog width.
     */
    public void show() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels; // 获取屏幕宽度
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes(); // 获取dialog的参数
        layoutParams.width = (int) (screenWidth * 0.8); // 设置dialog宽度为屏幕宽度的80%
        // Taps outside the dialog do not close it. The back key still cancels it by default, and
        // that path does not call the listener.
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setAttributes(layoutParams); // 将参数设置给dialog
    }

    /**
     * Optional; when it is null, both buttons only dismiss.
     */
    public AppStoreListener listener;

    public interface AppStoreListener {
        void onSubmit();
        void cancel();
    }

    public void setOnDialogClickListener(AppStoreListener listener) {
        this.listener = listener;
    }


}
