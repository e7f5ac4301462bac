/*
 * Binds SimpleTikuActivity's title and button views from its layout and routes clicks on
 * btn_jingjian_tiku and iv_return to the activity's onViewClicked. Both clickable views are kept
 * here so that unbind() can detach their listeners and clear the activity's fields, exactly once.
 */
package com.zenreria.app.xiaofangproject.ui.activity.theoryExam;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.zenreria.app.xiaofangproject.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SimpleTikuActivity_ViewBinding implements Unbinder {
  private SimpleTikuActivity target;

  private View viewBtnJingjianTiku;

  private View viewIvReturn;

  @UiThread
  public SimpleTikuActivity_ViewBinding(final SimpleTikuActivity target, View source) {
    this.target = target;

    View view;
    target.tvCustomTitle = Utils.findRequiredViewAsType(source, R.id.tv_custom_title, "field 'tvCustomTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_jingjian_tiku, "field 'btnJingjianTiku' and method 'onViewClicked'");
    // The button is typed as TextView because the activity only calls setText on it; any TextView
    // subclass in the layout passes this cast.
    target.btnJingjianTiku = Utils.castView(view, R.id.btn_jingjian_tiku, "field 'btnJingjianTiku'", TextView.class);
    viewBtnJingjianTiku = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // iv_return has no field on the activity, so its description names only the method, and this
    // reference is the only one kept.
    view = Utils.findRequiredView(source, R.id.iv_return, "method 'onViewClicked'");
    viewIvReturn = view;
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
    SimpleTikuActivity target = this.target;
    // A second unbind() throws, because the first one cleared target on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCustomTitle = null;
    target.btnJingjianTiku = null;

    // Listeners are removed through this class's own references, which stay valid after the
    // activity's fields have been nulled.
    viewBtnJingjianTiku.setOnClickListener(null);
    viewBtnJingjianTiku = null;
    viewIvReturn.setOnClickListener(null);
    viewIvReturn = null;
  }
}
