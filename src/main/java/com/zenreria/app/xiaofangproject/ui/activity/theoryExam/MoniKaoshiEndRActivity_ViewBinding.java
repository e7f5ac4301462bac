/*
 * Wires MoniKaoshiEndRActivity to its layout in the Butter Knife style. The constructor looks up
 * each required view in source and assigns the six view fields on the target. It also gives five
 * clickable views debouncing listeners, which all forward to the single onViewClicked; that method
 * tells them apart by view id. unbind undoes this: it clears the fields, detaches the listeners
 * and nulls the target. Calling unbind a second time therefore throws.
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

import de.hdodenhof.circleimageview.CircleImageView;

public class MoniKaoshiEndRActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind. That null is what marks the bindings as already cleared.
   */
  private MoniKaoshiEndRActivity target;

  /**
   * The click-only views are kept here solely so that unbind can remove their listeners. They are
   * not stored on the activity.
   */
  private View backView;

  private View vipNumberView;

  private View t44View;

  private View t55View;

  private View t2View;

  @UiThread
  public MoniKaoshiEndRActivity_ViewBinding(final MoniKaoshiEndRActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or is not of the given type.
    // The quoted description names the field in that error.
    target.tvCustomTitle = Utils.findRequiredViewAsType(source, R.id.tv_custom_title, "field 'tvCustomTitle'", TextView.class);
    target.tvEndMonikaoshiGrades = Utils.findRequiredViewAsType(source, R.id.tv_end_monikaoshi_grades, "field 'tvEndMonikaoshiGrades'", TextView.class);
    target.tvEndMonikaoshiPass = Utils.findRequiredViewAsType(source, R.id.tv_end_monikaoshi_pass, "field 'tvEndMonikaoshiPass'", TextView.class);
    target.ivEndMonikaoshiHeader = Utils.findRequiredViewAsType(source, R.id.iv_end_monikaoshi_header, "field 'ivEndMonikaoshiHeader'", CircleImageView.class);
    target.tvEndMonikaoshiName = Utils.findRequiredViewAsType(source, R.id.tv_end_monikaoshi_name, "field 'tvEndMonikaoshiName'", TextView.class);
    target.tvEndMonikaoshiLabel = Utils.findRequiredViewAsType(source, R.id.tv_end_monikaoshi_label, "field 'tvEndMonikaoshiLabel'", TextView.class);
    // Click-only views reuse the local variable. The description names only the method, since no
    // field is assigned.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    backView = view;
    // A DebouncingOnClickListener drops a repeat tap that follows too quickly. This keeps one
    // double tap from starting two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_vipNumber, "method 'onViewClicked'");
    vipNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_t_44, "method 'onViewClicked'");
    t44View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_t_55, "method 'onViewClicked'");
    t55View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_t_2, "method 'onViewClicked'");
    t2View = view;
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
    // The target is copied to a local and the field is nulled first. A second call then sees null
    // and throws instead of clearing twice.
    MoniKaoshiEndRActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCustomTitle = null;
    target.tvEndMonikaoshiGrades = null;
    target.tvEndMonikaoshiPass = null;
    target.ivEndMonikaoshiHeader = null;
    target.tvEndMonikaoshiName = null;
    target.tvEndMonikaoshiLabel = null;

    // Removing each listener drops the anonymous class's reference to the activity before the view
    // reference itself is released.
    backView.setOnClickListener(null);
    backView = null;
    vipNumberView.setOnClickListener(null);
    vipNumberView = null;
    t44View.setOnClickListener(null);
    t44View = null;
    t55View.setOnClickListener(null);
    t55View = null;
    t2View.setOnClickListener(null);
    t2View = null;
  }
}
