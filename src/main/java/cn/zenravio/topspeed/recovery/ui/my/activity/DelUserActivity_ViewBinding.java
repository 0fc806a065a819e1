/*
 * Generated ButterKnife binding that attaches debounced click listeners to the back arrow and
 * submit button of DelUserActivity, and both listeners call onViewClicked. No activity fields are
 * assigned. The two views are kept only so unbind can detach their listeners, and a second unbind
 * throws IllegalStateException.
 */
package cn.zenravio.topspeed.recovery.ui.my.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zenravio.topspeed.recovery.R;

public class DelUserActivity_ViewBinding implements Unbinder {
  public DelUserActivity target;

  public View navigationBarLeftView;

  public View submitView;

  @UiThread
  public DelUserActivity_ViewBinding(DelUserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DelUserActivity_ViewBinding(final DelUserActivity target, View source) {
    this.target = target;

    View view;
    // The description names only the method because no field is bound to this id; a missing view
    // still makes findRequiredView throw.
    view = Utils.findRequiredView(source, R.id.iv_navigation_bar_left, "method 'onViewClicked'");
    navigationBarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DelUserActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    navigationBarLeftView.setOnClickListener(null);
    navigationBarLeftView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
