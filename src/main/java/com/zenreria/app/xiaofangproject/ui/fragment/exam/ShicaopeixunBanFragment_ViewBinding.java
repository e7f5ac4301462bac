/*
 * Binds the refresh layout and the grid of ShicaopeixunBanFragment from its inflated view, and
 * clears them again on unbind.
 */
package com.zenreria.app.xiaofangproject.ui.fragment.exam;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.zenreria.app.xiaofangproject.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.internal.Utils;

public class ShicaopeixunBanFragment_ViewBinding implements Unbinder {
    private ShicaopeixunBanFragment target;

    @UiThread
    public ShicaopeixunBanFragment_ViewBinding(ShicaopeixunBanFragment target, View source) {
        this.target = target;

        // Both views are required, so a layout without either ID fails here rather than later in
        // initView.
        target.refreshCusLayout = Utils.findRequiredViewAsType(source, R.id.refresh_cus_layout, "field 'refreshCusLayout'", SmartRefreshLayout.class);
        target.customRecycleView = Utils.findRequiredViewAsType(source, R.id.custom_recycle_view, "field 'customRecycleView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShicaopeixunBanFragment target = this.target;
        // unbind may run only once; a second call throws because the target has already been
        // released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshCusLayout = null;
        target.customRecycleView = null;
    }
}
