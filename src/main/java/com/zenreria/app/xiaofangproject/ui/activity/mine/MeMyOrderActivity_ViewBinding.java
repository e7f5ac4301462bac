/*
 * Attaches MeMyOrderActivity's widgets and its back-button handler to views in an inflated layout,
 * and detaches them again. The constructor looks up each view by resource id under source and
 * assigns it to the activity's fields. unbind reverses that work. Construct it once on the UI
 * thread after the layout exists, and call unbind at most once.
 */
package com.zenreria.app.xiaofangproject.ui.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.zenreria.app.xiaofangproject.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MeMyOrderActivity_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; null afterwards marks the binding as cleared.
   */
  private MeMyOrderActivity target;

  /**
   * Kept so unbind can remove the listener from the same view it was set on.
   */
  private View backView;

  @UiThread
  public MeMyOrderActivity_ViewBinding(final MeMyOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an IllegalStateException naming the field if the id is absent from source
    // or the view has the wrong type, so a layout change fails right here.
    target.tvCustomTitle = Utils.findRequiredViewAsType(source, R.id.custom_head_title, "field 'tvCustomTitle'", TextView.class);
    target.refreshCusLayout = Utils.findRequiredViewAsType(source, R.id.refresh_cus_layout, "field 'refreshCusLayout'", SmartRefreshLayout.class);
    target.customRecycleView = Utils.findRequiredViewAsType(source, R.id.custom_recycle_view, "field 'customRecycleView'", RecyclerView.class);
    target.llNoDataContainerNew = Utils.findRequiredViewAsType(source, R.id.ll_no_data_container_new, "field 'llNoDataContainerNew'", LinearLayout.class);
    target.ivNoDataImg = Utils.findRequiredViewAsType(source, R.id.iv_no_data_img, "field 'ivNoDataImg'", ImageView.class);
    target.tvNoDataContent = Utils.findRequiredViewAsType(source, R.id.tv_no_data_content, "field 'tvNoDataContent'", TextView.class);
    target.btnNoDataNew = Utils.findRequiredViewAsType(source, R.id.btn_no_data_new, "field 'btnNoDataNew'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    // Butter Knife's debouncing listener filters rapid repeat clicks before forwarding the click
    // to onViewClicked.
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
    MeMyOrderActivity target = this.target;
    // A second unbind fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCustomTitle = null;
    target.refreshCusLayout = null;
    target.customRecycleView = null;
    target.llNoDataContainerNew = null;
    target.ivNoDataImg = null;
    target.tvNoDataContent = null;
    target.btnNoDataNew = null;

    // Removing the listener drops the view's reference to the anonymous class, which holds the
    // activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
