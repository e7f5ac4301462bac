/*
 * Connects an ActivationDialog to its inflated layout. The constructor looks up the code field and
 * both buttons in the source view and routes each button's clicks to the dialog's onViewClicked;
 * unbind reverses this. The button views are kept in fields only so that unbind can later remove
 * their listeners.
 */
package com.zenreria.app.xiaofangproject.component.tanchuang;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.zenreria.app.xiaofangproject.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ActivationDialog_ViewBinding implements Unbinder {
  private ActivationDialog target;

  private View cancelButton;

  private View confirmButton;

  @UiThread
  public ActivationDialog_ViewBinding(ActivationDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the layout or the view is not an
    // EditText, so the layout must contain this field.
    target.etActivationCode = Utils.findRequiredViewAsType(source, R.id.etActivationCode, "field 'etActivationCode'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.cancelButton, "method 'onViewClicked'");
    cancelButton = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, which reduces the chance of
    // submitting the same code twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirmButton, "method 'onViewClicked'");
    confirmButton = view;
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
    ActivationDialog target = this.target;
    // A second unbind throws here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etActivationCode = null;

    cancelButton.setOnClickListener(null);
    cancelButton = null;
    confirmButton.setOnClickListener(null);
    confirmButton = null;
  }
}
