/*
 * Connects RankFragment's view fields to views in its inflated layout and sends clicks on the
 * bottom bar to onViewClicked. The constructor looks up each view by id and fails if one is
 * missing or has the wrong type. unbind sets those fields back to null and detaches the click
 * listener.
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

public class RankFragment_ViewBinding implements Unbinder {
  private RankFragment target;

  /**
   * Kept so unbind can remove the listener registered on it.
   */
  private View clickView;

  @UiThread
  public RankFragment_ViewBinding(final RankFragment target, View source) {
    this.target = target;

    View view;
    target.listPaihangNewbang = Utils.findRequiredViewAsType(source, R.id.list_paihang_newbang, "field 'listPaihangNewbang'", RecyclerView.class);
    // One lookup serves both as the field value and as the click target.
    view = Utils.findRequiredView(source, R.id.ll_paihangbang_new_bottom, "field 'llPaihangbangNewBottom' and method 'onViewClicked'");
    target.llPaihangbangNewBottom = Utils.castView(view, R.id.ll_paihangbang_new_bottom, "field 'llPaihangbangNewBottom'", LinearLayout.class);
    clickView = view;
    // The debouncing listener ignores further taps until the current one has been handled on the
    // main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llNoDataContainerNew = Utils.findRequiredViewAsType(source, R.id.ll_no_data_container_new, "field 'llNoDataContainerNew'", LinearLayout.class);
    target.ivNoDataImg = Utils.findRequiredViewAsType(source, R.id.iv_no_data_img, "field 'ivNoDataImg'", ImageView.class);
    target.tvNoDataContent = Utils.findRequiredViewAsType(source, R.id.tv_no_data_content, "field 'tvNoDataContent'", TextView.class);
    target.btnNoDataNew = Utils.findRequiredViewAsType(source, R.id.btn_no_data_new, "field 'btnNoDataNew'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankFragment target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listPaihangNewbang = null;
    target.llPaihangbangNewBottom = null;
    target.llNoDataContainerNew = null;
    target.ivNoDataImg = null;
    target.tvNoDataContent = null;
    target.btnNoDataNew = null;

    // Detaching the listener stops the view from holding on to the fragment after unbind.
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
