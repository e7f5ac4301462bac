/*
 * Connects SetPricyActivity's title and two switch images to layout views, and sends clicks on the
 * switches, back and revoke to onViewClicked; unbind removes all of it once.
 */
package com.zenreria.app.xiaofangproject.ui.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.zenreria.app.xiaofangproject.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SetPricyActivity_ViewBinding implements Unbinder {
  private SetPricyActivity target;

  private View gexingView;

  private View adView;

  private View backView;

  private View revokeView;

  @UiThread
  public SetPricyActivity_ViewBinding(final SetPricyActivity target, View source) {
    this.target = target;

    View view;
    target.customHeadTitle = Utils.findRequiredViewAsType(source, R.id.custom_head_title, "field 'customHeadTitle'", TextView.class);
    // rl_gynew is both the ivGexingNew field and a click target, so it is fetched once as a plain
    // View and then cast. castView throws IllegalStateException if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.rl_gynew, "field 'ivGexingNew' and method 'onViewClicked'");
    target.ivGexingNew = Utils.castView(view, R.id.rl_gynew, "field 'ivGexingNew'", ImageView.class);
    // Kept so unbind can clear its listener.
    gexingView = view;
    // Debouncing filters rapid repeat taps before each tap toggles the switch in onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ad, "field 'ivAd' and method 'onViewClicked'");
    target.ivAd = Utils.castView(view, R.id.rl_ad, "field 'ivAd'", ImageView.class);
    adView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.revoke, "method 'onViewClicked'");
    revokeView = view;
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
    SetPricyActivity target = this.target;
    // A second call throws because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customHeadTitle = null;
    target.ivGexingNew = null;
    target.ivAd = null;

    // The listeners hold the activity, so removing them frees the activity from the views.
    gexingView.setOnClickListener(null);
    gexingView = null;
    adView.setOnClickListener(null);
    adView = null;
    backView.setOnClickListener(null);
    backView = null;
    revokeView.setOnClickListener(null);
    revokeView = null;
  }
}
