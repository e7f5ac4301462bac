/*
 * Fills the six view fields of one lesson row holder from the row's inflated view, then clears
 * them again on unbind. The title, number, minutes, practice and video labels are TextViews; the
 * play area is a RelativeLayout. The adapter's DetailViewHolder reaches this class through
 * ButterKnife.bind in its constructor.
 */
package com.zenreria.app.xiaofangproject.ui.fragment.exam;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.zenreria.app.xiaofangproject.R;

import butterknife.internal.Utils;

public class OneCourseInfoFragment$DetailViewHolder_ViewBinding implements Unbinder {
    private OneCourseInfoFragment.DetailViewHolder target;

    @UiThread
    public OneCourseInfoFragment$DetailViewHolder_ViewBinding(OneCourseInfoFragment.DetailViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the row layout or the view has a different
        // type, so the layout and these fields must change together.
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
        OneCourseInfoFragment.DetailViewHolder target = this.target;
        // A second unbind call fails here, because the first call set target to null.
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
