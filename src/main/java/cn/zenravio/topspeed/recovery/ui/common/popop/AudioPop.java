/*
 * A popup window that inflates layout_pop_audio and offers four clickable entries: rec, wx, qq and
 * other. Every entry forwards its click, with the clicked view, to one shared
 * View.OnClickListener, so the caller tells the entries apart by view id.
 */
package cn.zenravio.topspeed.recovery.ui.common.popop;

import android.content.Context;
import android.view.View;

import cn.zenravio.topspeed.recovery.R;

import listener.ViewClickListener;

import razerdp.basepopup.BasePopupWindow;

public class AudioPop extends BasePopupWindow {
    /**
     * Holds the context passed to the constructor; nothing in this class reads it again.
     */
    public Context context;

    /**
     * Click handlers read the field when a click arrives, so this may be called before or after
     * the popup is shown, and a later call replaces the earlier listener.
     */
    public void setListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    public View.OnClickListener listener;

    public AudioPop(Context context) {
        super(context);
        this.context = context;
        // The content view comes from layout_pop_audio through the base popup, so all four ids
        // must exist in that layout or findViewById returns null.
        View contentView = createPopupById(R.layout.layout_pop_audio);
        setContentView(contentView);
        // Each entry is looked up on contentView, the same view passed to setContentView above.
        contentView.findViewById(R.id.ll_container_audio_rec).setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // Clicks that arrive before setListener has been called, or after it was passed
                // null, are dropped.
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
        contentView.findViewById(R.id.ll_container_audio_wx).setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
        contentView.findViewById(R.id.ll_container_audio_qq).setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
        contentView.findViewById(R.id.ll_container_audio_other).setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
    }
}
