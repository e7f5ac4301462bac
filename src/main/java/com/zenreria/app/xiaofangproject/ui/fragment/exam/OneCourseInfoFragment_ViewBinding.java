/*
 * Links the fragment's outer course grid to the list with the matching id in its layout, and
 * clears that reference on unbind. The grid field is filled before initView sets up its adapter.
 */
package com.zenreria.app.xiaofangproject.ui.fragment.exam;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.zenreria.app.xiaofangproject.R;

import butterknife.internal.Utils;

public class OneCourseInfoFragment_ViewBinding implements Unbinder {
    private OneCourseInfoFragment target;

    @UiThread
    public OneCourseInfoFragment_ViewBinding(OneCourseInfoFragment target, View source) {
        this.target = target;

        target.listZhuanxiangRLianxi = Utils.findRequiredViewAsType(source, R.id.list_zhuanxiang_r_lianxi, "field 'listZhuanxiangRLianxi'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OneCourseInfoFragment target = this.target;
        // Unbind may run only once; after that target is null and any further call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listZhuanxiangRLianxi = null;
    }
}
