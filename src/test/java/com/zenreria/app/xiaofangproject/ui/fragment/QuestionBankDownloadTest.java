package com.zenreria.app.xiaofangproject.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenreria.app.xiaofangproject.R;
import com.zenreria.app.xiaofangproject.base.BaseApp;
import com.zenreria.app.xiaofangproject.component.tanchuang.DownTikuShowDialog;
import com.zenreria.app.xiaofangproject.component.tanchuang.DownloadingTikuShowDialog;
import com.zenreria.app.xiaofangproject.entity.greendao.ExamConfigBean;
import com.zenreria.app.xiaofangproject.greendao.DaoSession;
import com.zenreria.app.xiaofangproject.greendao.ExamConfigBeanDao;
import com.zenreria.app.xiaofangproject.greendao.KwmeleDbManager;
import com.zenreria.app.xiaofangproject.greendao.QuestionBeanDao;
import com.zenreria.app.xiaofangproject.ui.activity.IndexActivity;
import com.zenreria.app.xiaofangproject.ui.activity.WelcomeActivity;
import com.zenreria.app.xiaofangproject.ui.activity.theoryExam.PlaySequentialExercisesRActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;
import stubserver.BackendStub;

/**
 * Installing the question bank of the chosen province and level from the home screen: the offer,
 * the download from the stand-in and the copy into the app's database.
 */
@RunWith(RobolectricTestRunner.class)
public class QuestionBankDownloadTest {
    private final TestScheduler timer = new TestScheduler();
    private final List<ActivityController<?>> started = new ArrayList<>();

    /** The app's database outlives a test in this JVM: every test starts with no bank. */
    @Before
    public void setUp() {
        BackendStub.start();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> timer);
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        noBank();
    }

    @After
    public void tearDown() {
        idle();
        for (ActivityController<?> controller : started) {
            controller.destroy();
        }
        RxJavaPlugins.reset();
        noBank();
    }

    private static void noBank() {
        db().getQuestionBeanDao().deleteAll();
        db().getExamConfigBeanDao().deleteAll();
    }

    private static DaoSession db() {
        return KwmeleDbManager.getInstance().getDaoSession();
    }

    private IndexActivity start(Intent intent) {
        ActivityController<IndexActivity> controller = Robolectric.buildActivity(IndexActivity.class, intent).setup();
        started.add(controller);
        idle();
        return controller.get();
    }

    /** First launch: consent, the welcome timer writes the first-run choice (51, 888) and opens home. */
    private IndexActivity home() {
        ActivityController<WelcomeActivity> welcome = Robolectric.buildActivity(WelcomeActivity.class).setup();
        started.add(welcome);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnAgree));
        timer.advanceTimeBy(2, TimeUnit.SECONDS);
        idle();
        return start(shadowOf(welcome.get()).getNextStartedActivity());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tap(View view) {
        view.performClick();
        idle();
    }

    /** The download runs on OkHttp's threads and reports to the main thread. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static <T extends Dialog> T shown(Class<T> type) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(dialog) && dialog.isShowing()) {
                return type.cast(dialog);
            }
        }
        return null;
    }

    private static <T extends Dialog> T ever(Class<T> type) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(dialog)) {
                return type.cast(dialog);
            }
        }
        return null;
    }

    private static ExamConfigBean config() {
        return db().getExamConfigBeanDao().queryBuilder()
                .where(ExamConfigBeanDao.Properties.ProviceId.eq(51), ExamConfigBeanDao.Properties.Level.eq(888)).unique();
    }

    private static long questions() {
        return db().getQuestionBeanDao().queryBuilder()
                .where(QuestionBeanDao.Properties.ProviceId.eq(51), QuestionBeanDao.Properties.Level.eq(888)).count();
    }

    /** The theory page's list, scrolled to its first row (counts and shortcuts). */
    private static RecyclerView list(Activity home) {
        RecyclerView list = home.findViewById(R.id.custom_recycleView);
        list.scrollToPosition(0);
        idle();
        return list;
    }

    private static String simplifiedCount(Activity home) {
        return ((TextView) list(home).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvRecommendCount)).getText().toString();
    }

    @Test
    public void offeredBankIsDownloadedInstalledAndNotOfferedAgain() throws Exception {
        IndexActivity home = home();
        DownTikuShowDialog offer = shown(DownTikuShowDialog.class);
        String tip = ((TextView) offer.findViewById(R.id.tv_down_tiku_newSize)).getText().toString();
        assertTrue(tip, tip.startsWith("检测到新题库（0.") && tip.endsWith("M），是否立即下载？"));
        assertEquals("共0题", simplifiedCount(home));

        tap(offer.findViewById(R.id.btn_down_tiku_new_confirm));
        assertFalse(offer.isShowing());
        waitFor(() -> "题库下载成功".equals(ShadowToast.getTextOfLatestToast()));
        DownloadingTikuShowDialog progress = ever(DownloadingTikuShowDialog.class);
        assertEquals("100%", ((TextView) progress.findViewById(R.id.tv_downloading_tiku_new_percent)).getText().toString());
        assertFalse(progress.isShowing());
        assertEquals(9, questions());
        assertEquals(1, config().getVersion());
        assertEquals(0, config().getSequence());
        assertEquals("共5题", simplifiedCount(home));
        tap(list(home).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvVipLabel));
        Intent listen = shadowOf(home).getNextStartedActivity();
        assertEquals(PlaySequentialExercisesRActivity.class.getName(), listen.getComponent().getClassName());
        assertEquals(0, listen.getIntExtra("postion", -1));
        assertEquals(9, BaseApp.getInstance().getQuestions().size());
        assertFalse(home.getDatabasePath("cachekwmeledb").exists());

        start(null);
        assertNull(shown(DownTikuShowDialog.class));
    }

    @Test
    public void failedDownloadInstallsNothingAndOffersTheBankAgain() throws Exception {
        home();
        DownTikuShowDialog offer = shown(DownTikuShowDialog.class);
        BackendStub.stop();
        try {
            tap(offer.findViewById(R.id.btn_down_tiku_new_confirm));
            waitFor(offer::isShowing);
        } finally {
            BackendStub.start();
        }
        assertEquals("题库下载失败，请重试", ShadowToast.getTextOfLatestToast());
        assertNull(shown(DownloadingTikuShowDialog.class));
        assertNull(config());
        assertEquals(0, questions());
    }
}
