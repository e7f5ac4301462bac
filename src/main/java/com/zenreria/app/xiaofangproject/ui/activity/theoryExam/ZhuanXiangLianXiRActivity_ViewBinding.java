/*
 * Looks up the activity's title text view and list in the inflated layout, assigns them to its
 * fields, and sends clicks on the back button to its onViewClicked. The constructor does the
 * lookups and wiring, and unbind reverses them; unbind may run only once, because the first call
 * clears the target.
 */
package com.zenreria.app.xiaofangproject.ui.activity.theoryExam;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import com.zenreria.app.xiaofangproject.R;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ZhuanXiangLianXiRActivity_ViewBinding implements Unbinder {
    private ZhuanXiangLianXiRActivity target;

    /**
     * Kept so that unbind can remove the listener from this same back button view.
     */
    private View viewCustomBack;

    @UiThread
    public ZhuanXiangLianXiRActivity_ViewBinding(final ZhuanXiangLianXiRActivity target, View source) {
        this.target = target;

        View view;
        target.tvCustomTitle = Utils.findRequiredViewAsType(source, R.id.tv_custom_title, "field 'tvCustomTitle'", TextView.class);
        target.listZhuanxiangRLianxi = Utils.findRequiredViewAsType(source, R.id.list_zhuanxiang_r_lianxi, "field 'listZhuanxiangRLianxi'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_custom_back, "method 'onViewClicked'");
        viewCustomBack = view;
        // The debouncing base class filters out rapid repeat clicks before they reach doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ZhuanXiangLianXiRActivity target = this.target;
        // A second call to unbind finds the target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCustomTitle = null;
        target.listZhuanxiangRLianxi = null;

        viewCustomBack.setOnClickListener(null);
        viewCustomBack = null;
    }
}
