/*
 * Binding for UpdateTikuShowDialog. The constructor finds the required update view, keeps it in
 * updateView and gives it a debounced click listener. unbind throws IllegalStateException on every
 * call and leaves that listener attached.
 */
package com.zenreria.app.xiaofangproject.component.tanchuang;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.zenreria.app.xiaofangproject.R;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class UpdateTikuShowDialog_ViewBinding implements Unbinder {
    private View updateView;

    @UiThread
    public UpdateTikuShowDialog_ViewBinding(UpdateTikuShowDialog maybeUpdateShowDialog, View source) {
        updateView = Utils.findRequiredView(source, R.id.tv_maybe_updata, "method 'onViewClicked'");
        updateView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                throw null;
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        throw new IllegalStateException("Bindings already cleared.");
    }
}
