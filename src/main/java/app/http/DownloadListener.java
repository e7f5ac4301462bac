package app.http;

/**
 * Progress of a DownloadTask. DownloadTask calls these on the main thread; ProgressResponseBody
 * calls onProgress on every read of the body.
 */
public interface DownloadListener {

    /**
     * Arrives before the request is sent.
     */
    void onStart();

    /**
     * @param done bytes read so far
     * @param total the length the server sent, -1 if it sent none
     * @param finished true on the last read
     */
    void onProgress(long done, long total, boolean finished);

    /**
     * Arrives only after the whole body is written and the file is closed.
     */
    void onFinish();

    /**
     * Gets "HTTP " plus the status code for a non-2xx reply, otherwise the exception's message,
     * which may be null.
     */
    void onFailed(String message);
}
