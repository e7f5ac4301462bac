/*
 * Binds views from a source view tree into fields of MoniKaoshiStartRActivity and sends clicks on
 * seven views to its single onViewClicked method, which must tell them apart by the View it is
 * given. The constructor looks up each view by id and casts it where the field needs a specific
 * type. It stores each clickable view in a private field and attaches a DebouncingOnClickListener
 * to it. unbind is meant to run once, afterwards; it nulls the activity's view fields and detaches
 * every listener so the views no longer reach the activity.
 */
package com.zenreria.app.xiaofangproject.ui.activity.theoryExam;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.zenreria.app.xiaofangproject.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

public class MoniKaoshiStartRActivity_ViewBinding implements Unbinder {
  /**
   * Lets unbind null the activity's fields, and acts as the bound flag, because unbind clears it.
   */
  private MoniKaoshiStartRActivity target;

  /**
   * Kept only so unbind can remove the listener set on this view; the six view fields below serve
   * the same purpose for their views.
   */
  private View view2131362307;

  private View view2131362165;

  private View view2131362306;

  private View view2131362447;

  private View view2131361966;

  private View view2131361964;

  private View view2131361965;

  @UiThread
  public MoniKaoshiStartRActivity_ViewBinding(final MoniKaoshiStartRActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this id, so a layout missing any id fails
    // here instead of leaving a null field; the quoted description goes into that error.
    view = Utils.findRequiredView(source, R.id.iv_start_monikaoshi_r_header, "field 'ivStartMonikaoshiRHeader' and method 'onViewClicked'");
    // One lookup feeds both the typed header field and the click listener; castView throws if the
    // view is not a CircleImageView.
    target.ivStartMonikaoshiRHeader = Utils.castView(view, R.id.iv_start_monikaoshi_r_header, "field 'ivStartMonikaoshiRHeader'", CircleImageView.class);
    view2131362307 = view;
    // The debouncing listener ignores a click that quickly follows another, so a double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four text views are bound as fields only and get no listener, so unbind just nulls
    // them.
    target.tvStartMonikaoshiRName = Utils.findRequiredViewAsType(source, R.id.tv_start_monikaoshi_r_name, "field 'tvStartMonikaoshiRName'", TextView.class);
    target.tvStartMonikaoshiKaoshicishu = Utils.findRequiredViewAsType(source, R.id.tv_start_monikaoshi_kaoshicishu, "field 'tvStartMonikaoshiKaoshicishu'", TextView.class);
    target.tvStartMonikaoshiRHegecishu = Utils.findRequiredViewAsType(source, R.id.tv_start_monikaoshi_r_hegecishu, "field 'tvStartMonikaoshiRHegecishu'", TextView.class);
    target.tvStartMonikaoshiRPinjunfen = Utils.findRequiredViewAsType(source, R.id.tv_start_monikaoshi_r_pinjunfen, "field 'tvStartMonikaoshiRPinjunfen'", TextView.class);
    // Click-only binding: no activity field is set, and the view is kept only so its listener can
    // be detached later.
    view = Utils.findRequiredView(source, R.id.bt_fabu_exit, "method 'onViewClicked'");
    view2131362165 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_start_monikaoshi_r_head_bg, "method 'onViewClicked'");
    view2131362306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_fragment_new_push, "method 'onViewClicked'");
    view2131362447 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_monikaoshi_shouci, "method 'onViewClicked'");
    view2131361966 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_monikaoshi_jinri_hexige, "method 'onViewClicked'");
    view2131361964 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_monikaoshi_kaoshi, "method 'onViewClicked'");
    view2131361965 = view;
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
    MoniKaoshiStartRActivity target = this.target;
    // A second unbind call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind call fails the check above.
    this.target = null;

    target.ivStartMonikaoshiRHeader = null;
    target.tvStartMonikaoshiRName = null;
    target.tvStartMonikaoshiKaoshicishu = null;
    target.tvStartMonikaoshiRHegecishu = null;
    target.tvStartMonikaoshiRPinjunfen = null;

    // Each anonymous listener holds the activity through the captured target parameter, so it is
    // detached before the view reference is dropped.
    view2131362307.setOnClickListener(null);
    view2131362307 = null;
    view2131362165.setOnClickListener(null);
    view2131362165 = null;
    view2131362306.setOnClickListener(null);
    view2131362306 = null;
    view2131362447.setOnClickListener(null);
    view2131362447 = null;
    view2131361966.setOnClickListener(null);
    view2131361966 = null;
    view2131361964.setOnClickListener(null);
    view2131361964 = null;
    view2131361965.setOnClickListener(null);
    view2131361965 = null;
  }
}
