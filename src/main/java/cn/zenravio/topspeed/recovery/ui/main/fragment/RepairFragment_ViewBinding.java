/*
 * Attaches debounced click listeners to the picture row and the video row of a RepairFragment
 * layout and forwards both clicks to its onViewClicked. unbind removes the listeners and drops the
 * fragment, and it works only once.
 */
package cn.zenravio.topspeed.recovery.ui.main.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zenravio.topspeed.recovery.R;

public class RepairFragment_ViewBinding implements Unbinder {
  /**
   * Fragment receiving clicks. A null value here means unbind has already run.
   */
  public RepairFragment target;

  /**
   * These views are kept only so their listeners can be removed. The fragment has no field for
   * them.
   */
  public View viewContainerPic;

  public View viewContainerVideo;

  @UiThread
  public RepairFragment_ViewBinding(final RepairFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_container_pic, "method 'onViewClicked'");
    viewContainerPic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_container_video, "method 'onViewClicked'");
    viewContainerVideo = view;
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
    // A second call throws IllegalStateException because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listener releases the fragment that it captured through target.
    viewContainerPic.setOnClickListener(null);
    viewContainerPic = null;
    viewContainerVideo.setOnClickListener(null);
    viewContainerVideo = null;
  }
}
