/*
 * Binds NewErrorAndCollectActivity's views from a source view tree: two tab LinearLayouts with
 * their text and line views, a RecyclerView and an exit button. Clicks on the two layouts and the
 * exit button go to the activity's onViewClicked. The constructor binds everything once, and
 * unbind reverses it by nulling the fields and detaching the three listeners.
 */
package com.zenreria.app.xiaofangproject.ui.activity.theoryExam;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.zenreria.app.xiaofangproject.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NewErrorAndCollectActivity_ViewBinding implements Unbinder {
  private NewErrorAndCollectActivity target;

  private View view2131362410;

  private View view2131362411;

  private View view2131362165;

  @UiThread
  public NewErrorAndCollectActivity_ViewBinding(final NewErrorAndCollectActivity target,
      View source) {
    this.target = target;

    View view;
    // Each tab layout is both a field and a click source, so it is looked up once, cast to
    // LinearLayout, kept for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.ll_index_fragment_new_2_top_1, "field 'llIndexFragmentNew2Top1' and method 'onViewClicked'");
    target.llIndexFragmentNew2Top1 = Utils.castView(view, R.id.ll_index_fragment_new_2_top_1, "field 'llIndexFragmentNew2Top1'", LinearLayout.class);
    view2131362410 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvIndexFragmentNew2Top1 = Utils.findRequiredViewAsType(source, R.id.tv_index_fragment_new_2_top_1, "field 'tvIndexFragmentNew2Top1'", TextView.class);
    // Bound as a plain View with no cast, so any view type at this id is accepted.
    target.lineIndexFragmentNew2Top1 = Utils.findRequiredView(source, R.id.line_index_fragment_new_2_top_1, "field 'lineIndexFragmentNew2Top1'");
    view = Utils.findRequiredView(source, R.id.ll_index_fragment_new_2_top_2, "field 'llIndexFragmentNew2Top2' and method 'onViewClicked'");
    target.llIndexFragmentNew2Top2 = Utils.castView(view, R.id.ll_index_fragment_new_2_top_2, "field 'llIndexFragmentNew2Top2'", LinearLayout.class);
    view2131362411 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvIndexFragmentNew2Top2 = Utils.findRequiredViewAsType(source, R.id.tv_index_fragment_new_2_top_2, "field 'tvIndexFragmentNew2Top2'", TextView.class);
    target.lineIndexFragmentNew2Top2 = Utils.findRequiredView(source, R.id.line_index_fragment_new_2_top_2, "field 'lineIndexFragmentNew2Top2'");
    // findRequiredViewAsType throws if the view at this id is missing or is not a RecyclerView.
    target.listNewCuoti = Utils.findRequiredViewAsType(source, R.id.list_new_cuoti, "field 'listNewCuoti'", RecyclerView.class);
    // Click-only binding: the activity gets no field for this button, only the click routing.
    view = Utils.findRequiredView(source, R.id.bt_fabu_exit, "method 'onViewClicked'");
    view2131362165 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewErrorAndCollectActivity target = this.target;
    // unbind works once; a repeat call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llIndexFragmentNew2Top1 = null;
    target.tvIndexFragmentNew2Top1 = null;
    target.lineIndexFragmentNew2Top1 = null;
    target.llIndexFragmentNew2Top2 = null;
    target.tvIndexFragmentNew2Top2 = null;
    target.lineIndexFragmentNew2Top2 = null;
    target.listNewCuoti = null;

    // Listeners are removed so the views stop holding the activity through the captured target.
    view2131362410.setOnClickListener(null);
    view2131362410 = null;
    view2131362411.setOnClickListener(null);
    view2131362411 = null;
    view2131362165.setOnClickListener(null);
    view2131362165 = null;
  }
}
