/*
 * Binds the views of a BuyVipActivity layout to the activity's public fields and sends clicks on
 * three of them to the activity's onViewClicked. The constructor looks up each view by id under a
 * source view, which is the window's decor view by default, and casts it to the field's type. It
 * keeps the three clickable views in its own fields so unbind can later detach their listeners.
 * unbind may run only once: it drops the target first, then nulls every bound field, then removes
 * the click listeners.
 */
package cn.zenravio.topspeed.recovery.ui.my.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zenravio.topspeed.recovery.R;
import cn.zld.app.general.module.mvp.marqueeview.MarqueeView;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public class BuyVipActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null target marks the binding as already
   * released.
   */
  public BuyVipActivity target;

  /**
   * The three View fields hold the clickable views so unbind can still reach them after the
   * target's fields are nulled.
   */
  public View navigationBarLeftView;

  public View payView;

  public View payProtocolView;

  @UiThread
  public BuyVipActivity_ViewBinding(BuyVipActivity target) {
    // Searches from the activity window's decor view, so the content view must already be set, or
    // the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyVipActivity_ViewBinding(final BuyVipActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is absent, and the description
    // string names the field and method in that message; castView then checks that the view is an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.iv_navigation_bar_left, "field 'ivNavigationBarLeft' and method 'onViewClicked'");
    target.ivNavigationBarLeft = Utils.castView(view, R.id.iv_navigation_bar_left, "field 'ivNavigationBarLeft'", ImageView.class);
    navigationBarLeftView = view;
    // The debounced listener passes the clicked view through, so one onViewClicked handler serves
    // all three clickable views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivNavigationBarRight = Utils.findRequiredViewAsType(source, R.id.iv_navigation_bar_right, "field 'ivNavigationBarRight'", ImageView.class);
    target.rlTopBar = Utils.findRequiredViewAsType(source, R.id.rl_topBar, "field 'rlTopBar'", RelativeLayout.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", QMUIRadiusImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nilkname, "field 'tvNickname'", TextView.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.rlContainerUserinfo = Utils.findRequiredViewAsType(source, R.id.rl_container_userinfo, "field 'rlContainerUserinfo'", RelativeLayout.class);
    target.tvPrivilegeTitle = Utils.findRequiredViewAsType(source, R.id.tv_privilege_title, "field 'tvPrivilegeTitle'", TextView.class);
    target.rvCombo = Utils.findRequiredViewAsType(source, R.id.rv_combo, "field 'rvCombo'", RecyclerView.class);
    target.rvPrivilege = Utils.findRequiredViewAsType(source, R.id.rv_privilege, "field 'rvPrivilege'", RecyclerView.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", NestedScrollView.class);
    target.tvBtnSubmit = Utils.findRequiredViewAsType(source, R.id.tv_btn_submit, "field 'tvBtnSubmit'", TextView.class);
    target.tvSubmitPrice = Utils.findRequiredViewAsType(source, R.id.tv_submit_price, "field 'tvSubmitPrice'", TextView.class);
    // The pay container is both stored in llContainerPay and wired to the same click handler as
    // the back arrow.
    view = Utils.findRequiredView(source, R.id.ll_container_pay, "field 'llContainerPay' and method 'onViewClicked'");
    target.llContainerPay = Utils.castView(view, R.id.ll_container_pay, "field 'llContainerPay'", LinearLayout.class);
    payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llContainerTq = Utils.findRequiredViewAsType(source, R.id.ll_container_tq, "field 'llContainerTq'", LinearLayout.class);
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.mqv_purchaseHistory, "field 'marqueeView'", MarqueeView.class);
    target.llMarqueeView = Utils.findRequiredViewAsType(source, R.id.ll_marqueeView, "field 'llMarqueeView'", LinearLayout.class);
    target.tvPrivilegeTag = Utils.findRequiredViewAsType(source, R.id.tv_privilege_tag, "field 'tvPrivilegeTag'", TextView.class);
    target.tvBuyHitTitle = Utils.findRequiredViewAsType(source, R.id.tv_but_hit_title, "field 'tvBuyHitTitle'", TextView.class);
    target.tvBuyHitDes = Utils.findRequiredViewAsType(source, R.id.tv_but_hit_des, "field 'tvBuyHitDes'", TextView.class);
    // The protocol text is bound the same way: a field assignment plus a click listener that
    // forwards to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_pay_protocol, "field 'tvPayProtocol' and method 'onViewClicked'");
    target.tvPayProtocol = Utils.castView(view, R.id.tv_pay_protocol, "field 'tvPayProtocol'", TextView.class);
    payProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llPayProtocol = Utils.findRequiredViewAsType(source, R.id.ll_pay_protocol, "field 'llPayProtocol'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyVipActivity target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the cleanup so this binding no longer refers to the activity once unbinding
    // starts.
    this.target = null;

    target.ivNavigationBarLeft = null;
    target.ivNavigationBarRight = null;
    target.rlTopBar = null;
    target.ivHeader = null;
    target.tvNickname = null;
    target.ivVip = null;
    target.tvDate = null;
    target.rlContainerUserinfo = null;
    target.tvPrivilegeTitle = null;
    target.rvCombo = null;
    target.rvPrivilege = null;
    target.scrollview = null;
    target.tvBtnSubmit = null;
    target.tvSubmitPrice = null;
    target.llContainerPay = null;
    target.llContainerTq = null;
    target.marqueeView = null;
    target.llMarqueeView = null;
    target.tvPrivilegeTag = null;
    target.tvBuyHitTitle = null;
    target.tvBuyHitDes = null;
    target.tvPayProtocol = null;
    target.llPayProtocol = null;

    // Removing each listener drops the anonymous class that captures target, so the views no
    // longer keep the activity reachable.
    navigationBarLeftView.setOnClickListener(null);
    navigationBarLeftView = null;
    payView.setOnClickListener(null);
    payView = null;
    payProtocolView.setOnClickListener(null);
    payProtocolView = null;
  }
}
