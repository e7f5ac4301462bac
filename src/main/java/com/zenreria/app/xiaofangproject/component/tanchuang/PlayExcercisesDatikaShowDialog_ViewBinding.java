/*
 * Binds the four view fields of PlayExcercisesDatikaShowDialog from its inflated layout and clears
 * them again on unbind; it attaches no click listeners.
 */
package com.zenreria.app.xiaofangproject.component.tanchuang;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.zenreria.app.xiaofangproject.R;

import butterknife.internal.Utils;

public class PlayExcercisesDatikaShowDialog_ViewBinding implements Unbinder {
    private PlayExcercisesDatikaShowDialog target;

    @UiThread
    public PlayExcercisesDatikaShowDialog_ViewBinding(PlayExcercisesDatikaShowDialog target, View view) {
        this.target = target;

        // Each lookup throws IllegalStateException naming the field if the id is missing from view
        // or the view has another class.
        target.llPlayExercisesBottomContainer = Utils.findRequiredViewAsType(view, R.id.ll_play_exercises_bottom_container, "field 'llPlayExercisesBottomContainer'", LinearLayout.class);
        target.tvPlayExercisesAllAll = Utils.findRequiredViewAsType(view, R.id.tv_play_exercises_all_all, "field 'tvPlayExercisesAllAll'", TextView.class);
        target.tvPlayExercisesAllHad = Utils.findRequiredViewAsType(view, R.id.tv_play_exercises_all_had, "field 'tvPlayExercisesAllHad'", TextView.class);
        target.listPlayExcericses = Utils.findRequiredViewAsType(view, R.id.list_play_excericses, "field 'listPlayExcericses'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PlayExcercisesDatikaShowDialog target = this.target;
        // A second unbind throws here because target was already cleared, so the dialog's release
        // must not run twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llPlayExercisesBottomContainer = null;
        target.tvPlayExercisesAllAll = null;
        target.tvPlayExercisesAllHad = null;
        target.listPlayExcericses = null;

    }
}
