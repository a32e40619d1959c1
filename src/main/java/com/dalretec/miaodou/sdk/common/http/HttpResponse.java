/*
 * Immutable pair of the HTTP status and the body text that HttpClient returns; the body is empty
 * when no stream came back.
 */
package com.dalretec.miaodou.sdk.common.http;

/** A server's reply: status and body text. */
public class HttpResponse {
    private final int status;
    private final String body;

    public HttpResponse(int status, String body) {
        this.status = status;
        this.body = body;
    }

    public int getStatus() {
        return status;
    }

    public String getBody() {
        return body;
    }
}
