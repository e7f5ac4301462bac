/*
 * ButterKnife binding for InputImgCodeShowDialog: it fills the input-field and captcha-image
 * fields and attaches debouncing click listeners to four views, each forwarding to onViewClicked.
 * Three of those views are found by numeric id only and are kept so their listeners can be removed
 * later. unbind clears everything once and throws if called again.
 */
package com.zenreria.app.xiaofangproject.component.tanchuang;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenreria.app.xiaofangproject.R;

public class InputImgCodeShowDialog_ViewBinding implements Unbinder {
  private InputImgCodeShowDialog target;
  private View view1;
  private View view2;
  private View view3;
  private View view4;

  @UiThread
  public InputImgCodeShowDialog_ViewBinding(InputImgCodeShowDialog target, View source) {
    this.target = target;

    target.etInputImgNewCode = Utils.findRequiredViewAsType(source, R.id.et_input_img_new_code, "field 'etInputImgNewCode'", EditText.class);
    // The captcha image is both a bound field and a click source, so one lookup serves both.
    view1 = Utils.findRequiredView(source, R.id.iv_input_img_new_code, "field 'ivInputImgNewCode' and method 'onViewClicked'");
    target.ivInputImgNewCode = Utils.castView(view1, R.id.iv_input_img_new_code, "field 'ivInputImgNewCode'", ImageView.class);
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onViewClicked(clickView);
      }
    });
    // Required view: a layout lacking this id makes findRequiredView throw during binding.
    view2 = Utils.findRequiredView(source, 2131362918, "method 'onViewClicked'");
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onViewClicked(clickView);
      }
    });
    view3 = Utils.findRequiredView(source, 2131362919, "method 'onViewClicked'");
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onViewClicked(clickView);
      }
    });
    // Same pattern for the fourth clickable view, which onViewClicked treats like the image and
    // reloads the captcha.
    view4 = Utils.findRequiredView(source, 2131362920, "method 'onViewClicked'");
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onViewClicked(clickView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InputImgCodeShowDialog target = this.target;
    // Throws on a repeat call, before any field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etInputImgNewCode = null;
    target.ivInputImgNewCode = null;

    // The listeners capture target, so detaching them drops their references to the dialog.
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
  }
}
