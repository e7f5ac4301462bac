/*
 * Entry screen for sequential practice. It reads the chosen province and level from
 * SharedPreferences, counts that slice of the local greenDAO question table, and shows the
 * progress, unfinished, error and collected counts. Its many click targets then route to the
 * practice screen, NewErrorAndCollectActivity and several other exercise screens. initView must
 * run before onResume, because every query depends on the DAO and the filter values it sets. The
 * counts and the header are rebuilt on each onResume, so they pick up answers recorded on screens
 * opened from here.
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
import com.zenreria.app.xiaofangproject.entity.greendao.QuestionBean;
import com.zenreria.app.xiaofangproject.entity.login.OneKeyLoginRBean;
import com.zenreria.app.xiaofangproject.greendao.QuestionBeanDao;
import com.zenreria.app.xiaofangproject.greendao.KwmeleDbManager;
import com.zenreria.app.xiaofangproject.ui.activity.LoginSelectActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.math.BigDecimal;
import java.util.List;

import app.util.JsonUtils;
import app.util.ResourceUtil;
import app.util.SpUtils;

import org.greenrobot.greendao.query.QueryBuilder;

import app.util.ToastUtil;

public class StartSequentialExercisesRActivity extends BaseActivity {


    @BindView(R.id.iv_start_sequential_exercise_header)
    CircleImageView ivStartSequentialExerciseHeader;
    @BindView(R.id.tv_start_sequential_exercises_name)
    TextView tvStartSequentialExercisesName;
    @BindView(R.id.tv_start_sequential_exercises_refresh_rate)
    TextView tvStartSequentialExercisesRefreshRate;
    @BindView(R.id.tv_start_sequential_exercises_weizuoti)
    TextView tvStartSequentialExercisesWeizuoti;
    @BindView(R.id.tv_start_sequential_exercises_cuoti)
    TextView tvStartSequentialExercisesCuoti;
    @BindView(R.id.tv_start_sequential_exercises_collect)
    TextView tvStartSequentialExercisesCollect;
    @BindView(R.id.btn_start_sequential_exercie_start)
    TextView btnStartSequentialExercieseStart;

    /**
     * Both default to -1 when no preference was saved. In that case the queries match only rows
     * whose ProviceId or Level equals -1.
     */
    private int provinceId;
    private int level;
    /**
     * Obtained from KwmeleDbManager's session in initView and reused by every query on this
     * screen.
     */
    private QuestionBeanDao questionBeanDao;


    /**
     * Returns a fresh builder on each call, so the extra where clause each count adds does not
     * carry over into the others. The two conditions are ANDed, so only questions of the selected
     * province and level are counted.
     */
    private QueryBuilder<QuestionBean> buildBaseQuery() {
        return questionBeanDao.queryBuilder()
                .where(QuestionBeanDao.Properties.ProviceId.eq(provinceId))
                .where(QuestionBeanDao.Properties.Level.eq(level));
    }
    /**
     * Logging out reuses the login refresh: onLoginSuccess checks isLoggedIn() and falls back to
     * the default avatar and the not-logged-in label when it reports false.
     */
    @Override
    public void onExitLogin() {
        onLoginSuccess();
    }

    @Override
    public void onLoginSuccess() {
        // The header needs both the login flag and a parsed user. If either is missing, it falls
        // back to the default avatar and the placeholder name.
        OneKeyLoginRBean.UserBean userBean = JsonUtils.fromJson(SpUtils.getString("user_info", ""), OneKeyLoginRBean.UserBean.class);
        if (isLoggedIn() && userBean != null) {
            // The default header image serves as both placeholder and error image, so a missing or
            // failing avatar URL still shows it.
            Glide.with(this).load(userBean.getUserImg()).centerCrop().placeholder(R.mipmap.bg_punch_rank_default_header).error(R.mipmap.bg_punch_rank_default_header).into(ivStartSequentialExerciseHeader);
            tvStartSequentialExercisesName.setText(userBean.getName());
        } else {
            Glide.with(this).load(R.mipmap.bg_punch_rank_default_header).centerCrop().placeholder(R.mipmap.bg_punch_rank_default_header).error(R.mipmap.bg_punch_rank_default_header).into(ivStartSequentialExerciseHeader);
            tvStartSequentialExercisesName.setText(ResourceUtil.getString(R.string.tiku_wei_denglu));
        }
    }

    @Override
    public void initBeforeContent() {
        super.initBeforeContent();
        setTransparentStatusBar();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_start_sequential_exercises;
    }

    @Override
    protected void initView() {
        // Read only in initView, so a province or level saved elsewhere takes effect here only
        // when this activity is created again.
        provinceId = SpUtils.getInt("join_exam_provice", -1);
        level = SpUtils.getInt("join_exam_level", -1);
        questionBeanDao = KwmeleDbManager.getInstance().getDaoSession().getQuestionBeanDao();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Five separate queries run each time the screen resumes: all questions, then the
        // finished, not-finished, error and collected subsets, each limited to the selected
        // province and level.
        List<QuestionBean> questionBeans = buildBaseQuery().build()  // 最终生成 SQL 查询语句
                .list();
        List<QuestionBean> questionFinishBeans =  buildBaseQuery().where(QuestionBeanDao.Properties.IsFinish.eq(1)).build().list();
        List<QuestionBean> questionNoFinishBeans =  buildBaseQuery().where(QuestionBeanDao.Properties.IsFinish.notEq(1)).build().list();
        List<QuestionBean> questionErrorFinishBeans =  buildBaseQuery().where(QuestionBeanDao.Properties.IsError.eq(1)).build().list();
        List<QuestionBean> questionCollectFinishBeans =  buildBaseQuery().where(QuestionBeanDao.Properties.IsCollect.eq(1)).build().list();


        // an empty question bank shows 0 instead of dividing by zero
        int jindu = questionBeans.isEmpty() ? 0 : BigDecimal.valueOf(questionFinishBeans.size()).multiply(BigDecimal.valueOf(100)).divide(BigDecimal.valueOf(questionBeans.size()), 0, BigDecimal.ROUND_DOWN).intValue();

        // jindu is the finished share as a whole percentage, rounded down. For example, 7 finished
        // out of 9 gives 700 / 9 = 77.7…, shown as 77. Since finished questions are a subset of
        // the whole slice, it reaches 100 only when every question is finished.
        tvStartSequentialExercisesRefreshRate.setText("" + jindu);
        tvStartSequentialExercisesWeizuoti.setText(String.valueOf(questionNoFinishBeans.size()));
        tvStartSequentialExercisesCuoti.setText(String.valueOf(questionErrorFinishBeans.size()));
        tvStartSequentialExercisesCollect.setText(String.valueOf(questionCollectFinishBeans.size()));

        // The start button's label switches between two strings depending on whether any question
        // in the slice has been finished yet.
        if (questionFinishBeans.size() > 0) {
            btnStartSequentialExercieseStart.setText(ResourceUtil.getString(R.string.tiku_ji_xu));
        } else {
            btnStartSequentialExercieseStart.setText(ResourceUtil.getString(R.string.tiku_kai_shi));
        }
        // The header is refreshed last on every resume, so a login completed on
        // LoginSelectActivity shows up when the user returns.
        onLoginSuccess();
    }

    @OnClick({R.id.iv_start_sequential_exercise_header, R.id.btn_start_sequential_exercie_start, R.id.iv_return, R.id.tv_walkthrough_print_learning_continue,
            R.id.tv_zhuanxiang_lianxi_tiku_entry, R.id.btn_simple_tiku, R.id.tv_walkthrough_reatpa_mijuan_all, R.id.tv_walkthrough_print_learning_zhuangxiang_lianxi,
            R.id.tv_start_sequential_exercises_traning_all, R.id.iv_start_sequential_exercises_cuoti, R.id.tv_walkthrough_print_learning_weizuo_all,
            R.id.ll_start_sequential_exercises_cuoti, R.id.ll_start_sequential_exercises_collect})
    public void onViewClicked(View view) {
        // A new Bundle is created for each click and filled only by the branches that open a
        // screen with extras.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.btn_simple_tiku:
                openActivity(SimpleTikuActivity.class);
                break;
            // Opens the practice screen with typeExam 1 and then calls onBackPressed, so this
            // screen is left as the practice screen opens.
            case R.id.btn_start_sequential_exercie_start:
                bundle.putInt("typeExam", 1);
                openActivityWithBundle(SequentialExercisesRActivity.class, bundle);
                onBackPressed();
                break;
            case R.id.iv_return:
                onBackPressed();
                break;
            case R.id.tv_zhuanxiang_lianxi_tiku_entry:
                openActivity(SimpleTikuActivity.class);
                break;
            // The avatar and the continue link act only when the user is logged out, by opening
            // login; when logged in, the click does nothing.
            case R.id.iv_start_sequential_exercise_header:
            case R.id.tv_walkthrough_print_learning_continue:
                if (!isLoggedIn()) {
                    openActivity(LoginSelectActivity.class);
                }
                break;
            // The collect row passes isError 2 and the cuoti row passes isError 1. Both open
            // NewErrorAndCollectActivity only when hasExamQuestions() returns true; otherwise a
            // toast is shown and no screen opens.
            case R.id.ll_start_sequential_exercises_collect:
                if (hasExamQuestions()) {
                    bundle.putInt("isError", 2);
                    openActivityWithBundle(NewErrorAndCollectActivity.class, bundle);
                } else {
                    ToastUtil.show("暂无数据");
                }
                break;
            case R.id.ll_start_sequential_exercises_cuoti:
                if (hasExamQuestions()) {
                    bundle.putInt("isError", 1);
                    openActivityWithBundle(NewErrorAndCollectActivity.class, bundle);
                } else {
                    ToastUtil.show("暂无数据");
                }
                break;
            // This view and tv_start_sequential_exercises_traning_all lead to the same launch,
            // with typeExam 15 and isFinish 0.
            case R.id.tv_walkthrough_print_learning_weizuo_all:
                bundle.putInt("typeExam", 15);
                bundle.putInt("isFinish", 0);
                openActivityWithBundle(SequentialExercisesRActivity.class, bundle);
                break;
            // Unlike the ll_start_sequential_exercises_cuoti row, this icon opens the list with
            // isError 1 without the hasExamQuestions() check.
            case R.id.iv_start_sequential_exercises_cuoti:
                bundle.putInt("isError", 1);
                openActivityWithBundle(NewErrorAndCollectActivity.class, bundle);
                break;
            case R.id.tv_walkthrough_reatpa_mijuan_all:
                openActivity(KaoqianMijuanRActivity.class);
                break;
            case R.id.tv_start_sequential_exercises_traning_all:
                bundle.putInt("typeExam", 15);
                bundle.putInt("isFinish", 0);
                openActivityWithBundle(SequentialExercisesRActivity.class, bundle);
                break;
            case R.id.tv_walkthrough_print_learning_zhuangxiang_lianxi:
                openActivity(ZhuanXiangLianXiRActivity.class);
                break;
        }
    }
}
