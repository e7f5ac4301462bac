/*
 * Sets up LoginSelectActivity's three clickable views when bound and removes that setup on unbind.
 * The constructor finds each view in the inflated source and keeps it in a field. It then attaches
 * a listener that forwards to the activity's single onViewClicked, which switches on the view id.
 * unbind must run once, after the constructor; it clears the target first, so a second call fails
 * at once.
 */
package com.zenreria.app.xiaofangproject.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenreria.app.xiaofangproject.R;

/**
 * Routes the back button and the two login buttons to LoginSelectActivity.onViewClicked.
 */
public class LoginSelectActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; a null value marks the bindings as already cleared.
     */
    private LoginSelectActivity target;

    private View viewBack;
    private View viewPhone;
    private View viewWechat;

    @UiThread
    public LoginSelectActivity_ViewBinding(final LoginSelectActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout lacks this id, so the layout must contain all
        // three views.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewBack = view;
        // ButterKnife's debouncing listener drops quick repeat taps before they reach
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_login_home_phone, "method 'onViewClicked'");
        viewPhone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_login_home_wechat, "method 'onViewClicked'");
        viewWechat = view;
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
        LoginSelectActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each anonymous listener captures the activity, so detaching them stops the views from
        // holding a reference to it.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewPhone.setOnClickListener(null);
        viewPhone = null;
        viewWechat.setOnClickListener(null);
        viewWechat = null;
    }
}
