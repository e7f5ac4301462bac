/*
 * Centred result dialog, not closable by back press or outside tap, shown when leaving a mock
 * exam. It displays unanswered, wrong and score counts, a remaining-time countdown and one of two
 * bottom rows. The constructor only stores values; setupView binds views, starts the countdown
 * from deadline, picks image and row by resultType, then fills the numbers through updateScores.
 * The viewBound flag lets updateScores run at any time without touching unbound views, and
 * dismissAndUnbind clears it before releasing the bindings.
 */
package com.zenreria.app.xiaofangproject.component.tanchuang;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zenreria.app.xiaofangproject.component.NoStyleRCountDownTime;

import java.util.Objects;

import app.util.ResourceUtil;

/**
 * 模拟考试返回提示弹窗（支持考试结束时间转倒计时）
 */
public class MonikaoshiReturnShowDialog extends Dialog {

    /**
     * Callbacks for the two actions; the dialog dismisses itself after either one.
     */
    public interface ResultActionListener {
        void onRetry();
        void onExit();
    }

    @SuppressLint("NonConstantResourceId")
    @BindView(2131363042)
    ImageView ivMonikaoshiReturnNewImg;
    @SuppressLint("NonConstantResourceId")
    @BindView(2131363040)
    TextView tvMonikaoshiReturnNewCuotishu;
    @SuppressLint("NonConstantResourceId")
    @BindView(2131363041)
    TextView tvMonikaoshiReturnNewKaoshidefen;
    @SuppressLint("NonConstantResourceId")
    @BindView(2131363043)
    TextView tvMonikaoshiReturnNewTitle;
    @SuppressLint("NonConstantResourceId")
    @BindView(2131363045)
    TextView tvMonikaoshiReturnNewWeidatishu;
    @SuppressLint("NonConstantResourceId")
    @BindView(2131362396)
    LinearLayout llMonikaoshiReturnNewBottom1;
    @SuppressLint("NonConstantResourceId")
    @BindView(2131362397)
    LinearLayout llMonikaoshiReturnNewBottom2;
    @SuppressLint("NonConstantResourceId")
    @BindView(2131362047)
    NoStyleRCountDownTime downTimeMonikaoshiNewReturn;

    private Context context;
    private Unbinder unbinder;
    /**
     * Values 1, 2 and 3 select the layout in setupView; other values keep the layout defaults, and
     * only 1 gets the fixed title.
     */
    private int resultType;
    private int unansweredCount;
    private int wrongCount;
    private int score;
    /**
     * Epoch milliseconds, compared with System.currentTimeMillis when the countdown starts.
     */
    private long deadline;
    private ResultActionListener listener;
    /**
     * True only between binding in setupView and dismissAndUnbind.
     */
    private boolean viewBound = false;
    boolean cancelable = false;
    boolean canceledOnTouchOutside = false;

    public MonikaoshiReturnShowDialog(@NonNull Context context, int resultType, long deadline,int unansweredCount, int wrongCount, int score, ResultActionListener listener) {
        super(context, 2131951976);
        this.context = context;
        this.resultType = resultType;
        this.deadline = deadline;
        this.unansweredCount = unansweredCount;
        this.wrongCount = wrongCount;
        this.score = score;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupView();
    }

    @SuppressLint("SetTextI18n")
    private void setupView() {
        View contentView = LayoutInflater.from(context).inflate(2131558536, null);
        setContentView(contentView);
        setCancelable(cancelable);
        setCanceledOnTouchOutside(canceledOnTouchOutside);
        unbinder = ButterKnife.bind(this, contentView);
        // Set right after binding so the updateScores call at the end of setupView goes through.
        viewBound = true;
        Window window = Objects.requireNonNull(this.getWindow());

        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        this.getWindow().setAttributes(params);

        // Milliseconds left, e.g. a deadline 60000 ms ahead gives 59999; a deadline already passed
        // gives a negative value.
        long time = (deadline - System.currentTimeMillis()-1);
        if (downTimeMonikaoshiNewReturn != null) {
            downTimeMonikaoshiNewReturn.showRemaining(time);
        }

        downTimeMonikaoshiNewReturn.setAllTime(time);
        downTimeMonikaoshiNewReturn.requestRefresh(downTimeMonikaoshiNewReturn);
        downTimeMonikaoshiNewReturn.setOnFinishListener(new NoStyleRCountDownTime.OnFinishListener() {
            @Override
            public void onFinish() {

            }
        });

        // 根据结果类型设置UI
        if (resultType == 1) {
            // Types 1 and 3 show the second row and type 2 the first; type 1 uses one image, types
            // 2 and 3 the other.
            llMonikaoshiReturnNewBottom1.setVisibility(View.GONE);
            llMonikaoshiReturnNewBottom2.setVisibility(View.VISIBLE);
            ivMonikaoshiReturnNewImg.setImageResource(2131689583);
        } else if (resultType == 2) {
            llMonikaoshiReturnNewBottom1.setVisibility(View.VISIBLE);
            llMonikaoshiReturnNewBottom2.setVisibility(View.GONE);
            ivMonikaoshiReturnNewImg.setImageResource(2131689584);
        } else if (resultType == 3) {
            llMonikaoshiReturnNewBottom1.setVisibility(View.GONE);
            llMonikaoshiReturnNewBottom2.setVisibility(View.VISIBLE);
            ivMonikaoshiReturnNewImg.setImageResource(2131689584);
        }

        updateScores(unansweredCount, wrongCount, score);
    }

    /**
     * May be called again later with new numbers; it returns early while views are unbound.
     */
    public void updateScores(int unansweredCount, int wrongCount, int score) {
        if (!viewBound) return;
        tvMonikaoshiReturnNewWeidatishu.setText(String.valueOf(unansweredCount));
        tvMonikaoshiReturnNewCuotishu.setText(String.valueOf(wrongCount));
        tvMonikaoshiReturnNewKaoshidefen.setText(String.valueOf(score));

        // Outside type 1 the title depends on a pass mark of 60: a score of 60 picks one string
        // and 59 the other, while type 1 always uses a third string.
        if (resultType != 1) {
            if (score >= 60) {
                tvMonikaoshiReturnNewTitle.setText(ResourceUtil.getString(2131886193));
            } else {
                tvMonikaoshiReturnNewTitle.setText(ResourceUtil.getString(2131886192));
            }
        } else {
            tvMonikaoshiReturnNewTitle.setText(ResourceUtil.getString(2131886184));
        }
    }

    public void dismissAndUnbind() {
        // Cleared first so any later updateScores call returns instead of writing to views that
        // unbind sets to null.
        viewBound = false;
        if (downTimeMonikaoshiNewReturn != null) {
            // The countdown is set to zero before the dialog closes.
            downTimeMonikaoshiNewReturn.showRemaining(0L);
        }
        dismiss();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick(value = {2131363040, 2131363041, 2131363042})
    public void onViewClicked(View view) {
        // The first id triggers onRetry and the other two trigger onExit; both paths dismiss
        // without unbinding.
        switch (view.getId()) {
            case 2131363040:
                if (listener != null) {
                    listener.onRetry();
                }
                dismiss();
                break;
            case 2131363041:
            case 2131363042:
                if (listener != null) {
                    listener.onExit();
                }
                dismiss();
                break;
        }
    }
}
