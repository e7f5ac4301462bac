/*
 * Wires IndexActivity's container field and its three radio-button fields to views under the given
 * root. Clicks on each button go to onViewClicked with the clicked view, which the activity maps
 * to a tab index by id. unbind clears the fields and removes the listeners.
 */
package com.zenreria.app.xiaofangproject.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenreria.app.xiaofangproject.R;

public class IndexActivity_ViewBinding implements Unbinder {
  private IndexActivity target;

  private View rb1View;

  private View rb2View;

  private View rb3View;

  @UiThread
  public IndexActivity_ViewBinding(final IndexActivity target, View source) {
    this.target = target;

    View view;
    target.fragment = Utils.findRequiredViewAsType(source, R.id.fragment, "field 'fragment'", FrameLayout.class);
    // Each button view is looked up once and used both as the field, after a type-checked cast,
    // and as the click source, so the layout must provide all three ids as RadioButtons.
    view = Utils.findRequiredView(source, R.id.rb1, "field 'rb1' and method 'onViewClicked'");
    target.rb1 = Utils.castView(view, R.id.rb1, "field 'rb1'", RadioButton.class);
    rb1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so that onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb2, "field 'rb2' and method 'onViewClicked'");
    target.rb2 = Utils.castView(view, R.id.rb2, "field 'rb2'", RadioButton.class);
    rb2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb3, "field 'rb3' and method 'onViewClicked'");
    target.rb3 = Utils.castView(view, R.id.rb3, "field 'rb3'", RadioButton.class);
    rb3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a second unbind throw.
    this.target = null;

    target.fragment = null;
    target.rb1 = null;
    target.rb2 = null;
    target.rb3 = null;

    // Removing the listeners means the button views no longer hold the anonymous listeners that
    // reference the activity.
    rb1View.setOnClickListener(null);
    rb1View = null;
    rb2View.setOnClickListener(null);
    rb2View = null;
    rb3View.setOnClickListener(null);
    rb3View = null;
  }
}
