/*
 * Wires SubjectDetailraiseFragment to its layout: the constructor looks up the required list view
 * by id and stores it in the fragment, and unbind clears it.
 */
package com.zenreria.app.xiaofangproject.ui.fragment.subjectDetailinfo;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.zenreria.app.xiaofangproject.R;

import butterknife.internal.Utils;

public class SubjectDetailraiseFragment_ViewBinding implements Unbinder {
  private SubjectDetailraiseFragment target;

  @UiThread
  public SubjectDetailraiseFragment_ViewBinding(SubjectDetailraiseFragment target, View source) {
    this.target = target;

    // Throws right away if the layout has no view with this id or if the view is not a
    // RecyclerView.
    target.listSubjectNewDetail = Utils.findRequiredViewAsType(source, R.id.list_subject_new_detail, "field 'listSubjectNewDetail'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubjectDetailraiseFragment target = this.target;
    // A repeated unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listSubjectNewDetail = null;
  }
}
