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

import event.EventCode;
import event.EventMessage;

import utils.AppManager;
import utils.JsonUtils;
import utils.LogUtils;
import utils.SpUtils;

import okhttp3.Call;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import calladapter.RxCallAdapterFactory;

import retrofit2.Retrofit;

public class ApiClient {
    private OkHttpClient client;
    private Retrofit retrofit;
    private ApiService apiService;
    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static e8.a_2 loggingInterceptor = new e8.a_2(new e8.a_2.b_2() {
        @Override
        public void a(String message) {
            LogUtils.log("myIntercepter", message);
        }
    }).c(e8.a_2.a_3.BODY);

    /**
     * A lazily created holder class builds one shared client on first use, and the JVM's class
     * initialisation makes this thread-safe.
     */
    public final static ApiClient getInstance(){
        return SingletonHolder.INSTANCE;
    }

    public static RequestBody createJsonBody(String json) {
        return RequestBody.create(json, MediaType.f("application/json"));
    }

    public void cancelByTag(Object obj) {
        if (obj == null) {
            return;
        }
        // Calls are matched by request tag using equals. Both call lists on the dispatcher are
        // scanned, and a null tag does nothing.
        synchronized (client.o().getClass()) {
            for (Call call : client.o().i()) {
                if (obj.equals(call.request().j())) {
                    call.cancel();
                }
            }
            for (Call call2 : client.o().j()) {
                if (obj.equals(call2.request().j())) {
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
        builder.a(new HeaderInterceptor.HeaderInterceptorBuilder().addHeader("format", "json").build());

        builder.a(new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                Request.Builder newBuilder;
                Request request = chain.request();
                String url = request.l().toString();
                String urlHead = "";

                // The rewrite keeps everything from the keyword onward, such as "access_token?..."
                // followed by its query, and prefixes it with the other host. When both checks
                // match, the userinfo host wins because it is tested last.
                if (url.contains("access_token")) {
                    String head = url.substring(url.indexOf("access_token"));
                    urlHead =  UrlConfig.oauthUrl + head;
                }
                if (url.contains("userinfo")) {
                    String head = url.substring(url.indexOf("userinfo"));
                    urlHead =  UrlConfig.snsUrl + head;
                }
                newBuilder = request.i();
                if (!TextUtils.isEmpty(urlHead)){
                    newBuilder.k(urlHead);
                }
                // The token comes from the stored user JSON on every request. If no user is
                // stored, an empty token header is sent.
                String userinfoStrData = SpUtils.getString("user_info","");
                OneKeyLoginRBean.UserBean  bean = JsonUtils.fromJson(userinfoStrData,OneKeyLoginRBean.UserBean.class);
                String token = "";
                if(bean != null){
                    token = bean.getToken();
                }
                Response response = chain.proceed(newBuilder.d("format","json").d("token",token).d("terminal", "APP").method(request.h(), request.a()).b());
                ResponseBody responseBody = response.b();
                BufferedSource source = responseBody.source();
                // Reading the whole body into the source buffer and then parsing a clone lets
                // Retrofit still read the full body downstream.
                source.request(Long.MAX_VALUE);
                Buffer buffer = source.e();
                Charset charset = UTF8;
                MediaType contentType = responseBody.contentType();
                if (contentType != null) {
                    charset = contentType.charset(UTF8);
                }
                String result = buffer.clone().readString(charset);
                BaseBean bean2 = JsonUtils.fromJson(result, BaseBean.class);

                // This parse assumes every reply is a BaseBean. A non-JSON body such as the bare
                // OAuth replies may make bean2 null here.
                if(bean2.getStatus() == -1){//强制退出登录
                    //退出登录的广播
                    SpUtils.putString("","user_info");
                    SpUtils.putBoolean(false,"is_login");
                    SpUtils.putString("","XIAOFANG_VIPBEAN");
                    g8.c_2.c().l(new EventMessage(EventCode.XIAOFANG_EXIT_LOGIN));
                    Activity topActivity = AppManager.getInstance().currentActivity();
                    if (topActivity != null){//当前有页面
                        Intent intent = new Intent(topActivity, LoginSelectActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        topActivity.startActivity(intent);
                    }
                }
                return response;
            }
        });

        // Body-level logging is added after the header interceptor, so it logs the request with
        // the token and format headers already attached.
        builder.a(loggingInterceptor);

        // Timeouts are 30 seconds. The same O setter is called twice.
        client = OkHttpHelper.getInstance().configure(builder).O(30, TimeUnit.SECONDS).d(30, TimeUnit.SECONDS).O(30, TimeUnit.SECONDS).b();
        retrofit = new Retrofit.Builder().baseUrl(UrlConfig.baseUrl).addConverterFactory(JsonConverterFactory.create()).addCallAdapterFactory(RxCallAdapterFactory.create()).client(client).build();

        apiService = retrofit.create(ApiService.class);
    }

}
