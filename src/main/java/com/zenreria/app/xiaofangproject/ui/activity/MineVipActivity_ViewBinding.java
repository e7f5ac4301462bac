/*
 * Assigns MineVipActivity's three view fields from the inflated layout and forwards back taps to
 * onViewClicked through a debouncing listener. The fields are set here, before initView reads
 * them. unbind clears the target first, so calling it twice throws. It then nulls the fields and
 * removes the listener so the views stop referring to the activity.
 */
package com.zenreria.app.xiaofangproject.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenreria.app.xiaofangproject.R;

/**
 * Binds MineVipActivity's title, list and empty label, and its back click.
 */
public class MineVipActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; it serves as the already-cleared marker.
     */
    private MineVipActivity target;

    /**
     * Kept only so unbind can remove the click listener; the back view has no field on the
     * activity.
     */
    private View viewBack;

    @UiThread
    public MineVipActivity_ViewBinding(final MineVipActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing from the layout or the view is not of the given
        // class.
        target.customHeadTitle = Utils.findRequiredViewAsType(source, R.id.custom_head_title, "field 'customHeadTitle'", TextView.class);
        target.listMyVipmember = Utils.findRequiredViewAsType(source, R.id.list_my_vipmember, "field 'listMyVipmember'", RecyclerView.class);
        target.tvMyVipmemberEmpty = Utils.findRequiredViewAsType(source, R.id.tv_my_vipmember_empty, "field 'tvMyVipmemberEmpty'", TextView.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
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
        MineVipActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.customHeadTitle = null;
        target.listMyVipmember = null;
        target.tvMyVipmemberEmpty = null;

        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
