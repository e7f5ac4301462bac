/*
 * Fills OnlineConsultRActivity's title and list fields from the inflated layout and forwards back
 * taps to onViewClicked. The constructor must run before initView uses those fields. unbind nulls
 * them and detaches the listener; a second unbind throws because the target is already cleared.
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
 * Binds OnlineConsultRActivity's title and contact list, and its back click.
 */
public class OnlineConsultRActivity_ViewBinding implements Unbinder {
    private OnlineConsultRActivity target;

    private View viewBack;

    @UiThread
    public OnlineConsultRActivity_ViewBinding(final OnlineConsultRActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view is not of the given
        // class.
        target.customHeadTitle = Utils.findRequiredViewAsType(source, R.id.custom_head_title, "field 'customHeadTitle'", TextView.class);
        target.listOnlineConsult = Utils.findRequiredViewAsType(source, R.id.list_online_consult, "field 'listOnlineConsult'", RecyclerView.class);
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
        OnlineConsultRActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.customHeadTitle = null;
        target.listOnlineConsult = null;

        // Detaching the listener drops the activity reference that the back view's listener
        // captured.
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
