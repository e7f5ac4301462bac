/*
 * Entry screen that either sends the user straight into SequentialExercisesRActivity with typeExam
 * 12 or, when access is lacking, routes them to the VIP page or to login. Access means
 * hasVipOfType(1) or hasVipOfType(2). initView checks it once and replaces this screen at once
 * when it holds. onResume checks it again, so the button label and click behaviour follow changes
 * made on the screens opened from here.
 */
package com.zenreria.app.xiaofangproject.ui.activity.theoryExam;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenreria.app.xiaofangproject.R;
import com.zenreria.app.xiaofangproject.base.BaseActivity;
import com.zenreria.app.xiaofangproject.ui.activity.LoginSelectActivity;
import com.zenreria.app.xiaofangproject.ui.activity.VipMemberInfoActivity;

import app.util.ResourceUtil;

public class SimpleTikuActivity extends BaseActivity {


    @BindView(R.id.btn_jingjian_tiku)
    TextView btnJingjianTiku;
    @BindView(R.id.tv_custom_title)
    TextView tvCustomTitle;

    /**
     * Cached result of the VIP check. onViewClicked reads this value, so it reflects the state at
     * the most recent initView or onResume.
     */
    private boolean hasExamAccess;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_simple_tiku;
    }

    @Override
    protected void initView() {
        tvCustomTitle.setText(ResourceUtil.getString(R.string.tiku_zongheti));
        hasExamAccess = hasVipOfType(1) || hasVipOfType(2);
        if (hasExamAccess){
            Bundle bundle = new Bundle();
            bundle.putInt("typeExam", 12);
            replaceWithActivityBundle(SequentialExercisesRActivity.class, bundle);
        }
    }

    @Override
    public void initBeforeContent() {
        super.initBeforeContent();
        setTransparentStatusBar();
    }

    @Override
    protected void onResume() {
        super.onResume();
        hasExamAccess = hasVipOfType(1) || hasVipOfType(2);
        if (hasExamAccess){
            // The label follows the same flag that onViewClicked branches on, so the button's text
            // and its action stay in step.
            btnJingjianTiku.setText("立即练习");
        }else {
            btnJingjianTiku.setText("立即解锁");
        }
    }

    @OnClick({R.id.btn_jingjian_tiku, R.id.iv_return})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.btn_jingjian_tiku:
                 // With access, this screen is replaced by the exercise screen. Without it, a
                 // logged-in user goes to VipMemberInfoActivity and a logged-out user to
                 // LoginSelectActivity. This screen stays underneath in that case, so onResume
                 // checks access again on return.
                 if(hasExamAccess){
                     bundle.putInt("typeExam", 12);
                     replaceWithActivityBundle(SequentialExercisesRActivity.class, bundle);
                 }else {
                     if (isLoggedIn()) {
                         openActivity(VipMemberInfoActivity.class);
                     } else {
                         openActivity(LoginSelectActivity.class);
                     }
                 }
                break;
            case R.id.iv_return:
                // The return icon needs no extra data, so the bundle created above goes unused on
                // this path.
                onBackPressed();
                break;
        }
    }
}
