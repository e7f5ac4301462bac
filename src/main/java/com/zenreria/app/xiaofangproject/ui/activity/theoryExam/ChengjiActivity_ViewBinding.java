/*
 * Binds the activity's pager field to the view with id viewpager_chengji in the given root,
 * failing if that view is missing or is not a SlideRViewPager, and clears the field again in
 * unbind.
 */
package com.zenreria.app.xiaofangproject.ui.activity.theoryExam;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.zenreria.app.xiaofangproject.R;
import com.zenreria.app.xiaofangproject.component.SlideRViewPager;

import butterknife.internal.Utils;

public class ChengjiActivity_ViewBinding implements Unbinder {
    private ChengjiActivity target;

    @UiThread
    public ChengjiActivity_ViewBinding(ChengjiActivity target, View source) {
        this.target = target;
        target.viewpagerChengji = Utils.findRequiredViewAsType(source, R.id.viewpager_chengji, "field 'viewpagerChengji'", SlideRViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChengjiActivity target = this.target;
        // A second unbind is rejected here instead of being silently ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewpagerChengji = null;
    }
}
