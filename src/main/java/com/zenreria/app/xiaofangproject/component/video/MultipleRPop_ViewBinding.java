/*
 * Fills and clears the five text view fields of a MultipleRPop from an inflated view tree. The
 * constructor looks up each id in the source view and assigns the result to the matching field.
 * The unbind method nulls those fields and can succeed only once per binding.
 */
package com.zenreria.app.xiaofangproject.component.video;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.zenreria.app.xiaofangproject.R;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class MultipleRPop_ViewBinding implements Unbinder {
  private MultipleRPop target;

  @UiThread
  public MultipleRPop_ViewBinding(MultipleRPop target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or is not a TextView. The quoted string
    // names the field in that error.
    target.tvMultipleFun1 = Utils.findRequiredViewAsType(source, R.id.tvMultipleFun1, "field 'tvMultipleFun1'", TextView.class);
    target.tvMultipleFun2 = Utils.findRequiredViewAsType(source, R.id.tvMultipleFun2, "field 'tvMultipleFun2'", TextView.class);
    target.tvMultipleFun3 = Utils.findRequiredViewAsType(source, R.id.tvMultipleFun3, "field 'tvMultipleFun3'", TextView.class);
    target.tvMultipleFun4 = Utils.findRequiredViewAsType(source, R.id.tvMultipleFun4, "field 'tvMultipleFun4'", TextView.class);
    target.tvMultipleFun5 = Utils.findRequiredViewAsType(source, R.id.tvMultipleFun5, "field 'tvMultipleFun5'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MultipleRPop target = this.target;
    // A second unbind call finds the target already cleared and throws, so the fields are released
    // just once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMultipleFun1 = null;
    target.tvMultipleFun2 = null;
    target.tvMultipleFun3 = null;
    target.tvMultipleFun4 = null;
    target.tvMultipleFun5 = null;
  }
}
