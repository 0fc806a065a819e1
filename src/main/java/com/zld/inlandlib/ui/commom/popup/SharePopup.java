package com.zld.inlandlib.ui.commom.popup;

import android.content.Context;
import android.view.View;

import cn.zenravio.topspeed.recovery.R;
import razerdp.basepopup.BasePopupWindow;

/**
 * Bottom sheet of share targets: WeChat, Moments, QQ, Qzone, More and Cancel. Cancel closes it.
 */
public class SharePopup extends BasePopupWindow {
    public OnShareClickListener listener;

    public SharePopup(Context context) {
        super(context);
        setContentView(createPopupById(R.layout.layout_pop_share));
        findViewById(R.id.ll_share_wechat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onWechatClick();
            }
        });
        findViewById(R.id.ll_share_wechat_circle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onWechatCircleClick();
            }
        });
        findViewById(R.id.ll_share_qq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onQQClick();
            }
        });
        findViewById(R.id.ll_share_qzone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onQzoneClick();
            }
        });
        findViewById(R.id.ll_share_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onMoreClick();
            }
        });
        findViewById(R.id.tv_share_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) listener.onCancelClick();
            }
        });
    }

    public void setOnShareClickListener(OnShareClickListener listener) {
        this.listener = listener;
    }

    /**
     * The callers write this listener in three shapes (QQ as onQQClick or onQqClick, the last
     * entry as onMoreClick or onOtherClick, with or without onCancelClick); the defaults lead each
     * entry to whichever of its names the caller overrides.
     */
    public interface OnShareClickListener {
        void onWechatClick();

        void onWechatCircleClick();

        void onQzoneClick();

        default void onQQClick() {
            onQqClick();
        }

        default void onQqClick() {
        }

        default void onMoreClick() {
            onOtherClick();
        }

        default void onOtherClick() {
        }

        default void onCancelClick() {
        }
    }
}
