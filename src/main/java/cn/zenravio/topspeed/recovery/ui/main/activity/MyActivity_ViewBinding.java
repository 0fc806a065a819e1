/*
 * Binds MyActivity's view fields from its layout and sends clicks on nineteen views to the
 * activity's single onViewClicked handler, then undoes both in unbind. The two-argument
 * constructor finds each view by resource id under a source view and casts it where the activity
 * field has a type. Each clickable view is also kept in a field of this class. Every listener
 * passes the clicked view to onViewClicked, so the activity tells the views apart by id. unbind
 * may run only once after construction: it nulls the activity's fields, detaches each listener and
 * drops the kept views, and a second call throws.
 */
package cn.zenravio.topspeed.recovery.ui.main.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zenravio.topspeed.recovery.R;

public class MyActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity from construction until unbind; a null value marks the bindings as
   * already released.
   */
  public MyActivity target;

  /**
   * These views are kept only so unbind can remove their listeners. The ones from llItemSetView
   * onward have no matching activity field, so these fields are the only references this code
   * keeps to them.
   */
  public View llItemZanView;
  public View tvLoginView;
  public View tvGocomboView;
  public View ivHeaderView;
  public View llItemRemoteMangerView;
  public View llItemFreeUseView;
  public View llItemAppealView;
  public View llItemRefoundView;
  public View llItemSetView;
  public View llItemFeedbackView;
  public View llItemHelpView;
  public View llItemServiceView;
  public View llItemShareView;
  public View llItemPrivacyPolicyView;
  public View ivBackView;
  public View tvSavePathView;
  public View llItemUseragreementView;
  public View llItemUpdataView;
  public View llVipView;

  @UiThread
  public MyActivity_ViewBinding(MyActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set;
    // otherwise the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run top to bottom. The first id missing from source, or the first view of the wrong
   * type, throws. Fields assigned before that point stay set, and no listeners are added after it.
   */
  @UiThread
  public MyActivity_ViewBinding(final MyActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view. The view is found untyped first, so the
    // same instance can be cast into the activity field, stored in this class, and given a
    // listener.
    View view;
    // findRequiredViewAsType finds and casts in one step. The quoted text only names the field in
    // the exception message if the lookup or cast fails.
    target.ivNotice = Utils.findRequiredViewAsType(source, R.id.iv_notice, "field 'ivNotice'", ImageView.class);
    target.ivUpdateRed = Utils.findRequiredViewAsType(source, R.id.iv_update_red, "field 'ivUpdateRed'", ImageView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // The description names both the field and the handler because this view serves both; castView
    // then checks that it is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_item_zan, "field 'llItemZan' and method 'onViewClicked'");
    target.llItemZan = Utils.castView(view, R.id.ll_item_zan, "field 'llItemZan'", LinearLayout.class);
    llItemZanView = view;
    // The debouncing listener drops a click that arrives right after another, so a quick double
    // tap reaches onViewClicked once. doClick receives the view that was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target here is the constructor parameter captured by the listener, not the field. It
        // stays non-null even after unbind clears this.target, so only removing the listener in
        // unbind stops these calls.
        target.onViewClicked(p0);
      }
    });
    // Field names need not match ids: tvName comes from R.id.tv_username and llContainerLogin from
    // R.id.userinfo. The pairing lives only in these calls.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvName'", TextView.class);
    target.ivVipMarkGold = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVipMarkGold'", ImageView.class);
    target.llContainerLogin = Utils.findRequiredViewAsType(source, R.id.userinfo, "field 'llContainerLogin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvVipCardTitle = Utils.findRequiredViewAsType(source, R.id.tv_viptitle, "field 'tvVipCardTitle'", TextView.class);
    target.tvVipEndtime = Utils.findRequiredViewAsType(source, R.id.tv_vipcontent, "field 'tvVipEndtime'", TextView.class);
    // The activity field tvKt is bound from R.id.tv_gocombo, while the kept view field here
    // follows the id name, tvGocomboView.
    view = Utils.findRequiredView(source, R.id.tv_gocombo, "field 'tvKt' and method 'onViewClicked'");
    target.tvKt = Utils.castView(view, R.id.tv_gocombo, "field 'tvKt'", TextView.class);
    tvGocomboView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUid = Utils.findRequiredViewAsType(source, R.id.tv_uid, "field 'tvUid'", TextView.class);
    target.ivFeedbackNewmsg = Utils.findRequiredViewAsType(source, R.id.iv_feedback_newmsg, "field 'ivFeedbackNewmsg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_header, "field 'iv_header' and method 'onViewClicked'");
    target.iv_header = Utils.castView(view, R.id.iv_header, "field 'iv_header'", ImageView.class);
    ivHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id is ll_item_remote_manger but the activity field is llRemoteManger; the kept field
    // llItemRemoteMangerView follows the id.
    view = Utils.findRequiredView(source, R.id.ll_item_remote_manger, "field 'llRemoteManger' and method 'onViewClicked'");
    target.llRemoteManger = Utils.castView(view, R.id.ll_item_remote_manger, "field 'llRemoteManger'", LinearLayout.class);
    llItemRemoteMangerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottomTabAd = Utils.findRequiredViewAsType(source, R.id.ll_my_tab_ad, "field 'llBottomTabAd'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_item_free_use, "field 'llItemFreeUse' and method 'onViewClicked'");
    target.llItemFreeUse = Utils.castView(view, R.id.ll_item_free_use, "field 'llItemFreeUse'", LinearLayout.class);
    llItemFreeUseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // viewLine, and later lineRefound and lineAppeal, are bound as plain View with no cast, so any
    // view type in the layout is accepted.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    view = Utils.findRequiredView(source, R.id.ll_item_appeal, "field 'llItemAppeal' and method 'onViewClicked'");
    target.llItemAppeal = Utils.castView(view, R.id.ll_item_appeal, "field 'llItemAppeal'", LinearLayout.class);
    llItemAppealView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_item_refound, "field 'llItemRefound' and method 'onViewClicked'");
    target.llItemRefound = Utils.castView(view, R.id.ll_item_refound, "field 'llItemRefound'", LinearLayout.class);
    llItemRefoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lineRefound = Utils.findRequiredView(source, R.id.line_refound, "field 'lineRefound'");
    target.lineAppeal = Utils.findRequiredView(source, R.id.line_appeal, "field 'lineAppeal'");
    target.tvItemAppeal = Utils.findRequiredViewAsType(source, R.id.tv_item_appeal, "field 'tvItemAppeal'", TextView.class);
    target.tvItemRefound = Utils.findRequiredViewAsType(source, R.id.tv_item_refound, "field 'tvItemRefound'", TextView.class);
    // From here on the views only get the click handler. Nothing is written into the activity, and
    // the field on this class is the only reference used to detach the listener later.
    view = Utils.findRequiredView(source, R.id.ll_item_set, "method 'onViewClicked'");
    llItemSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_item_feedback, "method 'onViewClicked'");
    llItemFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_item_help, "method 'onViewClicked'");
    llItemHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_item_service, "method 'onViewClicked'");
    llItemServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_item_share, "method 'onViewClicked'");
    llItemShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_item_privacy_policy, "method 'onViewClicked'");
    llItemPrivacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save_path, "method 'onViewClicked'");
    tvSavePathView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_item_useragreement, "method 'onViewClicked'");
    llItemUseragreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_item_updata, "method 'onViewClicked'");
    llItemUpdataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_vip, "method 'onViewClicked'");
    llVipView = view;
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
    MyActivity target = this.target;
    // A null target means unbind already ran, so a repeated call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field writes below, so the check above trips on any later call even if
    // this one fails partway.
    this.target = null;

    // Nulls every typed field the constructor assigned, so the activity no longer points into its
    // view hierarchy.
    target.ivNotice = null;
    target.ivUpdateRed = null;
    target.tvVersion = null;
    target.swipeRefreshLayout = null;
    target.llItemZan = null;
    target.tvName = null;
    target.ivVipMarkGold = null;
    target.llContainerLogin = null;
    target.tvLogin = null;
    target.tvVipCardTitle = null;
    target.tvVipEndtime = null;
    target.tvKt = null;
    target.tvUid = null;
    target.ivFeedbackNewmsg = null;
    target.iv_header = null;
    target.llRemoteManger = null;
    target.llBottomTabAd = null;
    target.llItemFreeUse = null;
    target.viewLine = null;
    target.llItemAppeal = null;
    target.llItemRefound = null;
    target.lineRefound = null;
    target.lineAppeal = null;
    target.tvItemAppeal = null;
    target.tvItemRefound = null;

    // Each listener is removed before its reference is dropped. The anonymous listener holds the
    // activity, so leaving it on the view would keep the activity reachable from that view.
    llItemZanView.setOnClickListener(null);
    llItemZanView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tvGocomboView.setOnClickListener(null);
    tvGocomboView = null;
    ivHeaderView.setOnClickListener(null);
    ivHeaderView = null;
    llItemRemoteMangerView.setOnClickListener(null);
    llItemRemoteMangerView = null;
    llItemFreeUseView.setOnClickListener(null);
    llItemFreeUseView = null;
    llItemAppealView.setOnClickListener(null);
    llItemAppealView = null;
    llItemRefoundView.setOnClickListener(null);
    llItemRefoundView = null;
    llItemSetView.setOnClickListener(null);
    llItemSetView = null;
    llItemFeedbackView.setOnClickListener(null);
    llItemFeedbackView = null;
    llItemHelpView.setOnClickListener(null);
    llItemHelpView = null;
    llItemServiceView.setOnClickListener(null);
    llItemServiceView = null;
    llItemShareView.setOnClickListener(null);
    llItemShareView = null;
    llItemPrivacyPolicyView.setOnClickListener(null);
    llItemPrivacyPolicyView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSavePathView.setOnClickListener(null);
    tvSavePathView = null;
    llItemUseragreementView.setOnClickListener(null);
    llItemUseragreementView = null;
    llItemUpdataView.setOnClickListener(null);
    llItemUpdataView = null;
    llVipView.setOnClickListener(null);
    llVipView = null;
  }
}
