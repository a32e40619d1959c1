/*
 * OkHttp interceptor that reads the whole body of each HTTP 200 response as a UTF-8 string. It
 * returns a copy whose body is rebuilt from that string with the original media type. Responses
 * with other status codes pass through untouched.
 */
package com.meltavex.owner.utils;

import java.io.IOException;
import java.util.concurrent.locks.ReentrantLock;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 响应拦截器
 */
public final class ResponseParseInterceptor implements Interceptor {

    public ResponseParseInterceptor() {
        new ReentrantLock();
        new ReentrantLock();
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        if (response.code() == 200) {
            // Reading the source consumes it, so the body must be replaced before the response
            // goes downstream.
            String src = response.body().source().readUtf8();
            MediaType mediaType = response.body().contentType();
            try {
                Response.Builder builder = response.newBuilder();
                builder.body(ResponseBody.create(mediaType, src));
                response = builder.build();
            } catch (Exception e) {
              e.printStackTrace();
            }
            return response;
        }
        return response;
    }
}
