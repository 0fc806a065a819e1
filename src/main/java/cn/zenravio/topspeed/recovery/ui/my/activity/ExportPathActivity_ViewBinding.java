/*
 * Generated ButterKnife binding for ExportPathActivity. It assigns tvNavigationBarCenter and wires
 * the back arrow and the service row to onViewClicked through debounced listeners. The activity
 * has no field for the two clickable views, so this binding keeps them itself for unbind to remove
 * their listeners. After unbind the target is null, and a second call throws
 * IllegalStateException.
 */
package cn.zenravio.topspeed.recovery.ui.my.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zenravio.topspeed.recovery.R;

public class ExportPathActivity_ViewBinding implements Unbinder {
  public ExportPathActivity target;

  public View navigationBarLeftView;

  public View serviceView;

  @UiThread
  public ExportPathActivity_ViewBinding(ExportPathActivity target) {
    // Searches the activity's decor view, so binding must happen after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExportPathActivity_ViewBinding(final ExportPathActivity target, View source) {
    this.target = target;

    View view;
    target.tvNavigationBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_navigation_bar_center, "field 'tvNavigationBarCenter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_navigation_bar_left, "method 'onViewClicked'");
    navigationBarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_service, "method 'onViewClicked'");
    serviceView = view;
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
    ExportPathActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the bound field so the activity stops referencing the view after unbind.
    target.tvNavigationBarCenter = null;

    navigationBarLeftView.setOnClickListener(null);
    navigationBarLeftView = null;
    serviceView.setOnClickListener(null);
    serviceView = null;
  }
}
