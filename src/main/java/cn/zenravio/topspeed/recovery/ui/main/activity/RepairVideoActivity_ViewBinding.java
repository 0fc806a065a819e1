/*
 * Connects RepairVideoActivity to its layout. The constructor looks up each required view inside
 * source and stores it in the activity's bound fields. It also attaches a debouncing click
 * listener to five views, which forwards the clicked view to onViewClicked, where the activity
 * switches on its id. The clickable views are kept in this object's fields so that unbind can
 * later remove their listeners and null every field, after which the binding cannot be used again.
 */
package cn.zenravio.topspeed.recovery.ui.main.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zenravio.topspeed.recovery.R;

public class RepairVideoActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and a null value here marks the binding as already cleared.
     */
    public RepairVideoActivity target;

    /**
     * This and the four view fields below are held only so unbind can detach their click
     * listeners.
     */
    public View viewNavigationBarLeft;

    public View viewSubmit;

    public View viewClose;

    public View viewSubmit1;

    public View viewCopyPhone;

    @UiThread
    public RepairVideoActivity_ViewBinding(RepairVideoActivity target) {
        // Uses the window's decor view as the search root, so every bound id must exist somewhere
        // in the activity's view hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RepairVideoActivity_ViewBinding(final RepairVideoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type, and the
        // quoted field name appears in that error message.
        target.tvNavigationBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_navigation_bar_center, "field 'tvNavigationBarCenter'", TextView.class);
        target.rlInputInfo = Utils.findRequiredViewAsType(source, R.id.rl_input_info, "field 'rlInputInfo'", RelativeLayout.class);
        target.videoview = Utils.findRequiredViewAsType(source, R.id.videoview, "field 'videoview'", VideoView.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etQq = Utils.findRequiredViewAsType(source, R.id.et_qq, "field 'etQq'", EditText.class);
        target.etWx = Utils.findRequiredViewAsType(source, R.id.et_wx, "field 'etWx'", EditText.class);
        target.edContent = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'edContent'", EditText.class);
        // A plain View is enough here, because the click callback passes the clicked view on and
        // the activity tells the views apart by id.
        view = Utils.findRequiredView(source, R.id.iv_navigation_bar_left, "method 'onViewClicked'");
        viewNavigationBarLeft = view;
        // DebouncingOnClickListener ignores further clicks until it re-enables itself on the next
        // main-thread pass, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
        viewSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        viewClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_submit1, "method 'onViewClicked'");
        viewSubmit1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_copy_phone, "method 'onViewClicked'");
        viewCopyPhone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RepairVideoActivity target = this.target;
        // A second unbind call fails fast here instead of dereferencing fields that are already
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else, so a later call hits the check above.
        this.target = null;

        target.tvNavigationBarCenter = null;
        target.rlInputInfo = null;
        target.videoview = null;
        target.etPhone = null;
        target.etQq = null;
        target.etWx = null;
        target.edContent = null;

        // Removing the listeners drops the anonymous classes that capture the activity, so the
        // views no longer refer to it.
        viewNavigationBarLeft.setOnClickListener(null);
        viewNavigationBarLeft = null;
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
        viewClose.setOnClickListener(null);
        viewClose = null;
        viewSubmit1.setOnClickListener(null);
        viewSubmit1 = null;
        viewCopyPhone.setOnClickListener(null);
        viewCopyPhone = null;
    }
}
