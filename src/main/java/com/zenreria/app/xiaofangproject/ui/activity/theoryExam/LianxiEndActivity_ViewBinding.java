/*
 * Connects LianxiEndActivity to its layout. The constructor fills nine view fields of the activity
 * by id and attaches click listeners to five views, each of which forwards to onViewClicked;
 * unbind undoes both steps. Every lookup is required, so a missing id or a view of the wrong class
 * fails during binding instead of later at first use.
 */
package com.zenreria.app.xiaofangproject.ui.activity.theoryExam;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.zenreria.app.xiaofangproject.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LianxiEndActivity_ViewBinding implements Unbinder {

    private LianxiEndActivity target;
    /**
     * References to the five clickable views, kept only so that unbind can detach their listeners.
     */
    private View viewTishenzhengquelvs;
    private View viewIvBack;
    private View viewStartSequentialExercises;
    private View viewReStartLianxi;
    private View viewEndLianxiBack;

    /**
     * Must be called on the UI thread, with the activity's content view as source.
     */
    @UiThread
    public LianxiEndActivity_ViewBinding(final LianxiEndActivity target, View source) {
        this.target = target;

        target.tvEndlianxiResultNewPercent = Utils.findRequiredViewAsType(source, R.id.tv_endlianxi_result_new_percent, "field 'tvEndlianxiResultNewPercent'", TextView.class);
        target.tvEndLianxiNewUseTime = Utils.findRequiredViewAsType(source, R.id.tv_end_lianxi_new_use_time, "field 'tvEndLianxiNewUseTime'", TextView.class);
        target.tvEndLianxiMyNewCuoti = Utils.findRequiredViewAsType(source, R.id.tv_end_lianxi_my_new_cuoti, "field 'tvEndLianxiMyNewCuoti'", TextView.class);
        target.tvEndLianxiCurrentNewDatishu = Utils.findRequiredViewAsType(source, R.id.tv_end_lianxi_current_new_datishu, "field 'tvEndLianxiCurrentNewDatishu'", TextView.class);
        target.tvEndLianxiLeijidatiNew = Utils.findRequiredViewAsType(source, R.id.tv_end_lianxi_leijidati_new, "field 'tvEndLianxiLeijidatiNew'", TextView.class);
        target.tvEndLianxiWeizhuotiNew = Utils.findRequiredViewAsType(source, R.id.tv_end_lianxi_weizhuoti_new, "field 'tvEndLianxiWeizhuotiNew'", TextView.class);
        target.tvEndLianxiNewPercent = Utils.findRequiredViewAsType(source, R.id.tv_end_lianxi_new_percent, "field 'tvEndLianxiNewPercent'", TextView.class);
        target.progressEndNewLianxi = Utils.findRequiredViewAsType(source, R.id.progress_end_new_lianxi, "field 'progressEndNewLianxi'", ProgressBar.class);
        View view;
        // This view is both a bound field and a click target, so it is found once, cast to
        // TextView for the field and reused for the listener.
        view = Utils.findRequiredView(source, R.id.tv_end_lianxi_tishenzhengquelvs, "field 'tvEndLianxiTishenzhengquelvs' and method 'onViewClicked'");
        target.tvEndLianxiTishenzhengquelvs = Utils.castView(view, R.id.tv_end_lianxi_tishenzhengquelvs, "field 'tvEndLianxiTishenzhengquelvs'", TextView.class);
        viewTishenzhengquelvs = view;
        // The debouncing listener drops a click that arrives before the main thread has handled
        // the previous one, so a fast double tap does not launch two activities.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The remaining four views are click targets only; each forwards to the same
        // onViewClicked, which switches on the view id.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_start_sequential_exercises, "method 'onViewClicked'");
        viewStartSequentialExercises = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_re_start_lianxi, "method 'onViewClicked'");
        viewReStartLianxi = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_end_lianxi_back, "method 'onViewClicked'");
        viewEndLianxiBack = view;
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
        LianxiEndActivity target = this.target;
        // A repeat unbind fails here because target is cleared before anything else.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the views be released even if the activity object outlives its
        // layout.
        target.tvEndlianxiResultNewPercent = null;
        target.tvEndLianxiNewUseTime = null;
        target.tvEndLianxiMyNewCuoti = null;
        target.tvEndLianxiCurrentNewDatishu = null;
        target.tvEndLianxiLeijidatiNew = null;
        target.tvEndLianxiWeizhuotiNew = null;
        target.tvEndLianxiNewPercent = null;
        target.progressEndNewLianxi = null;
        target.tvEndLianxiTishenzhengquelvs = null;

        // Clearing the listeners removes the reference to the activity that each view holds
        // through its anonymous class.
        viewTishenzhengquelvs.setOnClickListener(null);
        viewTishenzhengquelvs = null;
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewStartSequentialExercises.setOnClickListener(null);
        viewStartSequentialExercises = null;
        viewReStartLianxi.setOnClickListener(null);
        viewReStartLianxi = null;
        viewEndLianxiBack.setOnClickListener(null);
        viewEndLianxiBack = null;
    }
}
