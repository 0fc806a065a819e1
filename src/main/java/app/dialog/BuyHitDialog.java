/*
 * Builds a one-button notice dialog from the dialog_buy_hit layout. The constructor inflates the
 * view, fixes the title's text, colour and size, hides the subtitle and the top button, and
 * creates the AlertDialog once. Callers then fill the text through setTitle and setContent,
 * register a ClickListener, and call showDialog, which shows the window and widens it to 80% of
 * the screen. The canceledOnTouchOutside field keeps the outside-touch choice, so it can be set
 * before or after the dialog exists and is reapplied on every show.
 */
package app.dialog;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import listener.ViewClickListener;
import res.R;

public class BuyHitDialog {
    public Context context;
    public AlertDialog dialog;
    public TextView titleView;
    public TextView contentView;
    public BuyHitDialog.ClickListener mListener;
    public boolean canceledOnTouchOutside = true;

    public BuyHitDialog(Context context) {
        this.context = context;
        initView();
    }

    public final void initView() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_buy_hit, null);
        titleView = view.findViewById(R.id.tv_title);
        titleView.setText("提示说明");
        this.contentView = view.findViewById(R.id.tv_content);
        titleView.setTextColor(context.getResources().getColor(R.color.red_F70101));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f);
        TextView topButton = view.findViewById(R.id.tv_btn_cansel);
        TextView bottomButton = view.findViewById(R.id.tv_btn_agree);
        View tvTitleSub = view.findViewById(R.id.tv_title_sub);
        tvTitleSub.setVisibility(View.GONE);
        // With the top button gone, onConfirm is reached only if other code makes that button
        // visible again; the bottom button is the one the user sees.
        topButton.setVisibility(View.GONE);
        bottomButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
        bottomButton.setText("我知道了");

        topButton.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // mListener must be set through setOnDialogClickListener() before any click,
                // since there is no null check here.
                mListener.onConfirm();
            }
        });

        bottomButton.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // The visible bottom button reports onCancel with no null check, so the same
                // listener precondition applies here.
                mListener.onCancel();
            }
        });
        builder.setView(view);
        dialog = builder.create();
        // A transparent window background means only the layout's own background is drawn around
        // the content.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    public void showDialog() {
        dialog.show();
        int widthPixels = context.getResources().getDisplayMetrics().widthPixels;
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        // Width is set after show(), once the window's attributes are in use; a 1080-pixel-wide
        // screen gives (int)(1080 * 0.8) = 864 pixels.
        attributes.width = (int) (widthPixels * 0.8);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialog.getWindow().setAttributes(attributes);
    }

    public void setContent(String content) {
        // Each literal two-character backslash-n sequence becomes a real line break, so text
        // carrying escaped newlines shows on several lines; null content throws
        // NullPointerException here.
        content = content.replace("\\n", "\n");
        this.contentView.setText(content);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        // The value is stored so showDialog can reapply it; the null check only matters if this
        // runs before initView has created the dialog.
        this.canceledOnTouchOutside = cancel;
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(cancel);
        }
    }

    public void setOnDialogClickListener(ClickListener listener) {
        mListener = listener;
    }

    public interface ClickListener {
        void onConfirm();

        void onCancel();
    }

    public void dismissDialog() {
        dialog.dismiss();
    }

}
