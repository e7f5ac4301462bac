/*
 * Binds LoginByWechatActivity to its layout. The constructor stores the checkbox icon and the
 * agreement text in the activity's fields. It attaches debouncing click listeners to the back,
 * checkbox and WeChat login views, each forwarding to onViewClicked. unbind clears those fields
 * and listeners and can run only once.
 */
package com.zenreria.app.xiaofangproject.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenreria.app.xiaofangproject.R;

public class LoginByWechatActivity_ViewBinding implements Unbinder {
  private LoginByWechatActivity target;

  private View viewBack;

  private View viewSelect;

  private View viewWechatLogin;

  @UiThread
  public LoginByWechatActivity_ViewBinding(final LoginByWechatActivity target, View source) {
    this.target = target;

    View view;
    // Both lookups fail with an exception naming the quoted field if the id is missing or the view
    // type differs.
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
    view = Utils.findRequiredView(source, R.id.iv_login_home_r_select, "method 'onViewClicked'");
    viewSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The WeChat button has no field in the activity, so only this binding keeps a reference to
    // it, which unbind needs.
    view = Utils.findRequiredView(source, R.id.btn_wechat_login, "method 'onViewClicked'");
    viewWechatLogin = view;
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
    LoginByWechatActivity target = this.target;
    // Calling unbind a second time throws, because target is cleared here before the fields are
    // reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLoginHomeRSelect = null;
    target.tvLoginHomeERXieyi = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSelect.setOnClickListener(null);
    viewSelect = null;
    viewWechatLogin.setOnClickListener(null);
    viewWechatLogin = null;
  }
}
