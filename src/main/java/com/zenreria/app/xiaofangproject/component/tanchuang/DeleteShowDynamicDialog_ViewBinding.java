/*
 * Connects the confirm button in the dialog's inflated layout to
 * DeleteShowDynamicDialog.onViewClicked, and detaches that listener again on unbind.
 * ButterKnife.bind creates this binding with the dialog as the target and the inflated layout as
 * the source.
 */
package com.zenreria.app.xiaofangproject.component.tanchuang;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenreria.app.xiaofangproject.R;

public class DeleteShowDynamicDialog_ViewBinding implements Unbinder {
    private DeleteShowDynamicDialog target;

    private View view2131362031;

    @UiThread
    public DeleteShowDynamicDialog_ViewBinding(final DeleteShowDynamicDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout has no view with this id, so the layout must
        // contain the confirm button.
        view = Utils.findRequiredView(source, R.id.btn_delete_new_confirm, "method 'onViewClicked'");
        view2131362031 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws, so each binding may be released only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        view2131362031.setOnClickListener(null);
        view2131362031 = null;
    }
}
