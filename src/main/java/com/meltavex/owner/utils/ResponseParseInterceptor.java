package com.meltavex.owner.utils;

import java.io.IOException;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 响应拦截器
 */
public final class ResponseParseInterceptor implements if_.u_2 {

    public ResponseParseInterceptor() {
        new ReentrantLock();
        new ReentrantLock();
    }

    @Override
    public final if_.b0_2 intercept(if_.u_2.a_2 chain) throws IOException {
        mf.f_2 chain2 = ((mf.f_2) chain);
        if_.b0_2 response = chain2.a(chain2.f);
        // Only status 200 bodies are read. Reading consumes the original body, so a new body with
        // the same media type is built from the string.
        if (response.c == 200) {
            String src = response.g.source().C();
            if_.v mediaType = response.g.contentType();
            try {
                if_.b0_2.a_2 builder = new if_.b0_2.a_2(response);
                builder.g = if_.c0_2.create(mediaType, src);
                response = builder.a();
            } catch (Exception e) {
              e.printStackTrace();
            }
            return response;
        }
        return response;
    }
}
