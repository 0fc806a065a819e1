package cn.zenravio.topspeed.recovery.ui.askxxx;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import nullness.NonNull;

import cn.zenravio.topspeed.recovery.R;
import cn.zld.data.business.base.base.BaseActivity;

import com.drakeet.multitype.d_2;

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
        // The anonymous d_2 instance is not stored; b() is called on it once.
        new d_2() {

            @NonNull
            @Override
            public RecyclerView.d0_2 i(@NonNull Context context, @NonNull ViewGroup viewGroup) {
                return null;
            }

            @Override
            public void g(@NonNull RecyclerView.d0_2 viewHolder, Object o) {

            }
        }.b();

    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }
}
