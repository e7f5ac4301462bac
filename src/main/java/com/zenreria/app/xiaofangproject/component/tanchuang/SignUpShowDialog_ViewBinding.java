/*
 * Binding for SignUpShowDialog. The constructor looks up the required tvSubject TextView, throwing
 * IllegalStateException if it is missing, and keeps it only in a local. unbind throws
 * IllegalStateException on every call.
 */
package com.zenreria.app.xiaofangproject.component.tanchuang;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.zenreria.app.xiaofangproject.R;

import butterknife.internal.Utils;

public class SignUpShowDialog_ViewBinding implements Unbinder {

    @UiThread
    public SignUpShowDialog_ViewBinding(SignUpShowDialog signUpShowDialog, View source) {
        TextView subjectView = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tvSubject'", TextView.class);
        throw null;
    }

    @Override
    @CallSuper
    public void unbind() {
        throw new IllegalStateException("Bindings already cleared.");
    }
}
