package com.zenreria.app.xiaofangproject;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zenreria.app.xiaofangproject.base.EventCode;
import com.zenreria.app.xiaofangproject.base.EventMessage;
import com.zenreria.app.xiaofangproject.entity.login.OneKeyLoginRBean;
import com.zenreria.app.xiaofangproject.greendao.DaoSession;
import com.zenreria.app.xiaofangproject.greendao.KwmeleDbManager;
import com.zenreria.app.xiaofangproject.ui.activity.IndexActivity;
import com.zenreria.app.xiaofangproject.ui.activity.WelcomeActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import app.http.ApiClient;
import app.http.ApiService;
import app.http.UrlConfig;
import app.util.JsonUtils;
import app.util.SpUtils;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import stubserver.BackendStub;

/**
 * Steps several tests share. An instance is one test's run: {@link #setUp()} starts the backend
 * stand-in, runs RxJava's io work on the test thread, leaves computation time to {@link #timer}
 * and keeps the EventBus codes posted in {@link #events}; {@link #tearDown()} closes the screens
 * opened through it (left open, they would still take the next test's events).
 */
public final class AppSteps {

    /**
     * Takes the place of RxJava's computation scheduler, so delays run only when a test advances
     * this clock.
     */
    public final TestScheduler timer = new TestScheduler();
    public final List<EventCode> events = new ArrayList<>();
    /**
     * Controllers built through start(), in opening order, for tearDown to destroy.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    public void setUp() {
        BackendStub.start();
        // The handlers are set before any screen is built, so every scheduler the app asks for
        // afterwards is timer or trampoline.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> timer);
        // trampoline runs io work on the calling thread, so network calls finish before subscribe
        // returns.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // EventBus throws on register for a class with no @Subscribe method; onEvent below is what
        // makes this work.
        EventBus.getDefault().register(this);
    }

    public void tearDown() {
        // Pending main-looper work runs first, so screens are not destroyed with posts still
        // queued.
        idle();
        for (ActivityController<?> controller : opened) {
            // Each screen goes through pause and stop before destroy, in lifecycle order.
            controller.pause().stop().destroy();
        }
        EventBus.getDefault().unregister(this);
        // Drops both scheduler handlers, so later code in this JVM gets RxJava's normal schedulers
        // again.
        RxJavaPlugins.reset();
    }

    @Subscribe
    public void onEvent(EventMessage message) {
        // Only the code is kept; the message payloads are dropped.
        events.add(message.code);
    }

    public <T extends Activity> ActivityController<T> start(Class<T> screen, Intent intent) {
        // setup() takes the activity through create, start, resume and visible in one call.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        opened.add(controller);
        // Runs posts made during onCreate and onResume before the caller inspects the screen.
        idle();
        return controller;
    }

    public <T extends Activity> T open(Class<T> screen, Intent intent) {
        return start(screen, intent).get();
    }

    /** First launch: consent, then the welcome timer writes the first-run choice (51, 888); answers the home screen's intent. */
    public Intent firstLaunch() {
        WelcomeActivity welcome = open(WelcomeActivity.class, null);
        // Expects the consent dialog to be the latest one; without it this throws
        // NullPointerException.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnAgree));
        // Two seconds on timer fire the welcome delay, which runs on the computation scheduler.
        timer.advanceTimeBy(2, TimeUnit.SECONDS);
        idle();
        // Null if the welcome screen started nothing.
        return shadowOf(welcome).getNextStartedActivity();
    }

    /** The home screen after a first launch. */
    public IndexActivity home() {
        return open(IndexActivity.class, firstLaunch());
    }

    /** What WelcomeActivity stores on the first run (Chengdu, level 888); the login requests carry it. */
    public static void firstRunChoice() {
        // SpUtils takes the value first and the key second; every value here is a JSON string
        // except is_baoming.
        SpUtils.putString("{\"provinceId\":\"51\",\"provinceName\":\"四川省\",\"cityId\":\"5101\",\"cityName\":\"成都市\","
                + "\"countyId\":\"510107\",\"countyName\":\"武侯区\"}", "select_city_data");
        SpUtils.putString("{\"name\":\"消防作业考证\",\"level\":\"888\",\"courseName\":\"中级消防监控\",\"isRecheck\":\"1\"}",
                "select_subjcet_data");
        SpUtils.putString("[{\"name\":\"消防作业考证\",\"dataList\":[{\"courseName\":\"中级消防监控\",\"img\":\"\",\"isRecheck\":\"1\","
                + "\"level\":\"888\"},{\"courseName\":\"中级消防维保\",\"img\":\"\",\"isRecheck\":\"1\",\"level\":\"889\"}]}]", "cache_subject");
        SpUtils.putInt(1, "is_baoming");
    }

    /** The app's database outlives a test in this JVM: no question bank installed. */
    public static void noBank() {
        // deleteAll empties both tables and keeps their schema.
        DaoSession db = KwmeleDbManager.getInstance().getDaoSession();
        db.getQuestionBeanDao().deleteAll();
        db.getExamConfigBeanDao().deleteAll();
    }

    /** Logs in by image captcha and SMS code, then keeps the user as LoginByPhoneActivity does. */
    public static OneKeyLoginRBean.UserBean logIn(String phone) {
        ApiService api = ApiClient.getInstance().getApiService();
        // The same time value links the captcha fetch to the verCode lookup; nanoTime keeps it
        // apart from earlier calls in this JVM.
        String time = String.valueOf(System.nanoTime());
        // Only the request matters; try-with-resources closes the response unread.
        try (Response ignored = new OkHttpClient().newCall(new Request.Builder()
                .url(UrlConfig.baseUrl + "login/imgs?time=" + time).build()).execute()) {
            // draws the captcha
        } catch (IOException e) {
            // Wrapped as unchecked so callers need not declare IOException.
            throw new IllegalStateException(e);
        }
        Map<String, Object> send = new HashMap<>();
        // The SMS request names the field applyType and the login request names it appType; both
        // are 18.
        send.put("applyType", 18);
        send.put("phone", phone);
        send.put("time", time);
        send.put("verCode", BackendStub.captchaFor(time));
        // The info of the SMS reply is the key the login must send back.
        String key = api.getSmsCode(send).blockingFirst().getInfo();
        Map<String, Object> login = new HashMap<>();
        login.put("appType", 18);
        login.put("terminal", "APP");
        login.put("phone", phone);
        login.put("key", key);
        login.put("verCode", BackendStub.smsCodeFor(phone));
        // Level 888, province 51, city 5101 and zone 510107 match firstRunChoice.
        login.put("level", "888");
        login.put("proviceId", "51");
        login.put("cityId", "5101");
        login.put("zoneId", "510107");
        login.put("isSign", 1);
        OneKeyLoginRBean.UserBean user = api.loginByMessageAccount(login).blockingFirst().getData().getUser();
        // Screens read the login from these two keys.
        SpUtils.putString(JsonUtils.toJson(user), "user_info");
        SpUtils.putBoolean(true, "is_login");
        return user;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap, then the frame after it: ButterKnife's debouncing takes the next tap only after the main looper ran. */
    public static void tap(View view) {
        // performClick runs the click listener synchronously.
        view.performClick();
        idle();
    }

    /**
     * Throws ClassCastException unless the view is an EditText.
     */
    public static void type(View field, String text) {
        ((EditText) field).setText(text);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    public static String text(Dialog dialog, int id) {
        return text(dialog.getWindow().getDecorView(), id);
    }

    /** The class of the screen the activity started last, or null. */
    public static String nextScreen(Activity from) {
        // Takes the intent off Robolectric's record, so a second call does not return it again.
        Intent next = shadowOf(from).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** The dialog of the type that shows, or null. */
    public static <T extends Dialog> T shown(Class<T> type) {
        // Returns the first showing match in ShadowDialog's order; dismissed dialogs are skipped.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(dialog) && dialog.isShowing()) {
                return type.cast(dialog);
            }
        }
        return null;
    }

    /** Idles the main looper until the value shows up (10 s at most). */
    public static <T> T waitFor(Supplier<T> value) throws InterruptedException {
        // 500 rounds with 20 ms sleeps come to about 10 s plus idle time; null from the supplier
        // means not yet.
        for (int i = 0; i < 500; i++) {
            idle();
            T found = value.get();
            if (found != null) {
                return found;
            }
            Thread.sleep(20);
        }
        // An AssertionError, so JUnit reports a failure rather than an error.
        throw new AssertionError("timed out");
    }
}
