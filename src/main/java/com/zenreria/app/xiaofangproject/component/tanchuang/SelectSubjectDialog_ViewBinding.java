/*
 * Binding for SelectSubjectDialog. The constructor looks up the required view for the first
 * subject type, checks through Utils.castView that it is a TextView, and keeps it only in a local.
 */
package com.zenreria.app.xiaofangproject.component.tanchuang;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.zenreria.app.xiaofangproject.R;

import butterknife.internal.Utils;

public class SelectSubjectDialog_ViewBinding implements Unbinder {

    @UiThread
    public SelectSubjectDialog_ViewBinding(SelectSubjectDialog selectSubjectDialog, View source) {
        TextView typeOneView = Utils.castView(Utils.findRequiredView(source, R.id.tv_dialog_select_subject_type1, "field 'tvDialogSelectSubjectType1' and method 'onViewClicked'"),
                R.id.tv_dialog_select_subject_type1, "field 'tvDialogSelectSubjectType1'", TextView.class);
        throw null;
    }

    @Override
    @CallSuper
    public void unbind() {
        // Throws on every call, because this binding keeps no target to clear.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
