package app.http;

import okhttp3.a0_2;

/**
 * Success receives two responses, while failure receives a single response plus a message.
 */
public interface ResultListener {
    void onSuccess(a0_2 response, a0_2 response2);

    void onFailure(a0_2 response, String str);
}
