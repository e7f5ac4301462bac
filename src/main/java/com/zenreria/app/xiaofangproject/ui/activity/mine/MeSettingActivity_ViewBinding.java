/*
 * Wires MeSettingActivity's three widget fields and nine clickable rows to views in its inflated
 * layout, and undoes that wiring in unbind. Each clickable row gets its own debouncing listener,
 * which forwards to the activity's single onViewClicked; that method switches on the view id. Each
 * listener's view is kept in a field so unbind can remove exactly those listeners. The constructor
 * runs on the UI thread, and unbind may run only once.
 */
package com.zenreria.app.xiaofangproject.ui.activity.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.zenreria.app.xiaofangproject.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MeSettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null means the bindings were already cleared.
   */
  private MeSettingActivity target;

  /**
   * One field per clicked view, each set in the constructor and nulled in unbind.
   */
  private View backView;

  private View aboutUsView;

  private View privacyPolicyView;

  private View userAgreementView;

  private View settingView;

  private View clearCacheView;

  private View meSettingLoginView;

  private View logoutView;

  private View mysettingPricyView;

  @UiThread
  public MeSettingActivity_ViewBinding(final MeSettingActivity target, View source) {
    this.target = target;

    View view;
    // Fields are looked up first. Any missing id or wrong type throws IllegalStateException naming
    // the field, before any listener is attached.
    target.llMesettingLoginNewContainer = Utils.findRequiredViewAsType(source, R.id.ll_mesetting_login_new_container, "field 'llMesettingLoginNewContainer'", LinearLayout.class);
    target.tvCustomTitle = Utils.findRequiredViewAsType(source, R.id.custom_head_title, "field 'tvCustomTitle'", TextView.class);
    target.cacheSize = Utils.findRequiredViewAsType(source, R.id.cache_size, "field 'cacheSize'", TextView.class);
    // The local view variable is reused for each row, so the matching field keeps the reference
    // after the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    // Debouncing filters rapid repeat clicks. Each listener passes on the clicked view so
    // onViewClicked can tell the rows apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about_us, "method 'onViewClicked'");
    aboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_privacy_policy, "method 'onViewClicked'");
    privacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_agreement, "method 'onViewClicked'");
    userAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The rl_setting row must exist in the layout and forwards clicks like the others.
    view = Utils.findRequiredView(source, R.id.rl_setting, "method 'onViewClicked'");
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_clear_cache, "method 'onViewClicked'");
    clearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_me_setting_login, "method 'onViewClicked'");
    meSettingLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mainmenu_logout_new, "method 'onViewClicked'");
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mysetting_pricy, "method 'onViewClicked'");
    mysettingPricyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MeSettingActivity target = this.target;
    // Throws on a second unbind because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields and the listeners lets the views and the activity be released
    // independently.
    target.llMesettingLoginNewContainer = null;
    target.tvCustomTitle = null;
    target.cacheSize = null;

    backView.setOnClickListener(null);
    backView = null;
    aboutUsView.setOnClickListener(null);
    aboutUsView = null;
    privacyPolicyView.setOnClickListener(null);
    privacyPolicyView = null;
    userAgreementView.setOnClickListener(null);
    userAgreementView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    clearCacheView.setOnClickListener(null);
    clearCacheView = null;
    meSettingLoginView.setOnClickListener(null);
    meSettingLoginView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
    mysettingPricyView.setOnClickListener(null);
    mysettingPricyView = null;
  }
}
