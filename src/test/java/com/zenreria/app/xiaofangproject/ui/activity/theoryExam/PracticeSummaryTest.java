/*
 * Checks LianxiEndActivity, the summary opened after a practice session with startTime and endTime
 * extras. setUp selects level 888 in province 51 and empties the question table. bank() writes
 * fourteen questions, and answered() marks chosen ones finished at given times. Only answers whose
 * finish time falls inside the window count toward this session, while every finished question
 * counts toward overall progress. Each test opens the summary, reads its numbers and taps its
 * buttons to see which screen comes next.
 */
package com.zenreria.app.xiaofangproject.ui.activity.theoryExam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.zenreria.app.xiaofangproject.AppSteps.nextScreen;
import static com.zenreria.app.xiaofangproject.AppSteps.text;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ProgressBar;

import com.zenreria.app.xiaofangproject.AppSteps;
import com.zenreria.app.xiaofangproject.R;
import com.zenreria.app.xiaofangproject.entity.greendao.BaseQuestionBean;
import com.zenreria.app.xiaofangproject.entity.greendao.QuestionBean;
import com.zenreria.app.xiaofangproject.greendao.DaoSession;
import com.zenreria.app.xiaofangproject.greendao.KwmeleDbManager;
import com.zenreria.app.xiaofangproject.ui.activity.LoginSelectActivity;
import com.zenreria.app.xiaofangproject.ui.activity.MineVipActivity;
import com.zenreria.app.xiaofangproject.ui.activity.VipMemberInfoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.util.SpUtils;

/**
 * The summary SequentialExercisesRActivity opens with the session's startTime and
 * endTime, read from the answers kept in my_questions.
 */
@RunWith(RobolectricTestRunner.class)
public class PracticeSummaryTest {

    /**
     * Fixed session start in milliseconds; END is 125 000 ms later, which the summary shows as
     * 02:05.
     */
    private static final long START = 1_765_000_000_000L;
    private static final long END = START + 125_000L;

    private DaoSession session;

    @Before
    public void setUp() throws Exception {
        // Reopens ButterKnife's click debounce in case an earlier test left it shut.
        ErrorAndCollectTest.openClicks();
        SpUtils.putString("{\"courseName\":\"中级消防监控\",\"isRecheck\":\"1\",\"level\":\"888\",\"name\":\"消防作业考证\"}",
                "select_subjcet_data");
        SpUtils.putInt(51, "join_exam_provice");
        SpUtils.putInt(888, "join_exam_level");
        session = KwmeleDbManager.getInstance().getDaoSession();
        // Empties the table and drops cached entities so each test starts without questions.
        session.getQuestionBeanDao().deleteAll();
        session.clear();
    }

    /** The app's database outlives a test in this JVM. */
    @After
    public void tearDown() {
        session.getQuestionBeanDao().deleteAll();
    }

    /** Fourteen questions of 51/888 as a download saves them. */
    private void bank() {
        // Ids 1 to 14, all skill 101, with "A" as the right answer.
        for (long id = 1; id <= 14; id++) {
            QuestionBean question = new QuestionBean();
            question.setBaseQuestionBean(new BaseQuestionBean(id, 51, 888, 1, 1, "题" + id, "[\"A\",\"B\"]", "A", "", "",
                    0, 0, "101", "", (int) id, 1));
            session.getQuestionBeanDao().insert(question);
        }
    }

    /** As ExercisesChirldRFragment keeps an answer: finished, its time, 2 right or 1 wrong. */
    private void answered(long id, long time, boolean right) {
        QuestionBean question = session.getQuestionBeanDao().load(id);
        question.setIsFinish(1);
        question.setFinishTime(time);
        question.setIsError(right ? 2 : 1);
        question.setMyAnswer(right ? "A" : "B");
        session.getQuestionBeanDao().update(question);
    }

    /**
     * Summary for the fixed 125 s window.
     */
    private static LianxiEndActivity open() {
        Intent intent = new Intent().putExtra("startTime", START).putExtra("endTime", END);
        return Robolectric.buildActivity(LianxiEndActivity.class, intent).setup().get();
    }

    /** Taps a view bound through ButterKnife, whose debouncing is released on the main looper. */
    private static String tap(Activity activity, int id) {
        // AppSteps.tap lets the debounce release; the result is the class name of the started
        // screen, or null when none was started.
        AppSteps.tap(activity.findViewById(id));
        return nextScreen(activity);
    }

    @Test
    public void summaryShowsThisSessionAndOverallProgress() {
        bank();
        // Answered a day before START, so it is outside this session but counts toward overall
        // progress.
        answered(1, START - 86_400_000L, true);
        // Ids 2 to 8 finish at START + 2 s through START + 8 s, inside the window; 2 to 5 are
        // right and 6 to 8 wrong.
        for (long id = 2; id <= 8; id++) {
            answered(id, START + id * 1000, id <= 5);
        }
        LianxiEndActivity activity = open();

        // 4 right of 7 answered (57.1 %), 8 of 14 done so far (57.1 %).
        assertEquals("57", text(activity, R.id.tv_endlianxi_result_new_percent));
        // The 125 000 ms window shown as minutes and seconds.
        assertEquals("02:05", text(activity, R.id.tv_end_lianxi_new_use_time));
        // Three wrong and seven answered in this session.
        assertEquals("3", text(activity, R.id.tv_end_lianxi_my_new_cuoti));
        assertEquals("7", text(activity, R.id.tv_end_lianxi_current_new_datishu));
        assertEquals("57%", text(activity, R.id.tv_end_lianxi_new_percent));
        assertEquals(57, ((ProgressBar) activity.findViewById(R.id.progress_end_new_lianxi)).getProgress());
        assertEquals("累计答题8道", text(activity, R.id.tv_end_lianxi_leijidati_new));
        assertEquals("未做题6道", text(activity, R.id.tv_end_lianxi_weizhuoti_new));

        // Review opens SequentialExercisesRActivity with typeExam 44 and leaves the summary open.
        activity.findViewById(R.id.tv_start_sequential_exercises).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent review = shadowOf(activity).getNextStartedActivity();
        assertEquals(SequentialExercisesRActivity.class.getName(), review.getComponent().getClassName());
        assertEquals(44, review.getIntExtra("typeExam", 0));
        assertFalse(activity.isFinishing());
        // Restart leads to StartSequentialExercisesRActivity, and back leads to SimpleTikuActivity
        // and closes the summary.
        assertEquals(StartSequentialExercisesRActivity.class.getName(), tap(open(), R.id.tv_re_start_lianxi));
        LianxiEndActivity simple = open();
        assertEquals(SimpleTikuActivity.class.getName(), tap(simple, R.id.btn_end_lianxi_back));
        assertTrue(simple.isFinishing());
    }

    @Test
    public void membershipLabelGoesToLoginThenBuyThenOwnMembership() {
        bank();
        // A guest tapping the label is sent to log in.
        assertEquals(LoginSelectActivity.class.getName(), tap(open(), R.id.tv_end_lianxi_tishenzhengquelvs));

        SpUtils.putBoolean(true, "is_login");
        // Logged in with a level-888 membership of type 5, the label opens VipMemberInfoActivity
        // and closes the summary; with type 2 it opens MineVipActivity instead.
        SpUtils.putString("[{\"level\":888,\"type\":5,\"stopTime\":\"2099-01-01 00:00:00\"}]", "XIAOFANG_VIPBEAN");
        LianxiEndActivity member = open();
        assertEquals(VipMemberInfoActivity.class.getName(), tap(member, R.id.tv_end_lianxi_tishenzhengquelvs));
        assertTrue(member.isFinishing());

        SpUtils.putString("[{\"level\":888,\"type\":2,\"stopTime\":\"2099-01-01 00:00:00\"}]", "XIAOFANG_VIPBEAN");
        assertEquals(MineVipActivity.class.getName(), tap(open(), R.id.tv_end_lianxi_tishenzhengquelvs));
    }

    @Test
    public void withoutAnswersOrBankNothingIsDividedAndSimpleBankIsRefused() {
        // With no bank and no answers, every ratio shows 0 rather than dividing by zero. Back is
        // refused with a toast and the summary stays open.
        LianxiEndActivity activity = open();
        assertEquals("0", text(activity, R.id.tv_endlianxi_result_new_percent));
        assertEquals("0%", text(activity, R.id.tv_end_lianxi_new_percent));
        assertEquals("未做题0道", text(activity, R.id.tv_end_lianxi_weizhuoti_new));
        assertNull(tap(activity, R.id.btn_end_lianxi_back));
        assertEquals("暂无题库，请先下载题库", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
