package cn.zenravio.topspeed.recovery.ui.askxxx;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import cn.zenravio.topspeed.recovery.R;
import cn.zld.data.business.base.base.BaseActivity;

import com.drakeet.multitype.ItemViewDelegate;

public class Ask2Activity extends BaseActivity {
    /**
     * Returns the layout resource for this screen. The toolbar and inject hooks below are left
     * empty.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_ask_2;
    }

    @Override
    public void initToolbar() {

    }

    @Override
    public void inject() {

    }

    @Override
    public void initEventAndData() {
        // The anonymous delegate is not stored; its adapter is read once. It belongs to no adapter,
        // so the adapter getter that answers null is used (getAdapter() would throw).
        new ItemViewDelegate() {

            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup viewGroup) {
                return null;
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, Object o) {

            }
        }.get_adapter$multitype();

    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }
}
