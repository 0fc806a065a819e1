/*
 * A popup window that inflates layout_pop_doc and shows three entries: wx, qq and other. Each
 * entry passes its clicked view to the one listener given to setListener, which is read only when
 * a click arrives.
 */
package cn.zenravio.topspeed.recovery.ui.common.popop;

import android.content.Context;
import android.view.View;

import cn.zenravio.topspeed.recovery.R;

import listener.ViewClickListener;

import razerdp.basepopup.BasePopupWindow;

public class DocPop extends BasePopupWindow {
    public Context context;
    /**
     * Shared by all three entry handlers; when it is null, clicks do nothing.
     */
    public View.OnClickListener listener;

    public void setListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    public DocPop(Context context) {
        super(context);
        this.context = context;
        View contentView = createPopupById(R.layout.layout_pop_doc);
        setContentView(contentView);
        // Ids are looked up on the inflated contentView, so layout_pop_doc must define all three
        // of them.
        contentView.findViewById(R.id.ll_container_file_wx).setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // The null check lets the popup be shown before any listener is attached.
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
        contentView.findViewById(R.id.ll_container_file_qq).setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });

        contentView.findViewById(R.id.ll_container_file_other).setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
    }
}
