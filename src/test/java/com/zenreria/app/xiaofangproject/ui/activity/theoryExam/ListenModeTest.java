/*
 * Robolectric tests for the listen-mode player, started from the practice screen or from home.
 * `setUp` starts the shared fixture and sends RxJava computation work to a `TestScheduler`, so the
 * countdown moves only when a test advances it. It registers fake clip lengths and binds a real
 * `PlayService`, so the activity's `bindService` gets the same service the helpers inspect. The
 * helpers read that service's private player to see the current source, move the main looper
 * clock, and find the resumed page.
 */
package com.zenreria.app.xiaofangproject.ui.activity.theoryExam;

import static com.zenreria.app.xiaofangproject.ui.activity.theoryExam.TheoryFixture.*;
import static com.zenreria.app.xiaofangproject.AppSteps.idle;
import static com.zenreria.app.xiaofangproject.AppSteps.nextScreen;
import static com.zenreria.app.xiaofangproject.AppSteps.tap;
import static com.zenreria.app.xiaofangproject.AppSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.zenreria.app.xiaofangproject.AppSteps.logIn;

import android.content.ComponentName;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zenreria.app.xiaofangproject.R;
import com.zenreria.app.xiaofangproject.base.BaseApp;
import com.zenreria.app.xiaofangproject.component.table.SegmentRTabLayout;
import com.zenreria.app.xiaofangproject.component.tanchuang.VipDialog;
import com.zenreria.app.xiaofangproject.greendao.QuestionBeanDao;
import com.zenreria.app.xiaofangproject.ui.activity.LoginSelectActivity;
import com.zenreria.app.xiaofangproject.ui.activity.VipMemberInfoActivity;
import com.zenreria.app.xiaofangproject.utils.mediaplayer.PlayService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import app.util.SpUtils;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/**
 * Listen mode (job 2.11): the question's explanation audio, the "right answer" clip, the answer
 * shown, a 2-s countdown, the next question. The player's PlayService is bound as Android binds it.
 */
@RunWith(RobolectricTestRunner.class)
public class ListenModeTest {
    /**
     * Each question's clip is this prefix plus its id and ".mp3", e.g. id 880003 gives the URL
     * ending in 880003.mp3 that the first test expects.
     */
    private static final String EXPLAIN = "https://audio-cdn.example/mp3/explaindetail/";
    private static final String RIGHT = "https://audio.example/mp3/explaindetail/practice_right.mp3";
    /**
     * Virtual clock: time on it moves only through `advanceTimeBy`, never by itself.
     */
    private final TestScheduler timer = new TestScheduler();
    private PlayService service;

    @Before
    public void setUp() throws Exception {
        start();
        // Every computation scheduler RxJava asks for becomes `timer`, so delays scheduled on it
        // wait until the test advances the clock.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> timer);
        // Ids 880001 to 880009 inclusive make nine clips, matching the total of 9 shown in the
        // first test; each lasts 3000 ms with no preparation delay.
        for (long id = 880001; id <= 880009; id++) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(EXPLAIN + id + ".mp3"), new ShadowMediaPlayer.MediaInfo(3000, 0));
        }
        // The right-answer clip lasts 1000 ms, which is why the first test waits 3 s and then 1 s.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RIGHT), new ShadowMediaPlayer.MediaInfo(1000, 0));
        // `setupService` creates the service; its binder is then registered as the answer to any
        // bind for this component name.
        service = Robolectric.setupService(PlayService.class);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), PlayService.class), service.onBind(new Intent()));
    }

    @After
    public void tearDown() throws Exception {
        stop();
    }

    private MediaPlayer audio() throws Exception {
        // Reads the field named "mediaPlayer" by reflection; if that field is renamed, every test
        // that reads the audio fails with `NoSuchFieldException`.
        java.lang.reflect.Field player = PlayService.class.getDeclaredField("mediaPlayer");
        player.setAccessible(true);
        return (MediaPlayer) player.get(service);
    }

    private DataSource playing() throws Exception {
        // The shadow keeps the data source last set on the player, so this shows which clip was
        // loaded most recently.
        return shadowOf(audio()).getDataSource();
    }

    private static void wait(int seconds) {
        // Advances the main looper clock and runs the tasks due in that time; the tests rely on
        // this to let a clip of the registered length finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static PlaySequentialExercisesRActivity player(Intent intent) {
        // `setup()` takes the activity through create, start and resume; `idle()` then runs the
        // main-thread work it queued.
        PlaySequentialExercisesRActivity player = Robolectric.buildActivity(PlaySequentialExercisesRActivity.class, intent).setup().get();
        idle();
        return player;
    }

    /** The page the player shows. */
    private static View page(FragmentActivity player) {
        // Defaults to the first fragment, then takes the last resumed one, i.e. the visible pager
        // page; an empty fragment list throws here.
        Fragment page = player.getSupportFragmentManager().getFragments().get(0);
        for (Fragment fragment : player.getSupportFragmentManager().getFragments()) {
            if (fragment.isResumed()) {
                page = fragment;
            }
        }
        return page.getView();
    }

    /** Option {@code index} of the page the player shows. */
    private static ImageView optionIcon(FragmentActivity player, int index) {
        // Option rows sit in display order, so index 0 is the first answer choice.
        LinearLayout options = page(player).findViewById(R.id.ll_play_sequential_select);
        return options.getChildAt(index).findViewById(R.id.iv_play_sequential_icon);
    }

    /** Listen mode from the practice screen's third tab, and back to it on the 背题 tab. */
    @Test
    public void listenModePlaysExplanationShowsAnswerAndMovesOn() throws Exception {
        SequentialExercisesRActivity practice = practice("typeExam", 1);
        // Page index 2, which the player shows as "3", since its counter is 1-based.
        turnTo(practice, 2);
        SegmentRTabLayout tabs = practice.findViewById(R.id.tablayout_new_exercises);
        tabs.getChildAt(2).performClick();
        // The same intent is kept to build the player and later to route its result back.
        ShadowActivity.IntentForResult started = shadowOf(practice).getNextStartedActivityForResult();
        PlaySequentialExercisesRActivity player = player(started.intent);
        assertEquals("3", text(player, R.id.tv_play_sequential_had));
        assertEquals("9", text(player, R.id.tv_play_sequential_all));
        assertEquals(DataSource.toDataSource(EXPLAIN + "880003.mp3"), playing());

        // After the 3 s explanation the right-answer clip takes over.
        wait(3);
        assertEquals(DataSource.toDataSource(RIGHT), playing());
        // After the 1 s clip the answer is marked and the countdown row appears.
        wait(1);
        assertEquals(R.mipmap.icon_hook, shadowOf(optionIcon(player, 0).getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, player.findViewById(R.id.ll_play_sequential_progress).getVisibility());
        // The 2 s countdown runs on the test scheduler; `idle()` then runs the main-thread work
        // its tick posted.
        timer.advanceTimeBy(2, TimeUnit.SECONDS);
        idle();
        assertEquals("4", text(player, R.id.tv_play_sequential_had));
        assertEquals(DataSource.toDataSource(EXPLAIN + "880004.mp3"), playing());
        // 4 s covers one 3 s explanation plus the 1 s right clip, so question 4's answer is now
        // marked.
        wait(4);
        assertEquals(R.mipmap.icon_hook, shadowOf(optionIcon(player, 2).getDrawable()).getCreatedFromResId());
        assertEquals(R.mipmap.icon_button_bg, shadowOf(optionIcon(player, 3).getDrawable()).getCreatedFromResId());

        SegmentRTabLayout playerTabs = player.findViewById(R.id.tablayout_play_exercises);
        playerTabs.getChildAt(1).performClick();
        assertTrue(player.isFinishing());
        // Robolectric does not deliver the result by itself, so the player's code and data are
        // handed to the practice screen here.
        shadowOf(practice).receiveResult(started.intent, shadowOf(player).getResultCode(), shadowOf(player).getResultIntent());
        idle();
        // Pager index 3 is the fourth question, where the player stopped.
        assertEquals(3, pager(practice).getCurrentItem());
        assertEquals(1, tabs.getCurrentTab());
        assertEquals(2, practice.tabIndex);
    }

    /** From the home page (whole bank, resume at the stored place); pages counted for the free tier. */
    @Test
    public void listenModeResumesCountsPagesAndStopsAtTheFreeLimit() throws Exception {
        // The home path uses the app-wide question list, so the whole bank is loaded in sort
        // order.
        BaseApp.getInstance().setQuestions(db().getQuestionBeanDao().queryBuilder().orderAsc(QuestionBeanDao.Properties.Sort).list());
        // "postion" 4 is a 0-based index: the page shows "5" and the stored sequence is 4.
        Intent fromHome = new Intent(RuntimeEnvironment.getApplication(), PlaySequentialExercisesRActivity.class)
                .putExtra("typePlayExcercises", 1).putExtra("postion", 4);
        // The page counter starts at 50; opening one page raises it to 51, and while logged out
        // the player sends the user to login.
        SpUtils.putInt(50, "LANREN_video_num888");
        PlaySequentialExercisesRActivity player = player(fromHome);
        assertEquals("5", text(player, R.id.tv_play_sequential_had));
        assertEquals(4, config().getSequence());
        assertEquals(51, SpUtils.getInt("LANREN_video_num888", -1));
        assertEquals(LoginSelectActivity.class.getName(), nextScreen(player));

        // Logged in, a counter of 20 brings up the VIP prompt and resets the counter to 0.
        logIn("13578000301");
        SpUtils.putInt(20, "LANREN_video_num888");
        player = player(fromHome);
        VipDialog prompt = vipPrompt();
        assertNotNull(prompt);
        assertEquals(0, SpUtils.getInt("LANREN_video_num888", -1));
        // The positive button opens the VIP member screen and closes the player.
        prompt.getButton(VipDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(VipMemberInfoActivity.class.getName(), nextScreen(player));
        assertTrue(player.isFinishing());
    }

    /** A tap on the page pauses the explanation behind the play button, the next plays on, also after a replay; the switch turns off again. */
    @Test
    public void tapsPauseAndResumeTheExplanationAndTheSwitchTurnsBackOff() throws Exception {
        BaseApp.getInstance().setQuestions(db().getQuestionBeanDao().queryBuilder().orderAsc(QuestionBeanDao.Properties.Sort).list());
        PlaySequentialExercisesRActivity player = player(new Intent(RuntimeEnvironment.getApplication(), PlaySequentialExercisesRActivity.class)
                .putExtra("typePlayExcercises", 1).putExtra("postion", 0));
        // Position 0 opens question 880001 and its explanation starts playing at once.
        assertEquals(DataSource.toDataSource(EXPLAIN + "880001.mp3"), playing());
        assertTrue(audio().isPlaying());

        // The first tap pauses and shows the overlay with the play button; the second resumes and
        // hides it.
        tap(page(player));
        assertFalse(audio().isPlaying());
        assertEquals(View.VISIBLE, player.findViewById(R.id.rl_play_sequential_above_container).getVisibility());
        assertEquals(View.VISIBLE, player.findViewById(R.id.iv_play_sequential_play).getVisibility());
        tap(page(player));
        assertTrue(audio().isPlaying());
        assertEquals(View.GONE, player.findViewById(R.id.rl_play_sequential_above_container).getVisibility());
        // Pause, then replay: the replay restarts the audio, and the next tap pauses it again.
        tap(page(player));
        tap(player.findViewById(R.id.tv_play_sequential_replay));
        assertTrue(audio().isPlaying());
        tap(page(player));
        assertFalse(audio().isPlaying());
        assertEquals(View.VISIBLE, player.findViewById(R.id.iv_play_sequential_play).getVisibility());

        ImageView autoSwitch = player.findViewById(R.id.iv_play_sequential_switch);
        // Each default is the opposite of the expected value, so a missing key fails the assert
        // instead of passing.
        tap(autoSwitch);
        assertTrue(SpUtils.getBoolean("play_sequential_switch", false));
        tap(autoSwitch);
        assertFalse(SpUtils.getBoolean("play_sequential_switch", true));
        assertEquals(R.mipmap.ic_mumberanye_icon_bokshuniuyuan_off, shadowOf(autoSwitch.getDrawable()).getCreatedFromResId());
    }
}
