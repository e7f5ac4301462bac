/*
 * Drives NewErrorAndCollectActivity in Robolectric against the BackendStub server and the app's
 * greenDAO database. setUp seeds shared preferences with the chosen place and course, then writes
 * the nine-question bank. answered() marks questions as a practice screen would. Each test opens
 * the activity with an isError extra, lays out its RecyclerView and reads the header and skill
 * rows. Remote records are written and read through the ApiService that logIn returns, so the
 * server's records can be compared with the local tables after the activity has synced. Both
 * tables are emptied before and after each test because their rows persist from test to test.
 */
package com.zenreria.app.xiaofangproject.ui.activity.theoryExam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.zenreria.app.xiaofangproject.AppSteps.idle;
import static com.zenreria.app.xiaofangproject.AppSteps.text;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zenreria.app.xiaofangproject.AppSteps;
import com.zenreria.app.xiaofangproject.R;
import com.zenreria.app.xiaofangproject.entity.ExamCollectAndErrorInfoBean;
import com.zenreria.app.xiaofangproject.entity.greendao.BaseQuestionBean;
import com.zenreria.app.xiaofangproject.entity.greendao.ErrorRecordBean;
import com.zenreria.app.xiaofangproject.entity.greendao.QuestionBean;
import com.zenreria.app.xiaofangproject.greendao.DaoSession;
import com.zenreria.app.xiaofangproject.greendao.KwmeleDbManager;
import com.zenreria.app.xiaofangproject.ui.activity.LoginSelectActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.http.ApiClient;
import app.http.ApiService;
import app.util.SpUtils;
import butterknife.internal.DebouncingOnClickListener;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import stubserver.BackendStub;

/**
 * The error book (isError 1) and the collection book (isError 2) over the local bank of
 * province 51, level 888, synced with the stand-in's wrong and collect records when logged in.
 */
@RunWith(RobolectricTestRunner.class)
public class ErrorAndCollectTest {

    /** id, skillId, isCommon of the 51/888 bank in stubs/server/data/questions.json. */
    private static final Object[][] BANK = {{880001L, "101", 1}, {880002L, "101", 1}, {880003L, "102", 0},
            {880004L, "102", 1}, {880005L, "103", 0}, {880006L, "106", 1}, {880007L, "106", 0}, {880008L, "102", 1},
            {880009L, "101", 0}};

    /**
     * Session from KwmeleDbManager, the same one the activity uses; clear() on it drops greenDAO's
     * cached entities, so the next load reads the rows as stored rather than stale objects.
     */
    private DaoSession session;

    @Before
    public void setUp() throws Exception {
        // Must run before anything is tapped: a debounce left shut by an earlier test would
        // swallow every click in this one.
        openClicks();
        // Started before the first API call, whether from logIn or from an opened activity.
        BackendStub.start();
        // Io work runs on the calling thread. An activity's sync therefore finishes before setup()
        // or idle() returns, and blockingFirst() in the tests never waits on another thread;
        // tearDown resets this.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // The place WelcomeActivity stores on the first run.
        SpUtils.putString("{\"provinceId\":\"51\",\"provinceName\":\"四川省\",\"cityId\":\"5101\",\"cityName\":\"成都市\","
                + "\"countyId\":\"510107\",\"countyName\":\"武侯区\"}", "select_city_data");
        // Level "888" here must agree with the level of the bank and of every record the tests
        // create, or the book would show none of them.
        SpUtils.putString("{\"courseName\":\"中级消防监控\",\"isRecheck\":\"1\",\"level\":\"888\",\"name\":\"消防作业考证\"}",
                "select_subjcet_data");
        // Province 51 and level 888 under these keys select which part of the bank the book reads.
        SpUtils.putInt(51, "join_exam_provice");
        SpUtils.putInt(888, "join_exam_level");
        // The bank as IndexFragmentNew2 saves a download.
        session = KwmeleDbManager.getInstance().getDaoSession();
        // Rows left by other test classes would change every count, so both tables start empty.
        session.getQuestionBeanDao().deleteAll();
        session.getErrorRecordBeanDao().deleteAll();
        List<QuestionBean> bank = new ArrayList<>();
        // Row i becomes a question with id, skill and common flag taken from BANK, and "A" as the
        // answer that answered() treats as right.
        for (int i = 0; i < BANK.length; i++) {
            QuestionBean question = new QuestionBean();
            question.setBaseQuestionBean(new BaseQuestionBean((Long) BANK[i][0], 51, 888, 1, 1, "题" + i, "[\"A\",\"B\"]",
                    "A", "", "", 0, 0, (String) BANK[i][1], "", i + 1, (Integer) BANK[i][2]));
            bank.add(question);
        }
        session.getQuestionBeanDao().insertOrReplaceInTx(bank);
        // Drops the inserted entities from the identity cache so later loads, in the test and the
        // activity, come from the database.
        session.clear();
    }

    /**
     * ButterKnife's DebouncingOnClickListener lets the next click through only after its re-enable
     * post has run on the main looper; a test that ended in between left every later click shut.
     */
    static void openClicks() throws Exception {
        // The field is static, hence the null target in setBoolean; setting it true reopens clicks
        // without waiting for the looper post that normally does it.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** The app's database outlives a test in this JVM. */
    @After
    public void tearDown() {
        // Restores the normal io scheduler so the trampoline does not leak into later tests.
        RxJavaPlugins.reset();
        session.getQuestionBeanDao().deleteAll();
        session.getErrorRecordBeanDao().deleteAll();
    }

    /**
     * Current time as "yyyy-MM-dd HH:mm:ss", so records made here fall on the current day that the
     * today counts look at.
     */
    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    /** As ExercisesChirldRFragment and SequentialExercisesRActivity keep an answer (and queue a wrong one). */
    private void answered(long id, boolean right) {
        // Precondition: id must be one of BANK's ids, or load() returns null and the next line
        // throws.
        QuestionBean question = session.getQuestionBeanDao().load(id);
        question.setIsFinish(1);
        question.setFinishTime(System.currentTimeMillis());
        // 2 marks a right answer and 1 a wrong one; myAnswer follows, with "A" being the bank's
        // right answer.
        question.setIsError(right ? 2 : 1);
        question.setMyAnswer(right ? "A" : "B");
        session.getQuestionBeanDao().update(question);
        if (!right) {
            // Only wrong answers queue an ErrorRecordBean for upload, carrying the same province
            // 51 and level 888 as the bank.
            session.getErrorRecordBeanDao().insertOrReplace(new ErrorRecordBean(id, now(), 51, 888));
        }
        // Clears the cache so the activity opened next reads these rows fresh.
        session.clear();
    }

    /** Logs in through the stand-in; the API the tests go on with. */
    static ApiService logIn(String phone) {
        // The ApiService is fetched after AppSteps.logIn so the tests use the client as it stands
        // once logged in.
        AppSteps.logIn(phone);
        return ApiClient.getInstance().getApiService();
    }

    /**
     * Collects every wrong-answer id the server holds for 51/888. A single page of 1000 is far
     * more than the nine-question bank can fill, so nothing is cut off.
     */
    private static List<Long> serverWrongs(ApiService api) {
        Map<String, Object> page = new HashMap<>();
        page.put("pageNo", 1);
        page.put("pageSize", 1000);
        page.put("level", 888);
        page.put("proviceId", 51);
        List<Long> ids = new ArrayList<>();
        for (ExamCollectAndErrorInfoBean bean : api.getWrongIdAndTime(page).blockingFirst().getData()) {
            ids.add((long) bean.getId());
        }
        return ids;
    }

    /**
     * setup() runs create, start and resume with the isError extra; idle() then flushes what they
     * posted to the main looper, such as the list refresh after the sync.
     */
    private static NewErrorAndCollectActivity open(int isError) {
        Intent intent = new Intent().putExtra("isError", isError);
        NewErrorAndCollectActivity activity = Robolectric.buildActivity(NewErrorAndCollectActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * Robolectric performs no layout pass on its own. The list is measured and laid out at 1080 by
     * 5000 pixels to bind view holders, a height that fits every row these tests make. Returns
     * null when no holder is bound at that position.
     */
    private static View item(NewErrorAndCollectActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.list_new_cuoti);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /**
     * Adapter count including the statistics header at position 0, so 2 means the header plus one
     * skill row.
     */
    private static int count(NewErrorAndCollectActivity activity) {
        return ((RecyclerView) activity.findViewById(R.id.list_new_cuoti)).getAdapter().getItemCount();
    }

    @Test
    public void loggedInBookSyncsWithServerThenShowsErrorsAndCollectsPerSkill() throws Exception {
        ApiService api = logIn("13900000121");
        // Another device left a wrong answer and a collect of 880007 on the server.
        api.addWrongRecord(ApiClient.createJsonBody("{\"questions\":[{\"id\":880007,\"proviceId\":51,\"level\":888}]}")).blockingFirst();
        api.addCollect(ApiClient.createJsonBody("[{\"id\":880007,\"proviceId\":51,\"level\":888}]")).blockingFirst();
        // Here: two right answers and one wrong one (880005) not yet uploaded.
        answered(880001, true);
        answered(880002, true);
        answered(880005, false);
        // A wrong answer of the other course (level 889), not this book's to send.
        session.getErrorRecordBeanDao().insert(new ErrorRecordBean(890001L, now(), 51, 889));

        // Opening the error book triggers the sync: the queued 880005 goes up and the remote
        // 880007 comes in.
        NewErrorAndCollectActivity activity = open(1);

        // The server holds 880007 and the uploaded 880005, two in all, while the level-889 record
        // was not sent.
        assertEquals(2, serverWrongs(api).size());
        assertTrue(serverWrongs(api).contains(880005L));
        // One queued record is left, the level-889 one, since 880005's was consumed by the upload.
        assertEquals(1, session.getErrorRecordBeanDao().count());
        View header = item(activity, 0);
        assertEquals("错题统计", text(header, R.id.item_error_collect_tongji_title));
        // Two errors, both counted for today since every record was made during the test. The
        // 66.7% is 2 of 3, and the collection header later shows 1 of the same 3 as 33.3%.
        assertEquals("2", text(header, R.id.item_error_collect_tongji_total_error_num));
        assertEquals("2", text(header, R.id.item_error_collect_tongji_total_today_num));
        assertEquals("66.7%", text(header, R.id.item_error_collect_tongji_total_percent_num));
        // 880005 (skill 103) and 880007 (skill 106) are both under "报警系统与值班要求" (103,106).
        assertEquals(2, count(activity));
        View row = item(activity, 1);
        assertEquals("1", text(row, R.id.error_collect_skill_layout_item_index));
        assertEquals("报警系统与值班要求", text(row, R.id.error_collect_skill_layout_item_title));
        assertEquals("2", text(row, R.id.error_collect_skill_layout_item_num));

        // A tapped skill row starts practice over its group: typeExam 7, skillId -100, the group's
        // skills joined as "103,106" in subSkills, and isCommon 0.
        row.findViewById(R.id.item_error_collect_skill_layout_item).performClick();
        Intent practice = shadowOf(activity).getNextStartedActivity();
        assertEquals(SequentialExercisesRActivity.class.getName(), practice.getComponent().getClassName());
        assertEquals(7, practice.getIntExtra("typeExam", 0));
        assertEquals(-100, practice.getIntExtra("skillId", 0));
        assertEquals("103,106", practice.getStringExtra("subSkills"));
        assertEquals(0, practice.getIntExtra("isCommon", -1));

        // The today total opens the same practice type with isToday set.
        header.findViewById(R.id.item_error_collect_tongji_total_today_layout).performClick();
        Intent today = shadowOf(activity).getNextStartedActivity();
        assertEquals(7, today.getIntExtra("typeExam", 0));
        assertTrue(today.getBooleanExtra("isToday", false));

        // The second tab switches to the collection book in place; idle() lets the reload finish
        // before the header is read again.
        activity.findViewById(R.id.ll_index_fragment_new_2_top_2).performClick();
        idle();
        header = item(activity, 0);
        assertEquals("收藏统计", text(header, R.id.item_error_collect_tongji_title));
        assertEquals("1", text(header, R.id.item_error_collect_tongji_total_error_num));
        assertEquals("1", text(header, R.id.item_error_collect_tongji_total_today_num));
        assertEquals("33.3%", text(header, R.id.item_error_collect_tongji_total_percent_num));
        assertEquals("1", text(item(activity, 1), R.id.error_collect_skill_layout_item_num));
        // From the collection book the total opens typeExam 6 instead of 7.
        header.findViewById(R.id.item_error_collect_tongji_total_error).performClick();
        assertEquals(6, shadowOf(activity).getNextStartedActivity().getIntExtra("typeExam", 0));
    }

    @Test
    public void clearAllErrorsIsLocalForGuestsAndGoesThroughServerWhenLoggedIn() throws Exception {
        // A guest with one local wrong answer; without a login nothing can reach the server.
        answered(880005, false);
        NewErrorAndCollectActivity guest = open(1);
        assertEquals("1", text(item(guest, 0), R.id.item_error_collect_tongji_total_error_num));
        // Clearing asks for confirmation in a dialog, and only its confirm button does the work.
        item(guest, 0).findViewById(R.id.item_error_collect_tongji_error_clear).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvCuotikuRReturnConfirm).performClick();
        idle();
        // Drops cached entities so the loads below show what the activity stored.
        session.clear();
        // The question is reset to unanswered, with isError 0 and an empty answer, and its queued
        // record is gone.
        assertEquals(0, session.getQuestionBeanDao().load(880005L).getIsError());
        assertEquals("", session.getQuestionBeanDao().load(880005L).getMyAnswer());
        assertEquals(0, session.getErrorRecordBeanDao().count());
        assertEquals("0", text(item(guest, 0), R.id.item_error_collect_tongji_total_error_num));
        assertEquals("暂无错题，继续保持~", text(item(guest, 1), R.id.my_course_empty_layout_desc));
        // With no errors left, the total shows a toast and starts no practice.
        item(guest, 0).findViewById(R.id.item_error_collect_tongji_total_error).performClick();
        assertEquals("暂无错题", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(guest).getNextStartedActivity());

        // The same device now logs in, with one wrong answer on the server only. The guest's clear
        // already emptied local errors, so the book shows exactly that one.
        ApiService api = logIn("13900000122");
        api.addWrongRecord(ApiClient.createJsonBody("{\"questions\":[{\"id\":880007,\"proviceId\":51,\"level\":888}]}")).blockingFirst();
        NewErrorAndCollectActivity member = open(1);
        assertEquals("1", text(item(member, 0), R.id.item_error_collect_tongji_total_error_num));
        item(member, 0).findViewById(R.id.item_error_collect_tongji_error_clear).performClick();
        // For a member the confirmed clear goes through the server, which ends up empty, and the
        // synced local question is reset as well.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvCuotikuRReturnConfirm).performClick();
        idle();
        assertTrue(serverWrongs(api).isEmpty());
        session.clear();
        assertEquals(0, session.getQuestionBeanDao().load(880007L).getIsError());
        assertEquals("0", text(item(member, 0), R.id.item_error_collect_tongji_total_error_num));
    }

    @Test
    public void autoRemoveSwitchIsKeptPerBook() {
        // Each book keeps its own switch in preferences: isOpenDeleteError for errors and
        // isOpenDeleteCollect for collects.
        NewErrorAndCollectActivity activity = open(1);
        item(activity, 0).findViewById(R.id.item_error_collect_tongji_select_delete).performClick();
        assertTrue(SpUtils.getBoolean("isOpenDeleteError", false));
        assertFalse(SpUtils.getBoolean("isOpenDeleteCollect", false));
        // The icon follows the switch, and getCreatedFromResId tells which drawable was set.
        assertEquals(R.mipmap.xiaofang_icon_dialog_excercise_set_switch_on,
                shadowOf(((android.widget.ImageView) item(activity, 0).findViewById(R.id.item_error_collect_tongji_select_delete))
                        .getDrawable()).getCreatedFromResId());

        // After switching to collects, that book's own switch shows, still off.
        activity.findViewById(R.id.ll_index_fragment_new_2_top_2).performClick();
        idle();
        assertEquals(R.mipmap.xiaofang_icon_dialog_excercise_set_switch_off,
                shadowOf(((android.widget.ImageView) item(activity, 0).findViewById(R.id.item_error_collect_tongji_select_delete))
                        .getDrawable()).getCreatedFromResId());
        item(activity, 0).findViewById(R.id.item_error_collect_tongji_select_delete).performClick();
        assertTrue(SpUtils.getBoolean("isOpenDeleteCollect", false));
        item(activity, 0).findViewById(R.id.item_error_collect_tongji_select_delete).performClick();
        // Passing a default of true makes this fail if the key were missing rather than stored as
        // false; the error book's switch meanwhile stays on.
        assertFalse(SpUtils.getBoolean("isOpenDeleteCollect", true));
        assertTrue(SpUtils.getBoolean("isOpenDeleteError", false));
    }

    @Test
    public void expiredLoginFallsBackToTheLocalBookAndAsksToLogIn() {
        answered(880005, false);
        // A saved user marked as logged in, whose token the server is expected to reject.
        SpUtils.putString("{\"token\":\"expired-token\",\"phone\":\"13900000123\"}", "user_info");
        SpUtils.putBoolean(true, "is_login");
        NewErrorAndCollectActivity activity = open(1);
        // Opening the book is expected to drop the login flag and send the user to
        // LoginSelectActivity.
        assertFalse(SpUtils.getBoolean("is_login", true));
        assertEquals(LoginSelectActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The book still shows the local error and keeps its record, since nothing could be
        // uploaded.
        assertEquals("1", text(item(activity, 0), R.id.item_error_collect_tongji_total_error_num));
        assertEquals(1, session.getErrorRecordBeanDao().count());
    }
}
