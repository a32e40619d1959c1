/*
 * Reads the JSON body of every HTTP 200 response and, depending on its numeric "code", repeats the
 * call. For code 4003, the "dataEntity" string is stored as the token and the request is resent at
 * once. For codes 4002, 4004 and 22, one thread logs in again by phone number through a separate
 * client, stores the returned token and resends; concurrent threads wait on refreshLock and then
 * resend. Other codes and non-200 responses pass through, and a consumed 200 body is replaced by a
 * fresh ResponseBody so callers can still read it.
 */
package com.meltavex.owner.utils;

import com.google.gson.Gson;
import com.meltavex.owner.bean.SmartLoginRequest;
import com.meltavex.owner.api.BackendUrl;
import com.meltavex.owner.bean.UserInfoBean;

import app.location2.LocationUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONObject;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class TokenRefreshInterceptor implements Interceptor {
    /**
     * The user info for the last re-login, written only while refreshLock is held.
     */
    public UserInfoBean userInfo;
    /**
     * tryLock picks the one thread that logs in again, while lock and unlock make the others wait
     * until it has finished.
     */
    public ReentrantLock refreshLock = new ReentrantLock();

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {

        Interceptor.Chain realChain = chain;

        // 获取请求对象
        Request request = realChain.request();

        // 执行请求
        Response response = realChain.proceed(request);

        if (response.code() == 200) {
            // The body can be read only once, so it is rebuilt from this string right away;
            // otherwise the caller would receive an exhausted body.
            String responseBody = response.body().source().readUtf8();
            MediaType contentType = response.body().contentType();
            response.body().close();
            response = response.newBuilder().body(ResponseBody.create(contentType, responseBody)).build();
            try {
                JSONObject responseJson = new JSONObject(responseBody);
                // Throws if the body is not JSON or has no "code"; the catch below then returns
                // the rebuilt response.
                int code = responseJson.getInt("code");
                if(code == 4003){
                    String dataEntity = responseJson.getString("dataEntity");
                    LocationUtils.saveToken(dataEntity);
                    // The original request is resent unchanged through the rest of the chain.
                    Request newRequest = request.newBuilder().build();
                    response.body().close();
                    return realChain.proceed(newRequest);
                }else if(code == 4002 || code == 4004 || code == 22){
                    // Only one thread logs in again; the others wait for it to finish
                    if (refreshLock.tryLock()) {
                        userInfo = LocationUtils.getUserInfo();
                        // Without stored user info there is no phone number to log in with. The
                        // lock is released here because the finally below only covers the login
                        // call.
                        if(userInfo == null){
                            refreshLock.unlock();
                            return response;
                        }
                        // The login call runs on a new client that carries only RequestInterceptor
                        // and a 10-second read timeout, so it does not pass through this
                        // interceptor.
                        OkHttpClient.Builder clientBuilder = new OkHttpClient().newBuilder();
                        clientBuilder.addNetworkInterceptor(new RequestInterceptor());
                        clientBuilder.readTimeout(10L, TimeUnit.SECONDS);
                        OkHttpClient client = clientBuilder.build();
                        Request.Builder requestBuilder = new Request.Builder();
                        requestBuilder.url(BackendUrl.of("https://api.example:8104/lg/wxcustomer/loginBy"));
                        String json = new Gson().toJson(new SmartLoginRequest("YOUR_APP_ID", userInfo.getPhone()));
                        requestBuilder.method("POST", RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json));
                        Request newRequest = requestBuilder.build();
                        try (Response newResponse = client.newCall(newRequest).execute()) {
                            if (newResponse.isSuccessful()) {
                                String newResponseBody = newResponse.body().string();

                                JSONObject newResponseJson = new JSONObject(newResponseBody);
                                int newCode = newResponseJson.getInt("code");
                                // Only code 0 counts as success, with "dataEntity" holding JSON
                                // that contains "token"; any other code falls through to return
                                // the original error response.
                                if(newCode==0){
                                    String dataEntity = newResponseJson.getString("dataEntity");
                                    JSONObject responseJson1 = new JSONObject(dataEntity);
                                    String token = responseJson1.getString("token");
                                    LocationUtils.saveToken(token);
                                    Request newRequest2 = request.newBuilder().build();
                                    newResponse.body().close();
                                    response.body().close();
                                    return realChain.proceed(newRequest2);
                                }
                            }
                        } catch (Exception ignored) {
                        } finally {
                            // Runs after the resend above has returned, so waiting threads go on
                            // only once the retried call is done; it also runs when the login
                            // fails.
                            refreshLock.unlock();
                        }
                    } else {
                        // Another call is logging in again: once it is done, this call is repeated
                        // with the new token.
                        refreshLock.lock();
                        refreshLock.unlock();
                        // The earlier body is closed before proceeding again, so the retry does
                        // not leave it open.
                        response.body().close();
                        return realChain.proceed(request.newBuilder().build());
                    }
                }else{
                    //重设返回值
                    Response.Builder newResponse = response.newBuilder();
                    newResponse.body(ResponseBody.create(contentType, responseBody));
                    return newResponse.build();
                }

            } catch (Exception e) {
                // For example, a non-JSON 200 body ends here, and the response built above is
                // returned.
                e.printStackTrace();
            }
        }
        return response;
    }




}
