/*
 * Shows a full-width payment dialog with a price text, which the back key and outside taps cannot
 * close. The user picks one of two payment methods and confirms or closes, and the result goes to
 * VipShicaoListener. onCreate runs initView, which inflates and binds the layout through
 * ButterKnife and then writes the constructor's price once. Clicks reach onViewClicked through the
 * generated binding.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zenreria.app.xiaofangproject.R;

import java.util.Objects;

public class VipShicaoShowDialog extends Dialog {
    @BindView(R.id.iv_vip_return_wechat_select)
    ImageView ivVipReturnWechatSelect;
    @BindView(R.id.iv_vip_return_zhifubao_select)
    ImageView ivVipReturnZhifubaoSelect;
    @BindView(R.id.tv_vip_shicao_money)
    TextView tvMoney;
    private Context context;
    private VipShicaoListener listener;
    // 1：微信支付，2：支付宝支付
    private int paymentType = 1;
    /**
     * Shown as given after a ￥ prefix; a null value prints as "￥null", since string concatenation
     * turns null into that text.
     */
    private String money;
    private Unbinder unbinder;

    public VipShicaoShowDialog(@NonNull Context context, String money, VipShicaoListener listener) {
        super(context, R.style.BottomDialog);
        this.context = context;
        this.listener = listener;
        this.money = money;
    }

    @SuppressLint("SetTextI18n")
    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_vip_shicao, null);
        setContentView(view);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // Must run before tvMoney is used below, because the bound fields are null until the
        // binding fills them.
        unbinder = ButterKnife.bind(this, view);


        // requireNonNull throws NullPointerException if there is no window; the params then make
        // the dialog fill the screen width and wrap its height.
        Window dialogWindow = Objects.requireNonNull(getWindow());

// 获取Dialog的LayoutParams
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();

// 设置宽和高
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT; // 宽度铺满整个屏幕
        layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT; // 高度自适应内容
        layoutParams.gravity = Gravity.CENTER;

// 将修改后的LayoutParams设置回Dialog
        getWindow().setAttributes(layoutParams);


        // The price is set only here, so changing the money field after onCreate has no effect on
        // the text.
        tvMoney.setText("￥" + money);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @OnClick({R.id.ll_vip_return_wechat, R.id.ll_vip_return_zhifubao, R.id.rl_close, R.id.tv_vip_return_confirm})
    public void onViewClicked(View view) {
        // The two payment rows act as a radio pair, and each tap sets paymentType and swaps the
        // checked icons.
        switch (view.getId()) {
            case R.id.ll_vip_return_wechat:
                paymentType = 1;
                ivVipReturnWechatSelect.setImageResource(R.mipmap.ic_vip_checked);
                ivVipReturnZhifubaoSelect.setImageResource(R.mipmap.ic_vip_unchecked);
                break;
            case R.id.ll_vip_return_zhifubao:
                paymentType = 2;
                ivVipReturnZhifubaoSelect.setImageResource(R.mipmap.ic_vip_checked);
                ivVipReturnWechatSelect.setImageResource(R.mipmap.ic_vip_unchecked);
                break;
            // Reports paymentType, which is 1 unless the second row was tapped; the listener runs
            // before dismiss.
            case R.id.tv_vip_return_confirm:
                if (listener != null)
                    listener.onConfirm(paymentType);

                dismiss();
                break;
            // The close area is the only cancel path, because the dialog is not cancelable.
            case R.id.rl_close:
                if (listener != null)
                    listener.onCancel();

                dismiss();
                break;

        }
    }

    /**
     * Receives the result: onConfirm with 1 or 2 for the payment method, or onCancel from the
     * close area.
     */
    public interface VipShicaoListener {
        void onCancel();

        void onConfirm(int paymentType);
    }
}
