/*
 * Shows a countdown as an optional title plus hour, minute and second text views inflated from a
 * layout and styled from XML attributes. requestRefresh records a bound instance and posts message
 * 101 to a Handler, whose callback starts a CountDownTimer over allTime that rewrites the digits
 * every interval. stopTimer, showRemaining and the timer's onFinish reset or overwrite the digits,
 * and those writes happen only while boundTimer is set. setAllTime must come before
 * requestRefresh, because startTimer reads allTime when the message is handled.
 */
package com.zenreria.app.xiaofangproject.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zenreria.app.xiaofangproject.R;

import app.util.ResourceUtil;

public class NoStyleRCountDownTime extends LinearLayout {

    private TextView titleView, hourView, hourSeparatorView, minuteView, minuteSeparatorView, secondView;
    private int textSize, textColor;
    private String titleText;
    private CountDownTimer countDownTimer;
    /**
     * Total length and tick period in milliseconds; the tick defaults to one second.
     */
    private long allTime, interval = 1000;
    private boolean showHours;
    /**
     * Unit sizes used to split milliseconds into hours, minutes and seconds.
     */
    private int secondMs = 1000;
    private int minuteMs = 60 * secondMs;
    private int hourMs = 60 * minuteMs;
    /**
     * Set by requestRefresh; while it is null, showRemaining and stopTimer leave the digit texts
     * unchanged.
     */
    private NoStyleRCountDownTime boundTimer;
    public interface OnFinishListener{
        void onFinish();
    }

    private OnFinishListener finishListener;
    /**
     * Bound to the constructing thread's looper; message 101 defers startTimer to that looper.
     */
    private Handler handler=new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message message) {
            if(message.what==101){
                startTimer();
            }
            return false;
        }
    });

    public NoStyleRCountDownTime(Context context) {
        this(context, null);
    }

    public NoStyleRCountDownTime(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NoStyleRCountDownTime(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Indices follow R.styleable.StyleCountDownTime; text size defaults to 11, applied as dip,
        // and hours are shown unless the attribute turns them off.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.StyleCountDownTime, defStyleAttr, 0);
        textSize = typedArray.getInt(2, 11);
        textColor = typedArray.getColor(0, ResourceUtil.getColor(2131099705));
        titleText = typedArray.getString(3);
        showHours = typedArray.getBoolean(1, true);//默认显示小时
        typedArray.recycle();

        // The layout is attached directly to this LinearLayout, so the findViewById calls below
        // resolve inside it.
        LayoutInflater.from(context).inflate(2131558736, this, true);
        titleView = findViewById(R.id.title_view);
        hourView = findViewById(R.id.hour_view);
        hourSeparatorView = findViewById(R.id.hour_separator_view);
        minuteView = findViewById(R.id.minute_view);
        minuteSeparatorView = findViewById(R.id.minute_separator_view);
        secondView = findViewById(R.id.second_view);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        titleView.setTextColor(textColor);
        hourView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        hourView.setTextColor(textColor);
        hourSeparatorView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        hourSeparatorView.setTextColor(textColor);
        minuteView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        minuteView.setTextColor(textColor);
        minuteSeparatorView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        minuteSeparatorView.setTextColor(textColor);
        secondView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        secondView.setTextColor(textColor);
        // An empty or missing title hides the title view so it takes no space.
        if (!TextUtils.isEmpty(titleText)) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(titleText);
        } else {
            titleView.setVisibility(View.GONE);
            titleView.setText("");
        }
        // Without hours, the hour view and its separator are GONE, and onTick writes an empty
        // string into the hidden hour view.
        if (showHours) {
            hourView.setVisibility(View.VISIBLE);
            hourSeparatorView.setVisibility(View.VISIBLE);
        } else {
            hourView.setVisibility(View.GONE);
            hourSeparatorView.setVisibility(View.GONE);
        }
        hourView.setText("00");
        minuteView.setText("00");
        secondView.setText("00");
    }

    private void startTimer() {
        // Cancelling the previous timer means only one CountDownTimer updates the views.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(allTime, interval) {

            @Override
            public void onTick(long millisUntilFinished) {
                // E.g. 3,725,000 ms left gives 1 h, (3,725,000 - 3,600,000) / 60,000 = 2 min and
                // (125,000 - 120,000) / 1,000 = 5 s, shown as 01, 02, 05.
                if (showHours) {
                    long hours = millisUntilFinished / hourMs;
                    long minutes = (millisUntilFinished - hours * hourMs) / minuteMs;
                    long seconds = (millisUntilFinished - hours * hourMs - minutes * minuteMs) / secondMs;
                    String hoursString = hours < 10 ? "0" + hours : String.valueOf(hours);
                    String minutesString = minutes < 10 ? "0" + minutes : String.valueOf(minutes);
                    String secondsString = seconds < 10 ? "0" + seconds : String.valueOf(seconds);
                    hourView.setText(hoursString);
                    minuteView.setText(minutesString);
                    secondView.setText(secondsString);
                } else {
                    // Without hours, minutes are not capped at 59: 3,725,000 ms shows as 62 and
                    // 05.
                    long minutes = millisUntilFinished / (60 * 1000);
                    long seconds = (millisUntilFinished - minutes * (60 * 1000)) / 1000;
                    String minutesString = minutes < 10 ? "0" + minutes : String.valueOf(minutes);
                    String secondsString = seconds < 10 ? "0" + seconds : String.valueOf(seconds);
                    hourView.setText("");
                    minuteView.setText(minutesString);
                    secondView.setText(secondsString);
                }
            }

            @Override
            public void onFinish() {
                // stopTimer drops the timer reference and, when bound, resets the digits to 00
                // before the listener is told.
                stopTimer();
                if (finishListener != null) {
                    finishListener.onFinish();
                }
            }
        };
        countDownTimer.start();
    }

    public void showRemaining(long remainingMillis) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // Dropping the handler also discards any pending start request; requestRefresh builds a
        // new handler when it is needed again.
        if(handler!=null){
            handler.removeMessages(101);
            handler=null;
        }
        // The split matches onTick; zero or negative input shows 00 in all three views when bound.
        if (remainingMillis > 0) {
            if (showHours) {
                long hours = remainingMillis / hourMs;
                long minutes = (remainingMillis - hours * hourMs) / minuteMs;
                long seconds = (remainingMillis - hours * hourMs - minutes * minuteMs) / secondMs;
                String hoursString = hours < 10 ? "0" + hours : String.valueOf(hours);
                String minutesString = minutes < 10 ? "0" + minutes : String.valueOf(minutes);
                String secondsString = seconds < 10 ? "0" + seconds : String.valueOf(seconds);
                if(boundTimer!=null){
                    hourView.setText(hoursString);
                    minuteView.setText(minutesString);
                    secondView.setText(secondsString);
                }
            } else {
                long minutes = remainingMillis / (60 * 1000);
                long seconds = (remainingMillis - minutes * (60 * 1000)) / 1000;
                String minutesString = minutes < 10 ? "0" + minutes : String.valueOf(minutes);
                String secondsString = seconds < 10 ? "0" + seconds : String.valueOf(seconds);
                if(boundTimer!=null){
                    hourView.setText("");
                    minuteView.setText(minutesString);
                    secondView.setText(secondsString);
                }

            }
        } else {
            if(boundTimer!=null){
                hourView.setText("00");
                minuteView.setText("00");
                secondView.setText("00");
            }
        }
    }

    public void stopTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        // Removing a queued start message keeps a pending requestRefresh from restarting the
        // countdown.
        if(handler!=null){
            handler.removeMessages(101);
        }
        if(boundTimer!=null) {
            hourView.setText("00");
            minuteView.setText("00");
            secondView.setText("00");
        }
    }

    public void requestRefresh(NoStyleRCountDownTime copyTime){
        boundTimer=copyTime;
        // The start is posted rather than run inline, so startTimer runs on the handler's looper
        // after the current message; the argument is kept only as boundTimer.
        Message message=Message.obtain();
        message.what=101;
        // showRemaining sets the handler to null, so it is rebuilt here with the same callback.
        if(handler==null){
            handler=new Handler(new Handler.Callback() {
                @Override
                public boolean handleMessage(@NonNull Message message) {
                    if(message.what==101){
                        startTimer();
                    }
                    return false;
                }
            });
        }
        handler.sendMessage(message);

    }

    public void setAllTime(long allTime) {
        // Negative totals are clamped to 0; the value takes effect at the next startTimer.
        if (allTime < 0) allTime = 0;
        this.allTime = allTime;
    }

    public void setInterval(long interval) {
        // Read when the next timer is created; a running timer keeps its interval.
        this.interval = interval;
    }

    public void setOnFinishListener(NoStyleRCountDownTime.OnFinishListener onFinishListener) {
        this.finishListener = onFinishListener;
    }

    /**
     * Overrides the XML color on all six text views at runtime.
     */
    public void setTextColor(int color) {
        titleView.setTextColor(color);
        hourView.setTextColor(color);
        hourSeparatorView.setTextColor(color);
        minuteView.setTextColor(color);
        minuteSeparatorView.setTextColor(color);
        secondView.setTextColor(color);
    }
}
