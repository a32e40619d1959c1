package httpclient;

import app.util.HttpResponse;

/** An error response to the location engine: the delay the server asks for before the next try. */
public class HttpErrorResponse extends HttpResponse {
    public long retryAfter;
}
