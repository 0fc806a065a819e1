/*
 * Rating prompt dialog. initView inflates dialog_praise, routes the close and submit buttons to
 * private handlers, and keeps the latest star value from the NiceRatingBar in the rating field.
 * Submit passes that stored value to the RatingListener without closing the dialog, while close
 * dismisses first and then calls cancel. showDialog returns without showing anything when
 * SimplifyUtil.checkMode() is true; otherwise it shows a dialog that outside touches cannot close.
 */
package app.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import cn.zld.data.business.base.niceratingbar.NiceRatingBar;
import cn.zld.data.http.core.utils.SimplifyUtil;

import ratingbar.OnRatingChangedListener;
import res.R;

public class PraiseDialog {
    public Context context;
    public AlertDialog dialog;
    public ImageView closeButton;
    public Button submitButton;
    public NiceRatingBar ratingBar;

    public PraiseDialog.RatingListener listener;
    /**
     * Holds the last value reported by the rating bar; it stays 0 until the user moves the bar, so
     * an immediate submit reports 0.
     */
    public float rating;

    public PraiseDialog(Context context) {
        this.context = context;
        initView();
    }

    /**
     * Dismisses before notifying, so the listener's cancel runs with the dialog already closing; a
     * null listener only closes it.
     */
    private void onCloseClick(View v) {
        dismissDialog();
        if (listener != null) {
            listener.cancel();
        }
    }

    /**
     * Leaves the dialog open, so the listener must dismiss it if that is wanted.
     */
    private void onSubmitClick(View v) {
        if (listener != null) {
            listener.onRatingChanged(rating);
        }
    }

    public void dismissDialog() {
        dialog.dismiss();
    }

    public final void initView() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_praise, null);

        closeButton = view.findViewById(R.id.iv_dialog_close);
        submitButton = view.findViewById(R.id.btn_submit);
        closeButton.setOnClickListener(this::onCloseClick);
        submitButton.setOnClickListener(this::onSubmitClick);
        ratingBar = view.findViewById(R.id.ratingBar);
        ratingBar.setOnRatingChangedListener(new OnRatingChangedListener() {
            @Override
            public void onRatingChanged(float rating) {
                PraiseDialog.this.rating = rating;
            }
        });
        builder.setView(view);
        dialog = builder.create();
        Window window = dialog.getWindow();

        if (window != null) {
            // A transparent window background leaves only the layout's own background visible.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public void showDialog() {
        // When checkMode() returns true, nothing is shown or resized.
        if (SimplifyUtil.checkMode()) {
            return;
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
        int widthPixels = context.getResources().getDisplayMetrics().widthPixels;
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        attributes.width = (int) (widthPixels * 0.8);
        // Outside-touch cancelling is turned off on every show, whatever was set before.
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setAttributes(attributes);
    }


    public void setOnDialogClickListener(RatingListener listener) {
        this.listener = listener;
    }


    public interface RatingListener {

        void onRatingChanged(float rating);

        void cancel();
    }


}
