/*
 * OkHttp interceptor that copies the outgoing request into a builder, rebuilds it unchanged and
 * passes it down the chain.
 */
package com.meltavex.owner.utils;

import java.io.IOException;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 拦截器模式
 */
public final class RequestInterceptor implements Interceptor {
    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        return chain.proceed(builder.build());
    }
}
