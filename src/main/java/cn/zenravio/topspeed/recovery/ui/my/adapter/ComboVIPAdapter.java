/*
 * Renders each price option of a goods listing as one item_vip_combo card. convert fills the name
 * and current price, lets setOldPrice choose which secondary price to show and how, shows the
 * marketing label row only for a non-empty label, and finally lets setSelectedStyle colour the
 * card by the entry's isSelec flag.
 */
package cn.zenravio.topspeed.recovery.ui.my.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.zenravio.topspeed.recovery.R;
import cn.zld.data.http.core.bean.my.GoodListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class ComboVIPAdapter  extends BaseQuickAdapter<GoodListBean.GoodsPriceArrayBean, BaseViewHolder> {
    public ComboVIPAdapter(@Nullable List<GoodListBean.GoodsPriceArrayBean> data) {
        super(R.layout.item_vip_combo, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, GoodListBean.GoodsPriceArrayBean data) {
        helper.setText(R.id.tv_combo,data.getGoods_name());
        helper.setText(R.id.tv_price,data.getGoods_true_price());
        setOldPrice(data, helper);
        if(TextUtils.isEmpty(data.getGoods_marketing_label())){
            helper.getView(R.id.ll_container_hot).setVisibility(View.GONE);
        }else{
            helper.getView(R.id.ll_container_hot).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_hot_title,data.getGoods_marketing_label());
        }
        setSelectedStyle(data, helper);

    }

    /**
     * Detail text wins over the plain price: a detail is shown unstruck, otherwise the plain price
     * is shown struck through, and with neither the view is blanked. For example, an empty detail
     * and a price of "99" give a struck-through "99".
     */
    public final void setOldPrice(GoodListBean.GoodsPriceArrayBean data, BaseViewHolder helper) {
        TextView tvOldPrice = helper.getView(R.id.tv_old_price);
        if(!TextUtils.isEmpty(data.getGoods_price_detail())){
            tvOldPrice.setText(data.getGoods_price_detail());
            // setFlags replaces the whole flag set, so 0 clears any strike-through left by a
            // recycled card but also clears anti-aliasing, which the next line restores.
            tvOldPrice.getPaint().setFlags(0);
            tvOldPrice.getPaint().setAntiAlias(true);
        }else if(!TextUtils.isEmpty(data.getGoods_price())){
            tvOldPrice.setText(data.getGoods_price());
            // Setting only the strike flag likewise drops anti-aliasing, hence the re-enable
            // below.
            tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            tvOldPrice.getPaint().setAntiAlias(true);
        }else{
            tvOldPrice.setText("");
        }
    }

    public final void setSelectedStyle(GoodListBean.GoodsPriceArrayBean data, BaseViewHolder helper) {
        TextView tvOldPrice=helper.getView(R.id.tv_old_price);
        // Alpha goes back to full first because only the detail branches lower it to 0.8;
        // otherwise a recycled card would keep the faded value.
        tvOldPrice.setAlpha(1f);
        if(data.isSelec()){
            helper.getView(R.id.ll_container).setBackgroundResource(R.drawable.shape_bg_comb_s);
            helper.setImageResource(R.id.iv_selec,R.mipmap.ic_combo_s);
            helper.setTextColor(R.id.tv_combo,getContext().getResources().getColor(R.color.combo_text));
            helper.setTextColor(R.id.tv_price,getContext().getResources().getColor(R.color.combo_text));
            helper.setTextColor(R.id.tv_rmb_str,getContext().getResources().getColor(R.color.combo_text));

            // With detail text the old price uses combo_text at 0.8 alpha in both states; without
            // it, it takes the card's text colour, combo_text here and white when unselected.
            if(!TextUtils.isEmpty(data.getGoods_price_detail())) {

                helper.setTextColor(R.id.tv_old_price, getContext().getResources().getColor(R.color.combo_text));
                tvOldPrice.setAlpha(0.8f);
            }else {
                helper.setTextColor(R.id.tv_old_price, getContext().getResources().getColor(R.color.combo_text));
            }

        }else{
            helper.getView(R.id.ll_container).setBackgroundResource(R.drawable.shape_bg_comb_n);
            helper.setImageResource(R.id.iv_selec,R.mipmap.ic_combo_uns);
            helper.setTextColor(R.id.tv_combo,getContext().getResources().getColor(R.color.white));
            helper.setTextColor(R.id.tv_price,getContext().getResources().getColor(R.color.white));
            helper.setTextColor(R.id.tv_rmb_str,getContext().getResources().getColor(R.color.white));
            if(!TextUtils.isEmpty(data.getGoods_price_detail())) {
                helper.setTextColor(R.id.tv_old_price, getContext().getResources().getColor(R.color.combo_text));
                tvOldPrice.setAlpha(0.8f);
            }else {
                helper.setTextColor(R.id.tv_old_price, getContext().getResources().getColor(R.color.white));

            }
        }
    }
}
