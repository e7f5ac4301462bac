package com.zenreria.app.xiaofangproject.ui.activity.theoryExam;

import static org.junit.Assert.assertEquals;
import static com.zenreria.app.xiaofangproject.AppSteps.idle;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zenreria.app.xiaofangproject.AppSteps;
import com.zenreria.app.xiaofangproject.R;
import com.zenreria.app.xiaofangproject.component.tanchuang.VipDialog;
import com.zenreria.app.xiaofangproject.entity.ExamCollectAndErrorInfoBean;
import com.zenreria.app.xiaofangproject.entity.greendao.BaseQuestionBean;
import com.zenreria.app.xiaofangproject.entity.greendao.ExamConfigBean;
import com.zenreria.app.xiaofangproject.entity.greendao.QuestionBean;
import com.zenreria.app.xiaofangproject.entity.xiazai.DownloadTikuRBean;
import com.zenreria.app.xiaofangproject.greendao.CacheDbManager;
import com.zenreria.app.xiaofangproject.greendao.DaoSession;
import com.zenreria.app.xiaofangproject.greendao.KwmeleDbManager;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.http.ApiClient;
import app.http.ApiService;
import app.util.JsonUtils;
import app.util.ResourceUtil;
import app.util.SpUtils;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import stubserver.BackendStub;

/**
 * What the theory-exam screens find when a user reaches them: the first-run course (Sichuan,
 * level 888) and the stand-in's question bank installed as IndexFragmentNew2 installs it.
 */
final class TheoryFixture {
    static final int PROVINCE = 51;
    static final int LEVEL = 888;

    private TheoryFixture() {
    }

    /** Errors the app's Rx chains could not deliver (an Android app would crash on them). */
    private static final List<Throwable> CRASHES = new ArrayList<>();

    /** Backend stand-in up, Rx io work on the calling thread, first-run course, bank installed. */
    static void start() throws Exception {
        BackendStub.start();
        CRASHES.clear();
        // Rx errors nobody could deliver land here instead of the default handler. stop() fails
        // the test on the first one.
        RxJavaPlugins.setErrorHandler(CRASHES::add);
        // Work scheduled on io runs on the calling thread, so a request a screen starts has
        // finished when the call returns. reset() in stop() undoes this.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // SpUtils takes the value first and the key second, as putInt below does. The level in
        // this JSON must stay equal to LEVEL.
        SpUtils.putString("{\"name\":\"消防作业考证\",\"level\":\"888\",\"courseName\":\"中级消防监控\",\"isRecheck\":\"1\"}",
                "select_subjcet_data");
        SpUtils.putInt(PROVINCE, "join_exam_provice");
        SpUtils.putInt(LEVEL, "join_exam_level");
        installBank();
    }

    /**
     * Empties the tables and drops the screens' bus registrations (the database and the bus
     * outlive each test), then fails on a crash.
     */
    static void stop() throws Exception {
        RxJavaPlugins.reset();
        clearTables();
        // Nulling the default instance makes the next EventBus.getDefault() build a fresh bus.
        // Screens registered in this test then get no events from the next test.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        // Only the first crash is attached. The rest stay in CRASHES until the next start() clears
        // it.
        if (!CRASHES.isEmpty()) {
            throw new AssertionError("app crashed", CRASHES.get(0));
        }
    }

    static ApiService api() {
        return ApiClient.getInstance().getApiService();
    }

    static DaoSession db() {
        return KwmeleDbManager.getInstance().getDaoSession();
    }

    private static void clearTables() {
        DaoSession db = db();
        db.getQuestionBeanDao().deleteAll();
        db.getExamConfigBeanDao().deleteAll();
        db.getErrorRecordBeanDao().deleteAll();
        db.getCurrentAnswerRecordBeanDao().deleteAll();
        // Drops the session's cached entities, so later reads see the emptied tables.
        db.clear();
    }

    /** As IndexFragmentNew2.downloadTiku + saveExamQuestions: bank file from the backend into my_questions. */
    private static void installBank() throws Exception {
        clearTables();
        DaoSession db = db();
        Map<String, Object> params = new HashMap<>();
        params.put("level", LEVEL);
        params.put("proviceId", PROVINCE);
        params.put("version", 100);
        DownloadTikuRBean bank = api().getQuestionUrl(params).blockingFirst().getData();
        // The cache database is released before the downloaded file replaces it, and again before
        // that file is deleted. Keep that order around any new use of the file.
        CacheDbManager.getInstance().release();
        File file = ResourceUtil.getContext().getDatabasePath("cachekwmeledb");
        // The databases folder may not exist yet in a fresh test app, and the write below fails
        // without it.
        file.getParentFile().mkdirs();
        // The whole body is read into memory before the write. The response is closed by the try
        // block.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(bank.getUrl()).build()).execute()) {
            Files.write(file.toPath(), response.body().bytes());
        }
        List<QuestionBean> questions = new ArrayList<>();
        for (BaseQuestionBean one : CacheDbManager.getInstance().getDaoSession().getBaseQuestionBeanDao().queryBuilder().list()) {
            QuestionBean question = new QuestionBean().clone();
            question.setBaseQuestionBean(one);
            questions.add(question);
        }
        CacheDbManager.getInstance().release();
        file.delete();
        // All rows go in one transaction. A row whose key already exists is overwritten rather
        // than failing.
        db.getQuestionBeanDao().insertOrReplaceInTx(questions);
        ExamConfigBean config = new ExamConfigBean();
        config.setProviceId(bank.getProviceId());
        config.setLevel(bank.getLevel());
        config.setVersion(bank.getVersion());
        // Sequence 0 is what QuestionBankDownloadTest expects the app to store after a download.
        config.setSequence(0);
        db.getExamConfigBeanDao().insertOrReplace(config);
        db.clear();
    }

    /** Membership of this type for the course, as refreshVipInfo stores getVipInfo's reply. */
    static void holdVip(int type) {
        // The stop time lies far ahead, so the membership never lapses during a test. The level
        // must equal LEVEL.
        SpUtils.putString("[{\"level\":888,\"type\":" + type + ",\"stopTime\":\"2099-01-01 00:00:00\"}]", "XIAOFANG_VIPBEAN");
    }

    /** The screen {@code from} just started, created with the intent it sent. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent it returns. If no screen was started it gives
        // null, and the next line throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T screen = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return screen;
    }

    /** The practice screen as its callers start it, with these int extras ("typeExam", 1, ...). */
    static SequentialExercisesRActivity practice(Object... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SequentialExercisesRActivity.class);
        // Extras come as name, value pairs. An odd count throws ArrayIndexOutOfBoundsException,
        // and a value that is not an Integer throws ClassCastException.
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra((String) extras[i], (Integer) extras[i + 1]);
        }
        SequentialExercisesRActivity screen = Robolectric.buildActivity(SequentialExercisesRActivity.class, intent).setup().get();
        idle();
        return screen;
    }

    static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        idle();
    }

    static ViewPager pager(SequentialExercisesRActivity practice) {
        return practice.findViewById(R.id.viewpager_exercises);
    }

    static void turnTo(SequentialExercisesRActivity practice, int page) {
        pager(practice).setCurrentItem(page);
        idle();
    }

    /** Row {@code row} of the question list on page {@code page}: 0 title, 1.. options (A, B, ...), then the footer. */
    static View row(SequentialExercisesRActivity practice, int page, int row) {
        ViewPager pager = pager(practice);
        // getView() is null until the page's fragment has been created. The page should therefore
        // be the current one or next to it.
        View root = ((Fragment) pager.getAdapter().instantiateItem(pager, page)).getView();
        return laidOutRow(root.findViewById(R.id.list_exercises_new_chirld), row);
    }

    static View laidOutRow(RecyclerView list, int row) {
        // The list is measured and laid out by hand at 1080 by 6000 px so each row gets a view
        // holder. Without this, findViewHolderForAdapterPosition can give null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        return list.findViewHolderForAdapterPosition(row).itemView;
    }

    /** The question the page shows, as the screen handed it to the page. */
    static QuestionBean shown(SequentialExercisesRActivity practice, int page) {
        ViewPager pager = pager(practice);
        Fragment fragment = (Fragment) pager.getAdapter().instantiateItem(pager, page);
        return JsonUtils.fromJson(fragment.getArguments().getString("data"), QuestionBean.class);
    }

    /** Answers a single-choice or true/false page right or wrong. */
    static void answer(SequentialExercisesRActivity practice, int page, boolean right) {
        QuestionBean question = shown(practice, page);
        // Only the first letter of the answer is used. The wrong pick (letter + 1) % 2 is always A
        // or B and never the right one. Answer B gives 1 and a wrong pick of 0 (A); answer C gives
        // 2 and a wrong pick of 1 (B).
        int letter = question.getAnswer().charAt(0) - 'A';
        answer(practice, page, right ? letter : (letter + 1) % 2);
    }

    /** Taps option {@code index} (0 = A) of the question on page {@code page}. */
    static void answer(SequentialExercisesRActivity practice, int page, int index) {
        row(practice, page, 1 + index).findViewById(R.id.layout_option).performClick();
        idle();
    }

    static QuestionBean stored(long id) {
        // Clearing the cache makes load read the row the screen wrote, not an entity cached
        // earlier.
        db().clear();
        return db().getQuestionBeanDao().load(id);
    }

    static ExamConfigBean config() {
        db().clear();
        // unique() throws if there is more than one config row. installBank stores one.
        return db().getExamConfigBeanDao().queryBuilder().unique();
    }

    /** The free-quota prompt on screen, null if none. */
    static VipDialog vipPrompt() {
        return AppSteps.shown(VipDialog.class);
    }

    /** The ids the backend keeps as this user's wrong questions of the course. */
    static List<Long> wrongOnServer() {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNo", 1);
        // A page size of 1000 lets one call return all the wrong ids.
        params.put("pageSize", 1000);
        params.put("level", LEVEL);
        params.put("proviceId", PROVINCE);
        List<Long> ids = new ArrayList<>();
        for (ExamCollectAndErrorInfoBean item : api().getWrongIdAndTime(params).blockingFirst().getData()) {
            ids.add((long) item.getId());
        }
        return ids;
    }
}
