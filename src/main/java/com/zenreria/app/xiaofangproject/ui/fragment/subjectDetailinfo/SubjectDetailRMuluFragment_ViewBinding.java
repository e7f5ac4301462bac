/*
 * Wires SubjectDetailRMuluFragment to its layout. The constructor finds the list and the four
 * empty-state views by id in the source view and stores them in the fragment's fields, and unbind
 * sets all five back to null.
 */
package com.zenreria.app.xiaofangproject.ui.fragment.subjectDetailinfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.zenreria.app.xiaofangproject.R;

import butterknife.internal.Utils;

public class SubjectDetailRMuluFragment_ViewBinding implements Unbinder {
  private SubjectDetailRMuluFragment target;

  @UiThread
  public SubjectDetailRMuluFragment_ViewBinding(SubjectDetailRMuluFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong type throws right away, so the
    // layout must contain the list and every empty-state view.
    target.listSubjectNewDetail = Utils.findRequiredViewAsType(source, R.id.list_subject_new_detail, "field 'listSubjectNewDetail'", RecyclerView.class);
    target.llNoDataContainerNew = Utils.findRequiredViewAsType(source, R.id.ll_no_data_container_new, "field 'llNoDataContainerNew'", LinearLayout.class);
    target.ivNoDataImg = Utils.findRequiredViewAsType(source, R.id.iv_no_data_img, "field 'ivNoDataImg'", ImageView.class);
    target.tvNoDataContent = Utils.findRequiredViewAsType(source, R.id.tv_no_data_content, "field 'tvNoDataContent'", TextView.class);
    target.btnNoDataNew = Utils.findRequiredViewAsType(source, R.id.btn_no_data_new, "field 'btnNoDataNew'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubjectDetailRMuluFragment target = this.target;
    // Unbinding twice throws, which shows a lifecycle mistake instead of hiding it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so the bound views are no longer
    // reachable through this binding.
    this.target = null;

    // Nulling the fields stops the fragment from holding views after they are destroyed; code in
    // the fragment that runs after this sees null views.
    target.listSubjectNewDetail = null;
    target.llNoDataContainerNew = null;
    target.ivNoDataImg = null;
    target.tvNoDataContent = null;
    target.btnNoDataNew = null;
  }
}
