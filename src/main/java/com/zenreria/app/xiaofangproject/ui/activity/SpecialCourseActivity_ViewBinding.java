/*
 * Wires SpecialCourseActivity's header title and course list fields to its layout, and routes taps
 * on the back button to onViewClicked. The constructor assigns both fields and keeps the back
 * button in clickedView, so that unbind can later remove its listener. unbind throws if called
 * twice; otherwise it nulls the fields and detaches the listener, so the button no longer refers
 * to the activity.
 */
package com.zenreria.app.xiaofangproject.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.zenreria.app.xiaofangproject.R;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class SpecialCourseActivity_ViewBinding implements Unbinder {
    private SpecialCourseActivity target;

    private View clickedView;

    @UiThread
    public SpecialCourseActivity_ViewBinding(final SpecialCourseActivity target, View source) {
        this.target = target;

        target.customHeadTitle = Utils.findRequiredViewAsType(source, R.id.custom_head_title, "field 'customHeadTitle'", TextView.class);
        target.listZhuanxiangRLianxi = Utils.findRequiredViewAsType(source, R.id.list_zhuanxiang_r_lianxi, "field 'listZhuanxiangRLianxi'", RecyclerView.class);
        clickedView = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
        // The debouncing listener drops a tap that follows another too closely, so a double tap
        // does not call finish twice.
        clickedView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SpecialCourseActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.customHeadTitle = null;
        target.listZhuanxiangRLianxi = null;

        clickedView.setOnClickListener(null);
        clickedView = null;
    }
}
