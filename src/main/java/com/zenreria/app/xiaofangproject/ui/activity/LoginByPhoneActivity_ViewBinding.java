/*
 * Binds LoginByPhoneActivity to its layout. The constructor finds each view by id and stores five
 * of them in the activity's fields. It gives four of them a DebouncingOnClickListener that
 * forwards to onViewClicked, and keeps those clickable views here so unbind can detach their
 * listeners. unbind clears the activity's fields and the listeners, and it may be called only
 * once.
 */
package com.zenreria.app.xiaofangproject.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenreria.app.xiaofangproject.R;

public class LoginByPhoneActivity_ViewBinding implements Unbinder {
  private LoginByPhoneActivity target;

  private View viewGetCode;

  private View viewBack;

  private View viewSelect;

  private View viewLogin;

  @UiThread
  public LoginByPhoneActivity_ViewBinding(final LoginByPhoneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the quoted field when the id is
    // missing or the view has another type.
    target.etBindPhonePhone = Utils.findRequiredViewAsType(source, R.id.et_bind_phone_phone, "field 'etBindPhonePhone'", EditText.class);
    target.etBindPhoneCode = Utils.findRequiredViewAsType(source, R.id.et_bind_phone_code, "field 'etBindPhoneCode'", EditText.class);
    // The get-code view is both a field and a click target, so it is found once and then cast to
    // TextView.
    view = Utils.findRequiredView(source, R.id.tv_bind_phone_get_code, "field 'tvBindPhoneGetCode' and method 'onViewClicked'");
    target.tvBindPhoneGetCode = Utils.castView(view, R.id.tv_bind_phone_get_code, "field 'tvBindPhoneGetCode'", TextView.class);
    viewGetCode = view;
    // The debouncing listener drops a click that arrives before an earlier one has been handled,
    // so a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivLoginHomeRSelect = Utils.findRequiredViewAsType(source, R.id.iv_login_home_r_select, "field 'ivLoginHomeRSelect'", ImageView.class);
    target.tvLoginHomeERXieyi = Utils.findRequiredViewAsType(source, R.id.tv_login_home_e_r_xieyi, "field 'tvLoginHomeERXieyi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The same checkbox view found above for the field is looked up again here only to attach its
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_login_home_r_select, "method 'onViewClicked'");
    viewSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bind_login, "method 'onViewClicked'");
    viewLogin = view;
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
    LoginByPhoneActivity target = this.target;
    // A second unbind throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etBindPhonePhone = null;
    target.etBindPhoneCode = null;
    target.tvBindPhoneGetCode = null;
    target.ivLoginHomeRSelect = null;
    target.tvLoginHomeERXieyi = null;

    // Removing the listeners means the views no longer reach the activity through the listener
    // objects that captured it.
    viewGetCode.setOnClickListener(null);
    viewGetCode = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSelect.setOnClickListener(null);
    viewSelect = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
  }
}
