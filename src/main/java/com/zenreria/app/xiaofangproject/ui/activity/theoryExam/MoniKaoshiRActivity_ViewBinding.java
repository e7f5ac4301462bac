/*
 * Binds MoniKaoshiRActivity to its layout in the Butter Knife style. It assigns the title and
 * agree-mark fields and puts debouncing listeners on the back and agree views, both of which call
 * onViewClicked. unbind clears these and may run only once.
 */
package com.zenreria.app.xiaofangproject.ui.activity.theoryExam;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenreria.app.xiaofangproject.R;

public class MoniKaoshiRActivity_ViewBinding implements Unbinder {
  private MoniKaoshiRActivity target;

  private View backView;

  private View agreeView;

  @UiThread
  public MoniKaoshiRActivity_ViewBinding(final MoniKaoshiRActivity target, View source) {
    this.target = target;

    View view;
    target.tvCustomTitle = Utils.findRequiredViewAsType(source, R.id.tv_custom_title, "field 'tvCustomTitle'", TextView.class);
    // The check image is bound as a field because onViewClicked changes its visibility. The agree
    // text it belongs to is only bound for clicks.
    target.ivMoniKaoshiAgreen = Utils.findRequiredViewAsType(source, R.id.iv_moni_kaoshi_agreen, "field 'ivMoniKaoshiAgreen'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The agree view is not stored on the activity. It is kept here only so that unbind can remove
    // its listener.
    view = Utils.findRequiredView(source, R.id.tv_moni_kaoshi_agree, "method 'onViewClicked'");
    agreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MoniKaoshiRActivity target = this.target;
    // The target is read into a local and nulled first, so a repeated unbind throws rather than
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCustomTitle = null;
    target.ivMoniKaoshiAgreen = null;

    backView.setOnClickListener(null);
    backView = null;
    agreeView.setOnClickListener(null);
    agreeView = null;
  }
}
