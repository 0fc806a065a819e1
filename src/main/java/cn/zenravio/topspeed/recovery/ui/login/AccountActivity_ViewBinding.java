/*
 * Connects AccountActivity's views and clicks to its layout. Each required view is found by id and
 * stored in the matching activity field. The seven clickable views get a ButterKnife debouncing
 * listener that calls onViewClicked, and each is also kept in its own field. unbind then nulls the
 * activity fields, removes those listeners and nulls the kept views. unbind may only run once per
 * binding.
 */
package cn.zenravio.topspeed.recovery.ui.login;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zenravio.topspeed.recovery.R;

import com.xw.repo.XEditText;

public class AccountActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind; a null value marks the binding as cleared.
   */
  public AccountActivity target;

  /**
   * The clickable views are kept here because unbind must remove their listeners even after the
   * activity fields are nulled.
   */
  public View submitView;
  public View wechatView;
  public View qqView;
  public View privacyPolicyView;
  public View loginDialogView;
  public View navigationBarLeftView;
  public View agreementView;

  @UiThread
  public AccountActivity_ViewBinding(AccountActivity target) {
    // Without an explicit root, views are searched from the window's decor view, so the activity's
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountActivity_ViewBinding(final AccountActivity target, View source) {
    this.target = target;

    View view;
    target.edUserName = Utils.findRequiredViewAsType(source, R.id.ed_userName, "field 'edUserName'", XEditText.class);
    target.edKey = Utils.findRequiredViewAsType(source, R.id.ed_key, "field 'edKey'", XEditText.class);
    // Clickable views are found once and then cast, so the field and the listener share the same
    // view object.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    submitView = view;
    // This debouncing sits before onViewClicked's own isFastRepeatClick check, so a click must
    // pass both filters.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llContainerCheckMode = Utils.findRequiredViewAsType(source, R.id.ll_container_check_mode, "field 'llContainerCheckMode'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_container_wechat, "field 'llContainerWechat' and method 'onViewClicked'");
    target.llContainerWechat = Utils.castView(view, R.id.ll_container_wechat, "field 'llContainerWechat'", LinearLayout.class);
    wechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_container_qq, "field 'llContainerQq' and method 'onViewClicked'");
    target.llContainerQq = Utils.castView(view, R.id.ll_container_qq, "field 'llContainerQq'", LinearLayout.class);
    qqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy_policy, "field 'tvPrivacyPolicy' and method 'onViewClicked'");
    target.tvPrivacyPolicy = Utils.castView(view, R.id.tv_privacy_policy, "field 'tvPrivacyPolicy'", TextView.class);
    privacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ckAgree = Utils.findRequiredViewAsType(source, R.id.ck_agree, "field 'ckAgree'", CheckBox.class);
    target.llHitAgreeProtocol = Utils.findRequiredViewAsType(source, R.id.ll_hit_agree_protocol, "field 'llHitAgreeProtocol'", LinearLayout.class);
    target.llAgreement = Utils.findRequiredViewAsType(source, R.id.ll_agreement, "field 'llAgreement'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_loin_dialog, "field 'llLoginDialog' and method 'onViewClicked'");
    target.llLoginDialog = Utils.castView(view, R.id.ll_loin_dialog, "field 'llLoginDialog'", LinearLayout.class);
    loginDialogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back arrow has no field in the activity; only the view is kept so that its listener can
    // be cleared.
    view = Utils.findRequiredView(source, R.id.iv_navigation_bar_left, "method 'onViewClicked'");
    navigationBarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_agreement is likewise bound only for its click.
    view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'onViewClicked'");
    agreementView = view;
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
    AccountActivity target = this.target;
    // A second unbind throws, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Covers every activity field this binding set, so the activity keeps no view references after
    // unbinding.
    target.edUserName = null;
    target.edKey = null;
    target.btnSubmit = null;
    target.llContainerCheckMode = null;
    target.llContainerWechat = null;
    target.llContainerQq = null;
    target.tvPrivacyPolicy = null;
    target.ckAgree = null;
    target.llHitAgreeProtocol = null;
    target.llAgreement = null;
    target.llLoginDialog = null;

    // Each listener is removed before its view reference is dropped, so the views no longer call
    // back into the activity.
    submitView.setOnClickListener(null);
    submitView = null;
    wechatView.setOnClickListener(null);
    wechatView = null;
    qqView.setOnClickListener(null);
    qqView = null;
    privacyPolicyView.setOnClickListener(null);
    privacyPolicyView = null;
    loginDialogView.setOnClickListener(null);
    loginDialogView = null;
    navigationBarLeftView.setOnClickListener(null);
    navigationBarLeftView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
  }
}
