/*
 * Assigns each @BindView field of OnlyLookActivity by looking up its id under a root view, and
 * nulls the same fields in unbind. All lookups run in the constructor, so the binder must be built
 * after the activity's layout is set, and the fields stay usable until unbind.
 */
package cn.zenravio.topspeed.recovery.ui.other;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zenravio.topspeed.recovery.R;

import com.youth.banner.Banner;

public class OnlyLookActivity_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound-state marker: unbind sets it to null.
   */
  public OnlyLookActivity target;

  /**
   * Uses the window's decor view as root, so the activity's content view must already be set or
   * every lookup fails.
   */
  @UiThread
  public OnlyLookActivity_ViewBinding(OnlyLookActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnlyLookActivity_ViewBinding(OnlyLookActivity target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws IllegalStateException naming the quoted field
    // when the id is missing under source or the view is not of the given class.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleSub = Utils.findRequiredViewAsType(source, R.id.tv_title_sub, "field 'tvTitleSub'", TextView.class);
    target.llFileScan = Utils.findRequiredViewAsType(source, R.id.ll_file_scan, "field 'llFileScan'", LinearLayout.class);
    target.llFileFind = Utils.findRequiredViewAsType(source, R.id.ll_file_find, "field 'llFileFind'", LinearLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvButtonText = Utils.findRequiredViewAsType(source, R.id.tv_button_text, "field 'tvButtonText'", TextView.class);
    target.llScan = Utils.findRequiredViewAsType(source, R.id.ll_scan, "field 'llScan'", LinearLayout.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.flContainerLs = Utils.findRequiredViewAsType(source, R.id.fl_container_ls, "field 'flContainerLs'", LinearLayout.class);
    target.flContainerNight = Utils.findRequiredViewAsType(source, R.id.fl_container_night, "field 'flContainerNight'", LinearLayout.class);
    // The id ll_container_scratch feeds flContainerScratch; here the id and the field name differ
    // in prefix.
    target.flContainerScratch = Utils.findRequiredViewAsType(source, R.id.ll_container_scratch, "field 'flContainerScratch'", LinearLayout.class);
    target.flContainerStyle1 = Utils.findRequiredViewAsType(source, R.id.fl_container_style1, "field 'flContainerStyle1'", LinearLayout.class);
    target.flContainerStyle = Utils.findRequiredViewAsType(source, R.id.fl_container_style, "field 'flContainerStyle'", LinearLayout.class);
    target.llPicStyle = Utils.findRequiredViewAsType(source, R.id.ll_pic_style, "field 'llPicStyle'", LinearLayout.class);
    target.llContainerCheckMode = Utils.findRequiredViewAsType(source, R.id.ll_container_check_mode, "field 'llContainerCheckMode'", LinearLayout.class);
    target.llPicRepair = Utils.findRequiredViewAsType(source, R.id.ll_pic_repair, "field 'llPicRepair'", LinearLayout.class);
    target.llPicScan = Utils.findRequiredViewAsType(source, R.id.ll_pic_scan, "field 'llPicScan'", LinearLayout.class);
    target.llScanOther = Utils.findRequiredViewAsType(source, R.id.ll_scan_other, "field 'llScanOther'", LinearLayout.class);
    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlyLookActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that this binder no longer refers to the activity.
    this.target = null;

    // Only bound views are nulled; coverLayout, containerLayout and privacyDialog keep their
    // values, while any later use of these fields, such as refreshPageStatus, meets null.
    target.tvTitle = null;
    target.tvTitleSub = null;
    target.llFileScan = null;
    target.llFileFind = null;
    target.banner = null;
    target.tvButtonText = null;
    target.llScan = null;
    target.llTop = null;
    target.flContainerLs = null;
    target.flContainerNight = null;
    target.flContainerScratch = null;
    target.flContainerStyle1 = null;
    target.flContainerStyle = null;
    target.llPicStyle = null;
    target.llContainerCheckMode = null;
    target.llPicRepair = null;
    target.llPicScan = null;
    target.llScanOther = null;
    target.ivBanner = null;
  }
}
