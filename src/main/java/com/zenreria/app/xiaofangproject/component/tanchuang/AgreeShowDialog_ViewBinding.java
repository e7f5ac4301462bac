/*
 * Wires the four clickable views of AgreeShowDialog to its onViewClicked: the two link texts and
 * the two buttons. None of them is stored in the dialog, because the dialog declares no bound view
 * fields. The views are held here only so that unbind can detach their listeners. Every click
 * passes through a DebouncingOnClickListener, which ignores rapid repeat taps and so reduces the
 * chance that one double tap opens a page twice.
 */
package com.zenreria.app.xiaofangproject.component.tanchuang;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.zenreria.app.xiaofangproject.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AgreeShowDialog_ViewBinding implements Unbinder {
  private AgreeShowDialog target;

  private View userAgreementView;

  private View privacyPolicyView;

  private View disagreeView;

  private View agreeView;

  @UiThread
  public AgreeShowDialog_ViewBinding(AgreeShowDialog target, View source) {
    this.target = target;

    View view;
    // The description string appears in the exception message when this id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.tvUserAgreement, "method 'onViewClicked'");
    userAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPrivacyPolicy, "method 'onViewClicked'");
    privacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDisagree, "method 'onViewClicked'");
    disagreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAgree, "method 'onViewClicked'");
    agreeView = view;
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
    // Only click listeners are cleared here, because AgreeShowDialog has no view fields to set to
    // null.
    AgreeShowDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing each listener drops the view's reference to the dialog through the anonymous
    // listener.
    userAgreementView.setOnClickListener(null);
    userAgreementView = null;
    privacyPolicyView.setOnClickListener(null);
    privacyPolicyView = null;
    disagreeView.setOnClickListener(null);
    disagreeView = null;
    agreeView.setOnClickListener(null);
    agreeView = null;
  }
}
