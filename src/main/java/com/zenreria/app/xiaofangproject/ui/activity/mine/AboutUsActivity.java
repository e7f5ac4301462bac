package com.zenreria.app.xiaofangproject.ui.activity.mine;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenreria.app.xiaofangproject.R;
import com.zenreria.app.xiaofangproject.base.BaseActivity;
import com.zenreria.app.xiaofangproject.ui.activity.CustomWebViewActivity;

/**
 * About us: the app's version name and the same two agreement pages MeSettingActivity opens.
 */
public class AboutUsActivity extends BaseActivity {

    @BindView(R.id.custom_head_title)
    TextView tvCustomTitle;
    @BindView(R.id.tv_about_us_version)
    TextView tvAboutUsVersion;

    @Override
    protected int getLayoutId() {
        return R.layout.act_about_us;
    }

    @Override
    public void initBeforeContent() {
        super.initBeforeContent();
        setTransparentStatusBar();
    }

    @Override
    protected void initView() {
        tvCustomTitle.setText("关于我们");
        try {
            tvAboutUsVersion.setText("V" + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.back, R.id.rl_privacy_policy, R.id.rl_user_agreement})
    public void onViewClicked(View view) {
        Bundle mBundle = new Bundle();
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.rl_privacy_policy: //隐私协议
                mBundle.putString("url", "https://cdn.example/docs/xf_yszc_v02.htm");
                mBundle.putString("title", getString(R.string.app_privacy_policy));
                openActivityWithBundle(CustomWebViewActivity.class, mBundle);
                break;
            case R.id.rl_user_agreement: //用户协议
                mBundle.putString("url", "https://cdn.example/docs/xf_yfxy.htm");
                mBundle.putString("title", getString(R.string.app_softalk_user));
                openActivityWithBundle(CustomWebViewActivity.class, mBundle);
                break;
        }
    }
}
