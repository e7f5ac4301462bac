/*
 * Shows the question answer card as a bottom dialog and reports which card the user taps. The
 * constructor copies the questions and the start position. onCreate, reached on the first show,
 * inflates and binds the layout, sizes the window, builds a six-column grid adapter and sets
 * ready. Callers move the highlight with setPosition, which does nothing until ready, and finish
 * with release.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zenreria.app.xiaofangproject.R;
import com.zenreria.app.xiaofangproject.entity.greendao.QuestionBean;
import com.zenreria.app.xiaofangproject.ui.adapter.ExcercisesDatikaAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.util.DateUtils;

public class PlayExcercisesDatikaShowDialog extends Dialog {

    private OnCardSelectListener listener;
    private Context context;

    @BindView(R.id.tv_play_exercises_all_all)
    TextView tvPlayExercisesAllAll;
    @BindView(R.id.tv_play_exercises_all_had)
    TextView tvPlayExercisesAllHad;
    @BindView(R.id.list_play_excericses)
    RecyclerView listPlayExcericses;
    @BindView(R.id.ll_play_exercises_bottom_container)
    LinearLayout llPlayExercisesBottomContainer;
    private Unbinder unbinder;

    /**
     * 当前题目位置
     */
    private int position;

    private ExcercisesDatikaAdapter cardAdapter;
    private List<QuestionBean> questions = new ArrayList<>();
    /**
     * Set true only once the views are bound in initView, and back to false by release.
     * setPosition and show check it so they never touch views before binding or after unbinding.
     */
    private boolean ready = false;


    /**
     * 构造函数
     *
     * @param context  上下文
     * @param position 当前题目位置
     * @param source   数据源
     * @param listener 监听器
     */
    public PlayExcercisesDatikaShowDialog(@NonNull Context context, int position, List<QuestionBean> source, OnCardSelectListener listener) {
        super(context, 2131951976);
        this.context = context;
        this.position = position;
        // The questions are copied into this dialog's own list, so later adds or removes on source
        // do not reach the adapter; source must not be null.
        questions.addAll(source);
        this.listener = listener;
    }

    /**
     * 更新进度显示
     */
    private void updateProgress() {
        // Example: position 4 with 20 questions shows 5 as the progress and 20 as the total.
        tvPlayExercisesAllHad.setText(String.valueOf(position + 1));
        tvPlayExercisesAllAll.setText(String.valueOf(questions.size()));
    }

    @SuppressLint("SetTextI18n")
    private void initView() {
        View view1 = LayoutInflater.from(context).inflate(2131558537, null);
        setContentView(view1);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        unbinder = ButterKnife.bind(this, view1);
        //标注ready状态
        ready = true;
        Window window = getWindow();
        WindowManager.LayoutParams lp = Objects.requireNonNull(window).getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;//宽高可设置具体大小
        // Example: a screen height of 2000 pixels gives a window 1400 pixels tall, pinned to the
        // bottom.
        lp.height = (int) (DateUtils.getScreenHeight() * 0.7);
        lp.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(lp);
        //设置适配器
        cardAdapter = new ExcercisesDatikaAdapter(context, questions);
        listPlayExcericses.setLayoutManager(new GridLayoutManager(context, 6));
        cardAdapter.setSelectedPosition(position);
        listPlayExcericses.setAdapter(cardAdapter);
        //选择题目卡
        cardAdapter.setOnItemClickListener((view, position) -> {
            // The lambda's position parameter shadows the field. Only the field is updated here,
            // and the highlight and progress text are not redrawn until setPosition is called.
            this.position = position;
            if (listener != null) {
                listener.onSelected(this.position);
            }
        });
        updateProgress();
        listPlayExcericses.scrollToPosition(this.position);
    }

    /**
     * 释放
     */
    public void release() {
        // Clearing ready first makes later setPosition and show calls skip the view work. Call
        // this once, because a second unbind on the same binding throws IllegalStateException.
        ready = false;
        dismiss();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * 设置位置
     */
    public void setPosition(int position) {
        if (ready) {
            this.position = position;
            //更新UI
            updateProgress();
            //刷新卡片
            cardAdapter.setSelectedPosition(this.position);
            cardAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    public void show() {
        super.show();
        if (ready) {
            // On the first show, Dialog.show runs onCreate, so ready is already true here and the
            // grid scrolls to the current card. Later shows scroll again to whatever setPosition
            // last stored.
            listPlayExcericses.scrollToPosition(this.position);
        }
    }

    /**
     * 选择题目卡回调
     */
    public interface OnCardSelectListener {
        void onSelected(int choiced);
    }
}
