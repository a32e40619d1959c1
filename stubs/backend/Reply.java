package backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Part of the backend stand-in (see Backend): what an endpoint answers. Most services wrap their
 * data in the envelope that the app's BaseResponse reads (Request.ok and Request.fail); the older
 * version reads the same keys ("Status", "Data"). Services that answer a bare object use json.
 */
public final class Reply {

    static final Gson GSON = new Gson();

    public final int status;
    public final String contentType;
    public final byte[] body;
    final List<String> cookies = new ArrayList<>();

    public Reply(int status, String contentType, byte[] body) {
        this.status = status;
        this.contentType = contentType;
        this.body = body;
    }

    /** Any object (a record, a map, a list, a bean) as the whole JSON body. */
    public static Reply json(Object value) {
        return new Reply(200, "application/json; charset=utf-8", GSON.toJson(value).getBytes(StandardCharsets.UTF_8));
    }

    public static Reply envelope(String status, int code, String message, Object data) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("Status", status);
        envelope.addProperty("ErrorCode", code);
        envelope.addProperty("Message", message);
        envelope.add("Data", GSON.toJsonTree(data));
        return json(envelope);
    }

    public static Reply notFound(String what) {
        return new Reply(404, "text/plain; charset=utf-8", ("no endpoint: " + what).getBytes(StandardCharsets.UTF_8));
    }

    /** Sets a cookie on the client (an empty value clears it). */
    public Reply cookie(String name, String value) {
        cookies.add(name + "=" + value + "; Path=/" + (value.isEmpty() ? "; Max-Age=0" : ""));
        return this;
    }
}
