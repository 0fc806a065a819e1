/*
 * Binds MainYzmActivity's layout views into its fields and sends clicks on the home, my, repair
 * and camera tab containers to the activity's onViewClicked. unbind undoes all of this. The
 * constructor looks up each view by resource id inside the source view. The Utils lookups fail if
 * a view is missing or of the wrong type. Each clickable tab view is also kept in a field of this
 * object, so its listener can be removed later. unbind may run once per binding; a second call
 * throws.
 */
package cn.zenravio.topspeed.recovery.ui.main.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zenravio.topspeed.recovery.R;

public class MainYzmActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind sets it to null, and that null is what marks
     * the binding as cleared.
     */
    public MainYzmActivity target;

    /**
     * These keep their own reference to each tab view because unbind nulls the activity's fields
     * before it detaches the listeners.
     */
    public View viewTabCamera;
    public View viewTabHome;
    public View viewTabMy;
    public View viewTabRepair;

    @UiThread
    public MainYzmActivity_ViewBinding(MainYzmActivity target) {
        // Binds against the window's decor view, so the activity's content view must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainYzmActivity_ViewBinding(final MainYzmActivity target, View source) {
        this.target = target;

        View view;
        target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
        target.ivTabHome = Utils.findRequiredViewAsType(source, R.id.iv_tab_home, "field 'ivTabHome'", ImageView.class);
        target.tvTabHome = Utils.findRequiredViewAsType(source, R.id.tv_tab_home, "field 'tvTabHome'", TextView.class);
        // Uses findRequiredView and then castView, instead of findRequiredViewAsType, because the
        // plain View is also needed for the click listener and for viewTabHome.
        view = Utils.findRequiredView(source, R.id.ll_tab_home, "field 'llTabHome' and method 'onViewClicked'");
        target.llTabHome = Utils.castView(view, R.id.ll_tab_home, "field 'llTabHome'", LinearLayout.class);
        viewTabHome = view;
        // All four tab listeners call the same onViewClicked, which tells the tabs apart by the
        // clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivTabMy = Utils.findRequiredViewAsType(source, R.id.iv_tab_my, "field 'ivTabMy'", ImageView.class);
        target.tvTabMy = Utils.findRequiredViewAsType(source, R.id.tv_tab_my, "field 'tvTabMy'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_tab_my, "field 'llTabMy' and method 'onViewClicked'");
        target.llTabMy = Utils.castView(view, R.id.ll_tab_my, "field 'llTabMy'", LinearLayout.class);
        viewTabMy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_tab_repair, "field 'llTabRepair' and method 'onViewClicked'");
        target.llTabRepair = Utils.castView(view, R.id.ll_tab_repair, "field 'llTabRepair'", LinearLayout.class);
        viewTabRepair = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llContainerTab = Utils.findRequiredViewAsType(source, R.id.ll_container_tab, "field 'llContainerTab'", LinearLayout.class);
        target.llContainerBottom = Utils.findRequiredViewAsType(source, R.id.ll_container_bottom, "field 'llContainerBottom'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_tab_camera, "field 'llTabCamera' and method 'onViewClicked'");
        target.llTabCamera = Utils.castView(view, R.id.ll_tab_camera, "field 'llTabCamera'", LinearLayout.class);
        viewTabCamera = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MainYzmActivity target = this.target;
        // Reads the target into a local before clearing the field, so the views below can still be
        // nulled through it.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.flContainer = null;
        target.ivTabHome = null;
        target.tvTabHome = null;
        target.llTabHome = null;
        target.ivTabMy = null;
        target.tvTabMy = null;
        target.llTabMy = null;
        target.llTabRepair = null;
        target.llContainerTab = null;
        target.llContainerBottom = null;
        target.llTabCamera = null;

        // Removing the listeners drops the anonymous classes that hold a reference to the
        // activity.
        viewTabHome.setOnClickListener(null);
        viewTabHome = null;
        viewTabMy.setOnClickListener(null);
        viewTabMy = null;
        viewTabRepair.setOnClickListener(null);
        viewTabRepair = null;
        viewTabCamera.setOnClickListener(null);
        viewTabCamera = null;
    }
}
