/*
 * Connects every view field of ExcercisesDatikaShowDialog to the inflated layout and sends clicks
 * on the delete and collect containers to its onViewClicked, which tells them apart by view id.
 * Those two containers are both fields and click sources, so each is looked up once and then cast.
 * unbind nulls all thirteen fields, detaches both listeners and can run only once. The dialog
 * clears its ready flag first, so its update methods skip the nulled views.
 */
package com.zenreria.app.xiaofangproject.component.tanchuang;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenreria.app.xiaofangproject.R;

public class ExcercisesDatikaShowDialog_ViewBinding implements Unbinder {
    private ExcercisesDatikaShowDialog target;

    /**
     * Kept only so that unbind can clear the click listeners on the delete and collect containers.
     */
    private View view2131362405;
    private View view2131362404;

    @UiThread
    public ExcercisesDatikaShowDialog_ViewBinding(final ExcercisesDatikaShowDialog target, View source) {
        this.target = target;

        View view;
        // Each findRequiredViewAsType call throws if the id is missing or the view has another
        // class, so the layout must provide all thirteen views.
        target.llExercisesBottomNewContainer = Utils.findRequiredViewAsType(source, R.id.ll_exercises_bottom_new_container, "field 'llExercisesBottomNewContainer'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_exercises_new_delete, "field 'llExercisesNewDelete' and method 'onViewClicked'");
        // castView checks the view already found against LinearLayout, so one view object serves
        // as both the field and the click source.
        target.llExercisesNewDelete = Utils.castView(view, R.id.ll_exercises_new_delete, "field 'llExercisesNewDelete'", LinearLayout.class);
        view2131362405 = view;
        // ButterKnife's DebouncingOnClickListener ignores further clicks until a reset it posts
        // after the first click has run, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_exercises_new_collect, "field 'llExercisesNewCollect' and method 'onViewClicked'");
        target.llExercisesNewCollect = Utils.castView(view, R.id.ll_exercises_new_collect, "field 'llExercisesNewCollect'", LinearLayout.class);
        view2131362404 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.ivExercisesNewCollect = Utils.findRequiredViewAsType(source, R.id.iv_exercises_new_collect, "field 'ivExercisesNewCollect'", ImageView.class);
        target.tvExercisesNewCollect = Utils.findRequiredViewAsType(source, R.id.tv_exercises_new_collect, "field 'tvExercisesNewCollect'", TextView.class);
        target.ivExercisesNewCorrect = Utils.findRequiredViewAsType(source, R.id.iv_exercises_new_correct, "field 'ivExercisesNewCorrect'", ImageView.class);
        target.tvExercisesNewCorrect = Utils.findRequiredViewAsType(source, R.id.tv_exercises_new_correct, "field 'tvExercisesNewCorrect'", TextView.class);
        target.ivExercisesNewIncorrect = Utils.findRequiredViewAsType(source, R.id.iv_exercises_new_incorrect, "field 'ivExercisesNewIncorrect'", ImageView.class);
        target.tvExercisesNewIncorrect = Utils.findRequiredViewAsType(source, R.id.tv_exercises_new_incorrect, "field 'tvExercisesNewIncorrect'", TextView.class);
        target.tvExercisesAllNewHad = Utils.findRequiredViewAsType(source, R.id.tv_exercises_all_new_had, "field 'tvExercisesAllNewHad'", TextView.class);
        target.divideExercisesAllAllNew = Utils.findRequiredViewAsType(source, R.id.divide_exercises_all_all_new, "field 'divideExercisesAllAllNew'", TextView.class);
        target.tvExercisesAllAllNew = Utils.findRequiredViewAsType(source, R.id.tv_exercises_all_all_new, "field 'tvExercisesAllAllNew'", TextView.class);
        // This lookup must succeed before initView gives the RecyclerView its GridLayoutManager
        // and adapter.
        target.listNewExcericses = Utils.findRequiredViewAsType(source, R.id.list_new_excericses, "field 'listNewExcericses'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying to a local lets the field be cleared at once, which makes a later unbind throw,
        // while the fields below are still nulled on the real target.
        ExcercisesDatikaShowDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llExercisesBottomNewContainer = null;
        target.llExercisesNewDelete = null;
        target.llExercisesNewCollect = null;
        target.ivExercisesNewCollect = null;
        target.tvExercisesNewCollect = null;
        target.ivExercisesNewCorrect = null;
        target.tvExercisesNewCorrect = null;
        target.ivExercisesNewIncorrect = null;
        target.tvExercisesNewIncorrect = null;
        target.tvExercisesAllNewHad = null;
        target.divideExercisesAllAllNew = null;
        target.tvExercisesAllAllNew = null;
        target.listNewExcericses = null;

        // The anonymous listeners capture the dialog, so removing them stops the container views
        // from holding a reference to it.
        view2131362405.setOnClickListener(null);
        view2131362405 = null;
        view2131362404.setOnClickListener(null);
        view2131362404 = null;
    }
}
