/*
 * Sends GET and POST requests over HttpURLConnection and returns the status with the body decoded
 * as UTF-8 text. get first appends params as a URL-encoded query, post fills in a form
 * Content-Type when the caller gave none, and both then call send. send opens the connection, sets
 * the headers, writes any body and reads either the success or the error stream through read. Each
 * call opens and disconnects its own connection, so nothing is shared between calls.
 */
package com.dalretec.miaodou.sdk.common.http;

import com.meltavex.owner.api.BackendUrl;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * The SDK's blocking HTTP calls (run on its request tasks' threads). Every URL goes through the
 * base-URL setting (BackendUrl).
 */
public class HttpClient {
    /**
     * The same 20 000 ms limit applies to connecting and to each wait while reading.
     */
    private static final int TIMEOUT_MS = 20 * 1000;

    public HttpResponse get(String url, Map<String, String> headers, Map<String, String> params) throws IOException {
        return send("GET", withQuery(url, params), headers, null);
    }

    private static String withQuery(String url, Map<String, String> params) throws IOException {
        if (params == null || params.isEmpty()) {
            return url;
        }
        StringBuilder sb = new StringBuilder(url);
        // If the URL already has a query, the first pair joins it with '&'; for example "a?x=1"
        // with {k: "v w"} becomes "a?x=1&k=v+w".
        char sep = url.indexOf('?') >= 0 ? '&' : '?';
        for (Map.Entry<String, String> p : params.entrySet()) {
            // A null value is sent as "key=" rather than dropping the pair.
            String value = p.getValue() == null ? "" : p.getValue();
            sb.append(sep).append(URLEncoder.encode(p.getKey(), "UTF-8"))
                    .append('=').append(URLEncoder.encode(value, "UTF-8"));
            sep = '&';
        }
        return sb.toString();
    }

    public HttpResponse post(String url, Map<String, String> headers, String body) throws IOException {
        // This writes into the caller's map, so the map must be mutable and is changed for the
        // caller; a null map throws here.
        if (!headers.containsKey("Content-Type")) {
            headers.put("Content-Type", "application/x-www-form-urlencoded");
        }
        return send("POST", url, headers, body);
    }

    private HttpResponse send(String method, String url, Map<String, String> headers, String body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(BackendUrl.of(url)).openConnection();
        try {
            connection.setRequestMethod(method);
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            for (Map.Entry<String, String> header : headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            // Output is enabled only for a non-null body, and get always passes null.
            if (body != null) {
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            int status = connection.getResponseCode();
            // Statuses of 400 and above are read from the error stream, which can be null; the
            // body is then an empty string instead of an exception.
            InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            return new HttpResponse(status, in == null ? "" : read(in));
        } finally {
            // This runs even when reading throws, so every call releases its connection.
            connection.disconnect();
        }
    }

    private static String read(InputStream in) throws IOException {
        // The try-with-resources closes the stream that send handed over.
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = stream.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // The whole body is decoded at once, so a multi-byte character split across two
            // 4096-byte reads still decodes correctly.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
