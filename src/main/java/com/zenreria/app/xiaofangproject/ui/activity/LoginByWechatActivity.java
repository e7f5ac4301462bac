/*
 * Turns the agreement text into two links to web pages and starts WeChat authorization from the
 * login button. A button press needs the agreement ticked and WeChat installed; it then sends a
 * SendAuth request through the app-wide WeChat API and sets isWechatLogin. When onWxLogin is later
 * called, the code is used only if that flag is set, and it is passed to requestWechatToken.
 * onWechatLoginToPhone swaps this screen for the phone login screen.
 */
package com.zenreria.app.xiaofangproject.ui.activity;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenreria.app.xiaofangproject.R;
import com.zenreria.app.xiaofangproject.base.BaseActivity;
import com.zenreria.app.xiaofangproject.base.BaseApp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import app.util.DateUtils;
import app.util.ResourceUtil;

import app.util.ToastUtil;

/**
 * WeChat login screen. After the agreement is ticked it sends a WeChat authorization request, and
 * the result arrives through onWxLogin.
 */
public class LoginByWechatActivity extends BaseActivity {

    /**
     * Flipped only by toggleAgree; the WeChat button will not start authorization while it is
     * false.
     */
    private boolean agreed = false;
    private int loginType = 2;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_by_wechat;
    }

    /**
     * Set only after this screen has sent an authorization request; onWxLogin ignores results
     * while it is false.
     */
    private boolean isWechatLogin = false;

    @Override
    public void onWxLogin(boolean result, String code) {
        super.onWxLogin(result, code);
        // The flag is cleared before the token request, so a repeated callback for the same
        // authorization does not request the token twice.
        if (isWechatLogin) {
            isWechatLogin = false;
            showLongToast(ResourceUtil.getString(R.string.txt_loading));
            requestWechatToken(code);
        }
    }

    @Override
    public void onWechatLoginToPhone() {
        // The backend knows no account with this WeChat (type 4): a phone login binds it.
        replaceWithActivity(LoginByPhoneActivity.class);
    }

    @Override
    protected void initView() {

        String txt = ResourceUtil.getString(R.string.txt_have_agree_to_read);
        String txt1 = ResourceUtil.getString(R.string.txt_sign_user_agreement);
        String txt2 = ResourceUtil.getString(R.string.txt_and);
        String txt3 = ResourceUtil.getString(R.string.txt_private_protect);

        // The spans use the same layout as the phone login screen: the first link covers txt1 at
        // its last occurrence and the second runs from txt3 to the end. Here both links use
        // c_03a696 and are drawn without an underline, since super is not called.
        String txtAll = txt + txt1 + txt2 + txt3;
        String firstClick = txt1;

        int index = txtAll.lastIndexOf(txt1);
        int index2 = txtAll.lastIndexOf(txt3);

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(txtAll);
        //设置部分文字可点击及其样式
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://cdn.example/xiaofang/xf_yfxy.htm");
                bundle.putString("title", getString(R.string.txt_user_agreement));
                openActivityWithBundle(CustomWebViewActivity.class, bundle);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.c_03a696));
            }
        }, index, index + firstClick.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        //设置部分文字可点击及其样式
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://cdn.example/xiaofang/xf_yszc_v02.htm");
                bundle.putString("title", getString(R.string.txt_privacy_agreement));
                openActivityWithBundle(CustomWebViewActivity.class, bundle);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.c_03a696));
            }
        }, index2, txtAll.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        tvLoginHomeERXieyi.setText(spannableStringBuilder);
        // LinkMovementMethod is what routes taps on the text to the two ClickableSpan handlers.
        tvLoginHomeERXieyi.setMovementMethod(LinkMovementMethod.getInstance());

    }

    @Override
    public void initBeforeContent() {
        super.initBeforeContent();
        setTransparentStatusBar();
    }

    @OnClick({R.id.iv_back, R.id.iv_login_home_r_select, R.id.btn_wechat_login})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_login_home_r_select:
                toggleAgree();
                break;
            case R.id.btn_wechat_login:
                // The agreement is checked first, then WeChat installation; the inner break leaves
                // the switch, so no request is sent.
                if (agreed) {
                    if (!DateUtils.isWeChatInstalled()) {
                        ToastUtil.show(getString(R.string.txt_no_install_wechat));
                        break;
                    }

                    SendAuth.Req req = new SendAuth.Req();
                    // snsapi_userinfo asks WeChat for access to the user's profile, not only the
                    // login identity; the state value is returned unchanged with the response.
                    req.scope = "snsapi_userinfo";
                    req.state = "wechat_sdk_demo_test";

                    // The request goes out before the flag is set, and the result comes back later
                    // through onWxLogin.
                    BaseApp.getInstance().getWxApi().sendReq(req);
                    isWechatLogin = true;
                } else {
                    ToastUtil.show(getString(R.string.txt_agree_policy));
                }

                break;
        }
    }


    @BindView(R.id.iv_login_home_r_select)
    ImageView ivLoginHomeRSelect;
    @BindView(R.id.tv_login_home_e_r_xieyi)
    TextView tvLoginHomeERXieyi;

    /**
     * Same toggle as on the phone screen: flips agreed and swaps the tick icon to match.
     */
    private void toggleAgree() {
        agreed = !agreed;
        if (agreed) {
            ivLoginHomeRSelect.setImageResource(R.mipmap.ic_default_agress_p);
        } else {
            ivLoginHomeRSelect.setImageResource(R.mipmap.ic_default_disagree);
        }
    }

}
