/*
 * Wraps an AlertDialog inflated from dialog_submit. The builder keeps its default cancelable
 * setting, so back and outside taps close it too.
 */
package dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import cn.zenravio.topspeed.recovery.R;

/**
 * "Request submitted" notice; its button closes it.
 */
public class SubmitDialog {

    private AlertDialog dialog;

    public SubmitDialog(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_submit, null);
        // The lambda reads dialog when tapped, after the next line has assigned it.
        view.findViewById(R.id.tv_btn_ok).setOnClickListener(v -> dialog.dismiss());
        dialog = new AlertDialog.Builder(context).setView(view).create();
    }

    public void show() {
        dialog.show();
    }
}
