/*
 * Binds MoniKaoshiInfoTipRActivity to its layout in the Butter Knife style. The constructor fills
 * five view fields and puts debouncing listeners on three views, all of which call onViewClicked.
 * Two of those views are also fields, so a single lookup serves as both the field and the listener
 * host. unbind clears the fields and listeners in reverse and may run only once.
 */
package com.zenreria.app.xiaofangproject.ui.activity.theoryExam;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenreria.app.xiaofangproject.R;

public class MoniKaoshiInfoTipRActivity_ViewBinding implements Unbinder {
  private MoniKaoshiInfoTipRActivity target;

  private View startView;

  private View helpView;

  private View backView;

  @UiThread
  public MoniKaoshiInfoTipRActivity_ViewBinding(final MoniKaoshiInfoTipRActivity target,
      View source) {
    this.target = target;

    View view;
    // Lookups throw at bind time if a required id is missing, so a layout without these views
    // fails immediately and not on first use.
    target.tvCustomTitle = Utils.findRequiredViewAsType(source, R.id.tv_custom_title, "field 'tvCustomTitle'", TextView.class);
    target.tvMonikaoshiInfoTipRSubject = Utils.findRequiredViewAsType(source, R.id.tv_monikaoshi_info_tip_r_subject, "field 'tvMonikaoshiInfoTipRSubject'", TextView.class);
    target.tvMonikaoshiInfoTipRTopDesc4 = Utils.findRequiredViewAsType(source, R.id.tv_monikaoshi_info_tip_r_top_desc4, "field 'tvMonikaoshiInfoTipRTopDesc4'", TextView.class);
    // The view is found once and then cast for the field. The field and the click target are
    // therefore the same object, and the description names both roles for the error message.
    view = Utils.findRequiredView(source, R.id.tv_monikaoshi_info_tip_r_start, "field 'tvMonikaoshiInfoTipRStart' and method 'onViewClicked'");
    target.tvMonikaoshiInfoTipRStart = Utils.castView(view, R.id.tv_monikaoshi_info_tip_r_start, "field 'tvMonikaoshiInfoTipRStart'", TextView.class);
    startView = view;
    // All listeners funnel into one handler. Adding a clickable view means adding a case for its
    // id there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_monikaoshi_info_tip_r_help, "field 'tvMonikaoshiInfoTipRHelp' and method 'onViewClicked'");
    target.tvMonikaoshiInfoTipRHelp = Utils.castView(view, R.id.tv_monikaoshi_info_tip_r_help, "field 'tvMonikaoshiInfoTipRHelp'", TextView.class);
    helpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    backView = view;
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
    MoniKaoshiInfoTipRActivity target = this.target;
    // Guards against a double unbind. The target is nulled before the fields are cleared, so a
    // second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCustomTitle = null;
    target.tvMonikaoshiInfoTipRSubject = null;
    target.tvMonikaoshiInfoTipRTopDesc4 = null;
    target.tvMonikaoshiInfoTipRStart = null;
    target.tvMonikaoshiInfoTipRHelp = null;

    // Listeners are detached before the references are dropped, so the views no longer call into
    // the activity.
    startView.setOnClickListener(null);
    startView = null;
    helpView.setOnClickListener(null);
    helpView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
