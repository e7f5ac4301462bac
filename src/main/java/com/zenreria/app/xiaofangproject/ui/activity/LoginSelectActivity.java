package com.zenreria.app.xiaofangproject.ui.activity;

import android.view.View;

import butterknife.OnClick;

import com.zenreria.app.xiaofangproject.R;
import com.zenreria.app.xiaofangproject.base.BaseActivity;

/**
 * Login hub opened by every "please log in" path and by the forced logout: phone login or WeChat
 * login. It closes itself once a login succeeds.
 */
public class LoginSelectActivity extends BaseActivity {

    /**
     * Only the layout differs per screen; BaseActivity supplies the rest of the lifecycle.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.act_login_home;
    }

    @Override
    protected void initView() {
    }

    @Override
    public void initBeforeContent() {
        super.initBeforeContent();
        setTransparentStatusBar();
    }

    @Override
    public void onLoginSuccess() {
        // Base login handling runs first, then this hub finishes so it leaves the back stack after
        // a successful login.
        super.onLoginSuccess();
        finish();
    }

    @OnClick({R.id.iv_back, R.id.btn_login_home_phone, R.id.btn_login_home_wechat})
    public void onViewClicked(View view) {
        // Only the three bound ids reach this switch; any other id does nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.btn_login_home_phone:
                openActivity(LoginByPhoneActivity.class);
                break;
            case R.id.btn_login_home_wechat:
                openActivity(LoginByWechatActivity.class);
                break;
        }
    }
}
