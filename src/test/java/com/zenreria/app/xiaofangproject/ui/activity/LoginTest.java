/*
 * Robolectric tests log a user in through LoginSelectActivity, LoginByPhoneActivity and
 * LoginByWechatActivity, with BackendStub answering captcha, SMS and WeChat code lookups. The test
 * itself builds the answer WeChat sends back to WXEntryActivity. Each test starts through AppSteps
 * with firstRunChoice applied, opens screens with app.open and follows them by reading the next
 * started Intent. Success is judged by what SpUtils keeps (user_info as JSON, is_login, and
 * login_wechat for WeChat) and by the events AppSteps records. logInOnPhoneScreen serves both the
 * phone test and the WeChat binding step, and logInOnWechatScreen needs installWechat to have run
 * first.
 */
package com.zenreria.app.xiaofangproject.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.zenreria.app.xiaofangproject.AppSteps.firstRunChoice;
import static com.zenreria.app.xiaofangproject.AppSteps.tap;
import static com.zenreria.app.xiaofangproject.AppSteps.type;
import static com.zenreria.app.xiaofangproject.AppSteps.waitFor;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.tencent.mm.opensdk.channel.a.b;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zenreria.app.xiaofangproject.AppSteps;
import com.zenreria.app.xiaofangproject.R;
import com.zenreria.app.xiaofangproject.base.BaseApp;
import com.zenreria.app.xiaofangproject.base.EventCode;
import com.zenreria.app.xiaofangproject.entity.login.OneKeyLoginRBean;
import com.zenreria.app.xiaofangproject.wxapi.WXEntryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.util.JsonUtils;
import app.util.SpUtils;
import stubserver.BackendStub;

/**
 * Logging in: the login hub, the phone screen (image captcha, SMS code) and WeChat login, with
 * the backend stand-in playing the server, WeChat's OAuth host and (through the test) the WeChat app.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Besides setup and teardown, AppSteps records posted events in app.events, which the
     * phone-login test checks.
     */
    private final AppSteps app = new AppSteps();

    @Before
    public void setUp() {
        app.setUp();
        firstRunChoice();
    }

    @After
    public void tearDown() {
        app.tearDown();
    }

    private static Intent nextStarted(Activity from) {
        // getNextStartedActivity removes the Intent it returns, so each call sees the next one, or
        // null when none is left.
        return shadowOf(from).getNextStartedActivity();
    }

    /** Taps the link over label in the agreement line and answers the page it opens. */
    private static String pageLinkedFrom(Activity screen, int label) {
        TextView terms = screen.findViewById(R.id.tv_login_home_e_r_xieyi);
        Spanned text = (Spanned) terms.getText();
        // Each ClickableSpan is matched by the exact text it covers against the label string;
        // clicking it starts the page activity, whose url extra is returned, and a label with no
        // span fails the test.
        for (ClickableSpan link : text.getSpans(0, text.length(), ClickableSpan.class)) {
            if (text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString().equals(screen.getString(label))) {
                link.onClick(terms);
                return nextStarted(screen).getStringExtra("url");
            }
        }
        throw new AssertionError("no link over " + screen.getString(label));
    }

    /**
     * The user on the phone screen: ticks the agreement, asks for a code, reads the captcha image
     * (the stand-in's captchaFor for the image the dialog loaded since the tap), reads the SMS code
     * (smsCodeFor) and logs in.
     */
    private void logInOnPhoneScreen(LoginByPhoneActivity screen, String phone) throws InterruptedException {
        // The agreement is ticked first; without it the login is refused with a toast.
        tap(screen.findViewById(R.id.iv_login_home_r_select));
        type(screen.findViewById(R.id.et_bind_phone_phone), phone);
        // Taken before the tap, so the captcha request made by the tap carries a later millisecond
        // timestamp.
        final long tapped = System.currentTimeMillis();
        tap(screen.findViewById(R.id.tv_bind_phone_get_code));
        Dialog captchaDialog = ShadowDialog.getLatestDialog();
        assertTrue(captchaDialog.isShowing());
        String captcha = waitFor(() -> {
            // Searches backwards one millisecond at a time, from just after now down to but not
            // including tapped; with tapped 1000 and now 1003 it tries 1004, 1003, 1002 and 1001,
            // and returns null while none matches.
            for (long time = System.currentTimeMillis() + 1; time > tapped; time--) {
                String drawn = BackendStub.captchaFor(String.valueOf(time));
                if (drawn != null) {
                    return drawn;
                }
            }
            return null;
        });
        type(captchaDialog.findViewById(R.id.et_input_img_new_code), captcha);
        tap(captchaDialog.findViewById(R.id.tv_input_img_new_confirm));
        // The right captcha closes the dialog and starts the SMS countdown: the get-code button
        // turns disabled and its text ends with s.
        assertFalse(captchaDialog.isShowing());

        TextView getCode = screen.findViewById(R.id.tv_bind_phone_get_code);
        assertFalse(getCode.isEnabled());
        assertTrue(getCode.getText().toString().endsWith("s"));
        // BackendStub keeps the SMS code it sent for each phone, so the test can type the right
        // one.
        type(screen.findViewById(R.id.et_bind_phone_code), BackendStub.smsCodeFor(phone));
        tap(screen.findViewById(R.id.btn_bind_login));
    }

    private static OneKeyLoginRBean.UserBean keptUser() {
        // The logged-in user is kept as JSON under user_info; an empty string there means none is
        // kept.
        return JsonUtils.fromJson(SpUtils.getString("user_info", ""), OneKeyLoginRBean.UserBean.class);
    }

    @Test
    public void loggedOutMineTabSendsAccountActionsToTheLoginHubWhichBackCloses() {
        IndexActivity home = app.open(IndexActivity.class, null);
        tap(home.findViewById(R.id.rb3));
        assertEquals(home.getString(R.string.log_no_please), ((TextView) home.findViewById(R.id.tv_main_me_new_name)).getText().toString());
        // Six views that need an account, each of which must start LoginSelectActivity; because
        // reading the Intent removes it, each check sees only its own tap's Intent, and the last
        // one opens the hub.
        int[] accountActions = {R.id.tv_main_me_new_name, R.id.ll_main_me_session_header_order, R.id.ll_main_me_session_header_ka,
                R.id.ll_main_me_session_header_1, R.id.ll_main_manage_advice, R.id.ll_main_manage_course};
        Intent toHub = null;
        for (int action : accountActions) {
            tap(home.findViewById(action));
            toHub = nextStarted(home);
            assertEquals(LoginSelectActivity.class.getName(), toHub.getComponent().getClassName());
        }
        LoginSelectActivity hub = app.open(LoginSelectActivity.class, toHub);
        tap(hub.findViewById(R.id.iv_back));
        assertTrue(hub.isFinishing());
    }

    @Test
    public void phoneLoginThroughTheHubKeepsTheUserAndClosesBothScreens() throws Exception {
        LoginSelectActivity hub = app.open(LoginSelectActivity.class, null);
        tap(hub.findViewById(R.id.btn_login_home_phone));
        Intent next = nextStarted(hub);
        assertEquals(LoginByPhoneActivity.class.getName(), next.getComponent().getClassName());
        LoginByPhoneActivity phoneScreen = app.open(LoginByPhoneActivity.class, next);

        // Logging in finishes both the phone screen and the hub that opened it, keeps the user
        // with a token and posts XIAOFANG_LOGIN_SUCCESS.
        logInOnPhoneScreen(phoneScreen, "13800000101");

        assertEquals("13800000101", keptUser().getPhone());
        assertFalse(keptUser().getToken().isEmpty());
        assertTrue(SpUtils.getBoolean("is_login", false));
        assertTrue(app.events.contains(EventCode.XIAOFANG_LOGIN_SUCCESS));
        assertTrue(phoneScreen.isFinishing());
        assertTrue(hub.isFinishing());
    }

    @Test
    public void phoneLoginLinksTheAgreementAndRefusesWithoutItWithBadPhoneAndWithWrongSmsCode() throws Exception {
        LoginByPhoneActivity screen = app.open(LoginByPhoneActivity.class, null);
        // The phone and WeChat screens link the same two agreement URLs.
        assertEquals("https://cdn.example/xiaofang/xf_yfxy.htm", pageLinkedFrom(screen, R.string.txt_sign_user_agreement));
        assertEquals("https://cdn.example/xiaofang/xf_yszc_v02.htm", pageLinkedFrom(screen, R.string.txt_private_protect));
        type(screen.findViewById(R.id.et_bind_phone_phone), "13800000102");
        type(screen.findViewById(R.id.et_bind_phone_code), "123456");
        // A phone and a code but no ticked agreement: the login is refused with the agree-policy
        // toast.
        tap(screen.findViewById(R.id.btn_bind_login));
        assertEquals(screen.getString(R.string.txt_agree_policy), ShadowToast.getTextOfLatestToast());

        // A seven-digit phone is refused before any captcha dialog opens.
        type(screen.findViewById(R.id.et_bind_phone_phone), "1380000");
        tap(screen.findViewById(R.id.tv_bind_phone_get_code));
        assertEquals(screen.getString(R.string.txt_input_right_phone), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        // A code the server did not send: it answers type 4 and the user stays on the screen.
        tap(screen.findViewById(R.id.iv_login_home_r_select));
        // The agreement is now ticked and the phone is valid, but the code field still holds
        // 123456, typed earlier, so nothing is kept and the screen stays open.
        type(screen.findViewById(R.id.et_bind_phone_phone), "13800000102");
        tap(screen.findViewById(R.id.btn_bind_login));
        assertFalse(SpUtils.getBoolean("is_login", false));
        assertEquals("", SpUtils.getString("user_info", ""));
        assertFalse(screen.isFinishing());
    }

    /** WeChat "installed" for the SDK: its package is known (signature check off, no real WeChat here). */
    private static void installWechat() {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // A package named com.tencent.mm in the shadow PackageManager lets the SDK find WeChat,
        // and a WeChat API built after that is set on BaseApp.
        shadowOf(app.getPackageManager()).installPackage(wechat);
        BaseApp.getInstance().setWxApi(WXAPIFactory.createWXAPI(app, "YOUR_WECHAT_APP_ID", false));
    }

    /** WeChat's answer to the app: the authorization result, sent to the app's WXEntryActivity. */
    private void wechatAnswers(String code, String state) {
        SendAuth.Resp resp = new SendAuth.Resp();
        // errCode 0 marks a successful authorization; the code and state are passed back as given.
        resp.errCode = 0;
        resp.code = code;
        resp.state = state;
        Bundle extras = new Bundle();
        // The response is written into the extras in the form WeChat delivers it.
        resp.toBundle(extras);
        String content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        int sdkVersion = 0x28000000;
        // The message extras name the app id, SDK version and sender package, and the checksum
        // extra is b.a's result over that same content, version and package, so a change to one
        // value must be made in both places.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class)
                .putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdkVersion)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", b.a(content, sdkVersion, "com.tencent.mm"));
        // WXEntryActivity must finish once it has handled the answer.
        assertTrue(app.open(WXEntryActivity.class, intent).isFinishing());
    }

    /** On the WeChat screen: tick the agreement, log in, WeChat answers with code. */
    private LoginByWechatActivity logInOnWechatScreen(LoginByWechatActivity screen, String code) {
        tap(screen.findViewById(R.id.iv_login_home_r_select));
        tap(screen.findViewById(R.id.btn_wechat_login));
        // The Intent to WeChat is read from the application's shadow and must target the
        // com.tencent.mm package.
        Intent toWechat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.tencent.mm", toWechat.getComponent().getPackageName());
        // The request is rebuilt from the Intent extras to check its scope and to echo its state,
        // the one the screen compares an answer with.
        SendAuth.Req req = new SendAuth.Req(toWechat.getExtras());
        assertEquals("snsapi_userinfo", req.scope);
        wechatAnswers(code, req.state);
        return screen;
    }

    @Test
    public void wechatLoginBindsAPhoneForANewUserAndLogsABoundUserInAtOnce() throws Exception {
        installWechat();
        String avatar = BackendStub.baseUrl() + "static/avatar.png";
        // BackendStub maps the WeChat code to an openid, unionid, nickname and avatar; no account
        // holds this openid yet.
        BackendStub.registerWechatCode("wx-code-201", "openid-201", "unionid-201", "微信用户201", avatar);
        LoginSelectActivity hub = app.open(LoginSelectActivity.class, null);
        tap(hub.findViewById(R.id.btn_login_home_wechat));
        LoginByWechatActivity wechatScreen = logInOnWechatScreen(app.open(LoginByWechatActivity.class, nextStarted(hub)), "wx-code-201");

        // The backend knows no account with this WeChat: the phone screen opens to bind one.
        assertTrue(SpUtils.getString("login_wechat", "").contains("openid-201"));
        assertTrue(wechatScreen.isFinishing());
        // The new WeChat user is sent on to the phone screen to bind a number; that login keeps
        // the phone and the WeChat nickname as the name, and closes the hub.
        Intent next = nextStarted(wechatScreen);
        assertEquals(LoginByPhoneActivity.class.getName(), next.getComponent().getClassName());
        logInOnPhoneScreen(app.open(LoginByPhoneActivity.class, next), "13800000201");
        assertEquals("13800000201", keptUser().getPhone());
        assertEquals("微信用户201", keptUser().getName());
        assertTrue(SpUtils.getBoolean("is_login", false));
        assertTrue(hub.isFinishing());

        // Logged out, the same WeChat now logs in straight away.
        SpUtils.putString("", "user_info");
        // Clearing user_info and is_login acts as a logout.
        SpUtils.putBoolean(false, "is_login");
        // A new code for the same openid: the account is now bound, so login completes on the
        // WeChat screen and no further screen starts.
        BackendStub.registerWechatCode("wx-code-202", "openid-201", "unionid-201", "微信用户201", avatar);
        wechatScreen = logInOnWechatScreen(app.open(LoginByWechatActivity.class, null), "wx-code-202");
        assertEquals("13800000201", keptUser().getPhone());
        assertTrue(SpUtils.getBoolean("is_login", false));
        assertTrue(wechatScreen.isFinishing());
        assertNull(nextStarted(wechatScreen));
    }

    @Test
    public void wechatLoginLinksAndNeedsTheAgreementNeedsWechatAndIgnoresAnswersItDidNotAskFor() {
        LoginByWechatActivity screen = app.open(LoginByWechatActivity.class, null);
        assertEquals("https://cdn.example/xiaofang/xf_yfxy.htm", pageLinkedFrom(screen, R.string.txt_sign_user_agreement));
        assertEquals("https://cdn.example/xiaofang/xf_yszc_v02.htm", pageLinkedFrom(screen, R.string.txt_private_protect));
        // The agreement is checked first, then whether WeChat is installed, each with its own
        // toast.
        tap(screen.findViewById(R.id.btn_wechat_login));
        assertEquals(screen.getString(R.string.txt_agree_policy), ShadowToast.getTextOfLatestToast());
        tap(screen.findViewById(R.id.iv_login_home_r_select));
        tap(screen.findViewById(R.id.btn_wechat_login));
        assertEquals(screen.getString(R.string.txt_no_install_wechat), ShadowToast.getTextOfLatestToast());

        installWechat();
        BackendStub.registerWechatCode("wx-code-203", "openid-203", "unionid-203", "微信用户203", "");
        // An answer whose state the screen never sent: no WeChat data is kept, there is no login,
        // and the screen stays open.
        wechatAnswers("wx-code-203", "not-asked");
        assertEquals("", SpUtils.getString("login_wechat", ""));
        assertFalse(SpUtils.getBoolean("is_login", false));
        assertFalse(screen.isFinishing());
    }
}
