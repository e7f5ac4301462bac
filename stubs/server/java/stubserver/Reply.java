package stubserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stands in for the app's backend: one answer. Backend calls answer the BaseBean envelope
 * {status, info, data} (status 1 success, 0 refused, -1 logged out); the WeChat and Qiniu
 * stand-ins answer their own bare JSON; files answer bytes.
 */
final class Reply {

    private final int code;
    private final String type;
    private final byte[] bytes;
    final Map<String, String> headers = new LinkedHashMap<>();

    private Reply(int code, String type, byte[] bytes) {
        this.code = code;
        this.type = type;
        this.bytes = bytes;
    }

    static Reply envelope(int status, String info, Object data) {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("status", status);
        bean.put("info", info);
        bean.put("data", data);
        return json(200, bean);
    }

    static Reply ok(Object data) {
        return envelope(1, "成功", data);
    }

    static Reply ok(String info, Object data) {
        return envelope(1, info, data);
    }

    static Reply fail(String info) {
        return envelope(0, info, null);
    }

    static Reply json(int code, Object body) {
        return new Reply(code, "application/json;charset=utf-8", BackendStub.GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    static Reply bytes(String type, byte[] bytes) {
        return new Reply(200, type, bytes);
    }

    void send(HttpExchange exchange) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        for (Map.Entry<String, String> header : headers.entrySet()) {
            exchange.getResponseHeaders().set(header.getKey(), header.getValue());
        }
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
