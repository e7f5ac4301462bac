/*
 * Binds the two option TextViews into the dialog activity's fields and sends clicks on them and on
 * the cancel and confirm views to onViewClicked through debouncing listeners. Each of the four
 * clickable views is kept in a field so that unbind can detach its listener. unbind also nulls the
 * two activity fields and refuses a second call.
 */
package com.zenreria.app.xiaofangproject.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.zenreria.app.xiaofangproject.R;

public class SelectCouseDialogActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the binding as cleared.
     */
    private SelectCouseDialogActivity target;

    /**
     * These four references exist only so unbind can remove the listeners; the activity keeps just
     * the two option views.
     */
    private View viewType1;
    private View viewType2;
    private View viewCancel;
    private View viewConfirm;

    @UiThread
    public SelectCouseDialogActivity_ViewBinding(final SelectCouseDialogActivity target, View source) {
        this.target = target;

        View view;
        // The view is found once and then cast, so the same instance serves as the field and as
        // the click source. castView throws if it is not a TextView.
        view = Utils.findRequiredView(source, R.id.tv_dialog_select_subject_type_1, "field 'tvDialogSelectSubjectType1' and method 'onViewClicked'");
        target.tvDialogSelectSubjectType1 = Utils.castView(view, R.id.tv_dialog_select_subject_type_1, "field 'tvDialogSelectSubjectType1'", TextView.class);
        viewType1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_dialog_select_subject_type_2, "field 'tvDialogSelectSubjectType2' and method 'onViewClicked'");
        target.tvDialogSelectSubjectType2 = Utils.castView(view, R.id.tv_dialog_select_subject_type_2, "field 'tvDialogSelectSubjectType2'", TextView.class);
        viewType2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Cancel and confirm are only click targets; no activity field receives them.
        view = Utils.findRequiredView(source, R.id.tv_select_cancel, "method 'onViewClicked'");
        viewCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // All four listeners forward to the same method, which tells the views apart by id.
        view = Utils.findRequiredView(source, R.id.tv_select_confirm, "method 'onViewClicked'");
        viewConfirm = view;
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
        SelectCouseDialogActivity target = this.target;
        // A second unbind throws, so it must run exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDialogSelectSubjectType1 = null;
        target.tvDialogSelectSubjectType2 = null;

        // Removing each listener breaks the reference from the view back to the activity.
        viewType1.setOnClickListener(null);
        viewType1 = null;
        viewType2.setOnClickListener(null);
        viewType2 = null;
        viewCancel.setOnClickListener(null);
        viewCancel = null;
        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
    }
}
