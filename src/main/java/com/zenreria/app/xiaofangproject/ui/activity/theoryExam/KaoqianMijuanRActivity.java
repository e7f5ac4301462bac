/*
 * Shows four pre-exam secret paper entries whose labels and click behaviour depend on VIP status.
 * onResume sets the unlocked flag from hasVipOfType(1) or hasVipOfType(2) and relabels all four
 * entries, and onViewClicked then reads that flag. Unlocked entries open
 * SequentialExercisesRActivity with typeExam 13 and a secretNum of 1 to 4. Locked entries send a
 * logged-in user to the VIP info page and anyone else to login selection.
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

/**
 * 考前密卷
 */
public class KaoqianMijuanRActivity extends BaseActivity {

    @BindView(R.id.tv_custom_title)
    TextView tvCustomTitle;
    @BindView(R.id.tv_kaoqian_miquan_item1_study)
    TextView tvKaoqianMiquanItem1Study;
    @BindView(R.id.tv_kaoqian_miquan_item2_study)
    TextView tvKaoqianMiquanItem2Study;
    @BindView(R.id.tv_kaoqian_miquan_item3_study)
    TextView tvKaoqianMiquanItem3Study;
    @BindView(R.id.tv_kaoqian_miquan_item4_study)
    TextView tvKaoqianMiquanItem4Study;
    /**
     * Written only in onResume and read by onViewClicked, so a click always sees the status from
     * the last resume.
     */
    private boolean unlocked;

    @Override
    protected void initView() {
        getIntent().getStringExtra("data");
        tvCustomTitle.setText(ResourceUtil.getString(R.string.kaoqian_secret_papers));
    }

    @Override
    public void initBeforeContent() {
        super.initBeforeContent();
        setTransparentStatusBar();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_kaoqian_mijuan;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // 检测是否解锁
        unlocked = hasVipOfType(1) || hasVipOfType(2);
        if (unlocked) {
            // Unlocked label; the else branch sets the locked label, and both branches apply it to
            // all four entries.
            tvKaoqianMiquanItem1Study.setText("去练习");
            tvKaoqianMiquanItem2Study.setText("去练习");
            tvKaoqianMiquanItem3Study.setText("去练习");
            tvKaoqianMiquanItem4Study.setText("去练习");
        } else {
            tvKaoqianMiquanItem1Study.setText("去解锁");
            tvKaoqianMiquanItem2Study.setText("去解锁");
            tvKaoqianMiquanItem3Study.setText("去解锁");
            tvKaoqianMiquanItem4Study.setText("去解锁");
        }
    }

    /**
     * 控件监听
     */
    @OnClick({R.id.iv_back, R.id.tv_kaoqian_miquan_item1_study,
            R.id.tv_kaoqian_miquan_item2_study, R.id.tv_kaoqian_miquan_item3_study,
            R.id.tv_kaoqian_miquan_item4_study})
    public void onViewClicked(View view) {
        // A fresh Bundle is made for every click; it is filled and sent only on the unlocked
        // branches.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.iv_back:
                // The back icon behaves like the system back key.
                onBackPressed();
                break;
            case R.id.tv_kaoqian_miquan_item1_study:
                if (unlocked) {
                    // All four entries share typeExam 13 and differ only in secretNum, which
                    // matches the entry's position from 1 to 4.
                    bundle.putInt("typeExam", 13);
                    bundle.putInt("secretNum", 1);
                    openActivityWithBundle(SequentialExercisesRActivity.class, bundle);
                } else {
                    // Locked: a logged-in user goes to the VIP info page, and anyone else must log
                    // in first.
                    if (isLoggedIn()) {
                        openActivity(VipMemberInfoActivity.class);
                    } else {
                        openActivity(LoginSelectActivity.class);
                    }

                }
                break;
            case R.id.tv_kaoqian_miquan_item2_study:
                if (unlocked) {
                    bundle.putInt("typeExam", 13);
                    bundle.putInt("secretNum", 2);
                    openActivityWithBundle(SequentialExercisesRActivity.class, bundle);
                } else {
                    if (isLoggedIn()) {
                        openActivity(VipMemberInfoActivity.class);
                    } else {
                        openActivity(LoginSelectActivity.class);
                    }

                }
                break;
            case R.id.tv_kaoqian_miquan_item3_study:
                if (unlocked) {
                    bundle.putInt("typeExam", 13);
                    bundle.putInt("secretNum", 3);
                    openActivityWithBundle(SequentialExercisesRActivity.class, bundle);
                } else {
                    if (isLoggedIn()) {
                        openActivity(VipMemberInfoActivity.class);
                    } else {
                        openActivity(LoginSelectActivity.class);
                    }

                }
                break;
            case R.id.tv_kaoqian_miquan_item4_study:
                // Item 4 passes secretNum 4; items 2 and 3 follow the same pattern with 2 and 3.
                if (unlocked) {
                    bundle.putInt("typeExam", 13);
                    bundle.putInt("secretNum", 4);
                    openActivityWithBundle(SequentialExercisesRActivity.class, bundle);
                } else {
                    if (isLoggedIn()) {
                        openActivity(VipMemberInfoActivity.class);
                    } else {
                        openActivity(LoginSelectActivity.class);
                    }

                }
                break;
        }
    }

}
