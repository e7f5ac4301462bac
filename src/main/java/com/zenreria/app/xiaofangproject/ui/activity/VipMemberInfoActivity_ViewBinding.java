/*
 * Looks up the views of the VIP member screen in a source view, stores them in the activity's
 * fields, and attaches click listeners that all forward to the activity's single onViewClicked
 * method. The constructor does all the binding at once. It also keeps the six clickable views in
 * its own fields so that unbind can detach their listeners later. unbind is meant to run once
 * after the constructor: it clears the target, nulls the activity's bound fields and removes each
 * listener, and a second call throws IllegalStateException.
 */
package com.zenreria.app.xiaofangproject.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenreria.app.xiaofangproject.R;

public class VipMemberInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bindings; unbind sets this to null, and that null is how a repeated
   * unbind is detected.
   */
  private VipMemberInfoActivity target;

  /**
   * Each clickable view is also kept here because iv_title_left and iv_title_left_2 have no
   * activity field at all, and unbind needs a reference to every view whose listener it must
   * remove.
   */
  private View view2131361969;

  private View view2131362460;

  private View view2131362462;

  private View view2131362461;

  private View view2131362165;

  private View view2131362166;

  @UiThread
  public VipMemberInfoActivity_ViewBinding(final VipMemberInfoActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, so the untyped reference can be cast into the activity
    // field, saved in a view field and given a listener.
    View view;
    target.layoutChangkaokemuDetailDataRContainer = Utils.findRequiredViewAsType(source, R.id.layout_changkaokemu_detail_data_r_container, "field 'layoutChangkaokemuDetailDataRContainer'", ConstraintLayout.class);
    target.ivVipmemberRTop1 = Utils.findRequiredViewAsType(source, R.id.iv_vipmember_r_top_1, "field 'ivVipmemberRTop1'", ImageView.class);
    target.ivVipmemberRTop2 = Utils.findRequiredViewAsType(source, R.id.iv_vipmember_r_top_2, "field 'ivVipmemberRTop2'", ImageView.class);
    target.mTvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'mTvTag'", TextView.class);
    target.llVipmemberRMiddle = Utils.findRequiredViewAsType(source, R.id.ll_vipmember_r_middle, "field 'llVipmemberRMiddle'", LinearLayout.class);
    // For views that are both a field and a click target, lookup and cast are split so the plain
    // View is still in hand for setOnClickListener.
    view = Utils.findRequiredView(source, R.id.btn_vip_member_r_middle, "field 'btnVipMemberRMiddle' and method 'onViewClicked'");
    target.btnVipMemberRMiddle = Utils.castView(view, R.id.btn_vip_member_r_middle, "field 'btnVipMemberRMiddle'", TextView.class);
    view2131361969 = view;
    // The debouncing listener guards against rapid repeated clicks; every listener passes the
    // clicked view on, so onViewClicked has to tell the six views apart by that argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The submit button is bound as a field only; no listener is attached here, so any click
    // handling for it has to be set by the activity itself.
    target.btnVipMemberRSubmit = Utils.findRequiredViewAsType(source, R.id.btn_vip_member_r_submit, "field 'btnVipMemberRSubmit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_vipmember_container_r_e_select1, "field 'llVipmemberContainerRESelect1' and method 'onViewClicked'");
    target.llVipmemberContainerRESelect1 = Utils.castView(view, R.id.ll_vipmember_container_r_e_select1, "field 'llVipmemberContainerRESelect1'", LinearLayout.class);
    view2131362460 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvVipmemberTitleSelect1 = Utils.findRequiredViewAsType(source, R.id.tv_vipmember_title_select1, "field 'tvVipmemberTitleSelect1'", TextView.class);
    target.tvVipmemberPriceRSelect1 = Utils.findRequiredViewAsType(source, R.id.tv_vipmember_price_r_select1, "field 'tvVipmemberPriceRSelect1'", TextView.class);
    target.tvVipmemberTimeSelect1 = Utils.findRequiredViewAsType(source, R.id.tv_vipmember_time_select1, "field 'tvVipmemberTimeSelect1'", TextView.class);
    target.tvVipmemberDescRSelect1 = Utils.findRequiredViewAsType(source, R.id.tv_vipmember_desc_r_select1, "field 'tvVipmemberDescRSelect1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_vipmember_container_select2, "field 'llVipmemberContainerSelect2' and method 'onViewClicked'");
    target.llVipmemberContainerSelect2 = Utils.castView(view, R.id.ll_vipmember_container_select2, "field 'llVipmemberContainerSelect2'", LinearLayout.class);
    view2131362462 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvVipmemberTitleRSelect2 = Utils.findRequiredViewAsType(source, R.id.tv_vipmember_title_r_select2, "field 'tvVipmemberTitleRSelect2'", TextView.class);
    target.tvVipmemberPriceRSelect2 = Utils.findRequiredViewAsType(source, R.id.tv_vipmember_price_r_select2, "field 'tvVipmemberPriceRSelect2'", TextView.class);
    target.tvVipmemberTimeRSelect2 = Utils.findRequiredViewAsType(source, R.id.tv_vipmember_time_r_select2, "field 'tvVipmemberTimeRSelect2'", TextView.class);
    target.tvVipmemberDescSelect2 = Utils.findRequiredViewAsType(source, R.id.tv_vipmember_desc_select2, "field 'tvVipmemberDescSelect2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_vipmember_container_r_select3, "field 'llVipmemberContainerRSelect3' and method 'onViewClicked'");
    target.llVipmemberContainerRSelect3 = Utils.castView(view, R.id.ll_vipmember_container_r_select3, "field 'llVipmemberContainerRSelect3'", LinearLayout.class);
    view2131362461 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvVipmemberTitleSelect3 = Utils.findRequiredViewAsType(source, R.id.tv_vipmember_title_select3, "field 'tvVipmemberTitleSelect3'", TextView.class);
    target.tvVipmemberPriceSelect3 = Utils.findRequiredViewAsType(source, R.id.tv_vipmember_price_select3, "field 'tvVipmemberPriceSelect3'", TextView.class);
    target.tvVipmemberTimeSelect3 = Utils.findRequiredViewAsType(source, R.id.tv_vipmember_time_select3, "field 'tvVipmemberTimeSelect3'", TextView.class);
    target.tvVipmemberDescSelect3 = Utils.findRequiredViewAsType(source, R.id.tv_vipmember_desc_select3, "field 'tvVipmemberDescSelect3'", TextView.class);
    target.llVipmemberStep4 = Utils.findRequiredViewAsType(source, R.id.ll_vipmember_step_4, "field 'llVipmemberStep4'", LinearLayout.class);
    target.llTag4 = Utils.findRequiredViewAsType(source, R.id.ll_tag_4, "field 'llTag4'", LinearLayout.class);
    target.llNoDataContainerNew = Utils.findRequiredViewAsType(source, R.id.ll_no_data_container_new, "field 'llNoDataContainerNew'", LinearLayout.class);
    target.ivNoDataImg = Utils.findRequiredViewAsType(source, R.id.iv_no_data_img, "field 'ivNoDataImg'", ImageView.class);
    target.tvNoDataContent = Utils.findRequiredViewAsType(source, R.id.tv_no_data_content, "field 'tvNoDataContent'", TextView.class);
    target.btnNoDataNew = Utils.findRequiredViewAsType(source, R.id.btn_no_data_new, "field 'btnNoDataNew'", TextView.class);
    target.tvTag1 = Utils.findRequiredViewAsType(source, R.id.tv_tag_1, "field 'tvTag1'", TextView.class);
    target.tvTag2 = Utils.findRequiredViewAsType(source, R.id.tv_tag_2, "field 'tvTag2'", TextView.class);
    target.tvTag3 = Utils.findRequiredViewAsType(source, R.id.tv_tag_3, "field 'tvTag3'", TextView.class);
    target.tvHuiyuan = Utils.findRequiredViewAsType(source, R.id.tv_huiyuan, "field 'tvHuiyuan'", TextView.class);
    // The two title-bar images are bound for clicks only and get no activity field, so the view
    // fields are their only references here.
    view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'onViewClicked'");
    view2131362165 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_left_2, "method 'onViewClicked'");
    view2131362166 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is cleared, so the rest of unbind can still reach the
    // activity after this.target becomes null.
    VipMemberInfoActivity target = this.target;
    // A null target means unbind has already run, so a second call fails instead of clearing
    // fields twice.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulls the activity's view fields so it stops holding views from the released layout; the
    // order follows the constructor.
    target.layoutChangkaokemuDetailDataRContainer = null;
    target.ivVipmemberRTop1 = null;
    target.ivVipmemberRTop2 = null;
    target.mTvTag = null;
    target.llVipmemberRMiddle = null;
    target.btnVipMemberRMiddle = null;
    target.btnVipMemberRSubmit = null;
    target.llVipmemberContainerRESelect1 = null;
    target.tvVipmemberTitleSelect1 = null;
    target.tvVipmemberPriceRSelect1 = null;
    target.tvVipmemberTimeSelect1 = null;
    target.tvVipmemberDescRSelect1 = null;
    target.llVipmemberContainerSelect2 = null;
    target.tvVipmemberTitleRSelect2 = null;
    target.tvVipmemberPriceRSelect2 = null;
    target.tvVipmemberTimeRSelect2 = null;
    target.tvVipmemberDescSelect2 = null;
    target.llVipmemberContainerRSelect3 = null;
    target.tvVipmemberTitleSelect3 = null;
    target.tvVipmemberPriceSelect3 = null;
    target.tvVipmemberTimeSelect3 = null;
    target.tvVipmemberDescSelect3 = null;
    target.llVipmemberStep4 = null;
    target.llTag4 = null;
    target.llNoDataContainerNew = null;
    target.ivNoDataImg = null;
    target.tvNoDataContent = null;
    target.btnNoDataNew = null;
    target.tvTag1 = null;
    target.tvTag2 = null;
    target.tvTag3 = null;
    target.tvHuiyuan = null;

    // Clearing each listener drops the anonymous listener's reference to the activity. These calls
    // expect the constructor to have completed, because that is where every view field is set.
    view2131361969.setOnClickListener(null);
    view2131361969 = null;
    view2131362460.setOnClickListener(null);
    view2131362460 = null;
    view2131362462.setOnClickListener(null);
    view2131362462 = null;
    view2131362461.setOnClickListener(null);
    view2131362461 = null;
    view2131362165.setOnClickListener(null);
    view2131362165 = null;
    view2131362166.setOnClickListener(null);
    view2131362166 = null;
  }
}
