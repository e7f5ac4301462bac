/*
 * Shows the summary after a practice session for the province and level saved in SpUtils. initView
 * reads the session window from the startTime and endTime extras and runs five queries on
 * QuestionBeanDao. From these it fills in the accuracy rate, time used, error and answered counts,
 * cumulative and remaining totals, and a progress bar whose percent label is placed by
 * updatePercent. onResume refreshes hasVip, which decides where the upgrade link leads, and the
 * other buttons route to more practice, a restart or the question bank screen.
 */
package com.zenreria.app.xiaofangproject.ui.activity.theoryExam;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenreria.app.xiaofangproject.R;
import com.zenreria.app.xiaofangproject.base.BaseActivity;
import com.zenreria.app.xiaofangproject.entity.greendao.QuestionBean;
import com.zenreria.app.xiaofangproject.greendao.KwmeleDbManager;
import com.zenreria.app.xiaofangproject.greendao.QuestionBeanDao;
import com.zenreria.app.xiaofangproject.ui.activity.LoginSelectActivity;
import com.zenreria.app.xiaofangproject.ui.activity.MineVipActivity;
import com.zenreria.app.xiaofangproject.ui.activity.VipMemberInfoActivity;

import java.math.BigDecimal;
import java.util.List;

import app.util.DateUtils;
import app.util.Logger;
import app.util.ResourceUtil;
import app.util.SpUtils;

import app.util.ToastUtil;

public class LianxiEndActivity extends BaseActivity {

    @BindView(R.id.tv_endlianxi_result_new_percent)
    TextView tvEndlianxiResultNewPercent;
    @BindView(R.id.tv_end_lianxi_new_use_time)
    TextView tvEndLianxiNewUseTime;
    @BindView(R.id.tv_end_lianxi_my_new_cuoti)
    TextView tvEndLianxiMyNewCuoti;
    @BindView(R.id.tv_end_lianxi_current_new_datishu)
    TextView tvEndLianxiCurrentNewDatishu;
    @BindView(R.id.tv_end_lianxi_leijidati_new)
    TextView tvEndLianxiLeijidatiNew;
    @BindView(R.id.tv_end_lianxi_weizhuoti_new)
    TextView tvEndLianxiWeizhuotiNew;
    @BindView(R.id.tv_end_lianxi_new_percent)
    TextView tvEndLianxiNewPercent;
    @BindView(R.id.progress_end_new_lianxi)
    ProgressBar progressEndNewLianxi;
    @BindView(R.id.tv_end_lianxi_tishenzhengquelvs)
    TextView tvEndLianxiTishenzhengquelvs;
    /**
     * Track width in pixels for the percent label. It must be set in initView before updatePercent
     * runs, or every margin comes out as 0.
     */
    private int screenWidth = 0;
    private int percentWidth;
    private boolean hasVip = false;
    private int provinceId;
    private int level;
    private QuestionBeanDao questionDao;
    private long startTime;
    private long endTime;

    /**
     * Sets the label text and the bar to percent, then shifts the label's left margin so it sits
     * over the fill point. For example, with screenWidth 1000 px, percent 45, dp(6) at 18 px and a
     * 90 px label, margin is 450; 1000 - 450 = 550 is not below 72, so lastMar is 432. Near 0
     * percent the label clamps to the left edge, and near 100 percent it clamps to screenWidth -
     * percentWidth.
     */
    private void updatePercent(int percent) {
        tvEndLianxiNewPercent.setText(percent + "%");
        progressEndNewLianxi.setProgress(percent);

        //获取百分比TextView 的宽度
        tvEndLianxiNewPercent.measure(0, 0);
        percentWidth = tvEndLianxiNewPercent.getMeasuredWidth();
        Logger.log("mmmmmmmmmmmmmm", "::::::" + percentWidth);

        //计算TextView 在屏幕上的位置
        int margin = BigDecimal.valueOf(screenWidth).multiply(BigDecimal.valueOf(percent)).divide(BigDecimal.valueOf(100), 0, BigDecimal.ROUND_DOWN).intValue();
        int lastMar;
        if (margin <= ResourceUtil.dp(6)) {
            lastMar = 0;
        } else if (screenWidth - margin < percentWidth - ResourceUtil.dp(6)) {
            lastMar = screenWidth - percentWidth;
        } else {
            lastMar = margin - ResourceUtil.dp(6);
        }
        // The cast requires the label's parent to be a LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tvEndLianxiNewPercent.getLayoutParams();
        params.setMargins(lastMar, 0, 0, 0);
        tvEndLianxiNewPercent.setLayoutParams(params);
    }

    @Override
    protected void initView() {
        // Both extras default to the current time, so a missing one leaves a near-empty window and
        // about 00:00 used.
        startTime = getIntent().getLongExtra("startTime", System.currentTimeMillis());
        endTime = getIntent().getLongExtra("endTime", System.currentTimeMillis());

        //获取屏幕宽度
        screenWidth = DateUtils.getScreenWidth() - ResourceUtil.dp(40);

        // 题库相关
        provinceId = SpUtils.getInt("join_exam_provice", -1);
        // Level, like the province read just above, falls back to -1 when nothing is saved; the
        // queries then match only rows stored with -1.
        level = SpUtils.getInt("join_exam_level", -1);
        // The five queries below all filter by this province and level, and the three session
        // queries add FinishTime between startTime and endTime, inclusive as in SQL BETWEEN.
        // allFinished only adds IsFinish = 1 to the totalList filter, so it is a subset, and the
        // remaining count cannot go negative.
        questionDao = KwmeleDbManager.getInstance().getDaoSession().getQuestionBeanDao();

        // 获取当前 省 考试级别 的全部题目
        List<QuestionBean> totalList = questionDao.queryBuilder()
                .where(QuestionBeanDao.Properties.ProviceId.eq(provinceId))
                .where(QuestionBeanDao.Properties.Level.eq(level))
                .build().list();

        //所有已作答的题目
        List<QuestionBean> allFinished = questionDao.queryBuilder()
                .where(QuestionBeanDao.Properties.ProviceId.eq(provinceId))
                .where(QuestionBeanDao.Properties.Level.eq(level))
                .where(QuestionBeanDao.Properties.IsFinish.eq(1))
                .build().list();

        //本次练习已作答得题目
        List<QuestionBean> currentBenci = questionDao.queryBuilder()
                .where(QuestionBeanDao.Properties.ProviceId.eq(provinceId))
                .where(QuestionBeanDao.Properties.Level.eq(level))
                .where(QuestionBeanDao.Properties.IsFinish.eq(1))
                .where(QuestionBeanDao.Properties.FinishTime.between(startTime, endTime))
                .build().list();

        //本次答对的题目
        List<QuestionBean> currentCuo = questionDao.queryBuilder()
                .where(QuestionBeanDao.Properties.ProviceId.eq(provinceId))
                .where(QuestionBeanDao.Properties.Level.eq(level))
                .where(QuestionBeanDao.Properties.IsError.eq(2))
                .where(QuestionBeanDao.Properties.FinishTime.between(startTime, endTime))
                .build().list();

        //本次错题
        List<QuestionBean> allCuo = questionDao.queryBuilder()
                .where(QuestionBeanDao.Properties.ProviceId.eq(provinceId))
                .where(QuestionBeanDao.Properties.Level.eq(level))
                .where(QuestionBeanDao.Properties.IsError.eq(1))
                .where(QuestionBeanDao.Properties.FinishTime.between(startTime, endTime))
                .build().list();

        //正确率
        if (currentBenci.size() > 0) {
            // Accuracy is the IsError = 2 count divided by the session's finished count, rounded
            // half-up to two decimals and then to a whole percent: 7 of 9 gives 0.777..., then
            // 0.78, then 78. The size check above avoids dividing by zero.
            int transRate = (int) Math.round((new BigDecimal((float) currentCuo.size() / currentBenci.size()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue()) * 100);
            tvEndlianxiResultNewPercent.setText(transRate + "");
        } else {
            tvEndlianxiResultNewPercent.setText("0");
        }

        //用时
        long useTime = BigDecimal.valueOf(endTime).subtract(BigDecimal.valueOf(startTime)).longValue();

        // useTime is in milliseconds, so 125000 gives minute 2 and second 5, shown as 02:05; a
        // time of 100 minutes or more prints with three digits.
        long minute = useTime / (1000 * 60);
        long second = (useTime - minute * (1000 * 60)) / 1000;
        String sMinute;
        String sSecond;
        if (minute < 10L) {
            sMinute = "0" + minute;
        } else {
            sMinute = String.valueOf(minute);
        }
        if (second < 10L) {
            sSecond = "0" + second;
        } else {
            sSecond = String.valueOf(second);
        }
        tvEndLianxiNewUseTime.setText(sMinute + ":" + sSecond);

        //错题数量
        tvEndLianxiMyNewCuoti.setText(String.valueOf(allCuo.size()));

        //答题数量
        tvEndLianxiCurrentNewDatishu.setText(String.valueOf(currentBenci.size()));


        //已做题目占全部题目的比例
        if (totalList.size() > 0) {
            // Uses the same rounding as the accuracy rate: 150 finished of 400 gives 0.375, which
            // rounds to 0.38, so the bar shows 38.
            int result = (int) Math.round((new BigDecimal((float) allFinished.size() / totalList.size()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue()) * 100);
            updatePercent(result);
        } else {
            updatePercent(0);
        }

        //累计答题
        String strL = ResourceUtil.getString(R.string.mine_lianxi_summary_leiji_datishu);
        // The string resource carries a ## placeholder, which is replaced by the count.
        String lastLeiji = strL.replace("##", String.valueOf(allFinished.size()));
        tvEndLianxiLeijidatiNew.setText(lastLeiji);

        //总题数 - 已做题数 = 未做题数
        long currentWeizuoCount = BigDecimal.valueOf(totalList.size()).subtract(BigDecimal.valueOf(allFinished.size())).longValue();
        String strW = ResourceUtil.getString(R.string.mine_lianxi_summary_weizhuo_datishu);
        String lastWeizuo = strW.replace("##", String.valueOf(currentWeizuoCount));
        tvEndLianxiWeizhuotiNew.setText(lastWeizuo);
    }

    @Override
    public void initBeforeContent() {
        super.initBeforeContent();
        setTransparentStatusBar();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Refreshed on each resume, so returning from the VIP pages updates where the upgrade link
        // leads.
        hasVip = hasVipOfType(1) || hasVipOfType(2);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lianxi_end;
    }

    /**
     * 点击事件
     *
     * @param v view
     */
    @OnClick({R.id.iv_back, R.id.tv_end_lianxi_tishenzhengquelvs, R.id.tv_start_sequential_exercises, R.id.btn_end_lianxi_back, R.id.tv_re_start_lianxi})
    public void onViewClicked(View v) {
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_end_lianxi_tishenzhengquelvs:
                // A user who is not logged in goes to login. A logged-in VIP user gets
                // MineVipActivity and any other user gets VipMemberInfoActivity, and both VIP
                // branches use replaceWithActivity where login uses openActivity.
                if (isLoggedIn()) {
                    if (hasVip) {
                        replaceWithActivity(MineVipActivity.class);
                    } else {
                        replaceWithActivity(VipMemberInfoActivity.class);
                    }
                } else {
                    openActivity(LoginSelectActivity.class);
                }
                break;
            case R.id.tv_start_sequential_exercises:
                // typeExam 44 is the only extra passed to SequentialExercisesRActivity.
                bundle.putInt("typeExam", 44);
                openActivityWithBundle(SequentialExercisesRActivity.class, bundle);
                break;
            case R.id.tv_re_start_lianxi:
                replaceWithActivity(StartSequentialExercisesRActivity.class);
                break;
            case R.id.btn_end_lianxi_back:
                // Opens SimpleTikuActivity only when hasExamQuestions() holds; otherwise a toast
                // is shown.
                if (hasExamQuestions()) {
                    replaceWithActivity(SimpleTikuActivity.class);
                } else {
                    ToastUtil.show(ResourceUtil.getString(R.string.have_nex_exam_questions));
                }
                break;

        }
    }

}
