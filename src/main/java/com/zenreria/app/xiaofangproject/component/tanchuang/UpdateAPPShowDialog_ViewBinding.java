/*
 * Binds the seven view fields of UpdateAPPShowDialog from its inflated layout and clears them on
 * unbind. The dialog sets its own click listeners, so none are attached here.
 */
package com.zenreria.app.xiaofangproject.component.tanchuang;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.zenreria.app.xiaofangproject.R;

import butterknife.internal.Utils;

public class UpdateAPPShowDialog_ViewBinding implements Unbinder {
    private UpdateAPPShowDialog target;

    @UiThread
    public UpdateAPPShowDialog_ViewBinding(UpdateAPPShowDialog target, View view) {
        this.target = target;
        // Each typed lookup throws IllegalStateException naming the field if the id is absent or
        // the view's class differs.
        target.mTvVersionCode = Utils.findRequiredViewAsType(view, R.id.mTv_version_code, "field 'mTvVersionCode'", TextView.class);
        target.mTvDesc = Utils.findRequiredViewAsType(view, R.id.mTv_desc, "field 'mTvDesc'", TextView.class);
        target.tvMustUpdate = Utils.findRequiredViewAsType(view, R.id.tv_must_update, "field 'tvMustUpdate'", TextView.class);
        target.textLeft = Utils.findRequiredViewAsType(view, R.id.text_left, "field 'textLeft'", TextView.class);
        target.textRight = Utils.findRequiredViewAsType(view, R.id.text_right, "field 'textRight'", TextView.class);
        target.llKexuanUpdate = Utils.findRequiredViewAsType(view, R.id.ll_Kexuan_Update, "field 'llKexuanUpdate'", LinearLayout.class);
        // viewLine is looked up without a type check because the field is a plain View.
        target.viewLine = Utils.findRequiredView(view, R.id.view_line, "field 'viewLine'");
    }

    @Override
    @CallSuper
    public void unbind() {
        UpdateAPPShowDialog target = this.target;
        // unbind works once; a repeated call throws here because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the dialog's references into the view tree after unbinding.
        target.mTvVersionCode = null;
        target.mTvDesc = null;
        target.tvMustUpdate = null;
        target.textLeft = null;
        target.textRight = null;
        target.llKexuanUpdate = null;
        target.viewLine = null;
    }
}
