/*
 * A bottom pay chooser whose six rows line up index by index across CHANNELS, ROWS and DISCOUNTS,
 * so the three arrays must keep the same order and length. The constructor shows a row only where
 * the matching flag is TRUE and binds it to onChannelClick with that row's channel code.
 * onChannelClick closes the popup first and then calls the listener method for the code.
 * setPayDiscount puts the one discount text beside the row whose code matches.
 */
package com.zld.inlandlib.ui.commom.popup;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.zenravio.topspeed.recovery.R;
import razerdp.basepopup.BasePopupWindow;

/**
 * Bottom popup that lists the pay channels the server switched on; a tap closes it and reports the
 * channel to the listener.
 */
public class PayPopup extends BasePopupWindow {
    // Pay channel codes, in the order of SimplifyUtil.getShowPayChannelBoolean().
    private static final int[] CHANNELS = {1, 2, 9, 6, 7, 10};
    /**
     * ROWS[i] is the row for CHANNELS[i]; e.g. index 2 is code 9, the ll_pay_mini row.
     */
    private static final int[] ROWS = {R.id.ll_pay_wx, R.id.ll_pay_ali, R.id.ll_pay_mini, R.id.ll_pay_6, R.id.ll_pay_7, R.id.ll_pay_10};
    private static final int[] DISCOUNTS = {R.id.tv_discount_wx, R.id.tv_discount_ali, R.id.tv_discount_mini,
            R.id.tv_discount_6, R.id.tv_discount_7, R.id.tv_discount_10};
    /**
     * May be null; a tap then only closes the popup.
     */
    private OnPayClickListener listener;

    public PayPopup(Activity activity, Boolean[] channelFlags) {
        super(activity);
        setContentView(createPopupById(R.layout.popup_pay));
        for (int i = 0; i < ROWS.length; i++) {
            View row = findViewById(ROWS[i]);
            // A null array, a shorter array or a null entry hides the row; e.g. flags {true,
            // false} show only the code 1 row.
            boolean shown = channelFlags != null && i < channelFlags.length && Boolean.TRUE.equals(channelFlags[i]);
            row.setVisibility(shown ? View.VISIBLE : View.GONE);
            // A final copy per pass, so each row's listener keeps its own code.
            final int channel = CHANNELS[i];
            row.setOnClickListener(v -> onChannelClick(channel));
        }
    }

    /**
     * Shows the package's discount text beside its channel only; a channel of 0 shows none.
     */
    public void setPayDiscount(int channel, String explanation) {
        for (int i = 0; i < CHANNELS.length; i++) {
            TextView discount = findViewById(DISCOUNTS[i]);
            // Every label is rewritten on each call, so a second call clears the first; e.g. (2,
            // "-5") shows "-5" only on the code 2 row.
            boolean shown = CHANNELS[i] == channel && !TextUtils.isEmpty(explanation);
            discount.setVisibility(shown ? View.VISIBLE : View.GONE);
            discount.setText(shown ? explanation : "");
        }
    }

    private void onChannelClick(int channel) {
        // Closing comes before the listener check, so any tap closes the popup.
        dismiss();
        if (listener == null) {
            return;
        }
        switch (channel) {
            case 1:
                listener.onWxPay();
                break;
            case 2:
                listener.onAliPay();
                break;
            case 9:
                listener.onWxMiniProgramPay();
                break;
            case 6:
                listener.onPayChannel6();
                break;
            case 7:
                listener.onPayChannel7();
                break;
            // Any code other than 1, 2, 9, 6 and 7 reaches onPayChannel10; of the codes in
            // CHANNELS, only 10 lands here.
            default:
                listener.onPayChannel10();
                break;
        }
    }

    public void setOnPayClickListener(OnPayClickListener listener) {
        this.listener = listener;
    }

    public interface OnPayClickListener {
        void onWxPay();

        void onPayChannel6();

        void onPayChannel7();

        void onPayChannel10();

        void onAliPay();

        void onWxMiniProgramPay();
    }
}
