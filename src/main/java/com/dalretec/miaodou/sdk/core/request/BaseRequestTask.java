/*
 * Runs one HTTP request per AsyncTask. doInBackground calls fetchJson, which calls fetchBody.
 * fetchBody asks the subclass for its parameters, URL and method, URL-encodes the parameters and
 * sends them with HttpClient, and fetchJson parses the body into a JSONObject. On the main thread,
 * onPostExecute then calls deliverResult, which calls the subclass's onResponse. Network, encoding
 * and JSON failures all end as a null response rather than an exception; only unchecked exceptions
 * from buildParams escape.
 */
package com.dalretec.miaodou.sdk.core.request;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.dalretec.miaodou.sdk.common.http.HttpClient;
import com.dalretec.miaodou.sdk.common.http.HttpResponse;
import com.dalretec.miaodou.sdk.common.util.CommonUtils;
import com.dalretec.miaodou.sdk.common.util.MiaodLog;
import com.dalretec.miaodou.sdk.core.bluetooth.MDActionListener;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 请求的基类
 * 通过重写以下方法，可以完成一个请求
 * <p/>
 * {@link #buildParams(Object...)}
 * {@link #getUrl()}
 * {@link #getMethod()}
 * {@link #onResponse(JSONObject)}
 * <p/>
 * <p/>
 * 可重写方法{@link #createParams()}
 * <p/>
 * 是否成功通过{@link #getResultCode(JSONObject)} 和{@link #isSuccess(JSONObject)} 判断
 */
public abstract class BaseRequestTask<Params, Progress> extends AsyncTask<Params, Object, JSONObject> {

    public MDActionListener listener;
    public Context context;

    public BaseRequestTask(Context context, MDActionListener listener) {
        this.context = context;
        this.listener = listener;
    }
    /**返回服务器端地址
     */
    public abstract String getUrl();
    /**
     * return 访问方式  0  http get
     *                     1   http post
     * */
    public abstract int getMethod();

    /**
     * executeOnExecutor with THREAD_POOL_EXECUTOR lets several tasks run at the same time, instead
     * of queuing behind one another on AsyncTask's default serial executor.
     */
    @SafeVarargs
    @TargetApi(11)
    private final void runAsync(Params... params) {
        executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
    }

    /**
     * The entry point that starts the task. As with execute, an AsyncTask instance can be started
     * only once.
     */
    @SafeVarargs
    public final void executeTask(Params... params){
        runAsync(params);
    }

    /**
     * Returns a fresh empty list, which subclasses start from and append their pairs to.
     */
    public List<NameValuePair> createParams(){
        return new ArrayList<NameValuePair>();
    }
    /**
     * 在onResponse之前处理一些基本逻辑
     */
    public void deliverResult(JSONObject response) {
        // super.onPostExecute here is AsyncTask's own empty hook, not the override below, so it
        // does not recurse.
        super.onPostExecute(response);
        // With a listener set, a null response stops here and onResponse is not called. With no
        // listener, onResponse receives null and must handle it.
        if (listener != null && response == null) {
            return;
        }
        onResponse(response);
    }

    /**
     * 解析返回的数据
     */
    public boolean onResponse(JSONObject response) {
        return false;
    }


    public JSONObject fetchJson(Params... params) {
        try {
            String body = fetchBody(params);
            // A null or empty body gives null without any parse attempt. A body that is not valid
            // JSON also gives null.
            if (!TextUtils.isEmpty(body)) {
                return new JSONObject(body);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }


    @SafeVarargs
    public final String fetchBody(Params... params) {
        List<NameValuePair> q = null;
        String paramsQuery = "";
        try {
            q = buildParams(params);
            // If encoding fails, paramsQuery stays empty and the request is still sent without
            // parameters.
            paramsQuery = encodeParams(q);
        } catch (IOException e) {
            e.printStackTrace();
        }

        MiaodLog.infoIfEnabled("BaseRequestTask", "Content: " + paramsQuery);
        String url = getUrl();

        HttpResponse response = null;
        HttpClient client = new HttpClient();
        try {
            // Any value other than 0 or 1 sends nothing, leaves response null, and the method
            // returns null.
            switch (getMethod()) {
                case 0:
                    // GET puts the query after "?", for example "url?userId=7&community=a%26b".
                    url += "?" + paramsQuery;
                    MiaodLog.infoIfEnabled("BaseRequestTask", "Http Get begin");

                    Map<String, String> headers = new HashMap<>();
                    headers.put("Content-Type", "application/x-www-form-urlencoded");
                    response = client.get(url, headers, (Map<String, String>) null);
                    break;
                case 1:
                    MiaodLog.infoIfEnabled("BaseRequestTask", "Http Post begin");
                    // POST sends the encoded query as the body, with an empty header map.
                    response = client.post(url, new HashMap<String, String>(), paramsQuery);
                    break;
            }
            if (response != null) {
                String body = response.getBody();
                MiaodLog.infoIfEnabled("BaseRequestTask", body);
                return body;
            } else {
                MiaodLog.infoIfEnabled("BaseRequestTask", "Network error!");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 组装参数
     */
    public abstract List<NameValuePair> buildParams(Params... params);


    private String encodeParams(List<NameValuePair> params) throws UnsupportedEncodingException {
        StringBuilder paramsBuilder = new StringBuilder();
        boolean first = true;
        // Only pairs with a non-null value write name=value, both URL-encoded in UTF-8. For
        // example, ("a","1") and ("b","x y") give "a=1&b=x+y".
        for (NameValuePair param : params) {
            if (first) {
                first = false;
            } else {
                paramsBuilder.append("&");
            }
            if (param.getValue() != null) {
                paramsBuilder.append(URLEncoder.encode(param.getName(), "UTF-8")).append("=");
                String value = param.getValue();
                if (param.getValue() != null) {
                    value = param.getValue();
                }


                paramsBuilder.append(URLEncoder.encode(value,"UTF-8"));
                MiaodLog.info("BaseRequestTask", "Name: " + param.getName() + " Value: " + value);

            }
        }
        return paramsBuilder.toString();
    }


    /**
     * Reads the "code" field through CommonUtils.optIntZero. Subclasses may override this to
     * change what isSuccess checks.
     */
    public int getResultCode(JSONObject response) {
        return CommonUtils.optIntZero(response, "code");
    }

    /**
     * Final: success means a non-null response whose result code is 0.
     */
    public final boolean isSuccess(JSONObject response) {
        return response != null && getResultCode(response) == 0;
    }
    @Override
    public JSONObject doInBackground(Params... params) {
        return fetchJson(params);
    }
    @Override
    public void onPostExecute(JSONObject response) {
        deliverResult(response);
    }

}
