/*
 * An OkHttp interceptor that adds token and appId headers to every request. For GET requests, and
 * for POST requests with multipart or other non-form bodies, it also adds signature and timeMillis
 * headers. The signature is AppUtils.base64Upper over a request-specific text, followed by the app
 * secret and the current time in milliseconds. For GET, that text is the URL from "/lg/" on; for
 * other non-form, non-multipart POST bodies, it is the JSON converted to text by AppUtils.
 * Requests using any other method get only the token and appId headers.
 */
package com.meltavex.owner.utils;

import android.text.TextUtils;

import com.meltavex.owner.App;

import java.io.IOException;
import java.net.URI;

import org.json.JSONException;
import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;

public final class SignatureInterceptor implements Interceptor {
    private static final String id = "YOUR_APP_ID";
    private static final String appSecret = "YOUR_APP_SECRET";

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Interceptor.Chain realChain = chain;
        Request request = realChain.request();
        String method = request.method();
        // Read on each request, so a newly stored token applies to the next call; a missing or
        // empty token becomes an empty header.
        String token = PrefsUtil.Holder.INSTANCE.getPrefObject("KEY_TOKEN", App.instance.prefs, String.class);
        // A single timestamp feeds both the signature and the timeMillis header, so both carry the
        // same value.
        long timestamp = System.currentTimeMillis();
        Request.Builder builder = request.newBuilder();
        // Clear the auth headers before setting them again
        builder.removeHeader("token");
        builder.removeHeader("appId");
        builder.removeHeader("signature");
        builder.removeHeader("timeMillis");

        if(TextUtils.isEmpty(token)){
            token = "";
        }
        builder.removeHeader("token");
        builder.addHeader("token", token);

        builder.removeHeader("appId");
        builder.addHeader("appId", id);

        if (method.equals("GET")) {

            URI requestUrl = request.url().uri();

            String urlStr = requestUrl.toString();

            String[] array = urlStr.split("/lg/");

            // The path from "/lg/" on is signed together with the secret and the time
            String urlLg = "/lg/" + array[1];

            String sign = AppUtils.base64Upper(urlLg + appSecret + timestamp);

            builder.removeHeader("signature");
            builder.addHeader("signature", sign);
            String strTimestamp = String.valueOf(timestamp);
            builder.removeHeader("timeMillis");
            builder.addHeader("timeMillis", strTimestamp);
        } else if (method.equals("POST")) {

            RequestBody body = request.body();

            String requestBody = null;

            if (body instanceof FormBody) {
                //参数
                StringBuilder paths = new StringBuilder();

                for (int i = 0; i < ((FormBody) request.body()).size(); i++) {
                    paths.append(((FormBody) request.body()).encodedName(i)).append("=").append(((FormBody) request.body()).encodedValue(i)).append(",");
                }

                if (paths.length() > 0) {
                    paths.delete(paths.length() - 1, paths.length());
                }

            } else if (body instanceof MultipartBody) {
                // Multipart uploads are sent with an empty signature, but the time header is still
                // set.
                builder.removeHeader("signature");
                builder.addHeader("signature", "");

                String strTimestamp = String.valueOf(timestamp);
                builder.removeHeader("timeMillis");
                builder.addHeader("timeMillis", strTimestamp);
            } else {
                Buffer buffer = new Buffer();

                // The body is written into a buffer only so that it can be read as UTF-8 text for
                // signing.
                body.writeTo(buffer);

                String json = buffer.readUtf8();

                try {
                    // If the text starts with "[", it is treated as a JSON array, otherwise as an
                    // object. On a JSONException, requestBody stays null and the text "null" is
                    // signed.
                    requestBody = json.startsWith("[") ? AppUtils.jsonArrayToText(json) : AppUtils.jsonObjectToText(json);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                String sign = AppUtils.base64Upper(requestBody + appSecret + timestamp);

                builder.removeHeader("signature");
                builder.addHeader("signature", sign);

                String strTimestamp = String.valueOf(timestamp);
                builder.removeHeader("timeMillis");
                builder.addHeader("timeMillis", strTimestamp);
            }
        }
        request = builder.build();

        // Only the rebuilt request is sent on; the original one is dropped.
        return realChain.proceed(request);

    }

}
