package com.zenreria.app.xiaofangproject.ui.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.zenreria.app.xiaofangproject.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds MeGerenInfoActivity's title, avatar and name field, and routes the back and save clicks
 * to onViewClicked.
 */
public class MeGerenInfoActivity_ViewBinding implements Unbinder {
  private MeGerenInfoActivity target;

  private View backView;

  private View saveView;

  @UiThread
  public MeGerenInfoActivity_ViewBinding(final MeGerenInfoActivity target, View source) {
    this.target = target;

    View view;
    target.customHeadTitle = Utils.findRequiredViewAsType(source, R.id.custom_head_title, "field 'customHeadTitle'", TextView.class);
    target.ivMeGerenInfoHeader = Utils.findRequiredViewAsType(source, R.id.iv_me_geren_info_header, "field 'ivMeGerenInfoHeader'", ImageView.class);
    target.etMeGerenInfoName = Utils.findRequiredViewAsType(source, R.id.et_me_geren_info_name, "field 'etMeGerenInfoName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_me_geren_info_save, "method 'onViewClicked'");
    saveView = view;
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
    MeGerenInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customHeadTitle = null;
    target.ivMeGerenInfoHeader = null;
    target.etMeGerenInfoName = null;

    backView.setOnClickListener(null);
    backView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
