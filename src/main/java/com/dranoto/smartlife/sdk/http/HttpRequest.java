/*
 * Blocking HTTP client for its subclasses. execute builds the URL with BackendUrl.of, opens a
 * connection with fixed timeouts and the stored headers, writes a body and reports the outcome
 * through the callback. The method is fixed to POST, so a body is always written: multipart when
 * the form has files, the raw bytes as octet-stream when a body is given, and otherwise the
 * URL-encoded form. A 2xx status passes the response bytes to onSuccess, any other status calls
 * onFailure, and I/O errors call onError.
 */
package com.dranoto.smartlife.sdk.http;

import com.meltavex.owner.api.BackendUrl;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

abstract class HttpRequest {
    /**
     * Both timeouts are in milliseconds, 20 seconds each.
     */
    private        int              connectTimeout = 20 * 1000;
    private        int              readTimeout    = 20 * 1000;
    private        boolean          followRedirects = true;
    private final  Map<String, String> headers;

    public HttpRequest() {
        // Synchronized map kept in insertion order; headers are set on the connection in that
        // order.
        headers = Collections.synchronizedMap(new LinkedHashMap<String, String>());
    }

    public void execute(String urlStr, byte[] body, StrategyCallback callback) {
        HttpMethod method = HttpMethod.POST;
        RequestForm form = new RequestForm();
        HttpURLConnection connection = null;

        try {
            URL url = new URL(BackendUrl.of(urlStr));
            connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(connectTimeout);
            connection.setReadTimeout(readTimeout);
            connection.setUseCaches(false);
            connection.setInstanceFollowRedirects(followRedirects);
            connection.setRequestMethod(method.toString());
            connection.setDoInput(true);
            for (Map.Entry<String, String> header : headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }

            // Configure the connection.
            if (method == HttpMethod.POST || method == HttpMethod.PUT) {
                connection.setDoOutput(true);

                if (form.files.size() > 0) {
                    int chunkLength = 32 * 1024;
                    connection.setChunkedStreamingMode(chunkLength);
                    // multipart
                    MultipartWriter.writeForm(connection, form);
                } else if(body!=null){
                    connection.setRequestProperty(
                            "Content-Type", "application/octet-stream");
                    connection.setRequestProperty(
                            "Content-Length", Long.toString(body.length));
                    // Fixed-length streaming sends the body without buffering it in the
                    // connection, and the length must match Content-Length exactly.
                    connection.setFixedLengthStreamingMode(body.length);
                    try {
                        // A failed write is only printed, and the code still goes on to read the
                        // response.
                        connection.getOutputStream().write(body);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    byte[] formData = form.encode().getBytes();

                    connection.setRequestProperty(
                            "Content-Type", "application/x-www-form-urlencoded;charset=" + form.charset.name());
                    connection.setRequestProperty(
                            "Content-Length", Long.toString(formData.length));
                    connection.setFixedLengthStreamingMode(formData.length);
                    try {
                        connection.getOutputStream().write(formData);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            // Execute the request.
            try {
                // getResponseCode sends the request if it has not gone out yet and blocks until
                // the status line arrives.
                int responseCode = connection.getResponseCode();
                connection.getContentLength();
                connection.getHeaderFields();

                // Any 2xx counts as success. For 4xx and 5xx getInputStream throws, so the error
                // stream is read instead and its content is discarded.
                if ((responseCode >= 200) && (responseCode < 300)) {

                    byte[] respBody = StrategyCallback.readStream(connection.getInputStream());

                    callback.onSuccess(respBody);
                } else {
                    StrategyCallback.readStream(connection.getErrorStream());
                    callback.onFailure();
                }

            } catch (IOException e) {
                // A failure while reading the response also ends in onError, not onFailure.
                callback.onError();
            }

        } catch (IOException e) {
            callback.onError();
        } finally {
            // disconnect runs on every path, after the callback has returned.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
