/*
 * Renders each describe entry of a goods listing as one item_vip_privilege row: the title goes
 * into tv_name, Glide loads the icon URL into iv_icon, and tv_exclusive appears only when the
 * entry carries mark text.
 */
package cn.zenravio.topspeed.recovery.ui.my.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zenravio.topspeed.recovery.R;
import cn.zld.data.http.core.bean.my.GoodListBean;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class ComboDesAdapter extends BaseQuickAdapter<GoodListBean.GoodsDescribeArrayBean.DescribeArrayBean, BaseViewHolder> {
    public ComboDesAdapter(@Nullable List<GoodListBean.GoodsDescribeArrayBean.DescribeArrayBean> data) {
        super(R.layout.item_vip_privilege, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, GoodListBean.GoodsDescribeArrayBean.DescribeArrayBean bean) {
        ((TextView) helper.getView(R.id.tv_name)).setText(bean.getTitle());
        ImageView imageView = helper.getView(R.id.iv_icon);
        Glide.with(getContext()).load(bean.getIcon_url()).into(imageView);
        TextView textView = helper.getView(R.id.tv_exclusive);
        // Both branches set visibility because rows are recycled; an empty or null mark must hide
        // a view that an earlier entry may have made visible.
        if(!TextUtils.isEmpty(bean.getText_mark())) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(bean.getText_mark());
        }else{
            textView.setVisibility(View.GONE);
        }
    }
}
