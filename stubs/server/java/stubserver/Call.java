package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Stands in for the app's backend: one request as the stand-in reads it. Parameters come from the
 * query string (the app's @QueryMap calls) or from the JSON body (its @Body maps), by name.
 */
final class Call {

    final String method;
    final String path;
    final String token;
    final String contentType;
    final byte[] body;
    private final Map<String, String> query = new HashMap<>();
    private JsonElement json;
    Accounts.User user;

    Call(HttpExchange exchange, byte[] body) throws UnsupportedEncodingException {
        method = exchange.getRequestMethod();
        path = exchange.getRequestURI().getRawPath().substring(1);
        String header = exchange.getRequestHeaders().getFirst("token");
        token = header == null ? "" : header;
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        contentType = type == null ? "" : type;
        this.body = body;
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
    }

    JsonElement json() {
        if (json == null) {
            json = contentType.contains("json") && body.length > 0
                    ? BackendStub.GSON.fromJson(new String(body, StandardCharsets.UTF_8), JsonElement.class) : JsonNull.INSTANCE;
        }
        return json;
    }

    JsonArray jsonArray(String member) {
        JsonElement element = json();
        if (member != null && element.isJsonObject()) {
            element = element.getAsJsonObject().get(member);
        }
        return element != null && element.isJsonArray() ? element.getAsJsonArray() : new JsonArray();
    }

    /** The named parameter as text, "" when absent. */
    String str(String name) {
        String value = query.get(name);
        if (value != null) {
            return value;
        }
        return text(json(), name);
    }

    int num(String name, int fallback) {
        return (int) number(str(name), fallback);
    }

    static String text(JsonElement element, String name) {
        if (element != null && element.isJsonObject()) {
            JsonElement value = ((JsonObject) element).get(name);
            if (value != null && !value.isJsonNull()) {
                return value.getAsString();
            }
        }
        return "";
    }

    static long number(String text, long fallback) {
        try {
            return Math.round(Double.parseDouble(text.trim()));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
