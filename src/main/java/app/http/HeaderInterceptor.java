/*
 * Rewrites each outgoing request so it carries a fixed set of headers collected by
 * HeaderInterceptorBuilder, then passes it on down the chain.
 */
package app.http;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds fixed headers to every request.
 */
public class HeaderInterceptor implements Interceptor {

    private final Map<String, String> headers;

    private HeaderInterceptor(Map<String, String> headers) {
        this.headers = headers;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        for (Map.Entry<String, String> header : headers.entrySet()) {
            // header() replaces any value the request already had under that name, so these fixed
            // values win.
            builder.header(header.getKey(), header.getValue());
        }
        return chain.proceed(builder.build());
    }

    public static class HeaderInterceptorBuilder {

        private final Map<String, String> headers = new LinkedHashMap<>();

        public HeaderInterceptorBuilder addHeader(String name, String value) {
            headers.put(name, value);
            return this;
        }

        public HeaderInterceptor build() {
            // Copied, so addHeader calls after build() do not change interceptors already built; a
            // repeated name keeps its last value.
            return new HeaderInterceptor(new LinkedHashMap<>(headers));
        }
    }
}
