/*
 * Fills the title and courseRecycle fields of a SpecialCourseActivity.ViewHolder from a lesson
 * row, and clears them again on unbind. Both fields must be set by the time the holder is
 * constructed, since onBindItem reads them right away. A second unbind throws, because the first
 * one nulls target.
 */
package com.zenreria.app.xiaofangproject.ui.activity;

import android.view.View;
import android.widget.CheckedTextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import com.zenreria.app.xiaofangproject.R;
import butterknife.Unbinder;

import butterknife.internal.Utils;

public class SpecialCourseActivity$ViewHolder_ViewBinding implements Unbinder {
    private SpecialCourseActivity.ViewHolder target;

    @UiThread
    public SpecialCourseActivity$ViewHolder_ViewBinding(SpecialCourseActivity.ViewHolder target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CheckedTextView.class);
        target.courseRecycle = Utils.findRequiredViewAsType(source, com.zenreria.app.xiaofangproject.R.id.course_recycle, "field 'courseRecycle'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SpecialCourseActivity.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.courseRecycle = null;
    }
}
