/*
 * Robolectric tests for ChengjiActivity's two fragments, the own history and the province ranking.
 * Each test submits mock-exam scores and study time to the backend through the API, then opens the
 * screen with one province set in preferences and reads the rows of its lists. setUp starts the
 * backend and runs Rx io work on the calling thread, so the pages are loaded after idle(). It also
 * empties the question table, so the mock-exam buttons see no bank until a test inserts a
 * question.
 */
package com.zenreria.app.xiaofangproject.ui.activity.theoryExam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.zenreria.app.xiaofangproject.AppSteps.idle;
import static com.zenreria.app.xiaofangproject.AppSteps.text;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.zenreria.app.xiaofangproject.R;
import com.zenreria.app.xiaofangproject.entity.greendao.BaseQuestionBean;
import com.zenreria.app.xiaofangproject.entity.greendao.QuestionBean;
import com.zenreria.app.xiaofangproject.greendao.KwmeleDbManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.http.ApiClient;
import app.http.ApiService;
import app.util.SpUtils;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import stubserver.BackendStub;

/**
 * ChengjiActivity's two pages, the own score history (getMinRNums) and the province
 * ranking the stand-in computes from the submitted mock-exam scores (getChengjiUsers). Each test
 * keeps to its own province, so the scores of the others do not mix in.
 */
@RunWith(RobolectricTestRunner.class)
public class ScoresTest {

    @Before
    public void setUp() throws Exception {
        // ErrorAndCollectTest.openClicks() runs before the backend starts, as in that class's own
        // setup.
        ErrorAndCollectTest.openClicks();
        BackendStub.start();
        // Rx io work runs on the calling thread, so the pages' requests finish within idle().
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        SpUtils.putString("{\"courseName\":\"中级消防监控\",\"isRecheck\":\"1\",\"level\":\"888\",\"name\":\"消防作业考证\"}",
                "select_subjcet_data");
        SpUtils.putInt(888, "join_exam_level");
        // The question table is emptied and the session cache cleared, so the mock-exam buttons
        // find no bank until a test inserts a question.
        KwmeleDbManager.getInstance().getDaoSession().getQuestionBeanDao().deleteAll();
        KwmeleDbManager.getInstance().getDaoSession().clear();
    }

    @After
    public void tearDown() {
        // Resets the Rx hooks and empties the question table again, since the database outlives
        // the test.
        RxJavaPlugins.reset();
        KwmeleDbManager.getInstance().getDaoSession().getQuestionBeanDao().deleteAll();
    }

    /** A mock exam handed in as SequentialExercisesRActivity submits it. */
    private static void submit(ApiService api, int province, int score, int seconds) {
        // The backend keeps each call as one mock exam of level 888 for the logged-in user, with
        // its score and its time in seconds.
        Map<String, Object> params = new HashMap<>();
        params.put("level", 888);
        params.put("proviceId", province);
        params.put("score", score);
        params.put("time", seconds);
        api.subjectScore(params).blockingFirst();
    }

    private static ChengjiActivity open(int province) {
        // The province must be stored before the activity is built, because both pages query that
        // province; idle() lets the first load finish.
        SpUtils.putInt(province, "join_exam_provice");
        ChengjiActivity activity = Robolectric.buildActivity(ChengjiActivity.class).setup().get();
        idle();
        return activity;
    }

    /** The root view of page 0 (history) or 1 (ranking). */
    private static View page(ChengjiActivity activity, int index) {
        // Fragments are taken in the manager's order: 0 is the history page, 1 the ranking page.
        return activity.getSupportFragmentManager().getFragments().get(index).getView();
    }

    /** Taps the ranking tab in the history header: the ranking page is resumed and loads only then. */
    private static View showRanking(ChengjiActivity activity) {
        // The tab sits in the history list's header row, so that list is laid out first; child 1
        // moves the pager to the ranking page.
        ViewGroup tabs = item(page(activity, 0), R.id.list_chengji, 0).findViewById(R.id.tab_chengji_analysis);
        tabs.getChildAt(1).performClick();
        idle();
        return page(activity, 1);
    }

    private static View item(View page, int listId, int position) {
        RecyclerView list = page.findViewById(listId);
        // A fixed 1080 by 8000 layout makes the RecyclerView bind its rows; a position not laid
        // out has no view holder and the call fails on null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int count(View page, int listId) {
        // Counts the adapter's items, header row included, whether or not they are laid out.
        return ((RecyclerView) page.findViewById(listId)).getAdapter().getItemCount();
    }

    @Test
    public void historyShowsMySummaryChartAndExamsNewestFirst() throws Exception {
        ApiService api = ErrorAndCollectTest.logIn("13900000141");
        // Three exams are submitted in the order 55, 72 and 90, lasting 30, 40 and 50 minutes.
        submit(api, 61, 55, 1800);
        submit(api, 61, 72, 2400);
        submit(api, 61, 90, 3000);
        Map<String, Object> study = new HashMap<>();
        study.put("level", "888");
        study.put("questionTime", 30 * 60000L);
        study.put("videoTime", 12 * 60000L);
        api.addStudyTime(study).blockingFirst();
        api.addWrongRecord(ApiClient.createJsonBody("{\"questions\":[{\"id\":880005,\"proviceId\":61,\"level\":888},"
                + "{\"id\":880007,\"proviceId\":61,\"level\":888}]}")).blockingFirst();

        View history = page(open(61), 0);

        View summary = item(history, R.id.list_chengji, 0);
        // The average of 55, 72 and 90 is 217 / 3 = 72.33, shown as 72.
        assertEquals("72", text(summary, R.id.tv_chengji_avg_score));
        assertEquals("3次", text(summary, R.id.tv_chengji_pass_num));
        // 2 of the 3 exams, 72 and 90, are counted here; the tags below mark 90 as a pass and 55
        // as a fail.
        assertEquals("2次", text(summary, R.id.tv_chengji_outline_achieve));
        // The two wrong records sent above show as 2 questions.
        assertEquals("2道", text(summary, R.id.tv_chengji_wrong_error_num));
        // Study time goes in as milliseconds: 30 min of questions plus 12 min of video gives 42
        // min in total.
        assertEquals("42分", text(summary, R.id.tv_cg_total_time));
        assertEquals("30分", text(summary, R.id.tv_cg_ti_time));
        assertEquals("12分", text(summary, R.id.tv_cg_video_time));
        LineChart chart = summary.findViewById(R.id.score_chart);
        // Chart points are numbered from 1 in submission order, so the first is (1, 55) and the
        // third (3, 90).
        List<Entry> points = ((LineDataSet) chart.getData().getDataSets().get(0)).getValues();
        assertEquals(3, points.size());
        assertEquals(1f, points.get(0).getX(), 0f);
        assertEquals(55f, points.get(0).getY(), 0f);
        assertEquals(3f, points.get(2).getX(), 0f);
        assertEquals(90f, points.get(2).getY(), 0f);

        // One summary row plus three exam rows makes 4.
        assertEquals(4, count(history, R.id.list_chengji));
        View newest = item(history, R.id.list_chengji, 1);
        assertEquals("90", text(newest, R.id.tv_item_chengji_score));
        // The newest exam, 3000 s, is shown as 50 min 0 s with today's date.
        assertEquals("50分0秒", text(newest, R.id.tv_item_chengji_time));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date()), text(newest, R.id.tv_item_chengji_date));
        assertEquals("合格", text(newest, R.id.tv_item_chengji_tag));
        assertEquals("不合格", text(item(history, R.id.list_chengji, 3), R.id.tv_item_chengji_tag));
    }

    @Test
    public void rankingPutsMyBestAmongTheProvinceBests() throws Exception {
        // Each of three other users submits one score in province 62.
        submit(ErrorAndCollectTest.logIn("13900000151"), 62, 95, 3000);
        submit(ErrorAndCollectTest.logIn("13900000152"), 62, 80, 2000);
        submit(ErrorAndCollectTest.logIn("13900000154"), 62, 60, 1000);
        ApiService api = ErrorAndCollectTest.logIn("13900000153");
        // This user submits twice, and only the better score, 88, enters the ranking.
        submit(api, 62, 72, 2000);
        submit(api, 62, 88, 2400);

        ChengjiActivity activity = open(62);
        View ranking = showRanking(activity);
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.viewpager_chengji)).getCurrentItem());

        View mine = item(ranking, R.id.list_paihang_newbang, 0);
        assertEquals("用户0153", text(mine, R.id.tv_name_mine));
        assertEquals("88", text(mine, R.id.tv_score_mine));
        // The time shown is 2400 s from the 88 attempt, 40 min 0 s, not the 2000 s of the 72.
        assertEquals("40分0秒", text(mine, R.id.tv_time_mine));
        // 88 comes second behind 95.
        assertEquals("2", text(mine, R.id.tv_rank_mine));
        // The own row plus one row for each of the four users makes 5; the 72 is not listed.
        assertEquals(5, count(ranking, R.id.list_paihang_newbang));
        String[][] rows = {{"用户0151", "95"}, {"用户0153", "88"}, {"用户0152", "80"}, {"用户0154", "60"}};
        for (int i = 0; i < rows.length; i++) {
            View row = item(ranking, R.id.list_paihang_newbang, i + 1);
            assertEquals(rows[i][0], text(row, R.id.tv_name));
            assertEquals(rows[i][1], text(row, R.id.tv_score));
            // The icon is visible for the top three and INVISIBLE from fourth place on.
            assertEquals(i < 3 ? View.VISIBLE : View.INVISIBLE, row.findViewById(R.id.iv_icon).getVisibility());
        }
        assertEquals("4", text(item(ranking, R.id.list_paihang_newbang, 4), R.id.tv_index));
        // The last row shows its index 4 and hides its divider view.
        assertEquals(View.GONE, item(ranking, R.id.list_paihang_newbang, 4).findViewById(R.id.view).getVisibility());

        ((ViewGroup) mine.findViewById(R.id.tab_layout)).getChildAt(0).performClick();
        // Tab 0 in the own row turns the pager back to the history page.
        assertEquals(0, ((ViewPager) activity.findViewById(R.id.viewpager_chengji)).getCurrentItem());
    }

    @Test
    public void withoutExamsBothPagesShowTheirEmptyRowAndNoRank() throws Exception {
        ErrorAndCollectTest.logIn("13900000161");
        ChengjiActivity activity = open(63);

        View summary = item(page(activity, 0), R.id.list_chengji, 0);
        // With no exams the summary shows 0 and 0次 and the chart has no points.
        assertEquals("0", text(summary, R.id.tv_chengji_avg_score));
        assertEquals("0次", text(summary, R.id.tv_chengji_pass_num));
        assertTrue(((LineDataSet) ((LineChart) summary.findViewById(R.id.score_chart)).getData().getDataSets().get(0))
                .getValues().isEmpty());
        // The row after the header is the history's empty-data row.
        assertEquals("暂无考试记录", text(item(page(activity, 0), R.id.list_chengji, 1), R.id.tv_no_data_content));
        View mine = item(showRanking(activity), R.id.list_paihang_newbang, 0);
        // The own row shows 未上榜 and an empty score.
        assertEquals("未上榜", text(mine, R.id.tv_rank_mine));
        assertEquals("", text(mine, R.id.tv_score_mine));
        assertEquals("暂无排行数据", text(item(page(activity, 1), R.id.list_paihang_newbang, 1), R.id.tv_no_data_content));
    }

    @Test
    public void expiredLoginShowsRetryOnBothPagesAndRetryLoadsAfterLoggingInAgain() throws Exception {
        // A token the backend refuses is stored as the logged-in user.
        SpUtils.putString("{\"token\":\"expired-token\",\"phone\":\"13900000171\"}", "user_info");
        SpUtils.putBoolean(true, "is_login");
        ChengjiActivity activity = open(64);
        View history = page(activity, 0);
        // The failed load hides the history list and shows the no-data message with a retry
        // button.
        assertEquals(View.GONE, history.findViewById(R.id.list_chengji).getVisibility());
        assertEquals("您还没有模拟考试成绩，快去参加模拟考试吧", text(history, R.id.tv_no_data_content));
        assertEquals("重新加载", text(history, R.id.btn_no_data_new));

        submit(ErrorAndCollectTest.logIn("13900000171"), 64, 66, 1500);
        // After a real log-in and one score of 66, retry reloads: a summary averaging 66 and one
        // exam row, 2 rows in all.
        history.findViewById(R.id.btn_no_data_new).performClick();
        idle();
        assertEquals(View.VISIBLE, history.findViewById(R.id.list_chengji).getVisibility());
        assertEquals("66", text(item(history, R.id.list_chengji, 0), R.id.tv_chengji_avg_score));
        assertEquals(2, count(history, R.id.list_chengji));

        // The refused token is written back before the ranking page loads for the first time, so
        // that load fails too.
        SpUtils.putString("{\"token\":\"expired-token\",\"phone\":\"13900000171\"}", "user_info");
        View ranking = showRanking(activity);
        assertEquals(View.GONE, ranking.findViewById(R.id.list_paihang_newbang).getVisibility());
        assertEquals("网络异常，请重新获取", text(ranking, R.id.tv_no_data_content));
        ErrorAndCollectTest.logIn("13900000171");
        // After logging in again, retry loads this user's only entry: rank 1 and 2 rows.
        ranking.findViewById(R.id.btn_no_data_new).performClick();
        idle();
        assertEquals("1", text(item(ranking, R.id.list_paihang_newbang, 0), R.id.tv_rank_mine));
        assertEquals(2, count(ranking, R.id.list_paihang_newbang));
    }

    @Test
    public void mockExamButtonsNeedTheBank() throws Exception {
        ErrorAndCollectTest.logIn("13900000181");
        ChengjiActivity activity = open(65);
        // With the question table empty, the history page's bottom button only shows the no-bank
        // toast.
        page(activity, 0).findViewById(R.id.ll_chengji_bottom).performClick();
        idle();
        assertEquals("暂无题库，请先下载题库", ShadowToast.getTextOfLatestToast());
        QuestionBean question = new QuestionBean();
        // One question of province 65 and level 888 is enough for the ranking page's bottom button
        // to start MoniKaoshiStartRActivity.
        question.setBaseQuestionBean(new BaseQuestionBean(650001L, 65, 888, 1, 1, "题", "[\"A\",\"B\"]", "A", "", "", 0, 0,
                "101", "", 1, 1));
        KwmeleDbManager.getInstance().getDaoSession().getQuestionBeanDao().insert(question);
        showRanking(activity).findViewById(R.id.ll_paihangbang_new_bottom).performClick();
        idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MoniKaoshiStartRActivity.class.getName(), next.getComponent().getClassName());
    }
}
