/*
 * ButterKnife binding for ArtificialDataCheckoutYzmActivity. The constructor finds each annotated
 * view under a root view, assigns it to the activity's public fields, and attaches click listeners
 * that forward to onViewClicked. The three clickable views are kept in fields so unbind can remove
 * their listeners and clear every view reference the activity holds. unbind works once per
 * binding; a second call throws.
 */
package cn.zenravio.topspeed.recovery.ui.main.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zenravio.topspeed.recovery.R;

public class ArtificialDataCheckoutYzmActivity_ViewBinding implements Unbinder {
    public ArtificialDataCheckoutYzmActivity target;

    @UiThread
    public ArtificialDataCheckoutYzmActivity_ViewBinding(ArtificialDataCheckoutYzmActivity target) {
        // Uses the window's decor view as the root, so any view in the activity's layout can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ArtificialDataCheckoutYzmActivity_ViewBinding(ArtificialDataCheckoutYzmActivity target, View source) {
        // Stored so unbind can reach the activity and can detect a repeated call.
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing or the view has another type; the
        // quoted field name goes into that error message.
        target.rb1Yes = Utils.findRequiredViewAsType(source, R.id.rb_1_yes, "field 'rb1Yes'", RadioButton.class);
        target.rb1No = Utils.findRequiredViewAsType(source, R.id.rb_1_no, "field 'rb1No'", RadioButton.class);
        target.rg1 = Utils.findRequiredViewAsType(source, R.id.rg_1, "field 'rg1'", RadioGroup.class);
        target.rb2Yes = Utils.findRequiredViewAsType(source, R.id.rb_2_yes, "field 'rb2Yes'", RadioButton.class);
        target.rb2No = Utils.findRequiredViewAsType(source, R.id.rb_2_no, "field 'rb2No'", RadioButton.class);
        target.rg2 = Utils.findRequiredViewAsType(source, R.id.rg_2, "field 'rg2'", RadioGroup.class);
        target.rb31 = Utils.findRequiredViewAsType(source, R.id.rb_3_1, "field 'rb31'", RadioButton.class);
        target.rb32 = Utils.findRequiredViewAsType(source, R.id.rb_3_2, "field 'rb32'", RadioButton.class);
        target.rb33 = Utils.findRequiredViewAsType(source, R.id.rb_3_3, "field 'rb33'", RadioButton.class);
        target.rg3 = Utils.findRequiredViewAsType(source, R.id.rg_3, "field 'rg3'", RadioGroup.class);
        target.rb41 = Utils.findRequiredViewAsType(source, R.id.rb_4_1, "field 'rb41'", RadioButton.class);
        target.rb42 = Utils.findRequiredViewAsType(source, R.id.rb_4_2, "field 'rb42'", RadioButton.class);
        target.rb43 = Utils.findRequiredViewAsType(source, R.id.rb_4_3, "field 'rb43'", RadioButton.class);
        target.rg4 = Utils.findRequiredViewAsType(source, R.id.rg_4, "field 'rg4'", RadioGroup.class);
        view = Utils.findRequiredView(source, R.id.btn_checkout, "method 'onViewClicked'");
        checkoutView = view;
        // DebouncingOnClickListener drops clicks that arrive while an earlier one is still being
        // handled. This adds to the activity's own isFastRepeatClick check. All three listeners
        // call the same onViewClicked, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_artificial, "method 'onViewClicked'");
        artificialView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        backView = view;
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
        // The target is copied to a local and the field is nulled first, so a second unbind fails
        // at once with IllegalStateException instead of clearing again.
        ArtificialDataCheckoutYzmActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rb1Yes = null;
        target.rb1No = null;
        target.rg1 = null;
        target.rb2Yes = null;
        target.rb2No = null;
        target.rg2 = null;
        target.rb31 = null;
        target.rb32 = null;
        target.rb33 = null;
        target.rg3 = null;
        target.rb41 = null;
        target.rb42 = null;
        target.rb43 = null;
        target.rg4 = null;

        // The listeners are removed so the views no longer hold anonymous listeners that reach the
        // activity through target.
        checkoutView.setOnClickListener(null);
        checkoutView = null;
        artificialView.setOnClickListener(null);
        artificialView = null;
        backView.setOnClickListener(null);
        backView = null;
    }

    /**
     * Set in the constructor and used only by unbind to detach listeners.
     */
    public View checkoutView;
    public View artificialView;
    public View backView;
}
