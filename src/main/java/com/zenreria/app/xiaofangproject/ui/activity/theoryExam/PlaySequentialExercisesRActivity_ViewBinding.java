/*
 * Connects `PlaySequentialExercisesRActivity`'s view fields to their layout views by id. `Utils`
 * throws if a required view is missing or has the wrong type. Four clickable views route taps to
 * `onViewClicked` through debouncing listeners. The listened views are kept so `unbind` can detach
 * their listeners and clear every bound field. `unbind` may run only once.
 */
package com.zenreria.app.xiaofangproject.ui.activity.theoryExam;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;

import com.zenreria.app.xiaofangproject.R;
import com.zenreria.app.xiaofangproject.component.CircleProgressRIndicator;
import com.zenreria.app.xiaofangproject.component.table.SegmentRTabLayout;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class PlaySequentialExercisesRActivity_ViewBinding implements Unbinder {
    /**
     * Held until `unbind` and set to null there. A second `unbind` call is detected through this
     * null.
     */
    private PlaySequentialExercisesRActivity target;

    /**
     * The four fields hold the views that got click listeners, so `unbind` can remove those
     * listeners later.
     */
    private View view2131362441;

    private View view2131362302;

    private View view2131362165;

    private View view2131363096;

    @UiThread
    public PlaySequentialExercisesRActivity_ViewBinding(final PlaySequentialExercisesRActivity target, View source) {
        this.target = target;

        View view;
        target.tvPlayExercisesTitle = Utils.findRequiredViewAsType(source, R.id.tv_play_exercises_title, "field 'tvPlayExercisesTitle'", TextView.class);
        target.tablayoutPlayExercises = Utils.findRequiredViewAsType(source, R.id.tablayout_play_exercises, "field 'tablayoutPlayExercises'", SegmentRTabLayout.class);
        target.viewpager2 = Utils.findRequiredViewAsType(source, R.id.viewpager2, "field 'viewpager2'", ViewPager2.class);
        // The dialog row is both a bound field and a click target, so it is found once and then
        // cast for the field.
        view = Utils.findRequiredView(source, R.id.ll_play_sequential_bottom_datika, "field 'llPlaySequentialBottomDatika' and method 'onViewClicked'");
        target.llPlaySequentialBottomDatika = Utils.castView(view, R.id.ll_play_sequential_bottom_datika, "field 'llPlaySequentialBottomDatika'", LinearLayout.class);
        view2131362441 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.tvPlaySequentialHad = Utils.findRequiredViewAsType(source, R.id.tv_play_sequential_had, "field 'tvPlaySequentialHad'", TextView.class);
        target.tvPlaySequentialAll = Utils.findRequiredViewAsType(source, R.id.tv_play_sequential_all, "field 'tvPlaySequentialAll'", TextView.class);
        target.rlPlaySequentialAboveContainer = Utils.findRequiredViewAsType(source, R.id.rl_play_sequential_above_container, "field 'rlPlaySequentialAboveContainer'", RelativeLayout.class);
        target.ivPlaySequentialPlay = Utils.findRequiredViewAsType(source, R.id.iv_play_sequential_play, "field 'ivPlaySequentialPlay'", ImageView.class);
        target.llPlaySequentialProgress = Utils.findRequiredViewAsType(source, R.id.ll_play_sequential_progress, "field 'llPlaySequentialProgress'", LinearLayout.class);
        target.progressPlaySequential = Utils.findRequiredViewAsType(source, R.id.progress_play_sequential, "field 'progressPlaySequential'", CircleProgressRIndicator.class);
        target.tvPlaySequentialTime = Utils.findRequiredViewAsType(source, R.id.tv_play_sequential_time, "field 'tvPlaySequentialTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_play_sequential_switch, "field 'ivPlaySequentialSwitch' and method 'onViewClicked'");
        target.ivPlaySequentialSwitch = Utils.castView(view, R.id.iv_play_sequential_switch, "field 'ivPlaySequentialSwitch'", ImageView.class);
        view2131362302 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // The back and replay views are click targets only and are not stored on the activity.
        view = Utils.findRequiredView(source, R.id.iv_base_back, "method 'onViewClicked'");
        view2131362165 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_play_sequential_replay, "method 'onViewClicked'");
        view2131363096 = view;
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
        PlaySequentialExercisesRActivity target = this.target;
        // A second call throws instead of touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPlayExercisesTitle = null;
        target.tablayoutPlayExercises = null;
        target.viewpager2 = null;
        target.llPlaySequentialBottomDatika = null;
        target.tvPlaySequentialHad = null;
        target.tvPlaySequentialAll = null;
        target.rlPlaySequentialAboveContainer = null;
        target.ivPlaySequentialPlay = null;
        target.llPlaySequentialProgress = null;
        target.progressPlaySequential = null;
        target.tvPlaySequentialTime = null;
        target.ivPlaySequentialSwitch = null;

        // The listeners are detached and the references dropped, so the views no longer hold the
        // activity through `target`.
        view2131362441.setOnClickListener(null);
        view2131362441 = null;
        view2131362302.setOnClickListener(null);
        view2131362302 = null;
        view2131362165.setOnClickListener(null);
        view2131362165 = null;
        view2131363096.setOnClickListener(null);
        view2131363096 = null;
    }
}
