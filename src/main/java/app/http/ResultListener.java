/*
 * Callback pair: success receives two Responses, and failure receives one Response and a String.
 */
package app.http;

import okhttp3.Response;

public interface ResultListener {
    void onSuccess(Response response, Response response2);

    void onFailure(Response response, String str);
}
