package app.http;

import okhttp3.OkHttpClient;

/**
 * The one place where every OkHttp client of the app is set up before its own settings. The
 * app adds nothing shared beyond OkHttp's defaults, so the builder comes back as it is.
 */
public class OkHttpHelper {

    private static final OkHttpHelper INSTANCE = new OkHttpHelper();

    public static OkHttpHelper getInstance() {
        return INSTANCE;
    }

    /**
     * The builder is returned for chaining; anything added here applies to every client built
     * through it.
     */
    public OkHttpClient.Builder configure(OkHttpClient.Builder builder) {
        return builder;
    }
}
