/*
 * Binds a skill-course fragment's head text and skill list from the given root view when
 * constructed, and clears both fields on unbind. The binding keeps its target only until unbind,
 * so a second unbind throws IllegalStateException.
 */
package com.zenreria.app.xiaofangproject.ui.fragment.exam;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.zenreria.app.xiaofangproject.R;

import butterknife.internal.Utils;

/**
 * Binds the fragment's head title and its skill list.
 */
public class SkillCourseInfoFragment_ViewBinding implements Unbinder {
    private SkillCourseInfoFragment target;

    @UiThread
    public SkillCourseInfoFragment_ViewBinding(SkillCourseInfoFragment target, View source) {
        this.target = target;

        // Views are looked up by id under the root view that was passed in; the quoted field name
        // is only used to describe the failure when the view is missing or has the wrong type.
        target.tvSkillCourseHead = Utils.findRequiredViewAsType(source, R.id.tv_skill_course_head, "field 'tvSkillCourseHead'", TextView.class);
        target.listSkillCourse = Utils.findRequiredViewAsType(source, R.id.list_skill_course, "field 'listSkillCourse'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SkillCourseInfoFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields so that any later unbind call fails the null
        // check above.
        this.target = null;

        target.tvSkillCourseHead = null;
        target.listSkillCourse = null;
    }
}
