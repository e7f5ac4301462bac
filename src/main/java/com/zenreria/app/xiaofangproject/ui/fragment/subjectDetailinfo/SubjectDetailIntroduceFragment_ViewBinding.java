/*
 * Wires SubjectDetailIntroduceFragment to its layout: the constructor looks up the required
 * RecyclerView in the source view and stores it in the fragment's field, and unbind clears it.
 */
package com.zenreria.app.xiaofangproject.ui.fragment.subjectDetailinfo;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.zenreria.app.xiaofangproject.R;

import butterknife.internal.Utils;

public class SubjectDetailIntroduceFragment_ViewBinding implements Unbinder {
  private SubjectDetailIntroduceFragment target;

  @UiThread
  public SubjectDetailIntroduceFragment_ViewBinding(SubjectDetailIntroduceFragment target,
      View source) {
    this.target = target;

    // Throws if the layout has no view with this id or if that view is not a RecyclerView.
    target.listSubjectNewDetail = Utils.findRequiredViewAsType(source, R.id.list_subject_new_detail, "field 'listSubjectNewDetail'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubjectDetailIntroduceFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first makes any later unbind fail the check above.
    this.target = null;

    target.listSubjectNewDetail = null;
  }
}
