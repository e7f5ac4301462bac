/*
 * Connects StartSequentialExercisesRActivity to its layout. Seven views are stored on the
 * activity's fields, and thirteen views get a debouncing click listener that passes the clicked
 * view to the activity's onViewClicked, which switches on its id. Two of the clickable views also
 * back activity fields. The other eleven exist only through the references kept here, which
 * unbind() uses to remove every listener after nulling the fields.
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

public class StartSequentialExercisesRActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind() sets this to null, and a null value makes any later unbind()
   * throw.
   */
  private StartSequentialExercisesRActivity target;

  /**
   * Each of the thirteen fields below holds one clickable view until unbind(). They are plain View
   * references because most of these views have no field on the activity.
   */
  private View viewIvStartSequentialExerciseHeader;

  private View viewBtnStartSequentialExercieStart;

  private View viewIvReturn;

  private View viewTvWalkthroughPrintLearningContinue;

  private View viewTvZhuanxiangLianxiTikuEntry;

  private View viewBtnSimpleTiku;

  private View viewTvWalkthroughReatpaMijuanAll;

  private View viewTvWalkthroughPrintLearningZhuangxiangLianxi;

  private View viewTvStartSequentialExercisesTraningAll;

  private View viewIvStartSequentialExercisesCuoti;

  private View viewTvWalkthroughPrintLearningWeizuoAll;

  private View viewLlStartSequentialExercisesCuoti;

  private View viewLlStartSequentialExercisesCollect;

  /**
   * Must run on the main thread with a root view containing every id below. A missing id or a view
   * of the wrong class throws an IllegalStateException naming the field or method from the
   * description string.
   */
  @UiThread
  public StartSequentialExercisesRActivity_ViewBinding(
      final StartSequentialExercisesRActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_start_sequential_exercise_header, "field 'ivStartSequentialExerciseHeader' and method 'onViewClicked'");
    // The avatar must be a CircleImageView, because the activity's field has that type and Glide
    // loads the header image into it. A click on it opens login only when the user is logged out.
    target.ivStartSequentialExerciseHeader = Utils.castView(view, R.id.iv_start_sequential_exercise_header, "field 'ivStartSequentialExerciseHeader'", CircleImageView.class);
    viewIvStartSequentialExerciseHeader = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These five text views only display values: onLoginSuccess writes the user name, and onResume
    // writes the progress percentage and the unfinished, error and collected counts.
    target.tvStartSequentialExercisesName = Utils.findRequiredViewAsType(source, R.id.tv_start_sequential_exercises_name, "field 'tvStartSequentialExercisesName'", TextView.class);
    target.tvStartSequentialExercisesRefreshRate = Utils.findRequiredViewAsType(source, R.id.tv_start_sequential_exercises_refresh_rate, "field 'tvStartSequentialExercisesRefreshRate'", TextView.class);
    target.tvStartSequentialExercisesWeizuoti = Utils.findRequiredViewAsType(source, R.id.tv_start_sequential_exercises_weizuoti, "field 'tvStartSequentialExercisesWeizuoti'", TextView.class);
    target.tvStartSequentialExercisesCuoti = Utils.findRequiredViewAsType(source, R.id.tv_start_sequential_exercises_cuoti, "field 'tvStartSequentialExercisesCuoti'", TextView.class);
    target.tvStartSequentialExercisesCollect = Utils.findRequiredViewAsType(source, R.id.tv_start_sequential_exercises_collect, "field 'tvStartSequentialExercisesCollect'", TextView.class);
    // The start button also backs a field because onResume changes its label. A click opens
    // practice with typeExam 1.
    view = Utils.findRequiredView(source, R.id.btn_start_sequential_exercie_start, "field 'btnStartSequentialExercieseStart' and method 'onViewClicked'");
    target.btnStartSequentialExercieseStart = Utils.castView(view, R.id.btn_start_sequential_exercie_start, "field 'btnStartSequentialExercieseStart'", TextView.class);
    viewBtnStartSequentialExercieStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // iv_return has no activity field; a click on it goes back.
    view = Utils.findRequiredView(source, R.id.iv_return, "method 'onViewClicked'");
    viewIvReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The continue link shares the avatar's branch and opens login only when the user is logged
    // out.
    view = Utils.findRequiredView(source, R.id.tv_walkthrough_print_learning_continue, "method 'onViewClicked'");
    viewTvWalkthroughPrintLearningContinue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This entry and btn_simple_tiku both open SimpleTikuActivity.
    view = Utils.findRequiredView(source, R.id.tv_zhuanxiang_lianxi_tiku_entry, "method 'onViewClicked'");
    viewTvZhuanxiangLianxiTikuEntry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_simple_tiku, "method 'onViewClicked'");
    viewBtnSimpleTiku = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Opens KaoqianMijuanRActivity with no extras.
    view = Utils.findRequiredView(source, R.id.tv_walkthrough_reatpa_mijuan_all, "method 'onViewClicked'");
    viewTvWalkthroughReatpaMijuanAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Opens ZhuanXiangLianXiRActivity with no extras.
    view = Utils.findRequiredView(source, R.id.tv_walkthrough_print_learning_zhuangxiang_lianxi, "method 'onViewClicked'");
    viewTvWalkthroughPrintLearningZhuangxiangLianxi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Opens practice with typeExam 15 and isFinish 0, the same as
    // tv_walkthrough_print_learning_weizuo_all.
    view = Utils.findRequiredView(source, R.id.tv_start_sequential_exercises_traning_all, "method 'onViewClicked'");
    viewTvStartSequentialExercisesTraningAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Opens NewErrorAndCollectActivity with isError 1 and no hasExamQuestions() check.
    view = Utils.findRequiredView(source, R.id.iv_start_sequential_exercises_cuoti, "method 'onViewClicked'");
    viewIvStartSequentialExercisesCuoti = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Takes the same branch as tv_start_sequential_exercises_traning_all.
    view = Utils.findRequiredView(source, R.id.tv_walkthrough_print_learning_weizuo_all, "method 'onViewClicked'");
    viewTvWalkthroughPrintLearningWeizuoAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Opens the list with isError 1, but only when hasExamQuestions() allows it; otherwise a toast
    // is shown.
    view = Utils.findRequiredView(source, R.id.ll_start_sequential_exercises_cuoti, "method 'onViewClicked'");
    viewLlStartSequentialExercisesCuoti = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Same guard as the row above, but with isError 2.
    view = Utils.findRequiredView(source, R.id.ll_start_sequential_exercises_collect, "method 'onViewClicked'");
    viewLlStartSequentialExercisesCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Nulls the seven activity fields, then detaches all thirteen listeners through this object's
   * references. A subclass overriding this must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    StartSequentialExercisesRActivity target = this.target;
    // target is cleared right after this check, so a second call throws instead of working on
    // views that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the seven typed fields are cleared on the activity; the eleven listener-only views were
    // never stored there.
    target.ivStartSequentialExerciseHeader = null;
    target.tvStartSequentialExercisesName = null;
    target.tvStartSequentialExercisesRefreshRate = null;
    target.tvStartSequentialExercisesWeizuoti = null;
    target.tvStartSequentialExercisesCuoti = null;
    target.tvStartSequentialExercisesCollect = null;
    target.btnStartSequentialExercieseStart = null;

    // Each listener captured the activity when it was created, so removing it keeps the views from
    // holding the activity reachable.
    viewIvStartSequentialExerciseHeader.setOnClickListener(null);
    viewIvStartSequentialExerciseHeader = null;
    viewBtnStartSequentialExercieStart.setOnClickListener(null);
    viewBtnStartSequentialExercieStart = null;
    viewIvReturn.setOnClickListener(null);
    viewIvReturn = null;
    viewTvWalkthroughPrintLearningContinue.setOnClickListener(null);
    viewTvWalkthroughPrintLearningContinue = null;
    viewTvZhuanxiangLianxiTikuEntry.setOnClickListener(null);
    viewTvZhuanxiangLianxiTikuEntry = null;
    viewBtnSimpleTiku.setOnClickListener(null);
    viewBtnSimpleTiku = null;
    viewTvWalkthroughReatpaMijuanAll.setOnClickListener(null);
    viewTvWalkthroughReatpaMijuanAll = null;
    viewTvWalkthroughPrintLearningZhuangxiangLianxi.setOnClickListener(null);
    viewTvWalkthroughPrintLearningZhuangxiangLianxi = null;
    viewTvStartSequentialExercisesTraningAll.setOnClickListener(null);
    viewTvStartSequentialExercisesTraningAll = null;
    viewIvStartSequentialExercisesCuoti.setOnClickListener(null);
    viewIvStartSequentialExercisesCuoti = null;
    viewTvWalkthroughPrintLearningWeizuoAll.setOnClickListener(null);
    viewTvWalkthroughPrintLearningWeizuoAll = null;
    viewLlStartSequentialExercisesCuoti.setOnClickListener(null);
    viewLlStartSequentialExercisesCuoti = null;
    viewLlStartSequentialExercisesCollect.setOnClickListener(null);
    viewLlStartSequentialExercisesCollect = null;
  }
}
