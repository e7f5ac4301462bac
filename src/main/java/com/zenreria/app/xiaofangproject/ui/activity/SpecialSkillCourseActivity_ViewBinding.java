package com.zenreria.app.xiaofangproject.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenreria.app.xiaofangproject.R;

/**
 * Binds SpecialSkillCourseActivity's title and its back click.
 */
public class SpecialSkillCourseActivity_ViewBinding implements Unbinder {
    private SpecialSkillCourseActivity target;

    private View viewBack;

    @UiThread
    public SpecialSkillCourseActivity_ViewBinding(final SpecialSkillCourseActivity target, View source) {
        this.target = target;

        View view;
        target.customHeadTitle = Utils.findRequiredViewAsType(source, R.id.custom_head_title, "field 'customHeadTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SpecialSkillCourseActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.customHeadTitle = null;

        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
