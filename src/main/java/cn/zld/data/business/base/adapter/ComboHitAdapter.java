/*
 * Binds each string in the list to the tv_hit view of a row whose layout the caller chooses and
 * which must contain that id.
 */
package cn.zld.data.business.base.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import res.R;

/**
 * One line of a plan's notes a row.
 */
public class ComboHitAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ComboHitAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String item) {
        holder.setText(R.id.tv_hit, item);
    }
}
