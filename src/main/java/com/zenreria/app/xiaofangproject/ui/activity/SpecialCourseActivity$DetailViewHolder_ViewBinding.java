/*
 * Connects the fields of a SpecialCourseActivity.DetailViewHolder to the views of one video row,
 * and later releases them. The constructor looks up six views by id under the given source view
 * and assigns them straight into the holder's fields. unbind drops the binding's own reference and
 * nulls every field, so the row's views are no longer held through the holder.
 */
package com.zenreria.app.xiaofangproject.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.zenreria.app.xiaofangproject.R;

import butterknife.internal.Utils;

public class SpecialCourseActivity$DetailViewHolder_ViewBinding implements Unbinder {
    private SpecialCourseActivity.DetailViewHolder target;

    @UiThread
    public SpecialCourseActivity$DetailViewHolder_ViewBinding(SpecialCourseActivity.DetailViewHolder target, View source) {
        this.target = target;

        // Each lookup fails at once if the id is absent under source or the view is not of the
        // requested class; the quoted field name only feeds that failure message.
        target.detailTitle = Utils.findRequiredViewAsType(source, R.id.detail_title, "field 'detailTitle'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.tvMinute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'tvMinute'", TextView.class);
        target.tvLianxi = Utils.findRequiredViewAsType(source, R.id.tv_lianxi, "field 'tvLianxi'", TextView.class);
        target.tvVideo = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tvVideo'", TextView.class);
        target.rlPlay = Utils.findRequiredViewAsType(source, R.id.rl_play, "field 'rlPlay'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SpecialCourseActivity.DetailViewHolder target = this.target;
        // A second unbind call throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.detailTitle = null;
        target.tvNum = null;
        target.tvMinute = null;
        target.tvLianxi = null;
        target.tvVideo = null;
        target.rlPlay = null;
    }
}
