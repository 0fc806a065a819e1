package cn.zenravio.topspeed.recovery.ui.main.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.daltaro.zldkj.baselibrary.scaner.widget.CompareImageView;
import cn.zenravio.topspeed.recovery.R;

public class TimeCameraFragment_ViewBinding implements Unbinder {
  public TimeCameraFragment target;

  public View viewOld;

  public View viewYoung;

  public View viewCamera;

  public View viewGallery;

  @UiThread
  public TimeCameraFragment_ViewBinding(final TimeCameraFragment target, View source) {
    this.target = target;

    View view;
    // Typed lookups fail if the view is not the expected widget, for example if iv_compare is not
    // a CompareImageView.
    target.iv_compare = Utils.findRequiredViewAsType(source, R.id.iv_compare, "field 'iv_compare'", CompareImageView.class);
    target.iv_old = Utils.findRequiredViewAsType(source, R.id.iv_old, "field 'iv_old'", ImageView.class);
    target.iv_young = Utils.findRequiredViewAsType(source, R.id.iv_young, "field 'iv_young'", ImageView.class);
    // All four clickable views forward debounced clicks to the same onViewClicked, which tells
    // them apart by view id. The listeners capture target until unbind clears them.
    view = Utils.findRequiredView(source, R.id.ll_old, "method 'onViewClicked'");
    viewOld = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_young, "method 'onViewClicked'");
    viewYoung = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_camera, "method 'onViewClicked'");
    viewCamera = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gallery, "method 'onViewClicked'");
    viewGallery = view;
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
    // The local copy lets the fields be reset after this.target is cleared. A repeated call throws
    // instead of running the cleanup twice.
    TimeCameraFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_compare = null;
    target.iv_old = null;
    target.iv_young = null;

    // Listeners are removed because each captures the fragment, which would otherwise stay
    // reachable from these views.
    viewOld.setOnClickListener(null);
    viewOld = null;
    viewYoung.setOnClickListener(null);
    viewYoung = null;
    viewCamera.setOnClickListener(null);
    viewCamera = null;
    viewGallery.setOnClickListener(null);
    viewGallery = null;
  }
}
