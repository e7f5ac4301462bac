/*
 * Connects a CustomShowDialog to its inflated layout. It fills all six view fields of the dialog
 * and routes clicks on the cancel button and both confirm buttons to onViewClicked. The message
 * text and the two rows are fields only, so they are looked up with findRequiredViewAsType. The
 * three buttons are both fields and click targets, so each uses findRequiredView followed by
 * castView. unbind sets the fields to null, then detaches and drops the three listeners; a second
 * call throws IllegalStateException.
 */
package com.zenreria.app.xiaofangproject.component.tanchuang;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.zenreria.app.xiaofangproject.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CustomShowDialog_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it to tell whether the bindings are still
   * in place.
   */
  private CustomShowDialog target;

  /**
   * The three click views are kept here so that unbind can still reach them after the dialog's own
   * fields have been set to null.
   */
  private View cancelView;

  private View confirmView;

  private View confirmView2;

  @UiThread
  public CustomShowDialog_ViewBinding(CustomShowDialog target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent from the inflated layout or the view has
    // another type, so every bound id must exist in dialog_custom.
    target.tvCuotikuRReturnContent = Utils.findRequiredViewAsType(source, R.id.tvCuotikuRReturnContent, "field 'tvCuotikuRReturnContent'", TextView.class);
    target.llCustomRBottom1 = Utils.findRequiredViewAsType(source, R.id.llCustomRBottom1, "field 'llCustomRBottom1'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tvCuotikuNReturnCancel, "field 'tvCuotikuNReturnCancel' and method 'onViewClicked'");
    target.tvCuotikuNReturnCancel = Utils.castView(view, R.id.tvCuotikuNReturnCancel, "field 'tvCuotikuNReturnCancel'", TextView.class);
    cancelView = view;
    // All three listeners call the same onViewClicked, which tells the buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCuotikuRReturnConfirm, "field 'tvCuotikuRReturnConfirm' and method 'onViewClicked'");
    target.tvCuotikuRReturnConfirm = Utils.castView(view, R.id.tvCuotikuRReturnConfirm, "field 'tvCuotikuRReturnConfirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llCustomBottom2 = Utils.findRequiredViewAsType(source, R.id.llCustomBottom2, "field 'llCustomBottom2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvCuotikuRReturnConfirm2, "field 'tvCuotikuRReturnConfirm2' and method 'onViewClicked'");
    target.tvCuotikuRReturnConfirm2 = Utils.castView(view, R.id.tvCuotikuRReturnConfirm2, "field 'tvCuotikuRReturnConfirm2'", TextView.class);
    confirmView2 = view;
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
    CustomShowDialog target = this.target;
    // A second call throws here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting these to null lets the dialog drop its references to the inflated views.
    target.tvCuotikuRReturnContent = null;
    target.llCustomRBottom1 = null;
    target.tvCuotikuNReturnCancel = null;
    target.tvCuotikuRReturnConfirm = null;
    target.llCustomBottom2 = null;
    target.tvCuotikuRReturnConfirm2 = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    confirmView2.setOnClickListener(null);
    confirmView2 = null;
  }
}
