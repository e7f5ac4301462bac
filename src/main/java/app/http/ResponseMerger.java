/*
 * Declares one method that combines a network Response and a cache Response into one Response.
 */
package app.http;

import okhttp3.Response;

public interface ResponseMerger {
    Response merge(Response networkResponse, Response cacheResponse);
}
