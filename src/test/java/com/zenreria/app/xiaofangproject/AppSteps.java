package com.zenreria.app.xiaofangproject;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zenreria.app.xiaofangproject.entity.login.OneKeyLoginRBean;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import app.http.ApiClient;
import app.http.ApiService;
import app.http.UrlConfig;
import app.util.JsonUtils;
import app.util.SpUtils;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import stubserver.BackendStub;

/** Steps several tests share: a login at the backend stand-in, and waiting for the main looper. */
public final class AppSteps {

    private AppSteps() {
    }

    /** Logs in by image captcha and SMS code, then keeps the user as LoginByPhoneActivity does. */
    public static OneKeyLoginRBean.UserBean logIn(String phone) {
        ApiService api = ApiClient.getInstance().getApiService();
        String time = String.valueOf(System.nanoTime());
        try (Response ignored = new OkHttpClient().newCall(new Request.Builder()
                .url(UrlConfig.baseUrl + "login/imgs?time=" + time).build()).execute()) {
            // draws the captcha
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        Map<String, Object> send = new HashMap<>();
        send.put("applyType", 18);
        send.put("phone", phone);
        send.put("time", time);
        send.put("verCode", BackendStub.captchaFor(time));
        String key = api.getSmsCode(send).blockingFirst().getInfo();
        Map<String, Object> login = new HashMap<>();
        login.put("appType", 18);
        login.put("terminal", "APP");
        login.put("phone", phone);
        login.put("key", key);
        login.put("verCode", BackendStub.smsCodeFor(phone));
        login.put("level", "888");
        login.put("proviceId", "51");
        login.put("cityId", "5101");
        login.put("zoneId", "510107");
        login.put("isSign", 1);
        OneKeyLoginRBean.UserBean user = api.loginByMessageAccount(login).blockingFirst().getData().getUser();
        SpUtils.putString(JsonUtils.toJson(user), "user_info");
        SpUtils.putBoolean(true, "is_login");
        return user;
    }

    /** Idles the main looper until the value shows up (10 s at most). */
    public static <T> T waitFor(Supplier<T> value) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T found = value.get();
            if (found != null) {
                return found;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }
}
