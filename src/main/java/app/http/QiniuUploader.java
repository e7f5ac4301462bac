package app.http;

import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;

/**
 * Uploads a file to Qiniu storage with a token from the backend (getQiniuToken), as a form
 * upload to the host that UrlConfig.uploadUrl names.
 */
public class QiniuUploader {

    private final UploadManager uploadManager;

    public QiniuUploader() {
        String host = UrlConfig.uploadUrl;
        boolean https = host.startsWith("https://");
        String domain = host.substring(host.indexOf("://") + 3);
        if (domain.endsWith("/")) {
            domain = domain.substring(0, domain.length() - 1);
        }
        Configuration configuration = new Configuration.Builder()
                .zone(new FixedZone(new String[]{domain}))
                .useHttps(https)
                .build();
        uploadManager = new UploadManager(configuration);
    }

    /**
     * Uploads the file under key. On success the listener gets the stored key that Qiniu
     * answers (the address the backend serves the file under); on failure Qiniu's response.
     */
    public void upload(String filePath, String key, String token, UploadListener listener) {
        uploadManager.put(filePath, key, token, (answeredKey, info, response) -> {
            if (info.isOK()) {
                // The "key" field of Qiniu's JSON reply is used first. Without a reply or that
                // field, the key the SDK passed back is used.
                listener.onSuccess(response != null ? response.optString("key", answeredKey) : answeredKey);
            } else {
                listener.onError(info);
            }
        }, null);
    }

    public interface UploadListener {

        void onSuccess(String url);

        void onError(ResponseInfo responseInfo);
    }
}
