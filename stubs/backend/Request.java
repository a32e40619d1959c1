package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the backend stand-in (see Backend): one call as the app's clients send it. params holds
 * the query, the url-encoded form, the text parts of a multipart body and the top-level values of a
 * JSON body, in one map; files holds the multipart parts that carry a file name. On app/index the
 * action is the form's "A" and its parameters the JSON text in "P"; on appApi/index the action is
 * "c_id".
 */
public final class Request {

    /** A multipart part with a file name. */
    public static final class Upload {
        public final String field;
        public final String fileName;
        public final byte[] bytes;

        Upload(String field, String fileName, byte[] bytes) {
            this.field = field;
            this.fileName = fileName;
            this.bytes = bytes;
        }
    }

    public final Backend backend;
    public final String method;
    public final String path;
    public final Map<String, String> params = new HashMap<>();
    public final List<Upload> files = new ArrayList<>();
    public final Map<String, String> cookies = new HashMap<>();
    /** The request's headers, by lower-case name (first value). */
    public final Map<String, String> headers = new HashMap<>();
    /** The JSON body, or null. */
    public JsonElement json;
    /** The body as sent. */
    public byte[] body = new byte[0];
    private JsonObject p;

    public Request(Backend backend, String method, String path) {
        this.backend = backend;
        this.method = method;
        this.path = path;
    }

    /** True on appApi/index, whose replies report success as code 200 (app/index: code 0). */
    public boolean isAppApi() {
        return path.endsWith("/appApi/index");
    }

    /** The action of an app/index or appApi/index call, or null. */
    public String action() {
        String action = params.get("A");
        return action != null ? action : params.get("c_id");
    }

    /** The JSON object sent as "P" (empty when there is none). */
    public JsonObject p() {
        if (p == null) {
            String text = params.get("P");
            JsonElement parsed = text == null || text.isEmpty() ? null : JsonParser.parseString(text);
            p = parsed != null && parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
        }
        return p;
    }

    /** A parameter by name: from "P" first, then from the other parameters; null when absent. */
    public String get(String name) {
        String value = Store.text(p(), name);
        return value != null ? value : params.get(name);
    }

    /** A parameter by name, or the fallback when it is absent or empty. */
    public String get(String name, String fallback) {
        String value = get(name);
        return value == null || value.isEmpty() ? fallback : value;
    }

    public int getInt(String name, int fallback) {
        try {
            return Integer.parseInt(get(name, String.valueOf(fallback)).trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /**
     * The user the call is made for: the "user_id" it names, else the one whose session cookie it
     * carries; null when neither leads to a user.
     */
    public JsonObject user() {
        String id = get("user_id");
        if (id == null || id.isEmpty()) {
            id = backend.sessionUser(cookies.get(Backend.SESSION_COOKIE));
        }
        return backend.store.find("users", "user_id", id);
    }

    /** The reply in the envelope these services use, with data under "Data". */
    public Reply ok(Object data) {
        return Reply.envelope("SUCCESS", isAppApi() ? 200 : 0, "success", data);
    }

    /** A refusal in the same envelope: code is neither 0 nor 200, message is what the app shows. */
    public Reply fail(int code, String message) {
        return Reply.envelope("FAIL", code, message, null);
    }

    void readQuery(String query) {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    void readBody(String contentType, byte[] body) {
        this.body = body;
        String type = contentType == null ? "" : contentType.toLowerCase();
        if (body.length == 0) {
            return;
        }
        if (type.startsWith("multipart/")) {
            readMultipart(contentType, body);
        } else if (type.contains("json") || (!type.contains("form") && (body[0] == '{' || body[0] == '['))) {
            json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (json.isJsonObject()) {
                for (Map.Entry<String, JsonElement> entry : json.getAsJsonObject().entrySet()) {
                    if (entry.getValue().isJsonPrimitive()) {
                        params.put(entry.getKey(), entry.getValue().getAsString());
                    }
                }
            }
        } else {
            readQuery(new String(body, StandardCharsets.UTF_8));
        }
    }

    private void readMultipart(String contentType, byte[] body) {
        String boundary = contentType.replaceAll("(?i).*boundary=\"?([^\";]+)\"?.*", "$1");
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int partStart = start + delimiter.length + 2;
            int next = indexOf(body, delimiter, partStart);
            if (next < 0 || partStart > body.length) {
                break;
            }
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), partStart);
            if (headersEnd < 0 || headersEnd > next) {
                break;
            }
            String headers = new String(body, partStart, headersEnd - partStart, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headersEnd + 4, Math.max(headersEnd + 4, next - 2));
            String name = headers.replaceAll("(?is).*\\bname=\"([^\"]*)\".*", "$1");
            if (headers.matches("(?is).*\\bfilename=\".*")) {
                files.add(new Upload(name, headers.replaceAll("(?is).*\\bfilename=\"([^\"]*)\".*", "$1"), content));
            } else {
                params.put(name, new String(content, StandardCharsets.UTF_8));
            }
            start = next;
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
