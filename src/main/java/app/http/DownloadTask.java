/*
 * Runs one file download over OkHttp: start() posts onStart, builds a client whose network
 * interceptor swaps each reply body for a ProgressResponseBody, and then enqueues the request. On
 * OkHttp's callback thread the reply is checked, streamed to savePath, and the outcome is posted
 * back. Every listener call goes through the shared main-thread Handler, so the calls arrive on
 * the main thread in the order they were posted.
 */
package app.http;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.BufferedSink;
import okio.Okio;

/**
 * Downloads one URL to a file, reporting start, progress (through ProgressResponseBody), the
 * end and failure to its listener on the main thread. Built with DownloadTask.Builder, run with
 * start().
 */
public class DownloadTask {

    /**
     * Bound to the main looper when the class loads; posting here moves each callback off OkHttp's
     * threads.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String url;
    private final String savePath;
    private final String tag;
    private final DownloadListener listener;

    private DownloadTask(Builder builder) {
        this.url = builder.url;
        this.savePath = builder.savePath;
        this.tag = builder.tag;
        this.listener = builder.listener;
    }

    public void start() {
        // A listener must be set: a method reference on a null listener throws
        // NullPointerException here, before any request is made.
        MAIN.post(listener::onStart);
        // Wraps each reply body so the bytes are counted as they are read into the file.
        OkHttpClient client = OkHttpHelper.getInstance().configure(new OkHttpClient.Builder())
                .addNetworkInterceptor(chain -> {
                    // As a network interceptor it wraps the very body that onResponse later reads.
                    // Each start() builds a new client from a fresh builder, so no other call is
                    // wrapped.
                    Response response = chain.proceed(chain.request());
                    // Only onProgress is forwarded; start() reports start, finish and failure
                    // itself, so the wrapper's other calls are ignored.
                    return response.newBuilder().body(new ProgressResponseBody(response.body(), new DownloadListener() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onProgress(long done, long total, boolean finished) {
                            MAIN.post(() -> listener.onProgress(done, total, finished));
                        }

                        @Override
                        public void onFinish() {
                        }

                        @Override
                        public void onFailed(String message) {
                        }
                    })).build();
                })
                .build();
        Request request = new Request.Builder().url(url).tag(tag).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // e.getMessage() may be null, and then onFailed receives null.
                MAIN.post(() -> listener.onFailed(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) {
                // The try closes the body on every path, including the early return for an error
                // status.
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        // A status outside 200-299, e.g. 404, is reported as "HTTP 404" and
                        // nothing is written.
                        MAIN.post(() -> listener.onFailed("HTTP " + response.code()));
                        return;
                    }
                    // The file is created or overwritten; if its folder is missing, the open
                    // throws an IOException that ends in onFailed.
                    try (BufferedSink sink = Okio.buffer(Okio.sink(new File(savePath)))) {
                        // Reading the wrapped source here is what drives onProgress.
                        sink.writeAll(body.source());
                    }
                    // Posted only after the sink has closed, so the file is complete when onFinish
                    // runs.
                    MAIN.post(listener::onFinish);
                } catch (IOException e) {
                    MAIN.post(() -> listener.onFailed(e.getMessage()));
                }
            }
        });
    }

    public static class Builder {

        private String url;
        private String savePath;
        private String tag;
        private DownloadListener listener;

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setSavePath(String savePath) {
            this.savePath = savePath;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setListener(DownloadListener listener) {
            this.listener = listener;
            return this;
        }

        public DownloadTask build() {
            return new DownloadTask(this);
        }
    }
}
