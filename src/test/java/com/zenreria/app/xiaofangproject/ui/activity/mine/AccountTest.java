/*
 * Runs the Mine tab, activation codes, logout paths, settings and feedback through AppSteps,
 * checking both what the screens show and what they leave in SpUtils storage and on BackendStub.
 * setUp gives each test a stored exam selection of province 51 and level 888. Tests then log in
 * and use the shared ApiService directly to change server state behind the app's back, such as a
 * rename, wrong-question marks or a stale token, before opening the screen under test. loggedOut
 * bundles the storage checks the logout tests share, and app.events records the events the app
 * posts.
 */
package com.zenreria.app.xiaofangproject.ui.activity.mine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.zenreria.app.xiaofangproject.AppSteps.firstRunChoice;
import static com.zenreria.app.xiaofangproject.AppSteps.idle;
import static com.zenreria.app.xiaofangproject.AppSteps.logIn;
import static com.zenreria.app.xiaofangproject.AppSteps.tap;
import static com.zenreria.app.xiaofangproject.AppSteps.text;
import static com.zenreria.app.xiaofangproject.AppSteps.type;
import static com.zenreria.app.xiaofangproject.AppSteps.waitFor;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.zenreria.app.xiaofangproject.AppSteps;
import com.zenreria.app.xiaofangproject.R;
import com.zenreria.app.xiaofangproject.base.EventCode;
import com.zenreria.app.xiaofangproject.entity.login.OneKeyLoginRBean;
import com.zenreria.app.xiaofangproject.ui.activity.CustomWebViewActivity;
import com.zenreria.app.xiaofangproject.ui.activity.IndexActivity;
import com.zenreria.app.xiaofangproject.ui.activity.LoginSelectActivity;
import com.zenreria.app.xiaofangproject.ui.activity.signup.JigouInfoJiucuoRActivity;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import app.http.ApiClient;
import app.http.ApiService;
import app.util.JsonUtils;
import app.util.SpUtils;
import stubserver.BackendStub;

/**
 * The account side of the app against the backend stand-in: the Mine tab, activation codes,
 * forced and chosen logout, settings and feedback with photos.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    private final AppSteps app = new AppSteps();
    /**
     * Direct handle on the app's ApiService, used to change or query server state without going
     * through a screen.
     */
    private ApiService api;

    @Before
    public void setUp() {
        app.setUp();
        api = ApiClient.getInstance().getApiService();
        // firstRunChoice runs first; then the exam selection is written so screens that read
        // province and level find values.
        firstRunChoice();
        SpUtils.putInt(4, "is_show_lilun_video");
        SpUtils.putInt(51, "join_exam_provice");
        SpUtils.putInt(888, "join_exam_level");
    }

    @After
    public void tearDown() {
        app.tearDown();
    }

    private static boolean loggedOut() {
        // True only when user info and the VIP cache are empty and is_login was explicitly stored
        // false. The default of true keeps a never-written flag from counting as logged out.
        return "".equals(SpUtils.getString("user_info", "")) && !SpUtils.getBoolean("is_login", true)
                && "".equals(SpUtils.getString("XIAOFANG_VIPBEAN", ""));
    }

    private IndexActivity mineTab() {
        // Opens home and taps rb3, which these tests use as the Mine tab.
        IndexActivity home = app.open(IndexActivity.class, null);
        tap(home.findViewById(R.id.rb3));
        return home;
    }

    @Test
    public void mineTabShowsTheServersUserAndCounts() throws Exception {
        logIn("13800000301");
        // Two wrong-question marks and one favourite, all for the province and level stored in
        // setUp, become the counts 2 and 1 on the header.
        String marks = "[{\"id\":1,\"proviceId\":51,\"level\":888},{\"id\":2,\"proviceId\":51,\"level\":888}]";
        api.addWrongRecord(ApiClient.createJsonBody("{\"questions\":" + marks + "}")).blockingFirst();
        api.addCollect(ApiClient.createJsonBody("[{\"id\":3,\"proviceId\":51,\"level\":888}]")).blockingFirst();
        // Renamed on another device: the kept user_info is older than the server's.
        Map<String, Object> rename = new HashMap<>();
        rename.put("name", "消防学员");
        api.updateUser(rename).blockingFirst();

        // Opening the tab fetches the user from the server, so the header shows the new name and
        // the stored user_info is overwritten with it. The city and subject labels come from the
        // stored exam selection.
        IndexActivity home = mineTab();
        assertEquals("消防学员", text(home, R.id.tv_main_me_new_name));
        assertEquals("2", text(home, R.id.tv_main_me_header_n_mew_error));
        assertEquals("1", text(home, R.id.tv_main_me_header_new_collect));
        assertEquals("成都市", text(home, R.id.tv_city));
        assertEquals("中级消防监控", text(home, R.id.tv_subject));
        assertEquals("消防学员", JsonUtils.fromJson(SpUtils.getString("user_info", ""), OneKeyLoginRBean.UserBean.class).getName());
    }

    @Test
    public void activationRefusesAnEmptyOrUnknownCodeAndAKnownOneGrantsVip() throws Exception {
        logIn("13800000302");
        // Started through a controller so the activity can be paused and resumed later in the
        // test.
        ActivityController<IndexActivity> controller = app.start(IndexActivity.class, null);
        IndexActivity home = controller.get();
        tap(home.findViewById(R.id.rb3));
        tap(home.findViewById(R.id.ll_main_me_session_header_ka));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Confirming with an empty field is refused locally with a toast, and the dialog stays
        // open.
        tap(dialog.findViewById(R.id.confirmButton));
        assertEquals(home.getString(R.string.code_empty_text), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        type(dialog.findViewById(R.id.etActivationCode), "NO-SUCH-CODE");
        // An unknown code goes to the backend, which refuses it; this time the dialog closes.
        tap(dialog.findViewById(R.id.confirmButton));
        assertEquals("激活码无效", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());

        // The backend is taught this code for level 888 with membership type 2, which the VIP
        // cache must show after activation.
        BackendStub.registerActivationCode("ACT-888-302", 888, 2, 365);
        tap(home.findViewById(R.id.ll_main_me_session_header_ka));
        // Reopening shows the same Dialog instance, with its field cleared.
        assertEquals("", ((EditText) dialog.findViewById(R.id.etActivationCode)).getText().toString());
        type(dialog.findViewById(R.id.etActivationCode), "ACT-888-302");
        tap(dialog.findViewById(R.id.confirmButton));
        assertEquals("激活成功", ShadowToast.getTextOfLatestToast());
        // Back on the tab, the memberships are fetched again.
        controller.pause().resume();
        // Idling after the resume lets the refetch finish before the cache is read.
        idle();
        assertTrue(SpUtils.getString("XIAOFANG_VIPBEAN", "").contains("\"type\":2"));
    }

    @Test
    public void anUnknownTokenLogsOutAndOpensTheLoginHubOnTheTopScreen() throws Exception {
        // Logging in twice with the same number leaves the first user object holding a token the
        // server no longer knows. Writing it back makes the app use that token. The cached VIP
        // entry lets the test see that logout clears it.
        OneKeyLoginRBean.UserBean onThisPhone = logIn("13800000303");
        logIn("13800000303");
        // Logged in since on another device: the token kept here is no longer known.
        SpUtils.putString(JsonUtils.toJson(onThisPhone), "user_info");
        SpUtils.putString("[{\"level\":888,\"type\":1,\"stopTime\":\"2099-01-01 00:00:00\"}]", "XIAOFANG_VIPBEAN");

        // Opening the Mine tab sends that token to the server. The rejection logs out, posts the
        // exit event, starts the login hub and redraws the header with the please-log-in text.
        IndexActivity home = mineTab();
        assertTrue(loggedOut());
        assertTrue(app.events.contains(EventCode.XIAOFANG_EXIT_LOGIN));
        assertEquals(LoginSelectActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals(home.getString(R.string.log_no_please), text(home, R.id.tv_main_me_new_name));
    }

    @Test
    public void settingsCloseTheAccountOnTheServerOrLogOutHere() throws Exception {
        OneKeyLoginRBean.UserBean user = logIn("13800000304");
        MeSettingActivity settings = app.open(MeSettingActivity.class, null);
        // The account block is visible only while logged in, and is hidden right after either
        // action below.
        View account = settings.findViewById(R.id.ll_mesetting_login_new_container);
        assertEquals(View.VISIBLE, account.getVisibility());
        // Closing the account logs out locally, posts the destroy event and shows the exit toast.
        tap(settings.findViewById(R.id.rl_me_setting_login));
        assertTrue(loggedOut());
        assertTrue(app.events.contains(EventCode.XIAOFANG_DESTORY_LOGIN));
        assertEquals(View.GONE, account.getVisibility());
        assertEquals(settings.getString(R.string.exit_success_toast), ShadowToast.getTextOfLatestToast());
        // The server no longer knows the token.
        SpUtils.putString(JsonUtils.toJson(user), "user_info");
        assertEquals(-1, api.getMyUserInfo(new HashMap<String, Object>()).blockingFirst().getStatus());

        logIn("13800000304");
        // Events are cleared so the plain logout's event can be checked as the first one recorded.
        app.events.clear();
        settings = app.open(MeSettingActivity.class, null);
        // Plain logout clears local state and posts the exit event.
        tap(settings.findViewById(R.id.ll_mainmenu_logout_new));
        assertTrue(loggedOut());
        assertEquals(EventCode.XIAOFANG_EXIT_LOGIN, app.events.get(0));
        assertEquals(View.GONE, settings.findViewById(R.id.ll_mesetting_login_new_container).getVisibility());
        assertEquals(settings.getString(R.string.exit_login_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void revokingConsentLogsOutForgetsTheConsentAndClosesTheApp() throws Exception {
        logIn("13800000305");
        // Consent is stored as true first, so the test can see revocation write false.
        SpUtils.putBoolean(true, "is_agree_privacy");
        MeSettingActivity settings = app.open(MeSettingActivity.class, null);
        tap(settings.findViewById(R.id.tv_mysetting_pricy));
        SetPricyActivity privacy = app.open(SetPricyActivity.class, shadowOf(settings).getNextStartedActivity());
        tap(privacy.findViewById(R.id.revoke));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        // Confirming revocation logs out, stores consent as false, and finishes both the privacy
        // screen and the settings screen beneath it.
        tap(confirm.findViewById(R.id.tvCuotikuRReturnConfirm));

        assertTrue(loggedOut());
        assertFalse(SpUtils.getBoolean("is_agree_privacy", true));
        assertTrue(app.events.contains(EventCode.XIAOFANG_EXIT_LOGIN));
        assertTrue(privacy.isFinishing());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void settingsShowAndClearTheCacheAndOpenAboutAndAgreements() throws Exception {
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "glide.bin");
        // A 2 MiB file in the cache directory: 2 × 1024 × 1024 bytes is shown as 2.00M, so the
        // size label uses 1024-based megabytes with two decimals.
        Files.write(cached.toPath(), new byte[2 * 1024 * 1024]);
        MeSettingActivity settings = app.open(MeSettingActivity.class, null);
        assertEquals(View.GONE, settings.findViewById(R.id.ll_mesetting_login_new_container).getVisibility());
        assertEquals("2.00M", text(settings, R.id.cache_size));
        tap(settings.findViewById(R.id.rl_clear_cache));
        // Clearing runs asynchronously, and the lambda yields null until the cleared toast
        // appears. After that the label is empty and the file is gone, and a second clear finds
        // nothing and says so.
        waitFor(() -> settings.getString(R.string.cleared).equals(ShadowToast.getTextOfLatestToast()) ? true : null);
        assertEquals("", text(settings, R.id.cache_size));
        assertFalse(cached.exists());
        tap(settings.findViewById(R.id.rl_clear_cache));
        assertEquals(settings.getString(R.string.nocache), ShadowToast.getTextOfLatestToast());

        // Both agreement rows open CustomWebViewActivity with a document URL; the user agreement
        // also carries its title.
        tap(settings.findViewById(R.id.rl_user_agreement));
        Intent page = shadowOf(settings).getNextStartedActivity();
        assertEquals(CustomWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://cdn.example/docs/xf_yfxy.htm", page.getStringExtra("url"));
        assertEquals(settings.getString(R.string.app_softalk_user), page.getStringExtra("title"));
        tap(settings.findViewById(R.id.rl_privacy_policy));
        assertEquals("https://cdn.example/docs/xf_yszc_v02.htm", shadowOf(settings).getNextStartedActivity().getStringExtra("url"));

        tap(settings.findViewById(R.id.rl_about_us));
        AboutUsActivity about = app.open(AboutUsActivity.class, shadowOf(settings).getNextStartedActivity());
        assertEquals("V1.0", text(about, R.id.tv_about_us_version));
    }

    @Test
    public void feedbackWithTooShortTextIsRefusedAndWithAPhotoIsUploadedAndSent() throws Exception {
        logIn("13800000306");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        Intent fromMineTab = new Intent().putExtra("typeFeedback", 0);
        // Opened with typeFeedback 0; the title text shows which mode that selects.
        JigouInfoJiucuoRActivity feedback = app.open(JigouInfoJiucuoRActivity.class, fromMineTab);
        assertEquals(feedback.getString(R.string.topic_info_jiucuo), text(feedback, R.id.tvCustomTitle));
        type(feedback.findViewById(R.id.et_info_jiucuo_input), "题目有错");
        // Four characters is under the 7-character minimum, so submission is refused with a toast.
        tap(feedback.findViewById(R.id.btn_info_jiucuo));
        assertEquals("问题描述文字不能少于7字", ShadowToast.getTextOfLatestToast());

        // A photo taken earlier, in the folder the picker is pointed at.
        File photoDir = new File(feedback.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "uploadImg");
        // A real 40 × 30 JPEG is written, so the picker has one image to list and the upload has
        // bytes to compare.
        photoDir.mkdirs();
        File photo = new File(photoDir, "shot.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ViewGroup photos = feedback.findViewById(R.id.photoInfoNewJiucuo);
        // The grid's last child is the add cell, and tapping it starts the photo picker.
        tap(photos.getChildAt(photos.getChildCount() - 1));
        Intent pick = shadowOf(feedback).getNextStartedActivity();
        BGAPhotoPickerActivity picker = app.open(BGAPhotoPickerActivity.class, pick);
        // The picker screen is reached through its content view: child 0 lists the photos, and
        // child 1 is the confirm control.
        ViewGroup pickerScreen = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ListView choices = (ListView) pickerScreen.getChildAt(0);
        // Clicking position 0 selects the only photo.
        choices.performItemClick(choices.getAdapter().getView(0, null, choices), 0, 0);
        tap(pickerScreen.getChildAt(1)); // OK
        // Robolectric does not pass results between activities itself, so the picker's result code
        // and intent are fed back to the feedback screen by hand.
        shadowOf(feedback).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals(1 + 1, photos.getChildCount()); // the photo and the add cell

        // Eleven characters passes the minimum.
        type(feedback.findViewById(R.id.et_info_jiucuo_input), "第3题的答案解析有错误");
        tap(feedback.findViewById(R.id.btn_info_jiucuo));
        waitFor(() -> feedback.isFinishing() ? true : null);
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
        // The upload key is read from the first log entry under postCurrentPhoto. It must sit
        // under picDynamic/, and the stored bytes must equal the file's.
        String key = ShadowLog.getLogsForTag("postCurrentPhoto").get(0).msg;
        assertTrue(key.startsWith("picDynamic/"));
        assertArrayEquals(Files.readAllBytes(photo.toPath()), BackendStub.uploadedFile(key));
        boolean sent = false;
        // The submit request is found in the myIntercepter logs. Any one entry whose body sets
        // imgs to exactly that key counts, hence the OR over all of them.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("myIntercepter")) {
            sent |= item.msg.contains("\"imgs\":\"" + key + "\"");
        }
        assertTrue(sent);
    }
}
