package dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import cn.zenravio.topspeed.recovery.R;

/**
 * Try-or-buy dialog of the photo tools (also called TryVipDialog): a hint, a "try" button (shown
 * only when a try is allowed), an "open VIP" button and a close icon.
 */
public class VipDialog {

    public interface OnDialogClickListener {
        void onTryClick();

        void onOpenVipClick();

        void close();
    }

    private final AlertDialog dialog;
    private final TextView hintView;
    private final TextView tryView;
    private final TextView openVipView;
    private OnDialogClickListener listener;

    public VipDialog(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_vip, null);
        hintView = view.findViewById(R.id.tv_vip_hint);
        tryView = view.findViewById(R.id.tv_try);
        openVipView = view.findViewById(R.id.tv_open_vip);
        tryView.setOnClickListener(v -> {
            if (listener != null) listener.onTryClick();
        });
        openVipView.setOnClickListener(v -> {
            if (listener != null) listener.onOpenVipClick();
        });
        view.findViewById(R.id.iv_close).setOnClickListener(v -> {
            if (listener != null) listener.close();
        });
        dialog = new AlertDialog.Builder(context).setView(view).create();
    }

    /** showTry: a try is allowed, so the try hint and button show; otherwise the VIP hint only. */
    public void setData(boolean showTry, String tryHint, String vipHint, String tryBtn, String openVipBtn) {
        hintView.setText(showTry ? tryHint : vipHint);
        tryView.setVisibility(showTry ? View.VISIBLE : View.GONE);
        if (tryBtn != null && !tryBtn.isEmpty()) tryView.setText(tryBtn);
        if (openVipBtn != null && !openVipBtn.isEmpty()) openVipView.setText(openVipBtn);
    }

    public void setOnDialogClickListener(OnDialogClickListener listener) {
        this.listener = listener;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
