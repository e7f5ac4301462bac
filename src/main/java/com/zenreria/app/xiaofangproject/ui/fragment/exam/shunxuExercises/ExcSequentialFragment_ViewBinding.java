/*
 * Connects ExcSequentialFragment's view fields to the views of its inflated layout and forwards
 * clicks on the root view to onViewClicked. Each lookup fails if the id is missing or the view has
 * another type, so the layout must contain every id listed here. unbind clears all fields and the
 * click listener, and it throws if called a second time.
 */
package com.zenreria.app.xiaofangproject.ui.fragment.exam.shunxuExercises;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.zenreria.app.xiaofangproject.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class ExcSequentialFragment_ViewBinding implements Unbinder {
  private ExcSequentialFragment target;

  /**
   * Kept so unbind can remove the listener set on the root view.
   */
  private View clickView;

  @UiThread
  public ExcSequentialFragment_ViewBinding(final ExcSequentialFragment target, View source) {
    this.target = target;

    View view;
    // The root view is looked up once and used both as the field value and as the click target.
    view = Utils.findRequiredView(source, R.id.root_view, "field 'rootView' and method 'onViewClicked'");
    target.rootView = Utils.castView(view, R.id.root_view, "field 'rootView'", RelativeLayout.class);
    clickView = view;
    // The debouncing listener drops repeat taps until the current click has been handled on the
    // main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivPlaySequentialTitleLabel = Utils.findRequiredViewAsType(source, R.id.iv_play_sequential_title_label, "field 'ivPlaySequentialTitleLabel'", ImageView.class);
    target.tvPlaySequentialTitle00 = Utils.findRequiredViewAsType(source, R.id.tv_play_sequential_title00, "field 'tvPlaySequentialTitle00'", HtmlTextView.class);
    target.tvPlaySequentialTitle = Utils.findRequiredViewAsType(source, R.id.tv_play_sequential_title, "field 'tvPlaySequentialTitle'", HtmlTextView.class);
    target.tvPlaySequentialDesc = Utils.findRequiredViewAsType(source, R.id.tv_play_sequential_desc, "field 'tvPlaySequentialDesc'", HtmlTextView.class);
    target.llPlaySequentialSelect = Utils.findRequiredViewAsType(source, R.id.ll_play_sequential_select, "field 'llPlaySequentialSelect'", LinearLayout.class);
    target.rootView2 = Utils.findRequiredViewAsType(source, R.id.root_view2, "field 'rootView2'", RelativeLayout.class);
    target.rlPlaySequentialBottom = Utils.findRequiredViewAsType(source, R.id.rl_play_sequential_bottom, "field 'rlPlaySequentialBottom'", RelativeLayout.class);
    // These two fields are plain View, so they need no cast.
    target.viewPlaySequentialDesc1 = Utils.findRequiredView(source, R.id.view_play_sequential_desc1, "field 'viewPlaySequentialDesc1'");
    target.viewPlaySequentialDesc2 = Utils.findRequiredView(source, R.id.view_play_sequential_desc2, "field 'viewPlaySequentialDesc2'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ExcSequentialFragment target = this.target;
    // Guards against clearing twice; after the first unbind, target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.ivPlaySequentialTitleLabel = null;
    target.tvPlaySequentialTitle00 = null;
    target.tvPlaySequentialTitle = null;
    target.tvPlaySequentialDesc = null;
    target.llPlaySequentialSelect = null;
    target.rootView2 = null;
    target.rlPlaySequentialBottom = null;
    target.viewPlaySequentialDesc1 = null;
    target.viewPlaySequentialDesc2 = null;

    // Removing the listener stops the root view from keeping the fragment reachable after unbind.
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
