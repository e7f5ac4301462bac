/*
 * Answer-card grid for practice mode, with one numbered cell per question. Each cell is styled
 * from the question's isError value, from whether it is the selected cell, and from night mode.
 * Binding reads the selection and the mode from fields, so setSelectedPosition must be called
 * before a refresh for a change to show. Taps come back as the cell's position through
 * OnItemClickListener.
 */
package com.zenreria.app.xiaofangproject.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenreria.app.xiaofangproject.R;
import com.zenreria.app.xiaofangproject.entity.greendao.QuestionBean;

import java.util.List;

import app.util.ResourceUtil;
import app.util.SpUtils;

/**
 * 练习模式答题卡适配器
 */
public class ExcercisesDatikaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    /**
     * Starts at 0, so the first cell is drawn as selected until setSelectedPosition is called.
     */
    private int selectedPosition;
    private Context context;
    private List<QuestionBean> questions;
    private OnItemClickListener onItemClickListener;
    /**
     * Read only in setSelectedPosition, so a change to the stored mode shows only after that
     * method runs again and the list is rebound.
     */
    private boolean nightMode;  // 是否是夜间模式

    public ExcercisesDatikaAdapter(Context context, List<QuestionBean> questions) {
        this.context = context;
        this.questions = questions;
    }

    /**
     * Neither field change notifies the adapter; the caller has to trigger a rebind.
     */
    public void setSelectedPosition(int selectedPosition) {
        nightMode = SpUtils.getBoolean("excercise_is_night_mode", false);
        this.selectedPosition = selectedPosition;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView numberText;
        public ImageView icon;      // 暂时没用

        public ViewHolder(View itemView) {
            super(itemView);
            numberText = (TextView) itemView.findViewById(R.id.number_textview);
            icon = (ImageView) itemView.findViewById(R.id.iv_mock_error_flag);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The tag holds the position at bind time and is what onClick reports.
        viewHolder.itemView.setTag(position);
        QuestionBean question = questions.get(position);

        // Labels are one-based: position 4 shows "5".
        viewHolder.numberText.setText(String.valueOf((position + 1)));

        // Every branch sets both the background and the text colour, so a recycled cell never
        // keeps the style of its previous question.
        if (nightMode) {    // 夜间模式
            if (selectedPosition == position) {// 当前选中的题号
                // An isError of 2 selects the answer_right drawables, 1 the answer_error drawables
                // and any other value the answer_null drawables.
                if (question.getIsError() == 2) {
                    viewHolder.numberText.setBackgroundResource(R.drawable.exercises_shape_8rad_answer_right_night_select);
                    viewHolder.numberText.setTextColor(ResourceUtil.getColor(R.color.black));
                } else if (question.getIsError() == 1) {
                    viewHolder.numberText.setBackgroundResource(R.drawable.exercises_shape_8rad_answer_error_night_select);
                    viewHolder.numberText.setTextColor(ResourceUtil.getColor(R.color.exercises_dot_answer_error));
                } else {
                    viewHolder.numberText.setBackgroundResource(R.drawable.exercises_shape_8rad_answer_null_night_select);
                    viewHolder.numberText.setTextColor(ResourceUtil.getColor(R.color.exercises_color_text_999));
                }
            } else { // 其他题号
                if (question.getIsError() == 2) {
                    viewHolder.numberText.setBackgroundResource(R.drawable.exercises_shape_8rad_answer_right_night);
                    viewHolder.numberText.setTextColor(ResourceUtil.getColor(R.color.black));
                } else if (question.getIsError() == 1) {
                    viewHolder.numberText.setBackgroundResource(R.drawable.exercises_shape_8rad_answer_error_night);
                    viewHolder.numberText.setTextColor(ResourceUtil.getColor(R.color.exercises_dot_answer_error));
                } else {
                    viewHolder.numberText.setBackgroundResource(R.drawable.exercises_shape_8rad_answer_null_night);
                    viewHolder.numberText.setTextColor(ResourceUtil.getColor(R.color.exercises_color_text_999));
                }
            }
        } else {    // 日间模式
            // Day mode uses the same drawables without the _night suffix, and exercises_color_main
            // and exercises_color_text_666 in place of the night colours.
            if (selectedPosition == position) {// 当前选中的题号
                if (question.getIsError() == 2) {
                    viewHolder.numberText.setBackgroundResource(R.drawable.exercises_shape_8rad_answer_right_select);
                    viewHolder.numberText.setTextColor(ResourceUtil.getColor(R.color.black));
                } else if (question.getIsError() == 1) {
                    viewHolder.numberText.setBackgroundResource(R.drawable.exercises_shape_8rad_answer_error_select);
                    viewHolder.numberText.setTextColor(ResourceUtil.getColor(R.color.exercises_color_main));
                } else {
                    viewHolder.numberText.setBackgroundResource(R.drawable.exercises_shape_8rad_answer_null_select);
                    viewHolder.numberText.setTextColor(ResourceUtil.getColor(R.color.exercises_color_text_666));
                }
            } else { // 其他题号
                if (question.getIsError() == 2) {
                    viewHolder.numberText.setBackgroundResource(R.drawable.exercises_shape_8rad_answer_right);
                    viewHolder.numberText.setTextColor(ResourceUtil.getColor(R.color.black));
                } else if (question.getIsError() == 1) {
                    viewHolder.numberText.setBackgroundResource(R.drawable.exercises_shape_8rad_answer_error);
                    viewHolder.numberText.setTextColor(ResourceUtil.getColor(R.color.exercises_color_main));
                } else {
                    viewHolder.numberText.setBackgroundResource(R.drawable.exercises_shape_8rad_answer_null);
                    viewHolder.numberText.setTextColor(ResourceUtil.getColor(R.color.exercises_color_text_666));
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (onItemClickListener != null) {
            // Reports the position stored in the tag during binding.
            onItemClickListener.onItemClick(v, (Integer) v.getTag());
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return questions == null ? 0 : questions.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder = null;
        // With a null parent, the root's layout_ attributes from the XML are not applied, and
        // RecyclerView gives the cell default layout params instead.
        View view = LayoutInflater.from(context).inflate(R.layout.item_exercises_datika, null);
        viewHolder = new ViewHolder(view);

        // The adapter is the one listener for every cell; the tag tells the cells apart.
        viewHolder.itemView.setOnClickListener(this);
        return viewHolder;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * index is the zero-based question position, not the label shown.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, Integer index);
    }
}
