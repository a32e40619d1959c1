package app.util;

/** The location engine's HTTP client: posts a request and answers with the server's response. */
public interface HttpClient {
    HttpResponse post(HttpRequest request);
}
