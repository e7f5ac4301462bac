/*
 * Binds an AdShowDialog to its layout by finding the close icon and the clickable image, storing
 * both in the dialog's fields and sending clicks on either of them to onViewClicked. unbind clears
 * those fields and detaches the listeners, and it may run only once.
 */
package com.zenreria.app.xiaofangproject.component.tanchuang;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.zenreria.app.xiaofangproject.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AdShowDialog_ViewBinding implements Unbinder {
  private AdShowDialog target;

  private View closeView;

  private View clickView;

  @UiThread
  public AdShowDialog_ViewBinding(AdShowDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView followed by castView lets one lookup serve both the field and the click
    // target; a missing id, or a view that is not an ImageView, throws.
    view = Utils.findRequiredView(source, R.id.dialogClose, "field 'dialogClose' and method 'onViewClicked'");
    target.dialogClose = Utils.castView(view, R.id.dialogClose, "field 'dialogClose'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_click, "field 'ivClick' and method 'onViewClicked'");
    target.ivClick = Utils.castView(view, R.id.iv_click, "field 'ivClick'", ImageView.class);
    clickView = view;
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
    AdShowDialog target = this.target;
    // AdShowDialog.unbindViews drops its Unbinder after the first call, so that path does not
    // reach this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogClose = null;
    target.ivClick = null;

    closeView.setOnClickListener(null);
    closeView = null;
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
