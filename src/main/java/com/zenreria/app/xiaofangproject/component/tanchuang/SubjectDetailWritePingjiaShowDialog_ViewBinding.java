/*
 * Binds the text field and rating bar of SubjectDetailWritePingjiaShowDialog from its layout. It
 * routes clicks on the cancel and submit views to the dialog's onViewClicked. It keeps the dialog
 * and both clickable views so unbind can clear the dialog's fields and detach the listeners.
 * unbind works once, and a second call throws IllegalStateException.
 */
package com.zenreria.app.xiaofangproject.component.tanchuang;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.zenreria.app.xiaofangproject.R;
import com.zenreria.app.xiaofangproject.component.RRatingBars;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class SubjectDetailWritePingjiaShowDialog_ViewBinding implements Unbinder {
    private SubjectDetailWritePingjiaShowDialog target;
    /**
     * Held only so unbind can remove this view's listener; submitView below serves the same role.
     */
    private View cancelView;
    private View submitView;

    @UiThread
    public SubjectDetailWritePingjiaShowDialog_ViewBinding(SubjectDetailWritePingjiaShowDialog subjectDetailPayorderShowDialog, View source) {
        this.target = subjectDetailPayorderShowDialog;
        // Each lookup throws IllegalStateException naming the field when the id is missing or the
        // view has another class.
        subjectDetailPayorderShowDialog.etWritePingjiaContent = (EditText) Utils.findRequiredViewAsType(source, R.id.et_write_pingjia_content, "field 'etWritePingjiaContent'", EditText.class);
        subjectDetailPayorderShowDialog.rateBarWritePingjia = (RRatingBars) Utils.findRequiredViewAsType(source, R.id.rate_bar_write_pingjia, "field 'rateBarWritePingjia'", RRatingBars.class);
        View view = Utils.findRequiredView(source, R.id.tv_write_pingjia_cancel, "method 'onViewClicked'");
        this.cancelView = view;
        // Both views share onViewClicked, which switches on the clicked view's id. The debouncing
        // listener drops a click that arrives before the previous debounced click is re-enabled,
        // so a double tap on submit calls onSubmit once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                subjectDetailPayorderShowDialog.onViewClicked(p0);
            }
        });
        View demoView = Utils.findRequiredView(source, R.id.tv_write_pingjia_submit, "method 'onViewClicked'");
        this.submitView = demoView;
        demoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                subjectDetailPayorderShowDialog.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SubjectDetailWritePingjiaShowDialog subjectDetailPayorderShowDialog = this.target;
        if (subjectDetailPayorderShowDialog != null) {
            this.target = null;
            subjectDetailPayorderShowDialog.etWritePingjiaContent = null;
            subjectDetailPayorderShowDialog.rateBarWritePingjia = null;
            // Detaching the listeners removes the reference to the dialog that the views hold
            // through the anonymous classes.
            this.cancelView.setOnClickListener((View.OnClickListener) null);
            this.cancelView = null;
            this.submitView.setOnClickListener((View.OnClickListener) null);
            this.submitView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
