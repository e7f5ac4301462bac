/*
 * Checks the splash screen's consent flow and its delayed hand-off to the home screen. For each
 * test the RxJava computation scheduler is replaced by a TestScheduler, so the splash delay
 * elapses only when afterTimer moves that clock forward. tearDown restores the default schedulers
 * for later tests.
 */
package com.zenreria.app.xiaofangproject.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.umeng.commonsdk.UMConfigure;
import com.zenreria.app.xiaofangproject.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.TimeUnit;

import app.util.SpUtils;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {
    private final TestScheduler timer = new TestScheduler();

    @Before
    public void setUp() {
        // Every computation-scheduler lookup returns this TestScheduler, so timers scheduled on it
        // stay pending until advanceTimeBy.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> timer);
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    private Intent afterTimer(WelcomeActivity activity) {
        // Moves the test clock 2 seconds, then idles the main looper so work posted back to the
        // main thread runs. Returns the next started activity, or null if nothing was started.
        timer.advanceTimeBy(2, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void firstLaunchAsksConsentThenOpensHomeOnItsFirstTab() {
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        // While the consent dialog is unanswered, the elapsed timer starts nothing.
        assertNull(afterTimer(activity));

        // Agreeing stores consent and initialises UMConfigure. The next timer run then opens the
        // home screen, with a default city, province 51 and level 888 stored.
        consent.findViewById(R.id.btnAgree).performClick();
        assertTrue(SpUtils.getBoolean("is_agree_privacy", false));
        assertTrue(UMConfigure.getInitStatus());
        Intent next = afterTimer(activity);
        assertEquals(IndexActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(SpUtils.getString("select_city_data", "").contains("510107"));
        assertEquals(51, SpUtils.getInt("join_exam_provice", 0));
        assertEquals(888, SpUtils.getInt("join_exam_level", 0));

        IndexActivity home = Robolectric.buildActivity(IndexActivity.class, next).setup().get();
        assertTrue(home.findViewById(R.id.rb1).isSelected());
        assertFalse(home.findViewById(R.id.rb2).isSelected());
    }

    @Test
    public void laterLaunchGoesStraightHome() {
        // With consent already given and the first-join flag cleared, no dialog appears and the
        // timer alone leads home.
        SpUtils.putBoolean(true, "is_agree_privacy");
        SpUtils.putBoolean(false, "is_first_join");
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        Intent next = afterTimer(activity);
        assertNotNull(next);
        assertEquals(IndexActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void disagreeingClosesTheApp() {
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDisagree).performClick();
        assertTrue(activity.isFinishing());
        // With a default of true, this reads false only if false was actually stored, so it proves
        // disagreeing wrote the flag. A later timer run starts no screen.
        assertFalse(SpUtils.getBoolean("is_agree_privacy", true));
        assertNull(afterTimer(activity));
    }
}
