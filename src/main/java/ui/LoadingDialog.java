/*
 * Builds its layout in code: a vertical LinearLayout holding a ProgressBar, shown only for
 * ICON_TYPE_LOADING, above a centred tip text. The public constructor gives a default tip. Builder
 * collects an icon type and a tip, defaulting to the spinner with empty text, and creates a dialog
 * that may or may not be cancelable but is never closed by a touch outside.
 */
package ui;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A small loading dialog: a spinner (icon type 1) over a tip text.
 */
public class LoadingDialog extends Dialog {

    public static final int ICON_TYPE_LOADING = 1;

    public LoadingDialog(Context context) {
        this(context, ICON_TYPE_LOADING, "正在加载");
    }

    LoadingDialog(Context context, int iconType, String tipText) {
        super(context);
        // requestWindowFeature has to come before setContentView, which this constructor calls
        // last.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 16dp in pixels, truncated by the cast; for example density 3.0 gives 48px of padding on
        // each side.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(pad, pad, pad, pad);
        ProgressBar progressBar = new ProgressBar(context);
        // Any other icon type hides the spinner with GONE, so it takes no space and only the text
        // is left.
        progressBar.setVisibility(iconType == ICON_TYPE_LOADING ? View.VISIBLE : View.GONE);
        layout.addView(progressBar);
        TextView tipView = new TextView(context);
        tipView.setText(tipText);
        tipView.setGravity(Gravity.CENTER);
        layout.addView(tipView);
        setContentView(layout);
    }

    public static class Builder {
        private final Context context;
        private int iconType = ICON_TYPE_LOADING;
        /**
         * Unlike the public constructor, the builder starts with an empty tip.
         */
        private String tipText = "";

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setIconType(int iconType) {
            this.iconType = iconType;
            return this;
        }

        public Builder setTipText(String tipText) {
            this.tipText = tipText;
            return this;
        }

        public LoadingDialog create() {
            return createWithCancelable(true);
        }

        public LoadingDialog createWithCancelable(boolean cancelable) {
            LoadingDialog dialog = new LoadingDialog(context, iconType, tipText);
            dialog.setCancelable(cancelable);
            // Outside touches never cancel the dialog; the back key still does when cancelable is
            // true.
            dialog.setCanceledOnTouchOutside(false);
            return dialog;
        }
    }
}
