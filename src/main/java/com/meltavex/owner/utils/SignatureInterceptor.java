package com.meltavex.owner.utils;

import android.text.TextUtils;

import com.meltavex.owner.App;

import java.io.IOException;
import java.net.URI;

import org.json.JSONException;

public final class SignatureInterceptor implements if_.u_2 {
    private static final String id = "YOUR_APP_ID";
    private static final String appSecret = "YOUR_APP_SECRET";

    @Override
    public final if_.b0_2 intercept(if_.u_2.a_2 chain) throws IOException {
        mf.f_2 realChain = (mf.f_2) chain;
        if_.z_2 request = realChain.f;
        String method = request.b;
        String token = PrefsUtil.Holder.INSTANCE.getPrefObject("KEY_TOKEN", App.instance.prefs, String.class);
        long timestamp = System.currentTimeMillis();
        if_.z_2.a_2 builder = new if_.z_2.a_2(request);
        // Clear the auth headers before setting them again
        builder.c.f("token");
        builder.c.f("appId");
        builder.c.f("signature");
        builder.c.f("timeMillis");

        if(TextUtils.isEmpty(token)){
            token = "";
        }
        builder.c.d("token", token);
        builder.c.c("token", token);

        builder.c.d("appId", id);
        builder.c.c("appId", id);

        if (method.equals("GET")) {

            URI requestUrl = request.a_6.s();

            String urlStr = requestUrl.toString();

            String[] array = urlStr.split("/lg/");

            // The path from "/lg/" on is signed together with the secret and the time
            String urlLg = "/lg/" + array[1];

            String sign = AppUtils.base64Upper(urlLg + appSecret + timestamp);

            builder.c.d("signature", sign);
            builder.c.c("signature", sign);
            String strTimestamp = String.valueOf(timestamp);
            builder.c.d("timeMillis", strTimestamp);
            builder.c.c("timeMillis", strTimestamp);
        } else if (method.equals("POST")) {

            if_.a0_2 body = request.d;

            String requestBody = null;

            if (body instanceof if_.q_2) {
                //参数
                StringBuilder paths = new StringBuilder();

                for (int i = 0; i < ((if_.q_2) request.d).a.size(); i++) {
                    paths.append((String) ((if_.q_2) request.d).a.get(i)).append("=").append((String) ((if_.q_2) request.d).b.get(i)).append(",");
                }

                paths.delete(paths.length() - 1, paths.length());

            } else if (body instanceof if_.w_2) {
                builder.c.d("signature", "");
                builder.c.c("signature", "");

                String strTimestamp = String.valueOf(timestamp);
                builder.c.d("timeMillis", strTimestamp);
                builder.c.c("timeMillis", strTimestamp);
            } else {
                sf.e_2 buffer = new sf.e_2();

                body.writeTo(buffer);

                String json = buffer.C();

                try {
                    requestBody = json.startsWith("[") ? AppUtils.jsonArrayToText(json) : AppUtils.jsonObjectToText(json);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                String sign = AppUtils.base64Upper(requestBody + appSecret + timestamp);

                builder.c.d("signature", sign);
                builder.c.c("signature", sign);

                String strTimestamp = String.valueOf(timestamp);
                builder.c.d("timeMillis", strTimestamp);
                builder.c.c("timeMillis", strTimestamp);
            }
        }
        request = builder.b();

        return realChain.a(request);

    }

}
