package app.util;

import java.util.HashMap;
import java.util.Map;

/** A request of the location engine: url, headers and body. */
public class HttpRequest {
    public String url;
    public byte[] body;
    public Map<String, String> headers;

    /** Readies the header table; headers added before stay. */
    public void prepare() {
        if (headers == null) {
            headers = new HashMap<>();
        }
    }

    public void addHeader(String name, String value) {
        prepare();
        headers.put(name, value);
    }
}
