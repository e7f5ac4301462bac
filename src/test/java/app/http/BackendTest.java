package app.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zenreria.app.xiaofangproject.base.EventCode;
import com.zenreria.app.xiaofangproject.base.EventMessage;
import com.zenreria.app.xiaofangproject.entity.base.BaseBean;
import com.zenreria.app.xiaofangproject.entity.greendao.BaseQuestionBean;
import com.zenreria.app.xiaofangproject.entity.login.OneKeyLoginRBean;
import com.zenreria.app.xiaofangproject.entity.payInfo.VipRBean;
import com.zenreria.app.xiaofangproject.entity.xiazai.DownloadTikuRBean;
import com.zenreria.app.xiaofangproject.greendao.BaseQuestionBeanDao;
import com.zenreria.app.xiaofangproject.greendao.CacheDbManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util.JsonUtils;
import app.util.ResourceUtil;
import app.util.SpUtils;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import stubserver.BackendStub;

/**
 * The app's API client against the backend stand-in (stubs/server): login by SMS code, the
 * forced logout on an unknown token, and the question-bank download read by CacheDbManager.
 */
@RunWith(RobolectricTestRunner.class)
public class BackendTest {

    private ApiService api;

    /** Points the app's addresses at the stand-in; ApiClient takes UrlConfig.baseUrl when first built. */
    @Before
    public void startBackend() {
        UrlConfig.baseUrl = BackendStub.start();
        UrlConfig.oauthUrl = BackendStub.oauthUrl();
        UrlConfig.snsUrl = BackendStub.snsUrl();
        UrlConfig.uploadUrl = BackendStub.uploadUrl();
        api = ApiClient.getInstance().getApiService();
    }

    @Test
    public void loginBySmsCodeKeepsUserAndNextCallCarriesToken() throws Exception {
        String phone = "13800000001";
        String time = "1700000000001";
        Request image = new Request.Builder().url(UrlConfig.baseUrl + "login/imgs?time=" + time).build();
        try (Response response = new OkHttpClient().newCall(image).execute()) {
            assertEquals("image/png", response.header("Content-Type"));
        }
        Map<String, Object> send = new HashMap<>();
        send.put("applyType", 18);
        send.put("phone", phone);
        send.put("time", time);
        send.put("verCode", BackendStub.captchaFor(time));
        BaseBean<String> sent = api.getSmsCode(send).blockingFirst();
        assertEquals(1, sent.getStatus());

        Map<String, Object> login = new HashMap<>();
        login.put("appType", 18);
        login.put("terminal", "APP");
        login.put("phone", phone);
        login.put("key", sent.getInfo());
        login.put("verCode", BackendStub.smsCodeFor(phone));
        login.put("level", "888");
        login.put("proviceId", "51");
        login.put("cityId", "5101");
        login.put("zoneId", "510107");
        login.put("isSign", 1);
        BaseBean<OneKeyLoginRBean> reply = api.loginByMessageAccount(login).blockingFirst();
        assertEquals(1, reply.getData().getType());
        // Kept as LoginByPhoneActivity keeps it; ApiClient reads the token from it.
        SpUtils.putString(JsonUtils.toJson(reply.getData().getUser()), "user_info");
        SpUtils.putBoolean(true, "is_login");

        BaseBean<OneKeyLoginRBean.UserBean> me = api.getMyUserInfo(new HashMap<String, Object>()).blockingFirst();
        assertEquals(1, me.getStatus());
        assertEquals(phone, me.getData().getPhone());
        assertEquals(reply.getData().getUser().getToken(), me.getData().getToken());
        assertTrue(SpUtils.getBoolean("is_login", false));
    }

    public static class ExitListener {
        final List<EventCode> codes = new ArrayList<>();

        @Subscribe
        public void onEvent(EventMessage message) {
            codes.add(message.code);
        }
    }

    @Test
    public void unknownTokenForcesLogout() {
        SpUtils.putString("{\"token\":\"no-such-token\",\"phone\":\"13800000009\"}", "user_info");
        SpUtils.putBoolean(true, "is_login");
        SpUtils.putString("[{\"level\":888,\"type\":1,\"stopTime\":\"2099-01-01 00:00:00\"}]", "XIAOFANG_VIPBEAN");
        ExitListener listener = new ExitListener();
        EventBus.getDefault().register(listener);
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("level", 888);
            BaseBean<List<VipRBean>> reply = api.getVipInfo(params).blockingFirst();
            assertEquals(-1, reply.getStatus());
        } finally {
            EventBus.getDefault().unregister(listener);
        }
        assertEquals("", SpUtils.getString("user_info", "kept"));
        assertFalse(SpUtils.getBoolean("is_login", true));
        assertEquals("", SpUtils.getString("XIAOFANG_VIPBEAN", "kept"));
        assertEquals(Collections.singletonList(EventCode.XIAOFANG_EXIT_LOGIN), listener.codes);
    }

    @Test
    public void bankDownloadIsReadByCacheDbManager() throws Exception {
        Map<String, Object> params = new HashMap<>();
        params.put("level", 888);
        params.put("proviceId", 51);
        params.put("version", 100);
        DownloadTikuRBean bank = api.getQuestionUrl(params).blockingFirst().getData();
        assertEquals(888, bank.getLevel());

        // As IndexFragmentNew2.downloadTiku: release the cache database, replace its file.
        CacheDbManager.getInstance().release();
        File file = ResourceUtil.getContext().getDatabasePath("cachekwmeledb");
        file.delete();
        file.getParentFile().mkdirs();
        final List<String> outcome = new ArrayList<>();
        new DownloadTask.Builder().setUrl(bank.getUrl()).setSavePath(file.getAbsolutePath()).setTag("1")
                .setListener(new DownloadListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onProgress(long done, long total, boolean finished) {
                    }

                    @Override
                    public void onFinish() {
                        outcome.add("finished");
                    }

                    @Override
                    public void onFailed(String message) {
                        outcome.add("failed: " + message);
                    }
                }).build().start();
        for (int i = 0; i < 200 && outcome.isEmpty(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(Collections.singletonList("finished"), outcome);

        try {
            List<BaseQuestionBean> questions = CacheDbManager.getInstance().getDaoSession().getBaseQuestionBeanDao()
                    .queryBuilder().orderAsc(BaseQuestionBeanDao.Properties.Sort).list();
            assertFalse(questions.isEmpty());
            for (BaseQuestionBean question : questions) {
                assertEquals(51, question.getProviceId());
                assertEquals(888, question.getLevel());
            }
            assertEquals("我国消防工作贯彻（  ）的方针。", questions.get(0).getTitle());
            assertEquals(4, JsonUtils.fromJsonList(questions.get(0).getSelection(), String.class).size());
        } finally {
            CacheDbManager.getInstance().release();
        }
    }
}
