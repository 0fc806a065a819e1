/*
 * Binds RepairPicActivity's ten view fields from its layout and wires nine clickable views to its
 * onViewClicked handler, then releases both in unbind. The constructor finds each view by id under
 * a source view and throws on the first one that is missing or of the wrong type. The four tags
 * are stored in the activity and are also clickable, while the navigation, submit, close and copy
 * views only get listeners. Each clickable view is held here so unbind can detach its listener,
 * and a second unbind call throws.
 */
package cn.zenravio.topspeed.recovery.ui.main.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zenravio.topspeed.recovery.R;

public class RepairPicActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as released, and unbind
   * checks for it.
   */
  public RepairPicActivity target;

  /**
   * Kept only to remove listeners in unbind. The last five have no counterpart field in the
   * activity, so these are the only references this code keeps to them.
   */
  public View tvTag1View;
  public View tvTag2View;
  public View tvTag3View;
  public View tvTag4View;
  public View ivNavigationBarLeftView;
  public View tvSubmitView;
  public View ivCloseView;
  public View tvSubmit1View;
  public View tvCopyPhoneView;

  @UiThread
  public RepairPicActivity_ViewBinding(RepairPicActivity target) {
    // Searches from the decor view, which needs the activity's content view already set for the
    // required lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RepairPicActivity_ViewBinding(final RepairPicActivity target, View source) {
    this.target = target;

    View view;
    target.tvNavigationBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_navigation_bar_center, "field 'tvNavigationBarCenter'", TextView.class);
    target.rlInputInfo = Utils.findRequiredViewAsType(source, R.id.rl_input_info, "field 'rlInputInfo'", RelativeLayout.class);
    // Found untyped, then cast to TextView for the activity field. The same instance gets the
    // listener, so each tag can be both read and clicked.
    view = Utils.findRequiredView(source, R.id.tv_tag1, "field 'tvTag1' and method 'onViewClicked'");
    target.tvTag1 = Utils.castView(view, R.id.tv_tag1, "field 'tvTag1'", TextView.class);
    tvTag1View = view;
    // The debouncing listener drops a tap that comes right after another, so a fast double tap on
    // a tag reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Uses the captured constructor parameter, not the field, so the call works regardless of
        // this.target. Removing the listener in unbind is what stops these calls.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tag2, "field 'tvTag2' and method 'onViewClicked'");
    target.tvTag2 = Utils.castView(view, R.id.tv_tag2, "field 'tvTag2'", TextView.class);
    tvTag2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tag3, "field 'tvTag3' and method 'onViewClicked'");
    target.tvTag3 = Utils.castView(view, R.id.tv_tag3, "field 'tvTag3'", TextView.class);
    tvTag3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tag4, "field 'tvTag4' and method 'onViewClicked'");
    target.tvTag4 = Utils.castView(view, R.id.tv_tag4, "field 'tvTag4'", TextView.class);
    tvTag4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four input fields are only read by the activity and get no listeners, so unbind only has
    // to null them.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etQq = Utils.findRequiredViewAsType(source, R.id.et_qq, "field 'etQq'", EditText.class);
    target.etWx = Utils.findRequiredViewAsType(source, R.id.et_wx, "field 'etWx'", EditText.class);
    target.edContent = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'edContent'", EditText.class);
    // From here the views are click-only. The quoted text is used just in the exception message if
    // the id is absent from source.
    view = Utils.findRequiredView(source, R.id.iv_navigation_bar_left, "method 'onViewClicked'");
    ivNavigationBarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit1, "method 'onViewClicked'");
    tvSubmit1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy_phone, "method 'onViewClicked'");
    tvCopyPhoneView = view;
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
    RepairPicActivity target = this.target;
    // The first call nulls target, so any repeated call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the check above catches a later call even if the rest of this method fails.
    this.target = null;

    // Nulls each of the ten activity fields the constructor assigned.
    target.tvNavigationBarCenter = null;
    target.rlInputInfo = null;
    target.tvTag1 = null;
    target.tvTag2 = null;
    target.tvTag3 = null;
    target.tvTag4 = null;
    target.etPhone = null;
    target.etQq = null;
    target.etWx = null;
    target.edContent = null;

    // Listeners are removed before the kept references are dropped. Each listener holds the
    // activity, so leaving it on the view would keep the activity reachable.
    tvTag1View.setOnClickListener(null);
    tvTag1View = null;
    tvTag2View.setOnClickListener(null);
    tvTag2View = null;
    tvTag3View.setOnClickListener(null);
    tvTag3View = null;
    tvTag4View.setOnClickListener(null);
    tvTag4View = null;
    ivNavigationBarLeftView.setOnClickListener(null);
    ivNavigationBarLeftView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvSubmit1View.setOnClickListener(null);
    tvSubmit1View = null;
    tvCopyPhoneView.setOnClickListener(null);
    tvCopyPhoneView = null;
  }
}
