/*
 * Connects a HomeV2Fragment to its layout. The constructor looks up each required view by resource
 * id, stores typed references in the fragment's fields, and attaches a debouncing click listener
 * to each clickable view; every such listener forwards the clicked view to the fragment's single
 * onViewClicked(View). Clickable views also go into this object's own View fields so that unbind
 * can detach their listeners later, including views the fragment keeps no field for. Construct the
 * binding once and unbind it once: the first unbind clears target, so a second call throws.
 */
package cn.zenravio.topspeed.recovery.ui.main.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zenravio.topspeed.recovery.R;

import com.youth.banner.Banner;

/**
 * The Unbinder contract lets the owner release everything this constructor attached with a single
 * unbind call.
 */
public class HomeV2Fragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled in; unbind sets it to null, which is how a repeated
   * unbind is detected.
   */
  public HomeV2Fragment target;

  /**
   * Each View field here mirrors one click binding in the constructor, 26 in all, and holds the
   * view the listener was set on so that unbind can clear it.
   */
  public View topView;

  public View lsContainerView;

  public View nightContainerView;

  public View scratchContainerView;

  public View style1ContainerView;

  public View styleContainerView;

  public View bannerImageView;

  public View headerImageView;

  /**
   * From this field down, the views have no matching fragment field, so this object holds the only
   * reference to them.
   */
  public View gqrxContainerView;

  public View mhtpContainerView;

  public View zpseContainerView;

  public View picOtherContainerView;

  public View picWxContainerView;

  public View picQqContainerView;

  public View videoOtherContainerView;

  public View videoWxContainerView;

  public View videoQqContainerView;

  public View audioContainerView;

  public View docContainerView;

  public View picScan1View;

  public View videoScan1View;

  public View audioWx1ContainerView;

  public View scanPicView;

  public View scanVideoView;

  public View scanAudioView;

  public View scanDocView;

  /**
   * Runs on the UI thread with source as the root of the inflated hierarchy; every lookup is
   * required, so a layout without one of these ids stops construction with an error instead of
   * leaving a null field.
   */
  @UiThread
  public HomeV2Fragment_ViewBinding(final HomeV2Fragment target, View source) {
    this.target = target;

    // A single scratch variable is reassigned by each click block, so the stored View field and
    // the listener must be set right after the lookup they belong to.
    View view;
    // Views without a click handler are found and cast in one call; the quoted text names the
    // field in the error raised when the view is missing or has the wrong type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleSub = Utils.findRequiredViewAsType(source, R.id.tv_title_sub, "field 'tvTitleSub'", TextView.class);
    target.llFileScan = Utils.findRequiredViewAsType(source, R.id.ll_file_scan, "field 'llFileScan'", LinearLayout.class);
    target.llFileFind = Utils.findRequiredViewAsType(source, R.id.ll_file_find, "field 'llFileFind'", LinearLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvButtonText = Utils.findRequiredViewAsType(source, R.id.tv_button_text, "field 'tvButtonText'", TextView.class);
    target.llScan = Utils.findRequiredViewAsType(source, R.id.ll_scan, "field 'llScan'", LinearLayout.class);
    // A click-bound view with a fragment field takes two steps: find it once, cast it for the
    // field, and keep the uncast reference here for unbind.
    view = Utils.findRequiredView(source, R.id.ll_top, "field 'llTop' and method 'onViewClicked'");
    target.llTop = Utils.castView(view, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    topView = view;
    // DebouncingOnClickListener suppresses repeated clicks delivered in quick succession, so a
    // double tap reaches the fragment only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // This uses the captured constructor parameter, not this.target; unbind removes the
        // listener, so no click arrives after the field is cleared.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_container_ls, "field 'flContainerLs' and method 'onViewClicked'");
    target.flContainerLs = Utils.castView(view, R.id.fl_container_ls, "field 'flContainerLs'", LinearLayout.class);
    lsContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_container_night, "field 'flContainerNight' and method 'onViewClicked'");
    target.flContainerNight = Utils.castView(view, R.id.fl_container_night, "field 'flContainerNight'", LinearLayout.class);
    nightContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The field name says flContainerScratch while the id is ll_container_scratch; only the id
    // decides which view is found, and it is cast to LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_container_scratch, "field 'flContainerScratch' and method 'onViewClicked'");
    target.flContainerScratch = Utils.castView(view, R.id.ll_container_scratch, "field 'flContainerScratch'", LinearLayout.class);
    scratchContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_container_style1, "field 'flContainerStyle1' and method 'onViewClicked'");
    target.flContainerStyle1 = Utils.castView(view, R.id.fl_container_style1, "field 'flContainerStyle1'", LinearLayout.class);
    style1ContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_container_style, "field 'flContainerStyle' and method 'onViewClicked'");
    target.flContainerStyle = Utils.castView(view, R.id.fl_container_style, "field 'flContainerStyle'", LinearLayout.class);
    styleContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These five are plain lookups with no click handling; they do not depend on the click blocks
    // around them, so their place in the sequence does not matter.
    target.llPicStyle = Utils.findRequiredViewAsType(source, R.id.ll_pic_style, "field 'llPicStyle'", LinearLayout.class);
    target.llContainerCheckMode = Utils.findRequiredViewAsType(source, R.id.ll_container_check_mode, "field 'llContainerCheckMode'", LinearLayout.class);
    target.llPicRepair = Utils.findRequiredViewAsType(source, R.id.ll_pic_repair, "field 'llPicRepair'", LinearLayout.class);
    target.llPicScan = Utils.findRequiredViewAsType(source, R.id.ll_pic_scan, "field 'llPicScan'", LinearLayout.class);
    target.llScanOther = Utils.findRequiredViewAsType(source, R.id.ll_scan_other, "field 'llScanOther'", LinearLayout.class);
    // The banner and header images follow the same two-step pattern, but they are cast to
    // ImageView instead of LinearLayout.
    view = Utils.findRequiredView(source, R.id.iv_banner, "field 'ivBanner' and method 'onViewClicked'");
    target.ivBanner = Utils.castView(view, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
    bannerImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_header, "field 'ivHeader' and method 'onViewClicked'");
    target.ivHeader = Utils.castView(view, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    headerImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here on, views are needed only for their click handler, so findRequiredView is used
    // without a cast and nothing is written into the fragment.
    view = Utils.findRequiredView(source, R.id.fl_container_gqrx, "method 'onViewClicked'");
    gqrxContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_container_mhtp, "method 'onViewClicked'");
    mhtpContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_container_zpse, "method 'onViewClicked'");
    zpseContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_container_pic_other, "method 'onViewClicked'");
    picOtherContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_container_pic_wx, "method 'onViewClicked'");
    picWxContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_container_pic_qq, "method 'onViewClicked'");
    picQqContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The three video entries follow the same pattern as the picture entries above, one lookup and
    // one listener each.
    view = Utils.findRequiredView(source, R.id.ll_container_v_other, "method 'onViewClicked'");
    videoOtherContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_container_v_wx, "method 'onViewClicked'");
    videoWxContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_container_v_qq, "method 'onViewClicked'");
    videoQqContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_container_audio, "method 'onViewClicked'");
    audioContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_container_doc, "method 'onViewClicked'");
    docContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These two scan entries are bound like the containers; each must still exist in the layout,
    // or construction fails.
    view = Utils.findRequiredView(source, R.id.ll_pic_scan1, "method 'onViewClicked'");
    picScan1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_v_scan1, "method 'onViewClicked'");
    videoScan1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_container_audio_wx1, "method 'onViewClicked'");
    audioWx1ContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_scan_pic, "method 'onViewClicked'");
    scanPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_scan_v, "method 'onViewClicked'");
    scanVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_scan_audio, "method 'onViewClicked'");
    scanAudioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This is the last binding, and unbind clears the same views again in this order.
    view = Utils.findRequiredView(source, R.id.ll_scan_doc, "method 'onViewClicked'");
    scanDocView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Releases every fragment view reference and every click listener set by the constructor, so
   * neither the views nor this object keep the fragment reachable through them.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The fragment is copied to a local so its fields can still be cleared after this.target is
    // set to null, which marks the binding as spent.
    HomeV2Fragment target = this.target;
    // A second call finds target null and fails loudly rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the 20 fragment fields the constructor assigned are cleared here; the click-only views
    // were never stored on the fragment.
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
    target.ivHeader = null;

    // Each listener is removed before its reference is dropped, because afterwards this object has
    // no way to reach the view again.
    topView.setOnClickListener(null);
    topView = null;
    lsContainerView.setOnClickListener(null);
    lsContainerView = null;
    nightContainerView.setOnClickListener(null);
    nightContainerView = null;
    scratchContainerView.setOnClickListener(null);
    scratchContainerView = null;
    style1ContainerView.setOnClickListener(null);
    style1ContainerView = null;
    styleContainerView.setOnClickListener(null);
    styleContainerView = null;
    bannerImageView.setOnClickListener(null);
    bannerImageView = null;
    headerImageView.setOnClickListener(null);
    headerImageView = null;
    // The click-only views start here; without this step their listeners would keep capturing the
    // fragment.
    gqrxContainerView.setOnClickListener(null);
    gqrxContainerView = null;
    mhtpContainerView.setOnClickListener(null);
    mhtpContainerView = null;
    zpseContainerView.setOnClickListener(null);
    zpseContainerView = null;
    picOtherContainerView.setOnClickListener(null);
    picOtherContainerView = null;
    picWxContainerView.setOnClickListener(null);
    picWxContainerView = null;
    picQqContainerView.setOnClickListener(null);
    picQqContainerView = null;
    videoOtherContainerView.setOnClickListener(null);
    videoOtherContainerView = null;
    videoWxContainerView.setOnClickListener(null);
    videoWxContainerView = null;
    videoQqContainerView.setOnClickListener(null);
    videoQqContainerView = null;
    audioContainerView.setOnClickListener(null);
    audioContainerView = null;
    docContainerView.setOnClickListener(null);
    docContainerView = null;
    picScan1View.setOnClickListener(null);
    picScan1View = null;
    videoScan1View.setOnClickListener(null);
    videoScan1View = null;
    audioWx1ContainerView.setOnClickListener(null);
    audioWx1ContainerView = null;
    scanPicView.setOnClickListener(null);
    scanPicView = null;
    scanVideoView.setOnClickListener(null);
    scanVideoView = null;
    scanAudioView.setOnClickListener(null);
    scanAudioView = null;
    // After this final pair, all 26 View fields of the binding are null.
    scanDocView.setOnClickListener(null);
    scanDocView = null;
  }
}
