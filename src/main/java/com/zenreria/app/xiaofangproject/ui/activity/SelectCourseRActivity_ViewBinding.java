/*
 * Looks up six required views in the source layout and assigns them to the activity's fields, then
 * routes clicks on the back view through a debouncing listener to onViewClicked. unbind reverses
 * this: it nulls the fields and detaches the listener, and it can run only once per binding.
 */
package com.zenreria.app.xiaofangproject.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.zenreria.app.xiaofangproject.R;

public class SelectCourseRActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind. Once it is null, the binding counts as cleared.
     */
    private SelectCourseRActivity target;

    /**
     * Kept only so that unbind can remove the click listener it attached.
     */
    private View viewBack;

    @UiThread
    public SelectCourseRActivity_ViewBinding(final SelectCourseRActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is absent or the view has another type, and
        // the quoted description goes into that error message.
        target.customHeadTitle = Utils.findRequiredViewAsType(source, R.id.custom_head_title, "field 'customHeadTitle'", TextView.class);
        target.listSubjectNewDetail = Utils.findRequiredViewAsType(source, R.id.list_subject_new_detail, "field 'listSubjectNewDetail'", RecyclerView.class);
        target.llNoDataContainerNew = Utils.findRequiredViewAsType(source, R.id.ll_noData_container_new, "field 'llNoDataContainerNew'", LinearLayout.class);
        target.ivNoDataImg = Utils.findRequiredViewAsType(source, R.id.iv_no_data_img, "field 'ivNoDataImg'", ImageView.class);
        target.tvNoDataContent = Utils.findRequiredViewAsType(source, R.id.tv_empty_content, "field 'tvNoDataContent'", TextView.class);
        target.btnNoDataNew = Utils.findRequiredViewAsType(source, R.id.btn_noData_new, "field 'btnNoDataNew'", TextView.class);
        // The back view is not stored on the activity; only its click is bound.
        view = Utils.findRequiredView(source, R.id.back_lineaar, "method 'onViewClicked'");
        viewBack = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks before forwarding to doClick.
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
        SelectCourseRActivity target = this.target;
        // A second unbind call throws, so callers must unbind exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.customHeadTitle = null;
        target.listSubjectNewDetail = null;
        target.llNoDataContainerNew = null;
        target.ivNoDataImg = null;
        target.tvNoDataContent = null;
        target.btnNoDataNew = null;

        // Clearing the listener drops the anonymous class's reference to the activity.
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
