/*
 * Inflates dialog_promotion and fills in the goods name, the discounted price and the
 * struck-through original price, then sends button taps to a PromotionListener. The AlertDialog is
 * built with setCancelable(false), so back and outside taps do nothing; only the three buttons
 * close it.
 */
package dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import cn.zenravio.topspeed.recovery.R;

/**
 * Discount offer shown when leaving the purchase page: a pay channel picks the offer, the cancel
 * text turns it down. Either closes the dialog first.
 */
public class PromotionDialog {
    public Activity activity;
    public AlertDialog dialog;
    public PromotionListener listener;

    public PromotionDialog(Context context, Activity activity, String price, String truePrice, String goodsName) {
        this.activity = activity;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_promotion, null);
        ((TextView) view.findViewById(R.id.tv_goods_name)).setText(goodsName);
        ((TextView) view.findViewById(R.id.tv_true_price)).setText("¥" + truePrice);
        TextView tvPrice = view.findViewById(R.id.tv_price);
        tvPrice.setText("原价 ¥" + price);
        // setFlags replaces the paint's whole flag set with strike-through plus anti-alias, so any
        // flag set on it before is dropped.
        tvPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // The channel numbers are 1 for tv_pay_wx and 2 for tv_pay_ali.
        view.findViewById(R.id.tv_pay_wx).setOnClickListener(v -> onPick(1));
        view.findViewById(R.id.tv_pay_ali).setOnClickListener(v -> onPick(2));
        // The lambda reads the dialog field when tapped, by which time the constructor has
        // assigned it.
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) {
                listener.cancel();
            }
        });
        dialog = new AlertDialog.Builder(context).setView(view).setCancelable(false).create();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    /**
     * The dialog closes before the callback, so anything the listener opens appears with this one
     * gone. With no listener, a tap only closes it.
     */
    private void onPick(int channel) {
        dialog.dismiss();
        if (listener != null) {
            listener.onPayChannelSelected(channel);
        }
    }

    /**
     * May be set at any time before a tap; null is allowed and just skips the callbacks.
     */
    public void setOnDialogClickListener(PromotionListener listener) {
        this.listener = listener;
    }

    public void show() {
        dialog.show();
    }

    public interface PromotionListener {
        void onPayChannelSelected(int channel);

        void cancel();
    }
}
