package app.http;

import okhttp3.a0_2;

/**
 * Combines a network response and a cached response into one response for the caller.
 */
public interface ResponseMerger {
    a0_2 merge(a0_2 networkResponse, a0_2 cacheResponse);
}
