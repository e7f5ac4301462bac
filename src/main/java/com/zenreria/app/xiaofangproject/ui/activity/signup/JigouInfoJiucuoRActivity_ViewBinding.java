/*
 * Connects the activity's annotated fields to views in its layout and routes clicks on the submit
 * button and the back view to onViewClicked. The constructor performs the binding, and unbind
 * reverses it, after which the binder cannot be used again.
 */
package com.zenreria.app.xiaofangproject.ui.activity.signup;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.zenreria.app.xiaofangproject.R;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class JigouInfoJiucuoRActivity_ViewBinding implements Unbinder {
  private JigouInfoJiucuoRActivity target;

  private View view2131361958;

  private View view2131362165;

  @UiThread
  public JigouInfoJiucuoRActivity_ViewBinding(final JigouInfoJiucuoRActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the view is missing or of another type, and the quoted
    // field description goes into the error message.
    target.tvCustomTitle = Utils.findRequiredViewAsType(source, R.id.tvCustomTitle, "field 'tvCustomTitle'", TextView.class);
    target.photoInfoNewJiucuo = Utils.findRequiredViewAsType(source, R.id.photoInfoNewJiucuo, "field 'photoInfoNewJiucuo'", BGASortableNinePhotoLayout.class);
    target.etInfoJiucuoInput = Utils.findRequiredViewAsType(source, R.id.et_info_jiucuo_input, "field 'etInfoJiucuoInput'", EditText.class);
    target.tvInfoJiucuoInputNumber = Utils.findRequiredViewAsType(source, R.id.tv_info_jiucuo_input_number, "field 'tvInfoJiucuoInputNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_info_jiucuo, "field 'btnInfoJiucuo' and method 'onViewClicked'");
    target.btnInfoJiucuo = Utils.castView(view, R.id.btn_info_jiucuo, "field 'btnInfoJiucuo'", TextView.class);
    view2131361958 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a quick double tap does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back view has no field, so it is kept only so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.tvBack, "method 'onViewClicked'");
    view2131362165 = view;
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
    JigouInfoJiucuoRActivity target = this.target;
    // A second call throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCustomTitle = null;
    target.photoInfoNewJiucuo = null;
    target.etInfoJiucuoInput = null;
    target.tvInfoJiucuoInputNumber = null;
    target.btnInfoJiucuo = null;

    // Removing the listeners stops the views from keeping a reference to the activity.
    view2131361958.setOnClickListener(null);
    view2131361958 = null;
    view2131362165.setOnClickListener(null);
    view2131362165 = null;
  }
}
