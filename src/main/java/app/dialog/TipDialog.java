/*
 * Exit confirmation dialog that reuses the dialog_buy_hit layout with a blue title and two
 * buttons. The left button dismisses the dialog and finishes the owning Activity; the right button
 * only dismisses. initView builds everything once in the constructor and ends by turning off
 * outside-touch cancelling, which the field then carries into each showDialog call. setTitle and
 * setContent replace the fixed texts, and showDialog sizes the window to 80% of the screen width.
 */
package app.dialog;

import android.app.Activity;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import listener.ViewClickListener;
import res.R;

public class TipDialog {
    /**
     * Holds an Activity rather than a plain Context because the left button needs finish().
     */
    public Activity activity;
    public AlertDialog dialog;
    public TextView titleView;
    public TextView contentView;
    public boolean canceledOnTouchOutside = true;

    public TipDialog(Activity activity) {
        this.activity = activity;
        initView();
    }

    public final void initView() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_buy_hit, null);
        titleView = view.findViewById(R.id.tv_title);
        titleView.setText("温馨提示");
        this.contentView = view.findViewById(R.id.tv_content);
        titleView.setTextColor(activity.getResources().getColor(R.color.blue_2A74FF));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f);
        TextView tvLeft = view.findViewById(R.id.tv_btn_cansel);
        TextView tvRight = view.findViewById(R.id.tv_btn_agree);
        View tvTitleSub = view.findViewById(R.id.tv_title_sub);
        tvTitleSub.setVisibility(View.GONE);
        tvLeft.setText("放弃");
        tvRight.setText("思考一下");

        tvLeft.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // The dialog is dismissed first and the Activity finished after, so the dialog
                // does not stay attached to a finishing Activity.
                dismissDialog();
                activity.finish();
            }
        });

        tvRight.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                dismissDialog();
            }
        });
        builder.setView(view);
        dialog = builder.create();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Runs after create(), so both the field and the live dialog get false; callers can turn
        // it back on before showDialog.
        setCanceledOnTouchOutside(false);
    }

    public void showDialog() {
        dialog.show();
        int widthPixels = activity.getResources().getDisplayMetrics().widthPixels;
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        // For a 1080-pixel-wide screen this gives 864 pixels, set after show() so the window picks
        // it up.
        attributes.width = (int) (widthPixels * 0.8);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialog.getWindow().setAttributes(attributes);
    }

    public void setContent(String content) {
        // Literal backslash-n sequences become line breaks; null content throws
        // NullPointerException.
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
        this.canceledOnTouchOutside = cancel;
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(cancel);
        }
    }


    public void dismissDialog() {
        dialog.dismiss();
    }

}
