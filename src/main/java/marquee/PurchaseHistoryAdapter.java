/*
 * Feeds purchase records to a MarqueeView. getCount gives the number of rows, and getView builds a
 * fresh single-line white TextView for the record at that position, joining its creation time,
 * nickname and goods name.
 */
package marquee;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.zld.app.general.module.mvp.marqueeview.MarqueeView;
import cn.zld.data.http.core.bean.other.PurchaseHistoryBean;

import java.util.List;

/**
 * One ticker row per purchase record: "time nickname 开通了 goods".
 */
public class PurchaseHistoryAdapter extends MarqueeView.Adapter {
    private final List<PurchaseHistoryBean> data;

    public PurchaseHistoryAdapter(List<PurchaseHistoryBean> data) {
        this.data = data;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the marquee gets no rows.
        return data == null ? 0 : data.size();
    }

    @Override
    public View getView(ViewGroup parent, int position) {
        PurchaseHistoryBean bean = data.get(position);
        // Each call creates a new view; none is reused.
        TextView textView = new TextView(parent.getContext());
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setSingleLine(true);
        textView.setTextColor(Color.WHITE);
        textView.setText(bean.getCreate_time() + " " + bean.getNickname() + " 开通了 " + bean.getGoods_name());
        return textView;
    }
}
