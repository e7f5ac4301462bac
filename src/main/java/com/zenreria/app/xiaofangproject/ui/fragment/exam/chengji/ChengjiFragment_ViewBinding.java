/*
 * Connects ChengjiFragment's annotated view fields to views found in the given root view and wires
 * the bottom bar's clicks to onViewClicked. Each required lookup throws if the view is missing or
 * has the wrong type. unbind sets every field back to null and removes the click listener, and a
 * second unbind call throws.
 */
package com.zenreria.app.xiaofangproject.ui.fragment.exam.chengji;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.zenreria.app.xiaofangproject.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ChengjiFragment_ViewBinding implements Unbinder {

    private ChengjiFragment target;
    /**
     * Kept so unbind can remove the click listener it sets.
     */
    private View bottomView;

    @UiThread
    public ChengjiFragment_ViewBinding(ChengjiFragment target, View source) {
        this.target = target;

        target.listChengji = Utils.findRequiredViewAsType(source, R.id.list_chengji,
                "field 'listChengji'", RecyclerView.class);
        View view;
        // The same view fills the llChengjiBottom field and receives the click listener.
        view = Utils.findRequiredView(source, R.id.ll_chengji_bottom,
                "field 'llChengjiBottom' and method 'onViewClicked'");
        target.llChengjiBottom = Utils.castView(view, R.id.ll_chengji_bottom,
                "field 'llChengjiBottom'", LinearLayout.class);
        bottomView = view;
        // The debouncing listener ignores clicks that come in quick succession, so the handler
        // runs once per tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llNoDataContainerNew = Utils.findRequiredViewAsType(source, R.id.ll_no_data_container_new,
                "field 'llNoDataContainerNew'", LinearLayout.class);
        target.ivNoDataImg = Utils.findRequiredViewAsType(source, R.id.iv_no_data_img,
                "field 'ivNoDataImg'", ImageView.class);
        target.tvNoDataContent = Utils.findRequiredViewAsType(source, R.id.tv_no_data_content,
                "field 'tvNoDataContent'", TextView.class);
        target.btnNoDataNew = Utils.findRequiredViewAsType(source, R.id.btn_no_data_new,
                "field 'btnNoDataNew'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A null target means unbind already ran, so calling it again throws instead of clearing
        // twice.
        ChengjiFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;
        target.listChengji = null;
        target.llChengjiBottom = null;
        target.llNoDataContainerNew = null;
        target.ivNoDataImg = null;
        target.tvNoDataContent = null;
        target.btnNoDataNew = null;
        // Removing the listener stops a later click from calling into the fragment after unbind.
        bottomView.setOnClickListener(null);
        bottomView = null;
    }
}
