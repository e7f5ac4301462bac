/*
 * Shows a popup with five speed choices and reports the chosen rate to one registered listener.
 * The constructor inflates the popup layout, binds the five text views to their fields, and wires
 * each one to a handler that passes a fixed rate of 0.5, 1.0, 1.25, 1.5 or 2.0. A click before
 * setSpeedListener is called reports nothing. None of the handlers dismisses the popup, so whoever
 * listens must close it.
 */
package com.zenreria.app.xiaofangproject.component.video;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zenreria.app.xiaofangproject.R;

import butterknife.BindView;
import butterknife.ButterKnife;

public class MultipleRPop extends PopupWindow {

    @BindView(R.id.tvMultipleFun1)
    TextView tvMultipleFun1;
    @BindView(R.id.tvMultipleFun2)
    TextView tvMultipleFun2;
    @BindView(R.id.tvMultipleFun3)
    TextView tvMultipleFun3;
    @BindView(R.id.tvMultipleFun4)
    TextView tvMultipleFun4;
    @BindView(R.id.tvMultipleFun5)
    TextView tvMultipleFun5;

    // 倍速选择回调
    public interface SpeedListener {
        void onSpeedChanged(float newSpeed);
    }

    /**
     * Only one listener is kept. Setting another replaces it, and setting null turns reporting
     * off.
     */
    private SpeedListener speedListener;

    public MultipleRPop(Context context) {
        View root = LayoutInflater.from(context).inflate(R.layout.multiple_vr_popup, null);
        // The bind call fills the five fields, which stay null until it runs, so it must come
        // before the click listeners are attached below.
        ButterKnife.bind(this, root);
        setContentView(root);

        // The width is a fixed 300 pixels with no density scaling, while the height follows the
        // inflated content.
        setWidth(300);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        tvMultipleFun1.setOnClickListener(this::onClickSpeed05);
        tvMultipleFun2.setOnClickListener(this::onClickSpeed10);
        tvMultipleFun3.setOnClickListener(this::onClickSpeed125);
        tvMultipleFun4.setOnClickListener(this::onClickSpeed15);
        tvMultipleFun5.setOnClickListener(this::onClickSpeed20);

    }

    // 0.5倍速
    private void onClickSpeed05(View view) {
        // The null check lets clicks that arrive before a listener is registered pass silently.
        if (speedListener != null) {
            speedListener.onSpeedChanged(0.5f);
        }
    }

    // 1倍速（正常速度）
    private void onClickSpeed10(View view) {
        if (speedListener != null) {
            speedListener.onSpeedChanged(1.0f);
        }
    }

    // 1.25 倍速
    private void onClickSpeed125(View view) {
        if (speedListener != null) {
            speedListener.onSpeedChanged(1.25f);
        }
    }
    // 1.5 倍速
    private void onClickSpeed15 (View view) {
        if (speedListener != null) {
            speedListener.onSpeedChanged(1.5f);
        }
    }
    // 2 倍速
    private void onClickSpeed20 (View view) {
        if (speedListener != null) {
            speedListener.onSpeedChanged(2.0f);
        }
    }

    // 允许外部设置监听
    public void setSpeedListener(SpeedListener listener) {
        this.speedListener = listener;
    }
}
