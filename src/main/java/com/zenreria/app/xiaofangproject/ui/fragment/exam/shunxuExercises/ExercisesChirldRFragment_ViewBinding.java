/*
 * Connects ExercisesChirldRFragment's two FrameLayout fields and its RecyclerView field to views
 * in the inflated layout; no click handlers are set. Each lookup fails if its id is missing or the
 * view has another type.
 */
package com.zenreria.app.xiaofangproject.ui.fragment.exam.shunxuExercises;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.zenreria.app.xiaofangproject.R;

import butterknife.internal.Utils;

public class ExercisesChirldRFragment_ViewBinding implements Unbinder {
  private ExercisesChirldRFragment target;

  @UiThread
  public ExercisesChirldRFragment_ViewBinding(ExercisesChirldRFragment target, View source) {
    this.target = target;

    target.flExercisesNewChirld = Utils.findRequiredViewAsType(source, R.id.fl_exercises_new_chirld, "field 'flExercisesNewChirld'", FrameLayout.class);
    target.listExercisesNewChirld = Utils.findRequiredViewAsType(source, R.id.list_exercises_new_chirld, "field 'listExercisesNewChirld'", RecyclerView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExercisesChirldRFragment target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flExercisesNewChirld = null;
    target.listExercisesNewChirld = null;
    target.rootView = null;
  }
}
