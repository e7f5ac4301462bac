/*
 * Collects a star rating and written text for a subject in a bottom dialog and hands them to an
 * OnRatingSubmitListener. onCreate inflates and binds the layout, sizes the window, and copies
 * rating changes into score. The bound click handler then sends either cancel or submit. Submit
 * leaves the dialog open, so the caller ends it with closeDialog, which dismisses and unbinds.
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
import android.widget.EditText;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zenreria.app.xiaofangproject.R;
import com.zenreria.app.xiaofangproject.component.RRatingBars;

import java.util.Objects;

public class SubjectDetailWritePingjiaShowDialog extends Dialog {

    @BindView(R.id.rate_bar_write_pingjia)
    RRatingBars rateBarWritePingjia;
    @BindView(R.id.et_write_pingjia_content)
    EditText etWritePingjiaContent;

    private Context context;
    /**
     * Stays 5 until the rating bar reports a change, so a submit without touching the stars sends
     * 5.
     */
    private int score = 5;
    // 监听器，通知调用者用户的操作
    private OnRatingSubmitListener listener;

    public interface OnRatingSubmitListener {
        void onSubmit(String code, int rating);
        void onCancel();
    }

    private Unbinder unbinder;

    public SubjectDetailWritePingjiaShowDialog(@NonNull Context context, OnRatingSubmitListener listener) {
        super(context, 2131951976);
        this.context = context;
        this.listener = listener;
    }

    @SuppressLint("SetTextI18n")
    private void initView() {
        View view1 = LayoutInflater.from(context).inflate(2131558539, null);
        setContentView(view1);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        unbinder = ButterKnife.bind(this, view1);
        Window window = getWindow();
        WindowManager.LayoutParams lp = Objects.requireNonNull(window).getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;//宽高可设置具体大小
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(lp);
        rateBarWritePingjia.setOnRatingChangeListener(rating -> {
            setScore(rating);
        });
    }

    private void setScore(float rating) {
        // The cast truncates toward zero, so a rating of 3.5 is stored as 3.
        score = (int) rating;
    }

    /**
     * 清除评价输入框的内容
     */
    public void clearInput() {
        // Only valid between onCreate and closeDialog, while the bound field is not null.
        etWritePingjiaContent.setText("");
    }

    /**
     * Call once: unbinder is kept after unbinding, and a second unbind on the same binding throws
     * IllegalStateException.
     */
    public void closeDialog() {
        dismiss();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @OnClick({R.id.tv_write_pingjia_cancel, R.id.tv_write_pingjia_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_write_pingjia_cancel:
                // Cancel dismisses before notifying, so the listener runs with the dialog already
                // closing.
                dismiss();
                if (listener != null) {
                    listener.onCancel();
                }
                break;
            case R.id.tv_write_pingjia_submit:
                if (listener != null) {
                    // Sends the raw text, possibly empty, with the current score, and the dialog
                    // stays shown.
                    listener.onSubmit(etWritePingjiaContent.getText().toString(), score);
                }
                break;
        }
    }
}
