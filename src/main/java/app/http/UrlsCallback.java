package app.http;

import java.util.List;

/**
 * Receives the uploaded photos' addresses, once all are uploaded.
 */
public interface UrlsCallback {

    /**
     * Handlers get every address in this one call; nothing is delivered per photo.
     */
    void onResult(List<String> urls);
}
