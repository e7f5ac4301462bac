package stubserver;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stands in for the app's backend and for Qiniu's upload host: qiNiu/qiniu/token issues an upload
 * token (Qiniu's "accessKey:sign:policy" form, which the Qiniu SDK parses), and the form upload
 * (multipart POST to the upload host's root with token, key and file) keeps the file and answers
 * {"key", "hash"} as Qiniu does.
 */
final class Uploads {

    private static final Base64.Encoder URL_SAFE = Base64.getUrlEncoder();

    final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, Long> tokens = new HashMap<>();

    Reply token(Call call) {
        long deadline = BackendStub.millis() / 1000 + 3600;
        String policy = "{\"scope\":\"feedback\",\"deadline\":" + deadline + "}";
        // In a real Qiniu token the middle part is the HMAC-SHA1 of the encoded policy under the
        // secret key; this stub puts there the SHA-1 of a random UUID instead, so the token signs
        // nothing and is accepted only because formUpload finds it in tokens.
        String token = "stubAccessKey:" + URL_SAFE.encodeToString(sha1(UUID.randomUUID().toString().getBytes(StandardCharsets.UTF_8)))
                + ":" + URL_SAFE.encodeToString(policy.getBytes(StandardCharsets.UTF_8));
        tokens.put(token, deadline);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("token", token);
        return Reply.ok(data);
    }

    Reply formUpload(Call call) {
        Map<String, byte[]> parts = multipart(call);
        String token = text(parts.get("token"));
        Long deadline = tokens.get(token);
        Map<String, Object> answer = new LinkedHashMap<>();
        Reply reply;
        if (deadline == null || deadline < BackendStub.millis() / 1000) {
            answer.put("error", "bad token");
            reply = Reply.json(401, answer);
        } else if (!parts.containsKey("file")) {
            answer.put("error", "file is empty");
            reply = Reply.json(400, answer);
        } else {
            byte[] file = parts.get("file");
            // Qiniu's etag of a file under 4 MB: 0x16 followed by the SHA-1 of the content.
            byte[] etag = new byte[21];
            etag[0] = 0x16;
            System.arraycopy(sha1(file), 0, etag, 1, 20);
            String hash = URL_SAFE.encodeToString(etag);
            String key = parts.containsKey("key") ? text(parts.get("key")) : hash;
            files.put(key, file);
            answer.put("key", key);
            answer.put("hash", hash);
            reply = Reply.json(200, answer);
        }
        reply.headers.put("X-Reqid", UUID.randomUUID().toString().replace("-", ""));
        return reply;
    }

    /** The named parts of a multipart/form-data body. */
    private static Map<String, byte[]> multipart(Call call) {
        Map<String, byte[]> parts = new HashMap<>();
        int at = call.contentType.indexOf("boundary=");
        if (at < 0) {
            return parts;
        }
        String boundary = "--" + call.contentType.substring(at + 9).replace("\"", "").split(";")[0].trim();
        String body = new String(call.body, StandardCharsets.ISO_8859_1);
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int headEnd = part.indexOf("\r\n\r\n");
            int nameAt = part.indexOf("name=\"");
            if (headEnd < 0 || nameAt < 0 || nameAt > headEnd) {
                continue;
            }
            String name = part.substring(nameAt + 6, part.indexOf('"', nameAt + 6));
            String content = part.substring(headEnd + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            parts.put(name, content.getBytes(StandardCharsets.ISO_8859_1));
        }
        return parts;
    }

    private static String text(byte[] bytes) {
        return bytes == null ? "" : new String(bytes, StandardCharsets.UTF_8);
    }

    private static byte[] sha1(byte[] bytes) {
        try {
            return MessageDigest.getInstance("SHA-1").digest(bytes);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
