package app.util;

import android.content.Context;

import app.http.UrlConfig;

public class BaseUrlUtils {

    /**
     * The host that relative links in question HTML (images) are resolved against: the backend.
     */
    public static String getBaseUrl(Context context) {
        // Read on every call, so a later change to UrlConfig.baseUrl is picked up.
        return UrlConfig.baseUrl;
    }
}
