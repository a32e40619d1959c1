package app.util;

/** A response to the location engine: status code and body. */
public class HttpResponse {
    public int code;
    public byte[] body;
}
