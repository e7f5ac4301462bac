/*
 * Shows a centered payment dialog for a VIP offer that the back key and outside taps cannot close.
 * The user picks one of two payment methods, then confirms or cancels, and the choice goes back
 * through VipReturnListener. Nothing is built in the constructor: onCreate calls initView, which
 * inflates the layout, binds views through ButterKnife, makes the agreement text clickable and
 * then calls refreshVipInfo with the bean given to the constructor. refreshVipInfo and
 * updateVipInfo write the price and title only once views are bound, and hasData decides which
 * title appears. Clicks reach onViewClicked through the generated binding, and dismissAndUnbind
 * releases that binding.
 */
package com.zenreria.app.xiaofangproject.component.tanchuang;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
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
import com.zenreria.app.xiaofangproject.entity.vipinfo.ProductVipRBean;
import com.zenreria.app.xiaofangproject.ui.activity.CustomWebViewActivity;

import java.util.Objects;

import app.util.DateUtils;
import app.util.ResourceUtil;

public class VipReturnShowDialog extends Dialog {
    @BindView(R.id.iv_vip_return_wechat_select)
    ImageView ivVipReturnWechatSelect;
    @BindView(R.id.iv_vip_return_zhifubao_select)
    ImageView ivVipReturnZhifubaoSelect;
    @BindView(R.id.tv_vip_return_confirm)
    TextView tvVipReturnConfirm;
    @BindView(R.id.tv_vip_return_title)
    TextView tvVipReturnTitle;
    @BindView(R.id.tv_huiyuan)
    TextView tvHuiyuan;
    /**
     * Used to inflate the layout, colour the agreement link and start the agreement page.
     */
    private Context context;
    private VipReturnListener listener;
    /**
     * Source of the displayed price; the refresh methods replace it only while views are bound,
     * and refreshVipInfo may set it to null.
     */
    private ProductVipRBean vipBean;
    // 1：微信支付，2：支付宝支付
    private int paymentType = 1;
    private Unbinder unbinder;
    /**
     * Nothing resets this, so after the first updateVipInfo call every refreshVipInfo call goes
     * through updateVipInfo and its type argument is ignored.
     */
    private boolean hasData;

    public VipReturnShowDialog(@NonNull Context context, ProductVipRBean bean, VipReturnListener listener) {
        super(context, R.style.BottomDialog);
        this.context = context;
        this.listener = listener;
        this.vipBean = bean;
    }

    @SuppressLint("SetTextI18n")
    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_vip_return, null);
        setContentView(view);
        // With both turned off, the dialog ends only through the confirm or cancel buttons or an
        // outside dismiss call.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // Binding must come before any use of tvHuiyuan or the other bound fields, which stay null
        // until this call.
        unbinder = ButterKnife.bind(this, view);
        String string = "开通前请阅读《消防设施操作员宝典会员协议》";
        SpannableStringBuilder spannableString = new SpannableStringBuilder(string);
        // The span runs from index 6 to 21, which is the string's full length, so it covers the
        // bracketed agreement title including both brackets, and the leading six characters stay
        // plain.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://cdn.example/xiaofang/xfbd_vip_xieyi.htm");
                bundle.putString("title", "消防设施操作员宝典会员协议");
                Intent intent = new Intent(context, CustomWebViewActivity.class);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // super is not called, so the link takes only this colour and loses the underline
                // that ClickableSpan draws by default.
                ds.setColor(context.getResources().getColor(R.color.colorAccent));
            }
        }, 6, 21, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvHuiyuan.setText(spannableString);
//设置超链接文本可跳转 默认不可跳转
        tvHuiyuan.setMovementMethod(LinkMovementMethod.getInstance());

        // requireNonNull throws NullPointerException if the dialog has no window, so layout
        // changes never act on a null window.
        Window dialogWindow = Objects.requireNonNull(getWindow());

// 获取Dialog的LayoutParams
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();

// 设置宽和高
        layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT; // 宽度自适应内容
        layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT; // 高度自适应内容
        layoutParams.gravity = Gravity.CENTER;

// 将修改后的LayoutParams设置回Dialog
        getWindow().setAttributes(layoutParams);

        // Runs after binding so the null checks in the refresh methods pass; type 0 selects the
        // vip_title_xfsssyyb title unless updateVipInfo was called earlier.
        refreshVipInfo(vipBean, 0);

    }

    /**
     * 释放资源
     */
    public void dismissAndUnbind() {
        // Only dismisses and releases bindings; a second call reaches unbind again, which throws
        // IllegalStateException because the binding is already cleared.
        this.dismiss();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }


    /**
     * Marks data as present even before views exist, so the first initView refresh takes this
     * branch and shows the fixed title; a null vipRBean leaves the text unchanged here too.
     */
    public void updateVipInfo(ProductVipRBean vipRBean) {
        hasData = true;
        // Before onCreate or after unbinding, the view is null, so this call only sets hasData and
        // keeps the old bean.
        if (tvVipReturnConfirm != null && vipRBean != null) {
            this.vipBean = vipRBean;
            String string = ResourceUtil.getString(R.string.vip_money_str).replace("##", DateUtils.formatMoney(vipBean.getMoney()));
            tvVipReturnConfirm.setText(string);
            tvVipReturnTitle.setText("低压电工超级VIP技巧课");
        }
    }

    /**
     * Without earlier data, any positive type selects the low-voltage title and zero or a negative
     * type selects the other; a null bean is stored but leaves the texts unchanged.
     */
    public void refreshVipInfo(ProductVipRBean vipRBean, int type) {
        if (hasData) {
            updateVipInfo(vipRBean);
        } else {
            if (tvVipReturnConfirm != null) {
                // The bean is replaced only when views exist, so a call made before onCreate is
                // lost and initView shows the constructor's bean.
                this.vipBean = vipRBean;
                if (vipBean != null) {
                    String string = ResourceUtil.getString(R.string.vip_money_str).replace("##", DateUtils.formatMoney(vipBean.getMoney()));
                    tvVipReturnConfirm.setText(string);

                    if (type > 0) {
                        tvVipReturnTitle.setText(ResourceUtil.getString(R.string.vip_title_low_vol));
                    } else {
                        tvVipReturnTitle.setText(ResourceUtil.getString(R.string.vip_title_xfsssyyb));

                    }
                }

            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @OnClick({R.id.ll_vip_return_wechat, R.id.ll_vip_return_zhifubao, R.id.tv_vip_return_confirm, R.id.tv_vip_return_cancel})
    public void onViewClicked(View view) {
        // The two payment rows act as a radio pair: each click sets paymentType and swaps the
        // checked icon.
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
            case R.id.tv_vip_return_confirm:
                // Reports paymentType as it stands, which is 1 if no row was tapped; the listener
                // runs before dismiss.
                if (listener != null)
                    listener.onConfirm(paymentType);

                // dismiss leaves the ButterKnife binding in place; only dismissAndUnbind releases
                // it.
                dismiss();
                break;

            case R.id.tv_vip_return_cancel:
                if (listener != null)
                    listener.onCancel();

                dismiss();
                break;
        }
    }

    /**
     * Receives the result of the dialog: onConfirm with 1 or 2 for the chosen payment method, or
     * onCancel.
     */
    public interface VipReturnListener {
        void onCancel();

        void onConfirm(int paymentType);

    }
}
