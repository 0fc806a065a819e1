/*
 * Connects a MyYzmFragment to the views of its inflated layout using ButterKnife helpers. The
 * constructor looks up each required view under source, stores typed references in the fragment's
 * fields, and attaches a debounced click listener to 17 views, each of which forwards to the
 * fragment's single onViewClicked(View). The binding keeps its own reference to every clickable
 * view so unbind can detach those listeners later, including views the fragment never holds. It
 * must run on the UI thread after the layout exists. unbind may be called once, and it reverses
 * both the field assignments and the listeners.
 */
package cn.zenravio.topspeed.recovery.ui.main.fragment;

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

public class MyYzmFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. It is set to null by unbind, and that null marks the binding as already
   * cleared.
   */
  public MyYzmFragment target;

  /**
   * Each View field below holds a clickable view only so unbind can remove its listener. Several
   * of them, such as the set, feedback and help rows, have no matching field in the fragment, so
   * this is the only reference to them.
   */
  public View viewItemFeedback;

  public View viewItemHelp;

  public View viewVip;

  public View viewItemAppeal;

  public View viewItemFreeUse;

  public View viewHeader;

  public View viewLogin;

  public View viewItemRefound;

  public View viewGocombo;

  public View viewItemZan;

  public View viewItemPrivacyPolicy;

  public View viewItemShare;

  public View viewItemSet;

  public View viewItemUseragreement;

  public View viewItemService;

  public View viewItemUpdata;

  public View viewItemRemoteManger;

  @UiThread
  public MyYzmFragment_ViewBinding(final MyYzmFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view so the same lookup can feed the fragment
    // field, the unbind reference and the listener.
    View view;
    target.ivNotice = Utils.findRequiredViewAsType(source, R.id.iv_notice, "field 'ivNotice'", ImageView.class);
    target.ivUpdateRed = Utils.findRequiredViewAsType(source, R.id.iv_update_red, "field 'ivUpdateRed'", ImageView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // Clickable views that also have a fragment field are found once as a plain View and then cast
    // with castView. A wrong widget type therefore fails at the cast, not at the lookup.
    view = Utils.findRequiredView(source, R.id.ll_item_zan, "field 'llItemZan' and method 'onViewClicked'");
    target.llItemZan = Utils.castView(view, R.id.ll_item_zan, "field 'llItemZan'", LinearLayout.class);
    viewItemZan = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so a fast double tap starts one action, not two. The listener captures target,
    // which keeps the fragment reachable from the view until unbind clears it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvName'", TextView.class);
    target.ivVipMarkGold = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVipMarkGold'", ImageView.class);
    target.llContainerLogin = Utils.findRequiredViewAsType(source, R.id.userinfo, "field 'llContainerLogin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvVipCardTitle = Utils.findRequiredViewAsType(source, R.id.tv_viptitle, "field 'tvVipCardTitle'", TextView.class);
    target.tvVipEndtime = Utils.findRequiredViewAsType(source, R.id.tv_vipcontent, "field 'tvVipEndtime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_gocombo, "field 'tvKt' and method 'onViewClicked'");
    // The description passed to this cast differs from the one passed to the lookup above, so a
    // type-mismatch error carries no field name.
    target.tvKt = Utils.castView(view, R.id.tv_gocombo, "", TextView.class);
    viewGocombo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvUid = Utils.findRequiredViewAsType(source, R.id.tv_uid, "field 'tvUid'", TextView.class);
    target.ivFeedbackNewmsg = Utils.findRequiredViewAsType(source, R.id.iv_feedback_newmsg, "field 'ivFeedbackNewmsg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_header, "field 'iv_header' and method 'onViewClicked'");
    target.iv_header = Utils.castView(view, R.id.iv_header, "field 'iv_header'", ImageView.class);
    viewHeader = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_item_remote_manger, "field 'llRemoteManger' and method 'onViewClicked'");
    target.llRemoteManger = Utils.castView(view, R.id.ll_item_remote_manger, "field 'llRemoteManger'", LinearLayout.class);
    viewItemRemoteManger = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llBottomTabAd = Utils.findRequiredViewAsType(source, R.id.ll_my_tab_ad, "field 'llBottomTabAd'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_item_free_use, "field 'llItemFreeUse' and method 'onViewClicked'");
    target.llItemFreeUse = Utils.castView(view, R.id.ll_item_free_use, "field 'llItemFreeUse'", LinearLayout.class);
    viewItemFreeUse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Looked up without a type because the fragment field is a plain View, so any widget with this
    // id is accepted.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    view = Utils.findRequiredView(source, R.id.ll_item_appeal, "field 'llItemAppeal' and method 'onViewClicked'");
    target.llItemAppeal = Utils.castView(view, R.id.ll_item_appeal, "field 'llItemAppeal'", LinearLayout.class);
    viewItemAppeal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_item_refound, "field 'llItemRefound' and method 'onViewClicked'");
    target.llItemRefound = Utils.castView(view, R.id.ll_item_refound, "field 'llItemRefound'", LinearLayout.class);
    viewItemRefound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.lineRefound = Utils.findRequiredView(source, R.id.line_refound, "field 'lineRefound'");
    target.lineAppeal = Utils.findRequiredView(source, R.id.line_appeal, "field 'lineAppeal'");
    target.tvItemAppeal = Utils.findRequiredViewAsType(source, R.id.tv_item_appeal, "field 'tvItemAppeal'", TextView.class);
    target.tvItemRefound = Utils.findRequiredViewAsType(source, R.id.tv_item_refound, "field 'tvItemRefound'", TextView.class);
    // From here on, the views are only click sources. No fragment field is set for them, and the
    // binding's own field is their sole handle.
    view = Utils.findRequiredView(source, R.id.ll_item_set, "method 'onViewClicked'");
    viewItemSet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_item_feedback, "method 'onViewClicked'");
    viewItemFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_item_help, "method 'onViewClicked'");
    viewItemHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_item_service, "method 'onViewClicked'");
    viewItemService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_item_share, "method 'onViewClicked'");
    viewItemShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_item_privacy_policy, "method 'onViewClicked'");
    viewItemPrivacyPolicy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_item_useragreement, "method 'onViewClicked'");
    viewItemUseragreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_item_updata, "method 'onViewClicked'");
    viewItemUpdata = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This is the last clickable view bound. Every click path above ends in the same
    // onViewClicked, which has to tell the sources apart by view id.
    view = Utils.findRequiredView(source, R.id.ll_vip, "method 'onViewClicked'");
    viewVip = view;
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
    // A local copy is kept because this.target is cleared before the fragment's fields are reset.
    // Clearing it first means a second call throws rather than touching views that are already
    // detached.
    MyYzmFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Resetting every bound fragment field lets the views be garbage collected while the fragment
    // instance lives on, for example while its view is destroyed and later recreated.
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

    // Each listener holds the fragment through its captured target, so it is removed before the
    // reference is dropped. Otherwise a view that outlives the binding would keep the fragment
    // alive.
    viewItemZan.setOnClickListener(null);
    viewItemZan = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewGocombo.setOnClickListener(null);
    viewGocombo = null;
    viewHeader.setOnClickListener(null);
    viewHeader = null;
    viewItemRemoteManger.setOnClickListener(null);
    viewItemRemoteManger = null;
    viewItemFreeUse.setOnClickListener(null);
    viewItemFreeUse = null;
    viewItemAppeal.setOnClickListener(null);
    viewItemAppeal = null;
    viewItemRefound.setOnClickListener(null);
    viewItemRefound = null;
    viewItemSet.setOnClickListener(null);
    viewItemSet = null;
    viewItemFeedback.setOnClickListener(null);
    viewItemFeedback = null;
    viewItemHelp.setOnClickListener(null);
    viewItemHelp = null;
    viewItemService.setOnClickListener(null);
    viewItemService = null;
    viewItemShare.setOnClickListener(null);
    viewItemShare = null;
    viewItemPrivacyPolicy.setOnClickListener(null);
    viewItemPrivacyPolicy = null;
    viewItemUseragreement.setOnClickListener(null);
    viewItemUseragreement = null;
    viewItemUpdata.setOnClickListener(null);
    viewItemUpdata = null;
    viewVip.setOnClickListener(null);
    viewVip = null;
  }
}
