/*
 * Fills the title toggle and nested lesson list of one course section holder from the section's
 * view, and clears them on unbind. ButterKnife.bind in the holder's constructor reaches this
 * class.
 */
package com.zenreria.app.xiaofangproject.ui.fragment.exam;

import android.view.View;
import android.widget.CheckedTextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import com.zenreria.app.xiaofangproject.R;
import butterknife.Unbinder;

import butterknife.internal.Utils;

public class OneCourseInfoFragment$ViewHolder_ViewBinding implements Unbinder {
    private OneCourseInfoFragment.ViewHolder target;

    @UiThread
    public OneCourseInfoFragment$ViewHolder_ViewBinding(OneCourseInfoFragment.ViewHolder target, View source) {
        this.target = target;

        // The title must be a CheckedTextView because the section's click handler reads and flips
        // its checked state.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CheckedTextView.class);
        target.courseRecycle = Utils.findRequiredViewAsType(source, com.zenreria.app.xiaofangproject.R.id.course_recycle, "field 'courseRecycle'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OneCourseInfoFragment.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call throw instead of nulling fields twice.
        this.target = null;

        target.title = null;
        target.courseRecycle = null;
    }
}
