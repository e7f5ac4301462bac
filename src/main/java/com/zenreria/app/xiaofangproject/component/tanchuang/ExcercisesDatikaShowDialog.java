/*
 * Shows a dialog anchored to the bottom edge at 70% of screen height. It lists questions in a
 * six-column grid with the current index, the total, the correct and incorrect counts, and either
 * a delete or a collect action depending on deleteMode. The dialog keeps its own copy of the
 * question list and counters, and the caller keeps them in step through showQuestion,
 * updateAnswer, updateCollectState, applyTheme and removeCurrentQuestion. Each of these does
 * nothing until onCreate has bound the views and set ready, and nothing again after dismissDialog
 * clears it. User actions go back out through OnExercisesActionListener with the current position.
 */
package com.zenreria.app.xiaofangproject.component.tanchuang;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zenreria.app.xiaofangproject.R;
import com.zenreria.app.xiaofangproject.entity.greendao.QuestionBean;
import com.zenreria.app.xiaofangproject.ui.adapter.ExcercisesDatikaAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.util.DateUtils;
import app.util.Logger;
import app.util.ResourceUtil;
import app.util.SpUtils;

public class ExcercisesDatikaShowDialog extends Dialog {

    private OnExercisesActionListener listener;
    private Context context;
    /**
     * Index in questions of the highlighted question. Every update method overwrites it, and an
     * item click sets it before the listener is told.
     */
    private int position;
    /**
     * Seeded by the constructor, raised by updateAnswer when isOperation is true, and lowered by
     * removeCurrentQuestion.
     */
    private int correctCount;
    private int incorrectCount;
    private boolean deleteMode;
    /**
     * The constructor copies the caller's elements into this list, so removals here leave the
     * caller's list unchanged, while the QuestionBean objects themselves are shared.
     */
    private List<QuestionBean> questions = new ArrayList<>();
    private ExcercisesDatikaAdapter adapter;
    /**
     * Cached from the stored preference by applyTheme. updateCollectState uses it to pick the icon
     * set.
     */
    private boolean nightMode;
    /**
     * True only between binding in initView and dismissDialog. Every update method checks it, so
     * calls made before the first show or after dismissal never touch null views.
     */
    private boolean ready = false;

    @BindView(R.id.ll_exercises_bottom_new_container)
    LinearLayout llExercisesBottomNewContainer;
    @BindView(R.id.ll_exercises_new_delete)
    LinearLayout llExercisesNewDelete;
    @BindView(R.id.ll_exercises_new_collect)
    LinearLayout llExercisesNewCollect;
    @BindView(R.id.iv_exercises_new_collect)
    ImageView ivExercisesNewCollect;
    @BindView(R.id.tv_exercises_new_collect)
    TextView tvExercisesNewCollect;
    @BindView(R.id.iv_exercises_new_correct)
    ImageView ivExercisesNewCorrect;
    @BindView(R.id.tv_exercises_new_correct)
    TextView tvExercisesNewCorrect;
    @BindView(R.id.iv_exercises_new_incorrect)
    ImageView ivExercisesNewIncorrect;
    @BindView(R.id.tv_exercises_new_incorrect)
    TextView tvExercisesNewIncorrect;
    @BindView(R.id.tv_exercises_all_new_had)
    TextView tvExercisesAllNewHad;
    @BindView(R.id.divide_exercises_all_all_new)
    TextView divideExercisesAllAllNew;
    @BindView(R.id.tv_exercises_all_all_new)
    TextView tvExercisesAllAllNew;
    @BindView(R.id.list_new_excericses)
    RecyclerView listNewExcericses;

    private Unbinder unbinder;

    public ExcercisesDatikaShowDialog(@NonNull Context context, int position,
                                      List<QuestionBean> questions,
                                      int correctCount, int incorrectCount,
                                      boolean deleteMode, OnExercisesActionListener listener) {
        super(context, 2131951976);
        this.context = context;
        this.position = position;
        this.correctCount = correctCount;
        this.incorrectCount = incorrectCount;
        this.deleteMode = deleteMode;
        // questions must not be null, because addAll throws on a null collection.
        this.questions.addAll(questions);
        this.listener = listener;
    }

    /**
     * Shows the index one-based. For example, index 4 in a list of 20 questions reads 5 and 20.
     */
    private void updatePosition(int position) {
        if (ready) {
            this.position = position;
            tvExercisesAllNewHad.setText(String.valueOf(position + 1));
            tvExercisesAllAllNew.setText(String.valueOf(questions.size()));
        }
    }

    @SuppressLint("SetTextI18n")
    private void initView() {
        View view = LayoutInflater.from(context).inflate(2131558532, null);
        setContentView(view);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // ready is set straight after binding because applyTheme, updateAnswer and updatePosition
        // below are all gated on it and would otherwise do nothing.
        unbinder = ButterKnife.bind(this, view);
        ready = true;

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = Objects.requireNonNull(dialogWindow).getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Height is 70% of the screen height from DateUtils, truncated, so 2000 pixels gives 1400.
        // Full width and bottom gravity pin the dialog to the lower edge.
        lp.height = (int) (DateUtils.getScreenHeight() * 0.7);
        lp.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(lp);

        adapter = new ExcercisesDatikaAdapter(context, questions);

        listNewExcericses.setLayoutManager(new GridLayoutManager(context, 6));
        adapter.setSelectedPosition(position);
        listNewExcericses.setAdapter(adapter);
        // An item click records the new position and tells the listener, but does not move the
        // highlight or change the labels. Those change only when showQuestion or another update
        // method is called.
        adapter.setOnItemClickListener(new ExcercisesDatikaAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Integer pos) {
                position = pos;
                if (listener != null) {
                    listener.onItemSelected(position);
                }
            }
        });

        // true skips the adapter refresh in applyTheme, because the selected position was just set
        // on the new adapter.
        applyTheme(true);

        // With no question and isOperation false, this only writes the constructor's counts into
        // the labels.
        updateAnswer(position, null, false);
        updatePosition(position);

        if (deleteMode) {
            llExercisesNewDelete.setVisibility(View.VISIBLE);
            llExercisesNewCollect.setVisibility(View.GONE);
        } else {
            llExercisesNewDelete.setVisibility(View.GONE);
            llExercisesNewCollect.setVisibility(View.VISIBLE);
        }

        // onCreate runs only on the first show, so show repeats this scroll for later shows.
        listNewExcericses.scrollToPosition(position);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    public void show() {
        // super.show must come first, because on the first show it runs onCreate, which binds
        // listNewExcericses and sets ready.
        super.show();
        if (ready) {
            listNewExcericses.scrollToPosition(position);
        }
    }

    /**
     * Both actions pass the current position to the listener and leave the list and views
     * unchanged here.
     */
    @OnClick({R.id.ll_exercises_new_delete, R.id.ll_exercises_new_collect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_exercises_new_delete:
                if (listener != null) {
                    listener.onDelete(position);
                }
                break;
            case R.id.ll_exercises_new_collect:
                if (listener != null) {
                    listener.onCollect(position);
                }
                break;
            default:
                break;
        }
    }

    /**
     * position must be a valid index, or questions.get throws. Passing the list's own entry back
     * into the update methods copies its fields onto itself, so this call refreshes the collect
     * icon, counts, index labels and grid highlight.
     */
    public void showQuestion(int position) {
        if (ready) {
            this.position = position;
            QuestionBean question = questions.get(position);
            updateCollectState(position, question);
            updateAnswer(position, question, false);
            updatePosition(position);
            adapter.setSelectedPosition(this.position);
            adapter.notifyDataSetChanged();
            Logger.log("tttttttttttttt", incorrectCount + "::" + correctCount);
        }
    }

    /**
     * When question is given, only its collect flag is copied into the entry at position; with
     * null, the entry is shown as it is. A flag of 1 selects the collected icon and text, and any
     * other value the uncollected ones, each taken from the night or day set chosen by nightMode.
     */
    public void updateCollectState(int position, QuestionBean question) {
        if (ready) {
            this.position = position;
            if (question != null) {
                questions.get(position).setIsCollect(question.getIsCollect());
            }
            QuestionBean q = questions.get(this.position);
            if (nightMode) {
                if (q.getIsCollect() == 1) {
                    ivExercisesNewCollect.setImageResource(2131689717);
                    tvExercisesNewCollect.setText(ResourceUtil.getString(2131886161));
                } else {
                    ivExercisesNewCollect.setImageResource(2131689718);
                    tvExercisesNewCollect.setText(ResourceUtil.getString(2131886160));
                }
            } else {
                if (q.getIsCollect() == 1) {
                    ivExercisesNewCollect.setImageResource(2131689712);
                    tvExercisesNewCollect.setText(ResourceUtil.getString(2131886161));
                } else {
                    ivExercisesNewCollect.setImageResource(2131689713);
                    tvExercisesNewCollect.setText(ResourceUtil.getString(2131886160));
                }
            }
        }
    }

    /**
     * When questionBean is given, its finish flag, finish time, error flag and answer are copied
     * into the entry at position. With isOperation true, which needs a non-null questionBean,
     * error flag 2 adds one to correctCount, 1 adds one to incorrectCount, and other values change
     * neither. For example, 3 correct and 1 incorrect with flag 2 become 4 and 1. Each such call
     * counts again, even for the same question.
     */
    public void updateAnswer(int position, QuestionBean questionBean, boolean isOperation) {
        if (ready) {
            this.position = position;
            if (questionBean != null) {
                questions.get(position).setIsFinish(questionBean.getIsFinish());
                questions.get(this.position).setFinishTime(questionBean.getFinishTime());
                questions.get(this.position).setIsError(questionBean.getIsError());
                questions.get(this.position).setMyAnswer(questionBean.getMyAnswer());
            }
            if (isOperation) {
                Logger.log("tttttttttttttt", "isOperation00::" + questionBean.getIsError());
                if (questionBean.getIsError() == 2) {
                    correctCount++;
                } else if (questionBean.getIsError() == 1) {
                    incorrectCount++;
                }
            }
            Logger.log("tttttttttttttt", incorrectCount + "isOperation11::" + correctCount);
            tvExercisesNewIncorrect.setText(String.valueOf(incorrectCount));
            tvExercisesNewCorrect.setText(String.valueOf(correctCount));
        }
    }

    /**
     * Reads the night-mode preference at call time, recolours the bottom bar and labels, and
     * redraws the collect icon. With overrideReady false it also reselects the current position
     * and redraws the whole grid.
     */
    public void applyTheme(boolean overrideReady) {
        // 应用新的颜色设置
        if (ready) {
            nightMode = SpUtils.getBoolean("excercise_is_night_mode", false);
            if (nightMode) {
                llExercisesBottomNewContainer.setBackgroundColor(ResourceUtil.getColor(2131100304));

                tvExercisesNewCollect.setTextColor(ResourceUtil.getColor(2131100281));
                tvExercisesNewCorrect.setTextColor(ResourceUtil.getColor(2131100281));
                tvExercisesNewIncorrect.setTextColor(ResourceUtil.getColor(2131100281));

                tvExercisesAllNewHad.setTextColor(ResourceUtil.getColor(2131100281));
                divideExercisesAllAllNew.setTextColor(ResourceUtil.getColor(2131100342));
                tvExercisesAllAllNew.setTextColor(ResourceUtil.getColor(2131100342));
            } else {
                llExercisesBottomNewContainer.setBackgroundColor(ResourceUtil.getColor(2131100281));
                tvExercisesNewCollect.setTextColor(ResourceUtil.getColor(2131099705));
                tvExercisesNewCollect.setTextColor(ResourceUtil.getColor(2131099705));
                tvExercisesNewCorrect.setTextColor(ResourceUtil.getColor(2131099705));
                tvExercisesNewIncorrect.setTextColor(ResourceUtil.getColor(2131099705));
                tvExercisesAllNewHad.setTextColor(ResourceUtil.getColor(2131099705));

                divideExercisesAllAllNew.setTextColor(ResourceUtil.getColor(2131100346));
                tvExercisesAllAllNew.setTextColor(ResourceUtil.getColor(2131100346));
            }
            // This must run after nightMode is refreshed above, because it picks the icon set from
            // that field.
            this.updateCollectState(position, null);
            if (!overrideReady) {
                adapter.setSelectedPosition(position);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Removes the entry at position. If the last entry was removed, position moves back to the new
     * last index: removing index 9 of 10 leaves 9 entries and position 8. Removing the only entry
     * leaves the list empty, and then neither the counts nor the views change.
     */
    public void removeCurrentQuestion() {
        if (ready) {
            QuestionBean removed = questions.remove(position);
            if (questions.size() > 0) {
                if (position > questions.size() - 1) {
                    position = questions.size() - 1;
                }
                QuestionBean bean = questions.get(position);
                // The counts are adjusted by the status of the removed question, as the
                // activity's own counters are.
                if (removed.getIsError() == 2) {
                    correctCount--;
                } else if (removed.getIsError() == 1) {
                    incorrectCount--;
                }
                // bean is the entry now at position, so these calls only redraw the views from it.
                updateCollectState(position, bean);
                updateAnswer(position, bean, false);
                updatePosition(position);
                adapter.setSelectedPosition(position);
                adapter.notifyDataSetChanged();
                Logger.log("tttttttttttttt", incorrectCount + "::" + correctCount);
            }
        }
    }

    /**
     * ready is cleared before dismissing, so no update method touches views that unbind is about
     * to null. A second call throws from unbind.
     */
    public void dismissDialog() {
        ready = false;
        dismiss();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Every position passed to these callbacks is an index into the dialog's own copy of the
     * question list.
     */
    public interface OnExercisesActionListener {

        void onItemSelected(int position);

        void onDelete(int position);

        void onCollect(int position);

    }
}
