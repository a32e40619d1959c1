package com.meltavex.owner.utils;

import com.google.gson.Gson;
import com.meltavex.owner.bean.SmartLoginRequest;
import com.meltavex.owner.bean.UserInfoBean;

import app.location2.LocationUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONObject;

public final class TokenRefreshInterceptor implements if_.u_2 {
    public UserInfoBean userInfo;
    public ReentrantLock refreshLock = new ReentrantLock();

    @Override
    public final if_.b0_2 intercept(if_.u_2.a_2 chain) throws IOException {

        mf.f_2 realChain = ((mf.f_2) chain);

        // 获取请求对象
        if_.z_2 request = realChain.f;

        // 执行请求
        if_.b0_2 response = realChain.a(request);

        if (response.c == 200) {
            String responseBody = response.g.source().C();
            if_.v contentType = response.g.contentType();
            try {
                JSONObject responseJson = new JSONObject(responseBody);
                int code = responseJson.getInt("code");
                if(code == 4003){
                    String dataEntity = responseJson.getString("dataEntity");
                    LocationUtils.saveToken(dataEntity);
                    if_.z_2 newRequest = new if_.z_2.a_2(request).b();
                    response.g.close();
                    return realChain.a(newRequest);
                }else if(code == 4002 || code == 4004 || code == 22){
                    // Only one thread logs in again; the others wait for it to finish
                    if (refreshLock.tryLock()) {
                        userInfo = LocationUtils.getUserInfo();
                        if(userInfo == null){
                            refreshLock.unlock();
                            return response;
                        }
                        if_.x_2.b_2 clientBuilder = new if_.x_2.b_2(new if_.x_2());
                        clientBuilder.b(new RequestInterceptor());
                        clientBuilder.f(10L, TimeUnit.SECONDS);
                        if_.x_2 client = new if_.x_2(clientBuilder);
                        if_.z_2.a_2 requestBuilder = new if_.z_2.a_2();
                        requestBuilder.i("http://api.example:8104/lg/wxcustomer/loginBy");
                        String json = new Gson().toJson(new SmartLoginRequest("YOUR_APP_ID", userInfo.getPhone()));
                        requestBuilder.e("POST", if_.a0_2.create(if_.v.c("application/json; charset=utf-8"), json));
                        if_.z_2 newRequest = requestBuilder.b();
                        try {
                            if_.b0_2 newResponse = ((if_.y_2) client.a(newRequest)).b();
                            if (newResponse.S()) {
                                String newResponseBody = newResponse.g.string();

                                JSONObject newResponseJson = new JSONObject(newResponseBody);
                                int newCode = newResponseJson.getInt("code");
                                if(newCode==0){
                                    String dataEntity = newResponseJson.getString("dataEntity");
                                    JSONObject responseJson1 = new JSONObject(dataEntity);
                                    String token = responseJson1.getString("token");
                                    LocationUtils.saveToken(token);
                                    if_.z_2 newRequest2 = new if_.z_2.a_2(request).b();
                                    newResponse.g.close();
                                    response.g.close();
                                    return realChain.a(newRequest2);
                                }
                            }
                        } catch (Exception ignored) {
                        } finally {
                            refreshLock.unlock();
                        }
                    } else {
                        refreshLock.lock();
                        refreshLock.unlock();
                    }
                }else{
                    //重设返回值
                    if_.b0_2.a_2 newResponse = new if_.b0_2.a_2(response);
                    newResponse.g = if_.c0_2.create(contentType, responseBody);
                    return newResponse.a();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return response;
    }




}
