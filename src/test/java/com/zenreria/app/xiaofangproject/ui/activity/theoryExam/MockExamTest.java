/*
 * Walks the mock exam and the full exam from the start page through SequentialExercisesRActivity
 * to the report, with TheoryFixture handling setup, navigation, answering and server reads. Each
 * test logs in under its own phone number. It then checks the hand-in dialog, the report, and the
 * exam count and scores the server holds afterwards. realExam opens the exam screen directly with
 * the real section sizes, which the bank caps at nine questions. Expected scores follow from the
 * answers given: a right answer in the mock exam is worth one point, and one in the full exam is
 * worth half a point.
 */
package com.zenreria.app.xiaofangproject.ui.activity.theoryExam;

import static com.zenreria.app.xiaofangproject.ui.activity.theoryExam.TheoryFixture.*;
import static com.zenreria.app.xiaofangproject.AppSteps.idle;
import static com.zenreria.app.xiaofangproject.AppSteps.nextScreen;
import static com.zenreria.app.xiaofangproject.AppSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.zenreria.app.xiaofangproject.AppSteps.logIn;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import com.zenreria.app.xiaofangproject.R;
import com.zenreria.app.xiaofangproject.entity.chengji.MinChengjiBean;
import com.zenreria.app.xiaofangproject.entity.greendao.QuestionBean;
import com.zenreria.app.xiaofangproject.ui.activity.VipMemberInfoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The mock exam (job 2.10) over the stand-in bank of level 888, which holds fewer questions than
 * an exam asks for: every exam gets its 3 true/false, 4 single and 2 multiple choice questions.
 */
@RunWith(RobolectricTestRunner.class)
public class MockExamTest {

    /**
     * Paired with stop() in tearDown, around every test.
     */
    @Before
    public void setUp() throws Exception {
        start();
    }

    @After
    public void tearDown() throws Exception {
        stop();
    }

    /**
     * Asks for 20 single, 70 true/false and 10 multiple choice questions as typeExam 3; the bank
     * can supply only 3, 4 and 2, nine in all.
     */
    private static SequentialExercisesRActivity realExam() {
        return practice("singleNum", 20, "judgeNum", 70, "multipleNum", 10, "typeExam", 3);
    }

    /**
     * This user's exam count and scores for the fixture's level and province, as getMinRNums
     * returns them.
     */
    private static MinChengjiBean myScores() {
        Map<String, Object> params = new HashMap<>();
        params.put("level", LEVEL);
        params.put("proviceId", PROVINCE);
        return api().getMinRNums(params).blockingFirst().getData();
    }

    /** Mock exam: start page, notice, announcement, timed exam, hand in, score sent, report. */
    @Test
    public void mockExamHandedInIsScoredSubmittedAndReported() {
        logIn("13578000201");
        holdVip(1);
        MoniKaoshiStartRActivity startPage = Robolectric.buildActivity(MoniKaoshiStartRActivity.class).setup().get();
        idle();
        // No exams taken yet by this user.
        assertEquals("0", text(startPage, R.id.tv_start_monikaoshi_kaoshicishu));
        click(startPage, R.id.bt_monikaoshi_shouci);
        MoniKaoshiRActivity notice = next(startPage, MoniKaoshiRActivity.class);
        click(notice, R.id.tv_moni_kaoshi_agree);
        MoniKaoshiInfoTipRActivity tip = next(notice, MoniKaoshiInfoTipRActivity.class);
        assertEquals("中级消防监控", text(tip, R.id.tv_monikaoshi_info_tip_r_subject));
        click(tip, R.id.tv_monikaoshi_info_tip_r_start);
        SequentialExercisesRActivity exam = next(tip, SequentialExercisesRActivity.class);

        // Nine questions, as many as the bank allows.
        assertEquals("9", text(exam, R.id.tv_exercises_all_all_new));
        assertEquals(3, shown(exam, 0).getType());
        View countdown = exam.findViewById(R.id.down_time_monikaoshi_new_return);
        // 6000 s is 1 h 40 min, so once the countdown has ticked the display reads 01 and 39.
        assertEquals("01", text(countdown, R.id.hour_view));
        assertEquals("39", text(countdown, R.id.minute_view));
        answer(exam, 0, true);
        // The next button sits in the row at index 3 of page 0, and tapping it moves the pager to
        // page 1.
        row(exam, 0, 3).findViewById(R.id.btn_next).performClick();
        idle();
        assertEquals(1, pager(exam).getCurrentItem());
        answer(exam, 1, false);
        // Handing in after two answers: 9 - 2 = 7 unanswered, 1 wrong, and 1 point for the right
        // one.
        click(exam, R.id.tv_exercises_submit_exam);
        Dialog handIn = ShadowDialog.getLatestDialog();
        assertEquals("7", text(handIn, R.id.tv_monikaoshi_return_new_weidatishu));
        assertEquals("1", text(handIn, R.id.tv_monikaoshi_return_new_cuotishu));
        assertEquals("1", text(handIn, R.id.tv_monikaoshi_return_new_kaoshidefen));
        // Confirming opens the report and finishes the exam screen.
        handIn.findViewById(R.id.tv_monikaoshi_return_new_chakangucuo).performClick();
        idle();

        MoniKaoshiEndRActivity report = next(exam, MoniKaoshiEndRActivity.class);
        assertTrue(exam.isFinishing());
        assertEquals("1", text(report, R.id.tv_end_monikaoshi_grades));
        assertEquals("不合格", text(report, R.id.tv_end_monikaoshi_pass));
        // The server records one exam with score 1, plus the wrong answer from page 1 only.
        assertEquals(1, myScores().getExamCount());
        assertEquals("1", myScores().getMySubjectExamScores().get(0).getScore());
        assertEquals(Collections.singletonList(shown(exam, 1).getId()), wrongOnServer());
        // A rebuilt start page reads the new exam count.
        startPage = Robolectric.buildActivity(MoniKaoshiStartRActivity.class).setup().get();
        idle();
        assertEquals("1", text(startPage, R.id.tv_start_monikaoshi_kaoshicishu));
    }

    /** When the 6000 s run out the exam can only be handed in. */
    @Test
    public void timeUpLeavesOnlyHandingIn() {
        logIn("13578000202");
        SequentialExercisesRActivity exam = realExam();
        answer(exam, 0, true);
        // Advances the main looper's clock by the full 6000 s so the countdown runs out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6000));
        Dialog timeUp = ShadowDialog.getLatestDialog();
        assertTrue(timeUp.isShowing());
        // The time-up dialog hides its bottom row, leaving close as the only way on; the one right
        // answer scores 1.
        assertEquals(View.GONE, timeUp.findViewById(R.id.ll_monikaoshi_return_new_bottom_1).getVisibility());
        assertEquals("1", text(timeUp, R.id.tv_monikaoshi_return_new_kaoshidefen));
        // Closing hands the exam in and opens the report, just as the hand-in button would.
        timeUp.findViewById(R.id.tv_monikaoshi_return_new_guanbi).performClick();
        idle();
        assertEquals("1", text(next(exam, MoniKaoshiEndRActivity.class), R.id.tv_end_monikaoshi_grades));
        assertEquals(1, myScores().getExamCount());
    }

    /** Both exams need VIP 1/2; the 200-question one counts half a point per right answer. */
    @Test
    public void examsNeedMembershipAndFullExamCountsHalfPoints() {
        logIn("13578000203");
        MoniKaoshiStartRActivity startPage = Robolectric.buildActivity(MoniKaoshiStartRActivity.class).setup().get();
        // Without a membership, both the mock exam button and the full exam button lead to
        // VipMemberInfoActivity.
        click(startPage, R.id.bt_monikaoshi_shouci);
        assertEquals(VipMemberInfoActivity.class.getName(), nextScreen(startPage));
        click(startPage, R.id.me_fragment_new_push);
        assertEquals(VipMemberInfoActivity.class.getName(), nextScreen(startPage));

        // Membership level 2 opens the full exam as typeExam 2.
        holdVip(2);
        startPage = Robolectric.buildActivity(MoniKaoshiStartRActivity.class).setup().get();
        click(startPage, R.id.me_fragment_new_push);
        SequentialExercisesRActivity exam = next(startPage, SequentialExercisesRActivity.class);
        assertEquals(2, exam.getIntent().getIntExtra("typeExam", 0));
        // Three right answers, turning to each page first: 3 × 0.5 = 1.5, which the report and the
        // server both show as "2".
        for (int page = 0; page < 3; page++) {
            turnTo(exam, page);
            answer(exam, page, true);
        }
        click(exam, R.id.tv_exercises_submit_exam);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_monikaoshi_return_new_chakangucuo).performClick();
        idle();
        assertEquals("2", text(next(exam, MoniKaoshiEndRActivity.class), R.id.tv_end_monikaoshi_grades));
        assertEquals("2", myScores().getMySubjectExamScores().get(0).getScore());
    }

    /** The report: 60 passes; "wrong ones" replays the wrong answers; a retake gives the same questions afresh. */
    @Test
    public void reportPassMarkReviewAndRetake() {
        logIn("13578000204");
        SequentialExercisesRActivity exam = realExam();
        // Records the shown order of all nine ids to compare against the review and the retake.
        List<Long> order = new ArrayList<>();
        for (int page = 0; page < 9; page++) {
            order.add(shown(exam, page).getId());
        }
        // One wrong answer and nothing else scores 0, below the pass mark.
        answer(exam, 0, false);
        click(exam, R.id.tv_exercises_submit_exam);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_monikaoshi_return_new_chakangucuo).performClick();
        idle();
        MoniKaoshiEndRActivity report = next(exam, MoniKaoshiEndRActivity.class);
        assertEquals("不合格", text(report, R.id.tv_end_monikaoshi_pass));
        // The same report rebuilt with score 60 shows the pass text, so 60 is enough to pass.
        assertEquals("合格", text(Robolectric.buildActivity(MoniKaoshiEndRActivity.class,
                report.getIntent().putExtra("score", 60)).setup().get(), R.id.tv_end_monikaoshi_pass));

        // Reviewing the wrong ones shows only that question, still marked wrong.
        click(report, R.id.ll_t_44);
        SequentialExercisesRActivity review = next(report, SequentialExercisesRActivity.class);
        assertEquals("1", text(review, R.id.tv_exercises_all_all_new));
        assertEquals(order.get(0), shown(review, 0).getId());
        assertEquals(1, shown(review, 0).getIsError());
        assertEquals("1", text(review, R.id.tv_exercises_new_incorrect));

        // A retake closes the report and starts the same nine questions in the same order, all
        // unfinished.
        click(report, R.id.ll_t_2);
        assertTrue(report.isFinishing());
        SequentialExercisesRActivity retake = next(report, SequentialExercisesRActivity.class);
        for (int page = 0; page < 9; page++) {
            QuestionBean question = shown(retake, page);
            assertEquals(order.get(page), question.getId());
            assertEquals(0, question.getIsFinish());
        }
    }
}
