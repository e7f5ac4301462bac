/*
 * Robolectric tests drive the theory-practice screens over the nine-question bank that
 * TheoryFixture installs before each test, tapping options, tabs and settings switches. They read
 * back three kinds of result: what the screens show (counters, pager position, answer card), what
 * is stored locally (question rows, error records, exam config, preferences) and which wrong
 * answers the backend keeps for level 888. The tests share the database, preferences and backend,
 * so each test logs in with its own number or stays a guest. stop() empties the tables after every
 * test and fails it if an Rx chain raised an error nobody received.
 */
package com.zenreria.app.xiaofangproject.ui.activity.theoryExam;

import static com.zenreria.app.xiaofangproject.ui.activity.theoryExam.TheoryFixture.*;
import static com.zenreria.app.xiaofangproject.AppSteps.idle;
import static com.zenreria.app.xiaofangproject.AppSteps.nextScreen;
import static com.zenreria.app.xiaofangproject.AppSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.zenreria.app.xiaofangproject.AppSteps.logIn;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;


import com.zenreria.app.xiaofangproject.R;
import com.zenreria.app.xiaofangproject.component.table.SegmentRTabLayout;
import com.zenreria.app.xiaofangproject.component.tanchuang.VipDialog;
import com.zenreria.app.xiaofangproject.entity.greendao.ErrorRecordBean;
import com.zenreria.app.xiaofangproject.ui.activity.LoginSelectActivity;
import com.zenreria.app.xiaofangproject.ui.activity.VipMemberInfoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;

import app.http.ApiClient;
import app.util.SpUtils;

/**
 * Theory practice over the installed bank (stand-in bank of level 888: 880001-880009, sorted;
 * 880001-880003 and 880006 single choice, 880004/5 multiple choice "ABC", 880007-9 true/false).
 */
@RunWith(RobolectricTestRunner.class)
public class PracticeTest {

    /**
     * start() runs Rx io work on the calling thread, so everything a tap sets off, including
     * backend calls, is finished when the next assertion runs.
     */
    @Before
    public void setUp() throws Exception {
        start();
    }

    /**
     * The database and the EventBus default instance live on past one test, so stop() empties the
     * tables and drops the bus instance, then reports any undelivered Rx error as a failure.
     */
    @After
    public void tearDown() throws Exception {
        stop();
    }

    /** Answer in sequence, counters and answer card, wrong ones uploaded, resume where left. */
    @Test
    public void sequentialPracticeKeepsAnswersAndPlaceAndUploadsWrongOnes() {
        // The session is logged in so that leaving the screen uploads the wrong answer; the guest
        // test shows a wrong answer staying in the local queue instead.
        logIn("13578000101");
        StartSequentialExercisesRActivity startPage = Robolectric.buildActivity(StartSequentialExercisesRActivity.class).setup().get();
        assertEquals("开始练习", text(startPage, R.id.btn_start_sequential_exercie_start));
        click(startPage, R.id.btn_start_sequential_exercie_start);
        SequentialExercisesRActivity practice = next(startPage, SequentialExercisesRActivity.class);
        // The total is the size of the whole bank, 880001 to 880009.
        assertEquals("9", text(practice, R.id.tv_exercises_all_all_new));

        // Option indexes count from 0 for A, so 1 taps B against the answer A.
        answer(practice, 0, 1);   // B, the answer is A
        turnTo(practice, 1);
        answer(practice, 1, 0);   // A, right
        assertEquals("1", text(practice, R.id.tv_exercises_new_correct));
        assertEquals("1", text(practice, R.id.tv_exercises_new_incorrect));
        assertEquals("2", text(practice, R.id.tv_exercises_all_new_had));
        // isError records the outcome of each question: 880001, answered B against A, is stored as
        // 1 with its letter, and 880002, answered right, as 2.
        assertEquals(1, stored(880001).getIsError());
        assertEquals("B", stored(880001).getMyAnswer());
        assertEquals(2, stored(880002).getIsError());
        // Only the wrong answer adds a row to the local error queue; the right one adds none.
        assertEquals(1, db().getErrorRecordBeanDao().count());
        click(practice, R.id.ll_exercises_card);
        Dialog card = ShadowDialog.getLatestDialog();
        assertEquals("1", text(card, R.id.tv_exercises_new_incorrect));
        assertEquals("2", text(card, R.id.tv_exercises_all_new_had));
        card.dismiss();
        // A wrong answer of the other course (level 889), queued as a guest, waits for that course.
        db().getErrorRecordBeanDao().insert(new ErrorRecordBean(890001L, "2024-01-01 10:00:00", 51, 889));

        // Leaving uploads and deletes the level-888 record only; the level-889 record inserted
        // above stays, so the queue still holds one row and the server list holds just 880001.
        click(practice, R.id.iv_return);
        assertEquals(LianxiEndActivity.class.getName(), nextScreen(practice));
        assertTrue(practice.isFinishing());
        assertEquals(Collections.singletonList(880001L), wrongOnServer());
        assertEquals(1, db().getErrorRecordBeanDao().count());

        // A new start page reads the stored progress: one wrong answer, and 9 minus 2 answered
        // gives 7 not yet done.
        startPage = Robolectric.buildActivity(StartSequentialExercisesRActivity.class).setup().get();
        assertEquals("继续练习", text(startPage, R.id.btn_start_sequential_exercie_start));
        assertEquals("1", text(startPage, R.id.tv_start_sequential_exercises_cuoti));
        assertEquals("7", text(startPage, R.id.tv_start_sequential_exercises_weizuoti));
        click(startPage, R.id.btn_start_sequential_exercie_start);
        SequentialExercisesRActivity again = next(startPage, SequentialExercisesRActivity.class);
        // The screen resumes on page 1, the last page turned to before leaving.
        assertEquals(1, pager(again).getCurrentItem());
        assertEquals("2", text(again, R.id.tv_exercises_all_new_had));

        // The question and its options stand out from the page, in day mode and in night mode.
        assertReadable(row(again, 1, 0), R.id.tv_title_1);
        assertReadable(row(again, 1, 1), R.id.tv_content);
        // The settings dialog's switch writes the night-mode preference; idle() lets the pages
        // redraw before their colours are checked again.
        click(again, R.id.iv_exercises_setting);
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_excercise_set_night_mode_new_switch).performClick();
        ShadowDialog.getLatestDialog().dismiss();
        idle();
        assertTrue(SpUtils.getBoolean("excercise_is_night_mode", false));
        assertReadable(row(again, 1, 0), R.id.tv_title_1);
        assertReadable(row(again, 1, 1), R.id.tv_content);
    }

    /** The text's colour and its page's colour differ by more than half the range of lightness. */
    private static void assertReadable(View row, int textId) {
        // row is a laid-out item from row(), so the text view and its ancestors are attached.
        TextView text = row.findViewById(textId);
        View page = text;
        // Climbs parent by parent to the view with id root_view, which must be an ancestor of the
        // text for the loop to end.
        while (page.getId() != R.id.root_view) {
            page = (View) page.getParent();
        }
        // The page background has to be a ColorDrawable for this cast and the colour read.
        int pageColor = ((ColorDrawable) page.getBackground()).getColor();
        // Black text on a white page gives 0 against 1, a gap of 1, and passes; grey (128,128,128)
        // on white gives about 0.502 against 1, a gap of 0.498, and fails.
        assertTrue(Math.abs(lightness(text.getCurrentTextColor()) - lightness(pageColor)) > 0.5f);
    }

    /**
     * Weighted luma on a 0 to 1 scale, with the red, green and blue weights 0.299, 0.587 and
     * 0.114; pure red (255,0,0) gives 0.299.
     */
    private static float lightness(int color) {
        return (0.299f * Color.red(color) + 0.587f * Color.green(color) + 0.114f * Color.blue(color)) / 255;
    }

    /** A guest's wrong answer waits in the local queue; the next logged-in session sends it and marks it. */
    @Test
    public void guestWrongAnswersReachTheServerAtTheNextLoggedInSession() {
        // No log-in here, so this session is a guest's; the extras start the screen as sequential
        // practice.
        SequentialExercisesRActivity practice = practice("typeExam", 1);
        answer(practice, 0, 2);   // C, the answer is A
        click(practice, R.id.iv_return);
        // As a guest, leaving keeps the wrong answer in the local queue.
        assertEquals(1, db().getErrorRecordBeanDao().count());
        db().getErrorRecordBeanDao().insert(new ErrorRecordBean(890001L, "2024-01-01 10:00:00", 51, 889));

        // After the log-in, merely opening the practice screen sends the queued level-888 record
        // and deletes it; the level-889 row stays, so one row remains.
        logIn("13578000102");
        practice("typeExam", 1);
        assertEquals(1, db().getErrorRecordBeanDao().count());
        assertEquals(Collections.singletonList(880001L), wrongOnServer());
        // The uploaded question still carries 1 in isError locally.
        assertEquals(1, stored(880001).getIsError());
    }

    /** Multiple choice: letters kept sorted, only an exact match is right; recite tab shows answers; auto-next. */
    @Test
    public void answerRulesMultipleChoiceReciteTabAndAutoNext() {
        SequentialExercisesRActivity practice = practice("typeExam", 1);
        // Page 3 holds 880004, a multiple-choice question whose answer is ABC.
        turnTo(practice, 3);
        answer(practice, 3, 2);   // C, then A
        answer(practice, 3, 0);
        // Multiple choice needs the submit button in row 5, which follows the option rows; tapping
        // options alone records nothing.
        row(practice, 3, 5).findViewById(R.id.btn_submit).performClick();
        idle();
        // Taps in the order C then A are stored sorted as AC, and AC is not ABC, so the answer is
        // wrong (1).
        assertEquals("AC", stored(880004).getMyAnswer());
        assertEquals(1, stored(880004).getIsError());
        turnTo(practice, 4);
        answer(practice, 4, 2);   // C, B, A
        answer(practice, 4, 1);
        answer(practice, 4, 0);
        row(practice, 4, 5).findViewById(R.id.btn_submit).performClick();
        idle();
        // C, B, A sorted gives ABC, an exact match, so 880005 is right (2); the counters then show
        // one right and one wrong.
        assertEquals(2, stored(880005).getIsError());
        assertEquals("1", text(practice, R.id.tv_exercises_new_correct));
        assertEquals("1", text(practice, R.id.tv_exercises_new_incorrect));

        // 背题: the right option is marked and a tap answers nothing.
        SegmentRTabLayout tabs = practice.findViewById(R.id.tablayout_new_exercises);
        // Tab child 1 switches the pages to recite mode.
        tabs.getChildAt(1).performClick();
        idle();
        turnTo(practice, 5);
        ImageView optionB = row(practice, 5, 2).findViewById(R.id.img_icon);
        // Page 5 holds 880006; its option B row shows the ic_correct icon, so B is its answer.
        assertEquals(R.mipmap.ic_correct, shadowOf(optionB.getDrawable()).getCreatedFromResId());
        answer(practice, 5, 1);
        // In recite mode the tap on B leaves isFinish at 0: nothing is answered.
        assertEquals(0, stored(880006).getIsFinish());

        // Settings: with auto-next on, a right answer turns the page, a wrong one stays.
        tabs.getChildAt(0).performClick();
        // Back in practice mode (tab 0), the settings switch writes the auto-next preference.
        click(practice, R.id.iv_exercises_setting);
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_excercise_set_auto_next_new_switch).performClick();
        ShadowDialog.getLatestDialog().dismiss();
        assertTrue(SpUtils.getBoolean("excercise_is_auto_next", false));
        // A on 880006 is wrong against B, so the pager stays on page 5 even with auto-next on.
        answer(practice, 5, 0);
        assertEquals(5, pager(practice).getCurrentItem());
        turnTo(practice, 6);
        // Page 6 holds 880007, a true/false question whose answer is A, so the right answer moves
        // the pager on to page 7.
        answer(practice, 6, 0);
        assertEquals(7, pager(practice).getCurrentItem());
    }

    /** The answer card's counts follow the bar's when a question is taken out of the collection there. */
    @Test
    public void answerCardRemovalKeepsCountsInStep() {
        logIn("13578000106");
        // Two questions of level 888 go into this user's collection on the backend before the
        // screen opens.
        api().addCollect(ApiClient.createJsonBody("[{\"id\":880001,\"createTime\":\"2024-01-02 10:00:00\",\"proviceId\":51,\"level\":888},"
                + "{\"id\":880002,\"createTime\":\"2024-01-01 10:00:00\",\"proviceId\":51,\"level\":888}]")).blockingFirst();
        // Opened with mode 6, the screen lists only the collection, so the total is 2.
        SequentialExercisesRActivity practice = practice("typeExam", 6);
        assertEquals("2", text(practice, R.id.tv_exercises_all_all_new));
        assertEquals(880001L, (long) shown(practice, 0).getId());
        // The boolean helper derives the wrong letter from the right one: with answer A it taps (0
        // + 1) % 2 = 1, that is B.
        answer(practice, 0, false);
        click(practice, R.id.ll_exercises_card);
        Dialog card = ShadowDialog.getLatestDialog();
        // Removing the shown question from the collection in the card takes its wrong answer out
        // too. The total drops from 2 to 1, the wrong count from 1 to 0 in both the bar and the
        // card, and isCollect goes to 0.
        card.findViewById(R.id.ll_exercises_new_delete).performClick();
        idle();
        assertEquals("1", text(practice, R.id.tv_exercises_all_all_new));
        assertEquals("0", text(practice, R.id.tv_exercises_new_incorrect));
        assertEquals("0", text(card, R.id.tv_exercises_new_incorrect));
        assertEquals("1", text(card, R.id.tv_exercises_all_all_new));
        assertEquals(0, stored(880001).getIsCollect());
    }

    /** The error book with auto-remove and auto-next: a right answer takes out that question and the next one shows. */
    @Test
    public void errorBookAutoRemoveTakesOutOnlyTheAnsweredQuestion() {
        logIn("13578000107");
        // Three wrong records are placed on the backend for this user, all level 888 in province
        // 51.
        api().addWrongRecord(ApiClient.createJsonBody("{\"questions\":[{\"id\":880001,\"createTime\":\"2024-01-03 10:00:00\",\"proviceId\":51,\"level\":888},"
                + "{\"id\":880002,\"createTime\":\"2024-01-02 10:00:00\",\"proviceId\":51,\"level\":888},"
                + "{\"id\":880003,\"createTime\":\"2024-01-01 10:00:00\",\"proviceId\":51,\"level\":888}]}")).blockingFirst();
        // Auto-remove and auto-next are set directly in preferences instead of through the
        // settings dialog.
        SpUtils.putBoolean(true, "isOpenDeleteError");
        SpUtils.putBoolean(true, "excercise_is_auto_next");
        // Mode 7 opens the error book, whose first page shows 880001.
        SequentialExercisesRActivity practice = practice("typeExam", 7);
        assertEquals(880001L, (long) shown(practice, 0).getId());
        answer(practice, 0, true);
        // A right answer removes 880001 from the server list and leaves the other two in order.
        assertEquals(Arrays.asList(880002L, 880003L), wrongOnServer());
        assertEquals("2", text(practice, R.id.tv_exercises_all_all_new));
        // The pager stays at index 0, because with 880001 gone the list shrinks to 2 and 880002
        // now fills that page.
        assertEquals(0, pager(practice).getCurrentItem());
        assertEquals(880002L, (long) shown(practice, 0).getId());
    }

    /** Special practice by question type (true/false only), with its own resume position. */
    @Test
    public void specialPracticeByTypeKeepsItsOwnPlace() {
        logIn("13578000103");
        ZhuanXiangLianXiRActivity entries = Robolectric.buildActivity(ZhuanXiangLianXiRActivity.class).setup().get();
        // laidOutRow measures and lays out the list so that its first item has a view holder to
        // tap.
        View grid = laidOutRow(entries.findViewById(R.id.list_zhuanxiang_r_lianxi), 0);
        // This entry opens the true/false questions only, 880007 to 880009.
        grid.findViewById(R.id.ll_zhuanxiang_one).performClick();
        SequentialExercisesRActivity practice = next(entries, SequentialExercisesRActivity.class);
        assertEquals("3", text(practice, R.id.tv_exercises_all_all_new));
        answer(practice, 0, 0);
        // A is the answer of 880007, so it is stored as right (2).
        assertEquals(2, stored(880007).getIsError());
        turnTo(practice, 2);
        // The page turned to, 2, is kept in jugeType, while sequence, the sequential position,
        // stays 0.
        assertEquals(2, config().getJugeType());
        assertEquals(0, config().getSequence());
        click(practice, R.id.iv_return);
        assertEquals(LianxiEndActivity.class.getName(), nextScreen(practice));

        grid.findViewById(R.id.ll_zhuanxiang_one).performClick();
        SequentialExercisesRActivity again = next(entries, SequentialExercisesRActivity.class);
        // The same entry resumes on page 2 from that stored position.
        assertEquals(2, pager(again).getCurrentItem());
        // The other entry opens a set of a single question.
        grid.findViewById(R.id.ll_choice_right_two).performClick();
        assertEquals("1", text(next(entries, SequentialExercisesRActivity.class), R.id.tv_exercises_all_all_new));
    }

    /** Simplified bank and secret papers open for VIP 1/2 only: guests log in, others are offered VIP. */
    @Test
    public void simplifiedBankAndSecretPapersAreForMembersOnly() {
        // For a guest, the unlock button of the simplified bank leads to the log-in screen.
        SimpleTikuActivity simple = Robolectric.buildActivity(SimpleTikuActivity.class).setup().get();
        assertEquals("立即解锁", text(simple, R.id.btn_jingjian_tiku));
        click(simple, R.id.btn_jingjian_tiku);
        assertEquals(LoginSelectActivity.class.getName(), nextScreen(simple));

        logIn("13578000104");
        // Logged in without membership, the secret-paper button leads to the VIP page.
        KaoqianMijuanRActivity papers = Robolectric.buildActivity(KaoqianMijuanRActivity.class).setup().get();
        assertEquals("去解锁", text(papers, R.id.tv_kaoqian_miquan_item4_study));
        click(papers, R.id.tv_kaoqian_miquan_item4_study);
        assertEquals(VipMemberInfoActivity.class.getName(), nextScreen(papers));

        // With VIP type 2 stored, the simplified-bank screen finishes itself and starts practice
        // over 5 questions.
        holdVip(2);
        simple = Robolectric.buildActivity(SimpleTikuActivity.class).setup().get();
        assertTrue(simple.isFinishing());
        assertEquals("5", text(next(simple, SequentialExercisesRActivity.class), R.id.tv_exercises_all_all_new));
        papers = Robolectric.buildActivity(KaoqianMijuanRActivity.class).setup().get();
        click(papers, R.id.tv_kaoqian_miquan_item4_study);
        // The secret paper opens as a one-question practice whose title text contains 值班制度.
        SequentialExercisesRActivity paper = next(papers, SequentialExercisesRActivity.class);
        assertEquals("1", text(paper, R.id.tv_exercises_all_all_new));
        assertTrue(((TextView) row(paper, 0, 0).findViewById(R.id.tv_title_1)).getText().toString().contains("值班制度"));
    }

    /** 2.27: the day's free questions used up asks for VIP (unless free mode is on); members are not counted. */
    @Test
    public void usedUpFreeQuotaAsksForMembership() {
        logIn("13578000105");
        // The day's counts for level 888 are preset: 50 practice questions and 20 analyses.
        SpUtils.putInt(50, "exercise_num888");
        SpUtils.putInt(20, "jingjianjiexi_num888");
        SequentialExercisesRActivity practice = practice("typeExam", 1);
        // After opening, the three keys read 0, the footer shows the VIP row and a VipDialog is on
        // screen.
        assertEquals(0, SpUtils.getInt("exercise_num888", -1));
        assertEquals(0, SpUtils.getInt("exercise_limit_num888", -1));
        assertEquals(0, SpUtils.getInt("jingjianjiexi_limit_num888", -1));
        assertEquals(View.VISIBLE, row(practice, 0, 5).findViewById(R.id.rl_jingjianxijie_vip).getVisibility());
        VipDialog prompt = vipPrompt();
        // The dialog's positive button opens the VIP page and closes the practice screen.
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(VipMemberInfoActivity.class.getName(), nextScreen(practice));
        assertTrue(practice.isFinishing());

        // With free mode set to 1, the same opening shows no prompt and keeps the screen open.
        SpUtils.putInt(1, "isOpenFree");
        practice = practice("typeExam", 1);
        assertNull(vipPrompt());
        assertFalse(practice.isFinishing());

        // With VIP type 1 the screen leaves the day's count alone: the preset 7 stays 7.
        holdVip(1);
        SpUtils.putInt(7, "exercise_num888");
        practice("typeExam", 1);
        assertEquals(7, SpUtils.getInt("exercise_num888", -1));
    }

    /** 2.27 for guests: more than 100 questions today sends them to log in. */
    @Test
    public void guestPastOneHundredQuestionsMustLogIn() {
        // A guest's count starts at 100 and opening does not yet close the screen.
        SpUtils.putInt(100, "exercise_num888");
        SequentialExercisesRActivity practice = practice("typeExam", 1);
        assertFalse(practice.isFinishing());
        turnTo(practice, 1);
        // Turning a page adds one, giving 101, so the next opening sends the guest to log in and
        // closes itself.
        assertEquals(101, SpUtils.getInt("exercise_num888", -1));
        practice = practice("typeExam", 1);
        assertEquals(LoginSelectActivity.class.getName(), nextScreen(practice));
        assertTrue(practice.isFinishing());
    }
}
