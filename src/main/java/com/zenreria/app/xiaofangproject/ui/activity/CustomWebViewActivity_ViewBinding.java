/*
 * Binds CustomWebViewActivity's annotated view fields, and its back-button click handler, to views
 * found under the given root; unbind undoes both.
 */
package com.zenreria.app.xiaofangproject.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenreria.app.xiaofangproject.R;

public class CustomWebViewActivity_ViewBinding implements Unbinder {
  private CustomWebViewActivity target;

  private View backView;

  @UiThread
  public CustomWebViewActivity_ViewBinding(final CustomWebViewActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails when the id is missing from the layout or the view has another
    // type, so the layout must contain all six ids with matching types.
    target.customHeadTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'customHeadTitle'", TextView.class);
    target.webProgressBar = Utils.findRequiredViewAsType(source, R.id.web_progress_bar, "field 'webProgressBar'", ProgressBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web, "field 'webView'", WebView.class);
    target.noImage = Utils.findRequiredViewAsType(source, R.id.no_iv, "field 'noImage'", ImageView.class);
    target.noTips = Utils.findRequiredViewAsType(source, R.id.no_tv, "field 'noTips'", TextView.class);
    target.noLiner = Utils.findRequiredViewAsType(source, R.id.no_liner, "field 'noLiner'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    // The debouncing listener can ignore a rapid second tap, so a quick double tap on back
    // normally reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind throws instead of running again.
    this.target = null;

    target.customHeadTitle = null;
    target.webProgressBar = null;
    target.webView = null;
    target.noImage = null;
    target.noTips = null;
    target.noLiner = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
