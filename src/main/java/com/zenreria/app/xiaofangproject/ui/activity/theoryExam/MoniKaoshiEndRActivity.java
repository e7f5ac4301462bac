/*
 * Shows the report screen at the end of an exam. initView reads the score and exam type from the
 * launching intent and shows the score with a pass or not-pass label, using a threshold of 60. It
 * then calls onLoginSuccess, which fills the avatar and name from the stored user info;
 * onExitLogin reuses the same refresh. onViewClicked routes taps to going back, to the VIP pages
 * or login, or to SequentialExercisesRActivity. That last route carries typeExam 44, 55, or the
 * stored examType with isRepeat set.
 */
package com.zenreria.app.xiaofangproject.ui.activity.theoryExam;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zenreria.app.xiaofangproject.R;
import com.zenreria.app.xiaofangproject.base.BaseActivity;
import com.zenreria.app.xiaofangproject.entity.login.OneKeyLoginRBean;
import com.zenreria.app.xiaofangproject.ui.activity.LoginSelectActivity;
import com.zenreria.app.xiaofangproject.ui.activity.MineVipActivity;
import com.zenreria.app.xiaofangproject.ui.activity.VipMemberInfoActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import app.util.JsonUtils;
import app.util.ResourceUtil;
import app.util.SpUtils;

public class MoniKaoshiEndRActivity extends BaseActivity {


    @BindView(R.id.tv_custom_title)
    TextView tvCustomTitle;
    @BindView(R.id.iv_end_monikaoshi_header)
    CircleImageView ivEndMonikaoshiHeader;
    @BindView(R.id.tv_end_monikaoshi_name)
    TextView tvEndMonikaoshiName;
    @BindView(R.id.tv_end_monikaoshi_label)
    TextView tvEndMonikaoshiLabel;
    @BindView(R.id.tv_end_monikaoshi_grades)
    TextView tvEndMonikaoshiGrades;
    @BindView(R.id.tv_end_monikaoshi_pass)
    TextView tvEndMonikaoshiPass;
    /**
     * Taken from the "typeExam" extra in initView and sent back unchanged when the same exam is
     * retaken from ll_t_2.
     */
    private int examType;

    @Override
    public void onExitLogin() {
        onLoginSuccess();
    }

    @Override
    public void onLoginSuccess() {
        // The user JSON is stored under "user_info". A missing or unparseable value gives no bean
        // and falls through to the not-logged-in branch.
        OneKeyLoginRBean.UserBean userBean = JsonUtils.fromJson(SpUtils.getString("user_info", ""), OneKeyLoginRBean.UserBean.class);
        // Both conditions must hold. A logged-in state with no stored user still shows the
        // placeholder and the not-logged-in text.
        if (isLoggedIn() && userBean != null) {
            Glide.with(this)
                    .load(userBean.getUserImg())
                    .centerCrop()
                    .placeholder(R.drawable.icon_placeholder)
                    .error(R.drawable.icon_placeholder)
                    .into(ivEndMonikaoshiHeader);
            tvEndMonikaoshiName.setText(userBean.getName());
        } else {
            // The placeholder drawable is loaded explicitly, so an avatar shown before logout is
            // replaced rather than left in place.
            Glide.with(this)
                    .load(R.drawable.icon_placeholder)
                    .centerCrop()
                    .placeholder(R.drawable.icon_placeholder)
                    .error(R.drawable.icon_placeholder)
                    .into(ivEndMonikaoshiHeader);
            tvEndMonikaoshiName.setText(ResourceUtil.getString(R.string.txt_no_login));
        }
    }

    @Override
    protected void initView() {
        // Falls back to 2 when the caller sent no exam type.
        examType = getIntent().getIntExtra("typeExam", 2);
        // A missing score reads as 0, which shows "0" and the not-pass label.
        int grate = getIntent().getIntExtra("score", 0);
        tvCustomTitle.setText(ResourceUtil.getString(R.string.exam_report));
        tvEndMonikaoshiGrades.setText(String.valueOf(grate));
        // The boundary is inclusive: a score of 60 shows pass and 59 shows not pass.
        if (grate >= 60) {

            tvEndMonikaoshiPass.setText(ResourceUtil.getString(R.string.pass));
        } else {

            tvEndMonikaoshiPass.setText(ResourceUtil.getString(R.string.not_pass));
        }

        // Runs after the score is set, so the header is filled once the views are bound.
        onLoginSuccess();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_moni_kaoshi_end_report;
    }

    @Override
    public void initBeforeContent() {
        super.initBeforeContent();
        setTransparentStatusBar();
    }

    @OnClick({R.id.rl_back, R.id.ll_vipNumber, R.id.ll_t_2, R.id.ll_t_55, R.id.ll_t_44})
    public void onViewClicked(View view) {
        // A fresh bundle is made on every click; only the exam cases put values in it.
        Bundle mBundle = new Bundle();
        switch (view.getId()) {
            case R.id.rl_back:
                onBackPressed();
                break;
            case R.id.ll_vipNumber:
                //开通会员
                if (isLoggedIn()) {
                    // Either VIP type 1 or type 2 counts as a member. Members go to their VIP page
                    // and others go to the membership info page.
                    if (hasVipOfType(1) || hasVipOfType(2)) {
                        replaceWithActivity(MineVipActivity.class);
                    } else {
                        replaceWithActivity(VipMemberInfoActivity.class);
                    }
                } else {
                    openActivity(LoginSelectActivity.class);
                }
                break;
            case R.id.ll_t_44:
                // Always 44 here, whatever exam produced this report. The ll_t_55 case likewise
                // always sends 55.
                mBundle.putInt("typeExam", 44);
                openActivityWithBundle(SequentialExercisesRActivity.class, mBundle);
                break;
            case R.id.ll_t_2:
                // Retakes the same exam: the type read in initView is passed on together with
                // isRepeat true.
                mBundle.putInt("typeExam", examType);
                mBundle.putBoolean("isRepeat", true);
                replaceWithActivityBundle(SequentialExercisesRActivity.class, mBundle);
                break;
            case R.id.ll_t_55:
                mBundle.putInt("typeExam", 55);
                openActivityWithBundle(SequentialExercisesRActivity.class, mBundle);
                break;
        }
    }
}
