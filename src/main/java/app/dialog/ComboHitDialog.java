/*
 * Shows a list of strings in a dismissible dialog. initView inflates dialog_combo_hit, wires the
 * left button to close the dialog, sets up the RecyclerView through initRecyclerView, and then
 * creates the AlertDialog. The adapter starts on the empty items list, and setItems later swaps in
 * new data. showDialog displays the dialog at 80% of the screen width and always allows closing it
 * by touching outside.
 */
package app.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.zld.data.business.base.adapter.ComboHitAdapter;

import java.util.ArrayList;
import java.util.List;

import listener.ViewClickListener;
import res.R;

public class ComboHitDialog {
    public Context context;
    public AlertDialog dialog;
    public ComboHitAdapter adapter;
    public List<String> items = new ArrayList<>();
    public RecyclerView recyclerView;

    public ComboHitDialog(Context context) {
        this.context = context;
        initView();
    }


    public final void initView() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_combo_hit, null);
        TextView leftBtn = view.findViewById(R.id.tv_dialog_left_btn);
        recyclerView = view.findViewById(R.id.recycler_view);
        // Must run after recyclerView is looked up above, since initRecyclerView dereferences it.
        initRecyclerView();
        leftBtn.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                dismissDialog();
            }
        });
        builder.setView(view);
        dialog = builder.create();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    public final void initRecyclerView() {
        // The adapter receives the initial empty list, and each row uses the item_vip_hit layout.
        adapter = new ComboHitAdapter(R.layout.item_vip_hit, items);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
    }

    public void setItems(List<String> items) {
        // Both the field and the adapter's data are replaced, so later reads of items see the list
        // last passed in.
        this.items = items;
        adapter.replaceData(items);
    }

    public void dismissDialog() {
        dialog.dismiss();
    }

    public void showDialog() {
        dialog.show();
        int widthPixels = context.getResources().getDisplayMetrics().widthPixels;
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        // Applied after show(); for example, a 720-pixel-wide screen gives 576 pixels.
        attributes.width = (int) (widthPixels * 0.8);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setAttributes(attributes);
    }


}
