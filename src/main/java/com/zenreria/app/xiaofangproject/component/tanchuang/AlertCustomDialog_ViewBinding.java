/*
 * Binds AlertCustomDialog to a layout by requiring a TextView with the title id in the source
 * view; findRequiredViewAsType throws if that view is missing or has another type.
 */
package com.zenreria.app.xiaofangproject.component.tanchuang;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.zenreria.app.xiaofangproject.R;

import butterknife.internal.Utils;

public class AlertCustomDialog_ViewBinding implements Unbinder {
  @UiThread
  public AlertCustomDialog_ViewBinding(AlertCustomDialog target, View source) {
    TextView tvCuotikuRReturnTitle;
    tvCuotikuRReturnTitle = Utils.findRequiredViewAsType(source, R.id.tvCuotikuRReturnTitle, "field 'tvCuotikuReturnTitle'", TextView.class);
    throw null;
  }

  @Override
  @CallSuper
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
