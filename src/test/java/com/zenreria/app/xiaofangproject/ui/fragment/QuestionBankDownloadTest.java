/*
 * Robolectric tests that open the home screen through AppSteps, answer the bank offer dialog, and
 * then query the greenDAO session for the question and config rows of province 51, level 888. The
 * success test follows the confirm tap through the progress dialog and the success toast to the
 * counts on the theory list and the intent that starts the sequential exercise screen. It then
 * reopens the home screen to check that no offer appears. The failure test stops BackendStub
 * around the tap and restarts it in a finally block.
 */
package com.zenreria.app.xiaofangproject.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.zenreria.app.xiaofangproject.AppSteps.idle;
import static com.zenreria.app.xiaofangproject.AppSteps.noBank;
import static com.zenreria.app.xiaofangproject.AppSteps.shown;
import static com.zenreria.app.xiaofangproject.AppSteps.tap;
import static com.zenreria.app.xiaofangproject.AppSteps.waitFor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenreria.app.xiaofangproject.AppSteps;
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
import com.zenreria.app.xiaofangproject.ui.activity.theoryExam.PlaySequentialExercisesRActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.BackendStub;

/**
 * Installing the question bank of the chosen province and level from the home screen: the offer,
 * the download from the stand-in and the copy into the app's database.
 */
@RunWith(RobolectricTestRunner.class)
public class QuestionBankDownloadTest {
    private final AppSteps app = new AppSteps();

    /** The app's database outlives a test in this JVM: every test starts with no bank. */
    @Before
    public void setUp() {
        app.setUp();
        noBank();
    }

    @After
    public void tearDown() {
        // noBank runs again after app.tearDown so that no bank is left for whatever test runs next
        // in this JVM.
        app.tearDown();
        noBank();
    }

    private static DaoSession db() {
        return KwmeleDbManager.getInstance().getDaoSession();
    }

    /**
     * ShadowDialog keeps every dialog that was shown, including dismissed ones. This returns the
     * first of the given type, or null, so the progress dialog can still be read after it has
     * closed.
     */
    private static <T extends Dialog> T ever(Class<T> type) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(dialog)) {
                return type.cast(dialog);
            }
        }
        return null;
    }

    /**
     * greenDAO's unique() gives null when no row matches, which the failure test asserts. It
     * throws if more than one row matches.
     */
    private static ExamConfigBean config() {
        return db().getExamConfigBeanDao().queryBuilder()
                .where(ExamConfigBeanDao.Properties.ProviceId.eq(51), ExamConfigBeanDao.Properties.Level.eq(888)).unique();
    }

    /**
     * Counts the rows without loading them: 9 after a successful install, 0 after a failed one.
     */
    private static long questions() {
        return db().getQuestionBeanDao().queryBuilder()
                .where(QuestionBeanDao.Properties.ProviceId.eq(51), QuestionBeanDao.Properties.Level.eq(888)).count();
    }

    /** The theory page's list, scrolled to its first row (counts and shortcuts). */
    private static RecyclerView list(Activity home) {
        RecyclerView list = home.findViewById(R.id.custom_recycleView);
        // Scrolling to 0 and idling lets the RecyclerView bind row 0. Otherwise
        // findViewHolderForAdapterPosition(0) could return null for a row that is off screen.
        list.scrollToPosition(0);
        idle();
        return list;
    }

    private static String simplifiedCount(Activity home) {
        return ((TextView) list(home).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvRecommendCount)).getText().toString();
    }

    @Test
    public void offeredBankIsDownloadedInstalledAndNotOfferedAgain() throws Exception {
        IndexActivity home = app.home();
        DownTikuShowDialog offer = shown(DownTikuShowDialog.class);
        String tip = ((TextView) offer.findViewById(R.id.tv_down_tiku_newSize)).getText().toString();
        // Only the "0." prefix of the size is fixed, so any bank size under 1 M passes.
        assertTrue(tip, tip.startsWith("检测到新题库（0.") && tip.endsWith("M），是否立即下载？"));
        assertEquals("共0题", simplifiedCount(home));

        tap(offer.findViewById(R.id.btn_down_tiku_new_confirm));
        assertFalse(offer.isShowing());
        // The lambda returns null while the latest toast reads anything else, and true once it
        // shows the success text.
        waitFor(() -> "题库下载成功".equals(ShadowToast.getTextOfLatestToast()) ? true : null);
        // By now the progress dialog is dismissed, so it is looked up among all the dialogs ever
        // shown, and its last percent text must be 100%.
        DownloadingTikuShowDialog progress = ever(DownloadingTikuShowDialog.class);
        assertEquals("100%", ((TextView) progress.findViewById(R.id.tv_downloading_tiku_new_percent)).getText().toString());
        assertFalse(progress.isShowing());
        assertEquals(9, questions());
        assertEquals(1, config().getVersion());
        assertEquals(0, config().getSequence());
        // The simplified row shows 5 even though 9 questions are stored, so it counts fewer than
        // the whole bank.
        assertEquals("共5题", simplifiedCount(home));
        tap(list(home).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvVipLabel));
        // The tap on the VIP label of row 0 must start the sequential exercise screen, with the
        // extra "postion" set to 0.
        Intent listen = shadowOf(home).getNextStartedActivity();
        assertEquals(PlaySequentialExercisesRActivity.class.getName(), listen.getComponent().getClassName());
        assertEquals(0, listen.getIntExtra("postion", -1));
        assertEquals(9, BaseApp.getInstance().getQuestions().size());
        // No database file named cachekwmeledb may remain once the install is done.
        assertFalse(home.getDatabasePath("cachekwmeledb").exists());

        // With the bank installed, opening the home screen again must show no offer.
        app.open(IndexActivity.class, null);
        assertNull(shown(DownTikuShowDialog.class));
    }

    @Test
    public void failedDownloadInstallsNothingAndOffersTheBankAgain() throws Exception {
        app.home();
        DownTikuShowDialog offer = shown(DownTikuShowDialog.class);
        // Stopping the backend before the tap makes the download fail. start() sits in finally so
        // the server runs again even if waitFor throws.
        BackendStub.stop();
        try {
            tap(offer.findViewById(R.id.btn_down_tiku_new_confirm));
            // The wait ends when the offer dialog is showing again, which is how the app offers
            // the bank anew after the failure.
            waitFor(() -> offer.isShowing() ? true : null);
        } finally {
            BackendStub.start();
        }
        assertEquals("题库下载失败，请重试", ShadowToast.getTextOfLatestToast());
        assertNull(shown(DownloadingTikuShowDialog.class));
        // A failed download leaves no config row and no questions behind.
        assertNull(config());
        assertEquals(0, questions());
    }
}
