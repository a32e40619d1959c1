package com.meltavex.owner.utils;

import java.io.IOException;

/**
 * 拦截器模式
 */
public final class RequestInterceptor implements if_.u_2 {
    @Override
    public final if_.b0_2 intercept(if_.u_2.a_2 chain) throws IOException {
        mf.f_2 chain2 = ((mf.f_2) chain);
        if_.z_2.a_2 builder = new if_.z_2.a_2(chain2.f);
        if_.b0_2 response = chain2.a(builder.b());
        return response;
    }
}
