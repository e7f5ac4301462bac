package com.zenreria.app.xiaofangproject.ui.activity.theoryExam;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.zenreria.app.xiaofangproject.R;

import d.b_2;
import d.c_2;

/**
 * Binds the title and practice button of SimpleTikuActivity. Clicks on the button and on iv_return
 * go to onViewClicked.
 */
public class SimpleTikuActivity_ViewBinding implements Unbinder {
  private SimpleTikuActivity target;

  private View viewBtnJingjianTiku;

  private View viewIvReturn;

  @UiThread
  public SimpleTikuActivity_ViewBinding(final SimpleTikuActivity target, View source) {
    this.target = target;

    View view;
    target.tvCustomTitle = c_2.c(source, R.id.tv_custom_title, "field 'tvCustomTitle'", TextView.class);
    view = c_2.b(source, R.id.btn_jingjian_tiku, "field 'btnJingjianTiku' and method 'onViewClicked'");
    target.btnJingjianTiku = c_2.a(view, R.id.btn_jingjian_tiku, "field 'btnJingjianTiku'", TextView.class);
    viewBtnJingjianTiku = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View v) {
        target.onViewClicked(v);
      }
    });
    // iv_return has no field on the activity, so viewIvReturn is the only reference unbind() has
    // to it.
    view = c_2.b(source, R.id.iv_return, "method 'onViewClicked'");
    viewIvReturn = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * unbind() works once. A second call throws, because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    SimpleTikuActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCustomTitle = null;
    target.btnJingjianTiku = null;

    viewBtnJingjianTiku.setOnClickListener(null);
    viewBtnJingjianTiku = null;
    viewIvReturn.setOnClickListener(null);
    viewIvReturn = null;
  }
}
