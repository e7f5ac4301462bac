/*
 * Wires the exercise screen's layout into a SequentialExercisesRActivity. The constructor looks up
 * each required view under a root view, stores it on the activity's fields, and connects seven
 * clickable views to the activity's single onViewClicked(View) handler through ButterKnife's
 * debouncing listener. Each clickable view is also kept in a private field here so that unbind()
 * can detach its listener later. The constructor runs once the layout exists, and unbind() may be
 * called only once after it; a second call throws.
 */
package com.zenreria.app.xiaofangproject.ui.activity.theoryExam;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.zenreria.app.xiaofangproject.R;
import com.zenreria.app.xiaofangproject.component.NoStyleRCountDownTime;
import com.zenreria.app.xiaofangproject.component.table.SegmentRTabLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SequentialExercisesRActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind() clears it, and a null value then tells a
   * repeated unbind() that the bindings are already gone.
   */
  private SequentialExercisesRActivity target;

  /**
   * Views with click listeners are held here as plain View references, apart from the activity's
   * typed fields, so unbind() can still reach them after it has nulled those fields. iv_return and
   * ll_exercises_card have no activity field at all and are reachable only through these.
   */
  private View viewIvExercisesSetting;

  private View viewLlExercisesNewDelete;

  private View viewLlExercisesNewCollect;

  private View viewTvExercisesSubmitExam;

  private View viewIvLiving;

  private View viewIvReturn;

  private View viewLlExercisesCard;

  /**
   * Must be called on the main thread with a root view that contains every id used below. A
   * missing id makes findRequiredView throw an IllegalStateException whose message includes the
   * description string. A view of the wrong class fails the cast the same way, so the activity is
   * never left with a half-bound layout.
   */
  @UiThread
  public SequentialExercisesRActivity_ViewBinding(final SequentialExercisesRActivity target, View source) {
    this.target = target;

    // One scratch variable is reused for each clickable view because the view is needed twice:
    // once to cast into the typed field and once to attach the listener.
    View view;
    target.rlExercisesBottomContainer = Utils.findRequiredViewAsType(source, R.id.rl_exercises_bottom_container, "field 'rlExercisesBottomContainer'", RelativeLayout.class);
    target.rlExercisesTitleContainer = Utils.findRequiredViewAsType(source, R.id.rl_exercises_title_container, "field 'rlExercisesTitleContainer'", RelativeLayout.class);
    target.ivExercisesReturn = Utils.findRequiredViewAsType(source, R.id.iv_exercises_return, "field 'ivExercisesReturn'", ImageView.class);
    // Clickable views are looked up untyped first and then cast, so one lookup serves both the
    // field assignment and setOnClickListener.
    view = Utils.findRequiredView(source, R.id.iv_exercises_setting, "field 'ivExercisesSetting' and method 'onViewClicked'");
    target.ivExercisesSetting = Utils.castView(view, R.id.iv_exercises_setting, "field 'ivExercisesSetting'", ImageView.class);
    viewIvExercisesSetting = view;
    // Each listener passes on the clicked view itself, so onViewClicked has to tell the seven
    // sources apart by v.getId(). The debouncing wrapper drops a click that arrives while an
    // earlier one is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Both line views are stored as plain View, so no type check applies to them.
    target.lineExercisesTitleContainer = Utils.findRequiredView(source, R.id.line_exercises_title_container, "field 'lineExercisesTitleContainer'");
    target.lineExercisesBottomContainer = Utils.findRequiredView(source, R.id.line_exercises_bottom_container, "field 'lineExercisesBottomContainer'");
    target.dividetvExercisesAllAll = Utils.findRequiredViewAsType(source, R.id.dividetv_exercises_all_all, "field 'dividetvExercisesAllAll'", TextView.class);
    target.ivExercisesTopDowntime = Utils.findRequiredViewAsType(source, R.id.iv_exercises_top_downtime, "field 'ivExercisesTopDowntime'", ImageView.class);
    // The tab layout and pager are typed lookups, so the layout must declare exactly these classes
    // or their subclasses for the cast to pass.
    target.tablayoutNewExercises = Utils.findRequiredViewAsType(source, R.id.tablayout_new_exercises, "field 'tablayoutNewExercises'", SegmentRTabLayout.class);
    target.viewpagerExercises = Utils.findRequiredViewAsType(source, R.id.viewpager_exercises, "field 'viewpagerExercises'", ViewPager.class);
    target.llExercisesTopDowntime = Utils.findRequiredViewAsType(source, R.id.ll_exercises_top_downtime, "field 'llExercisesTopDowntime'", LinearLayout.class);
    target.tvExercisesTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_exercises_top_title, "field 'tvExercisesTopTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_exercises_new_delete, "field 'llExercisesNewDelete' and method 'onViewClicked'");
    target.llExercisesNewDelete = Utils.castView(view, R.id.ll_exercises_new_delete, "field 'llExercisesNewDelete'", LinearLayout.class);
    viewLlExercisesNewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvExercisesDelete = Utils.findRequiredViewAsType(source, R.id.tv_exercises_delete, "field 'tvExercisesDelete'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_exercises_new_collect, "field 'llExercisesNewCollect' and method 'onViewClicked'");
    target.llExercisesNewCollect = Utils.castView(view, R.id.ll_exercises_new_collect, "field 'llExercisesNewCollect'", LinearLayout.class);
    viewLlExercisesNewCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivExercisesNewCollect = Utils.findRequiredViewAsType(source, R.id.iv_exercises_new_collect, "field 'ivExercisesNewCollect'", ImageView.class);
    target.tvExercisesNewCollect = Utils.findRequiredViewAsType(source, R.id.tv_exercises_new_collect, "field 'tvExercisesNewCollect'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_exercises_submit_exam, "field 'tvExercisesSubmitExam' and method 'onViewClicked'");
    target.tvExercisesSubmitExam = Utils.castView(view, R.id.tv_exercises_submit_exam, "field 'tvExercisesSubmitExam'", TextView.class);
    viewTvExercisesSubmitExam = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvExercisesNewCorrect = Utils.findRequiredViewAsType(source, R.id.tv_exercises_new_correct, "field 'tvExercisesNewCorrect'", TextView.class);
    target.tvExercisesNewIncorrect = Utils.findRequiredViewAsType(source, R.id.tv_exercises_new_incorrect, "field 'tvExercisesNewIncorrect'", TextView.class);
    target.tvExercisesAllNewHad = Utils.findRequiredViewAsType(source, R.id.tv_exercises_all_new_had, "field 'tvExercisesAllNewHad'", TextView.class);
    target.tvExercisesAllAllNew = Utils.findRequiredViewAsType(source, R.id.tv_exercises_all_all_new, "field 'tvExercisesAllAllNew'", TextView.class);
    // downTimeMonikaoshiNewReturn must be a NoStyleRCountDownTime in the layout; any other view
    // with this id fails the cast.
    target.downTimeMonikaoshiNewReturn = Utils.findRequiredViewAsType(source, R.id.down_time_monikaoshi_new_return, "field 'downTimeMonikaoshiNewReturn'", NoStyleRCountDownTime.class);
    view = Utils.findRequiredView(source, R.id.iv_living, "field 'ivLiving' and method 'onViewClicked'");
    target.ivLiving = Utils.castView(view, R.id.iv_living, "field 'ivLiving'", ImageView.class);
    viewIvLiving = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // iv_return and ll_exercises_card only pass on clicks. The activity keeps no field for them,
    // so their description names only the method, and the reference kept here is the only handle
    // to them.
    view = Utils.findRequiredView(source, R.id.iv_return, "method 'onViewClicked'");
    viewIvReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_exercises_card, "method 'onViewClicked'");
    viewLlExercisesCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SequentialExercisesRActivity target = this.target;
    // The null check makes unbind() one-shot: target is cleared on the next line, so a repeated
    // call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same fields the constructor set, in the same order, including field-only views
    // such as ivExercisesReturn that never had a listener.
    target.rlExercisesBottomContainer = null;
    target.rlExercisesTitleContainer = null;
    target.ivExercisesReturn = null;
    target.ivExercisesSetting = null;
    target.lineExercisesTitleContainer = null;
    target.lineExercisesBottomContainer = null;
    target.dividetvExercisesAllAll = null;
    target.ivExercisesTopDowntime = null;
    target.tablayoutNewExercises = null;
    target.viewpagerExercises = null;
    target.llExercisesTopDowntime = null;
    target.tvExercisesTopTitle = null;
    target.llExercisesNewDelete = null;
    target.tvExercisesDelete = null;
    target.llExercisesNewCollect = null;
    target.ivExercisesNewCollect = null;
    target.tvExercisesNewCollect = null;
    target.tvExercisesSubmitExam = null;
    target.tvExercisesNewCorrect = null;
    target.tvExercisesNewIncorrect = null;
    target.tvExercisesAllNewHad = null;
    target.tvExercisesAllAllNew = null;
    target.downTimeMonikaoshiNewReturn = null;
    target.ivLiving = null;

    // Listeners are removed after the fields are nulled. This works because the views are reached
    // through this class's own references, not the activity's fields. Each listener holds the
    // final target captured by the constructor, so a listener left attached would keep the
    // activity reachable from its view.
    viewIvExercisesSetting.setOnClickListener(null);
    viewIvExercisesSetting = null;
    viewLlExercisesNewDelete.setOnClickListener(null);
    viewLlExercisesNewDelete = null;
    viewLlExercisesNewCollect.setOnClickListener(null);
    viewLlExercisesNewCollect = null;
    viewTvExercisesSubmitExam.setOnClickListener(null);
    viewTvExercisesSubmitExam = null;
    viewIvLiving.setOnClickListener(null);
    viewIvLiving = null;
    viewIvReturn.setOnClickListener(null);
    viewIvReturn = null;
    viewLlExercisesCard.setOnClickListener(null);
    viewLlExercisesCard = null;
  }
}
