package dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;

import androidx.appcompat.app.AlertDialog;

import cn.zenravio.topspeed.recovery.R;

/**
 * Explains why the recovery scan needs folder access. "Proceed" runs the scan without it (the
 * listener closes the dialog); "request access" closes it and asks the listener to open the
 * system folder picker.
 */
public class PermissionDialog extends AlertDialog {

    public interface Listener {
        void onProceed();

        void onRequestAccess();
    }

    private final Listener listener;

    public PermissionDialog(Context context, Listener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_permission);
        findViewById(R.id.tv_permission_proceed).setOnClickListener(v -> listener.onProceed());
        findViewById(R.id.tv_permission_request).setOnClickListener(v -> {
            dismiss();
            listener.onRequestAccess();
        });
    }
}
