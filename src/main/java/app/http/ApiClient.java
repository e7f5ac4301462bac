/*
 * Builds one shared OkHttp client and Retrofit instance and hands out the ApiService proxy made
 * from them. Each request passes an interceptor that sends the access_token and userinfo paths to
 * their own hosts and attaches the stored user token, then reads a copy of the reply. When that
 * reply has status -1, the interceptor clears the stored login, posts an exit event and starts
 * LoginSelectActivity. Logging is added after that interceptor, so it records the rewritten
 * request. cancelByTag stops queued or running calls by their request tag.
 */
package app.http;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.zenreria.app.xiaofangproject.entity.base.BaseBean;
import com.zenreria.app.xiaofangproject.entity.login.OneKeyLoginRBean;
import com.zenreria.app.xiaofangproject.ui.activity.LoginSelectActivity;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import com.zenreria.app.xiaofangproject.base.EventCode;
import com.zenreria.app.xiaofangproject.base.EventMessage;

import app.util.ActivityStack;
import app.util.JsonUtils;
import app.util.Logger;
import app.util.SpUtils;

import okhttp3.Call;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import okio.Buffer;
import okio.BufferedSource;

import org.greenrobot.eventbus.EventBus;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import retrofit2.Retrofit;

public class ApiClient {
    private OkHttpClient client;
    private Retrofit retrofit;
    private ApiService apiService;
    private static final Charset UTF8 = Charset.forName("UTF-8");
    /**
     * Static, so it is shared by every client built here; level BODY writes headers and full
     * request and response bodies through Logger under the tag "myIntercepter".
     */
    private static HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
        @Override
        public void log(String message) {
            Logger.log("myIntercepter", message);
        }
    }).setLevel(HttpLoggingInterceptor.Level.BODY);

    /**
     * The holder class is initialised on the first call, so the client is built lazily and once;
     * the JVM runs class initialisation a single time even under concurrent calls.
     */
    public final static ApiClient getInstance(){
        return SingletonHolder.INSTANCE;
    }

    /**
     * The media type names no charset, so OkHttp encodes the string as UTF-8; this fits the
     * ApiService methods that take a RequestBody.
     */
    public static RequestBody createJsonBody(String json) {
        return RequestBody.create(json, MediaType.get("application/json"));
    }

    /**
     * A null tag returns at once. Otherwise queued calls, then running calls, are cancelled when
     * their request tag equals obj, so a request with a null tag never matches.
     */
    public void cancelByTag(Object obj) {
        if (obj == null) {
            return;
        }
        synchronized (client.dispatcher().getClass()) {
            for (Call call : client.dispatcher().queuedCalls()) {
                if (obj.equals(call.request().tag())) {
                    call.cancel();
                }
            }
            for (Call call2 : client.dispatcher().runningCalls()) {
                if (obj.equals(call2.request().tag())) {
                    call2.cancel();
                }
            }

        }
    }

    public void cancel(Object obj) {
        this.cancelByTag(obj);
    }

    public ApiService getApiService() {
        return this.apiService;
    }

    private static class SingletonHolder{
        private static final ApiClient INSTANCE = new ApiClient();
    }
    private ApiClient(){
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(new HeaderInterceptor.HeaderInterceptorBuilder().addHeader("format", "json").build());

        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                Request.Builder newBuilder;
                Request request = chain.request();
                String url = request.url().toString();
                String urlHead = "";

                // The match is on the whole URL text, query included. Example: baseUrl +
                // "access_token?code=x" becomes UrlConfig.oauthUrl + "access_token?code=x". If
                // both words appear, the userinfo check runs second and its host wins.
                if (url.contains("access_token")) {
                    String head = url.substring(url.indexOf("access_token"));
                    urlHead =  UrlConfig.oauthUrl + head;
                }
                if (url.contains("userinfo")) {
                    String head = url.substring(url.indexOf("userinfo"));
                    urlHead =  UrlConfig.snsUrl + head;
                }
                newBuilder = request.newBuilder();
                if (!TextUtils.isEmpty(urlHead)){
                    newBuilder.url(urlHead);
                }
                // When no stored user parses to non-null, the token header is sent as the empty
                // string.
                String userinfoStrData = SpUtils.getString("user_info","");
                OneKeyLoginRBean.UserBean  user = JsonUtils.fromJson(userinfoStrData,OneKeyLoginRBean.UserBean.class);
                String token = "";
                if(user != null){
                    token = user.getToken();
                }
                // header() replaces any earlier value of the same name, so format is not
                // duplicated; the method and body are copied from the original request.
                Response response = chain.proceed(newBuilder.header("format","json").header("token",token).header("terminal", "APP").method(request.method(), request.body()).build());
                ResponseBody responseBody = response.body();
                BufferedSource source = responseBody.source();
                // Requesting Long.MAX_VALUE bytes buffers the whole body. Reading from a clone
                // leaves that buffer intact, so Retrofit's converter still gets the full body.
                source.request(Long.MAX_VALUE);
                Buffer buffer = source.getBuffer();
                Charset charset = UTF8;
                MediaType contentType = responseBody.contentType();
                if (contentType != null) {
                    charset = contentType.charset(UTF8);
                }
                // The charset falls back to UTF-8 when the content type is missing or names none.
                String result = buffer.clone().readString(charset);
                BaseBean reply = JsonUtils.fromJson(result, BaseBean.class);

                // A body that does not parse as a BaseBean, such as the bare OAuth replies, gives a
                // null reply and is passed on as it is.
                if(reply != null && reply.getStatus() == -1){//强制退出登录
                    //退出登录的广播
                    SpUtils.putString("","user_info");
                    SpUtils.putBoolean(false,"is_login");
                    SpUtils.putString("","XIAOFANG_VIPBEAN");
                    EventBus.getDefault().post(new EventMessage(EventCode.XIAOFANG_EXIT_LOGIN));
                    // The login screen opens only if an activity is on top;
                    // FLAG_ACTIVITY_CLEAR_TOP finishes the activities above an existing instance
                    // of it.
                    Activity topActivity = ActivityStack.getInstance().currentActivity();
                    if (topActivity != null){//当前有页面
                        Intent intent = new Intent(topActivity, LoginSelectActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        topActivity.startActivity(intent);
                    }
                }
                // The reply is returned unchanged whatever its status, so the caller's Observable
                // still receives a -1 reply.
                return response;
            }
        });

        builder.addInterceptor(loggingInterceptor);

        // Timeouts are 30 seconds. The same readTimeout setter is called twice.
        client = OkHttpHelper.getInstance().configure(builder).readTimeout(30, TimeUnit.SECONDS).connectTimeout(30, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).build();
        // Retrofit requires baseUrl to end in "/" to resolve ApiService's relative paths; the
        // RxJava2 adapter is what lets those methods return Observable.
        retrofit = new Retrofit.Builder().baseUrl(UrlConfig.baseUrl).addConverterFactory(JsonConverterFactory.create()).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).client(client).build();

        apiService = retrofit.create(ApiService.class);
    }

}
