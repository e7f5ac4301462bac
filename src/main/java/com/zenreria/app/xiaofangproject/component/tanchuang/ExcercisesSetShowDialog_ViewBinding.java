/*
 * ButterKnife binding for ExcercisesSetShowDialog; ButterKnife.bind locates and constructs it for
 * the dialog. The constructor finds each view by its R.id in the inflated source and casts it into
 * the dialog's fields. It also routes taps on the two switch icons through debouncing listeners to
 * onViewClicked. unbind nulls those fields and click listeners again and can succeed only once.
 */
package com.zenreria.app.xiaofangproject.component.tanchuang;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenreria.app.xiaofangproject.R;
import com.zenreria.app.xiaofangproject.component.seekbar.BubbleRSeekBar;

public class ExcercisesSetShowDialog_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; null here means the bindings were already
   * released.
   */
  private ExcercisesSetShowDialog target;
  /**
   * Kept only so unbind can detach the click listener it installed.
   */
  private View view3;
  private View view2;

  @UiThread
  public ExcercisesSetShowDialog_ViewBinding(ExcercisesSetShowDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, naming
    // the quoted field in the message, so the layout must contain every view listed here.
    target.llExcerciseSetNightModeNewContainer = Utils.findRequiredViewAsType(source, R.id.ll_excercise_set_night_mode_new_container, "field 'llExcerciseSetNightModeNewContainer'", LinearLayout.class);
    target.tvExcerciseSetNightModeNewSwitch = Utils.findRequiredViewAsType(source, R.id.tv_excercise_set_night_mode_new_switch, "field 'tvExcerciseSetNightModeNewSwitch'", TextView.class);
    // The night-mode icon is both a field and a click source, so it is fetched once as a plain
    // View, cast for the field, then given a listener.
    view3 = Utils.findRequiredView(source, R.id.iv_excercise_set_night_mode_new_switch, "field 'ivExcerciseSetNightModeNewSwitch' and method 'onViewClicked'");
    target.ivExcerciseSetNightModeNewSwitch = Utils.castView(view3, R.id.iv_excercise_set_night_mode_new_switch, "field 'ivExcerciseSetNightModeNewSwitch'", ImageView.class);
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so clicks delivered back to back count once.
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onViewClicked(clickView);
      }
    });
    target.tvExcerciseSetAutoNextNewSwitch = Utils.findRequiredViewAsType(source, R.id.tv_excercise_set_auto_next_new_switch, "field 'tvExcerciseSetAutoNextNewSwitch'", TextView.class);
    // Same single lookup for the auto-next icon, which is likewise a field and a click source.
    view2 = Utils.findRequiredView(source, R.id.iv_excercise_set_auto_next_new_switch, "field 'ivExcerciseSetAutoNextNewSwitch' and method 'onViewClicked'");
    target.ivExcerciseSetAutoNextNewSwitch = Utils.castView(view2, R.id.iv_excercise_set_auto_next_new_switch, "field 'ivExcerciseSetAutoNextNewSwitch'", ImageView.class);
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onViewClicked(clickView);
      }
    });
    // The five font labels and the seek bar are bound for styling only and get no listeners.
    target.tvSeekbarExcerciseSetFontNew22 = Utils.findRequiredViewAsType(source, R.id.tv_seekbar_excercise_set_font_new22, "field 'tvSeekbarExcerciseSetFontNew22'", TextView.class);
    target.tvSeekbarExcerciseSetFontNew33 = Utils.findRequiredViewAsType(source, R.id.tv_seekbar_excercise_set_font_new33, "field 'tvSeekbarExcerciseSetFontNew33'", TextView.class);
    target.tvSeekbarExcerciseSetFont44 = Utils.findRequiredViewAsType(source, R.id.tv_seekbar_excercise_set_font44, "field 'tvSeekbarExcerciseSetFont44'", TextView.class);
    target.tvSeekbarExcerciseSetFontNew1 = Utils.findRequiredViewAsType(source, R.id.tv_seekbar_excercise_set_font_new1, "field 'tvSeekbarExcerciseSetFontNew1'", TextView.class);
    target.tvSeekbarExcerciseSetFont2 = Utils.findRequiredViewAsType(source, R.id.tv_seekbar_excercise_set_font2, "field 'tvSeekbarExcerciseSetFont2'", TextView.class);
    target.seekbarExcerciseSetFont = Utils.findRequiredViewAsType(source, R.id.seekbar_excercise_set_font, "field 'seekbarExcerciseSetFont'", BubbleRSeekBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExcercisesSetShowDialog target = this.target;
    // A second unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llExcerciseSetNightModeNewContainer = null;
    target.tvExcerciseSetNightModeNewSwitch = null;
    target.ivExcerciseSetNightModeNewSwitch = null;
    target.tvExcerciseSetAutoNextNewSwitch = null;
    target.ivExcerciseSetAutoNextNewSwitch = null;
    target.tvSeekbarExcerciseSetFontNew22 = null;
    target.tvSeekbarExcerciseSetFontNew33 = null;
    target.tvSeekbarExcerciseSetFont44 = null;
    target.tvSeekbarExcerciseSetFontNew1 = null;
    target.tvSeekbarExcerciseSetFont2 = null;
    target.seekbarExcerciseSetFont = null;

    // The anonymous listeners capture target, so detaching them drops their references to the
    // dialog.
    view3.setOnClickListener(null);
    view3 = null;
    view2.setOnClickListener(null);
    view2 = null;
  }
}
