/*
 * Builds one AlertDialog around the dialog_agreement layout and forwards its clicks to a single
 * AgreementDialogListener. The constructor inflates the view, wires the agreement, privacy, close
 * and login controls, and creates the dialog. showDialog later displays it and applies any width
 * set earlier. Each listener call is null-checked and reads the field at click time, so
 * setOnDialogListener can be called any time after construction.
 */
package widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import cn.zenravio.topspeed.recovery.R;

/**
 * Account login dialog: username and key fields, the agreement and privacy links and a login
 * button. An empty field is refused with a toast; otherwise the pair goes to the listener.
 */
public class AgreementDialog {

    public Context context;
    public AlertDialog dialog;
    public EditText edUser;
    public EditText edKey;
    public AgreementDialogListener listener;
    /**
     * Window width in pixels. Zero, the default, or any negative value leaves the window at the
     * size its layout gives it.
     */
    public int dialogWidth;

    public AgreementDialog(Context context) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_agreement, null);
        edUser = view.findViewById(R.id.ed_dialog_user);
        edKey = view.findViewById(R.id.ed_dialog_key);
        view.findViewById(R.id.tv_dialog_agreement).setOnClickListener(v -> {
            if (listener != null) listener.onAgreementClick();
        });
        view.findViewById(R.id.tv_dialog_privacy).setOnClickListener(v -> {
            if (listener != null) listener.onPrivacyPolicyClick();
        });
        // The close icon goes through dismissDialog, so it also fires onDismiss through the
        // dismiss listener below.
        view.findViewById(R.id.iv_dialog_close).setOnClickListener(v -> dismissDialog());
        view.findViewById(R.id.btn_dialog_login).setOnClickListener(v -> onLogin());
        dialog = new AlertDialog.Builder(context).setView(view).create();
        // Runs on every dismissal, not only the close icon: dismissDialog, back-key cancels and
        // outside touches when these are enabled.
        dialog.setOnDismissListener(d -> {
            if (listener != null) listener.onDismiss();
        });
    }

    private void onLogin() {
        String user = edUser.getText().toString().trim();
        String key = edKey.getText().toString().trim();
        // The username is checked first, so when both fields are empty only the username toast
        // appears. Both values are trimmed, so input of only spaces counts as empty.
        if (TextUtils.isEmpty(user)) {
            Toast.makeText(context, "请输入用户名", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(key)) {
            Toast.makeText(context, "请输入密码", Toast.LENGTH_SHORT).show();
            return;
        }
        // The dialog stays open after a valid login, so the listener has to call dismissDialog
        // itself.
        if (listener != null) listener.onLoginClick(user, key);
    }

    public void setDialogWidth(int width) {
        this.dialogWidth = width;
    }

    public void setCancelOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
    }

    public void setOnDialogListener(AgreementDialogListener listener) {
        this.listener = listener;
    }

    public void showDialog() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
        // Runs on each call, even when the dialog was already showing, so a width set later takes
        // effect on the next showDialog.
        if (dialogWidth > 0) {
            WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
            attributes.width = dialogWidth;
            dialog.getWindow().setAttributes(attributes);
        }
    }

    public void dismissDialog() {
        dialog.dismiss();
    }

    public interface AgreementDialogListener {
        void onPrivacyPolicyClick();

        void onAgreementClick();

        void onLoginClick(String userName, String key);

        void onDismiss();
    }
}
