/*
 * Links the fragment's pull-to-refresh layout and its list to the views with matching ids inside a
 * given root view, and clears both references on unbind. The constructor runs on the UI thread
 * after the layout exists, and unbind may run only once.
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

public class LilunpeixunRFragment_ViewBinding implements Unbinder {
    private LilunpeixunRFragment target;

    @UiThread
    public LilunpeixunRFragment_ViewBinding(LilunpeixunRFragment target, View source) {
        this.target = target;

        // The lookup fails with an exception if the id is absent or the view has another type; the
        // quoted field name is used in that message.
        target.refreshCusLayout = Utils.findRequiredViewAsType(source, R.id.refresh_cus_layout, "field 'refreshCusLayout'", SmartRefreshLayout.class);
        target.customRecycleView = Utils.findRequiredViewAsType(source, R.id.custom_recycleView, "field 'customRecycleView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LilunpeixunRFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshCusLayout = null;
        target.customRecycleView = null;
    }
}
