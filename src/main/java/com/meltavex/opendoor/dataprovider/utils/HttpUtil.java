/*
 * Sends form-encoded POST requests and turns the JSON reply into a ResultBean. The caller's
 * parameters are encoded into a query string, then packed with url into a JSON description that
 * travels, with app and device fields, as the actual request body. Calls are synchronized on the
 * class, so only one request through this method runs at a time. Connection and HTTP status
 * failures surface as NetworkUtil exceptions, while protocol or encoding errors are only logged
 * and leave the result without parsed fields.
 */
package com.meltavex.opendoor.dataprovider.utils;

import android.util.Log;

import com.meltavex.opendoor.dataprovider.request.ResultBean;
import com.meltavex.owner.api.BackendUrl;
import com.meltavex.util.AppUtils;
import com.meltavex.util.L;
import com.meltavex.util.TelePhoneInfoUtil;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * HTTP传输工具类
 */
public class HttpUtil {
    private static final String TAG = "HttpUtil";

    /**
     * Milliseconds, used for both the connect and the read timeout, so each phase can wait up to
     * 10 s.
     */
    private static final int TIME_OUT = 10000;   //超时时间

    /**
     * http请求方式：post
     *
     * @param url          服务器地址
     * @param requestValue 请求参数
     * @return ResultBean 服务器返回数据
     * @throws AccessUrlException,AccessTimeOutException
     */
    public synchronized static ResultBean httpPostRequest(String url, Map<String, Object> requestValue) throws NetworkUtil.AccessUrlException, NetworkUtil.AccessTimeOutException {
        ResultBean resultBean = new ResultBean();
        StringBuffer params = new StringBuffer();
        HttpURLConnection connection = null;
        BufferedReader br = null;
        InputStreamReader isr = null;
        String response = null;
        try {
            // The connection goes to the address from BackendUrl.of, not to url; url only appears
            // in the packed request_url and in error messages.
            URL urls = new URL(BackendUrl.of("https://portal.example/app/index/"));

            connection = (HttpURLConnection) urls.openConnection(); // 利用URLConnection对象,我们可以获取到这个连接的输入流
            // 设置是否向connection输出，因为这个是post请求，参数要放在http正文内，因此需要设为true
            connection.setConnectTimeout(TIME_OUT);// 设置超时时间
            connection.setReadTimeout(TIME_OUT);
            connection.setDoOutput(true);
            connection.setDoInput(true);
            connection.setUseCaches(false);
            // 设置请求模式为POST
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");// 设置请求头Content-Type
            connection.setRequestProperty("Charset", "utf-8");// 设置请求头编码

            // Builds key=value pairs each followed by &; a null value gives an empty value, so
            // {a=1, b=null} becomes a=1&b=& (order follows the map's iteration).
            if (requestValue != null) {
                for (Map.Entry<String, Object> entry : requestValue.entrySet()) {
                    Log.i(TAG, entry.getKey() + "=>" + entry.getValue());
                    params.append(entry.getKey());
                    params.append("=");

                    if (entry.getValue() != null) {
                        //同时URLEncode对参数值进行编码 （因为服务器也会解码）防止乱码
                        params.append(URLEncoder.encode(entry.getValue().toString(), "utf-8"));
                    }
                    params.append("&");

                }

            }

            // Drops the trailing & left by the loop; with no parameters the buffer stays empty and
            // nothing is removed.
            if (params.length() > 0) {
                params.deleteCharAt(params.length() - 1);
            }

            // Describes the real request as JSON; a JSONException here is only logged, keeping
            // whatever fields were put before it.
            JSONObject md5RequestParams = new JSONObject();
            try {
                md5RequestParams.put("method", "post");
                md5RequestParams.put("request_url", new StringBuilder(url).append("?").append(params).toString());
                md5RequestParams.put("format", "key_value");
                md5RequestParams.put("request_params", (requestValue != null ? new JSONObject(requestValue) : new JSONObject()).toString());
            } catch (JSONException e) {
                L.printStackTrace(e);
            }

            StringBuilder md5Params = new StringBuilder();
            // Only P is URL-encoded here; the app id, device id and version values are appended as
            // returned.
            md5Params.append("A=get_request_info").append("&").append("P=").append(URLEncoder.encode(md5RequestParams.toString(), "UTF-8")).append("&").append("platform=android").append("&").append("App_id=")
                    .append(AppUtils.getAppId()).append("&").append("D=").append(TelePhoneInfoUtil.getDeviceId()).append("&").append("Version_name=").append(AppUtils.getVersionName()).append("&")
                    .append("Version_code=").append(AppUtils.getVersionCode());

            OutputStream outStream = null;
            try {
                // Getting the output stream opens the connection, so any failure at this point,
                // whatever its cause, is reported as a timeout.
                outStream = connection.getOutputStream();
            } catch (Exception e) {
                e.printStackTrace();
                Log.w(TAG, e.toString());
                Log.w(TAG, "访问服务器地址:" + url + "超时.");
                throw new NetworkUtil.AccessTimeOutException("访问服务器地址:" + url + "超时.");
            }
            // connection.getOutputStream会隐含地进行connect
            DataOutputStream out = new DataOutputStream(outStream);
            // getBytes uses the platform default charset.
            out.write(md5Params.toString().getBytes());
            out.flush();
            out.close();// flush and close
            // Any status other than 200, including other 2xx codes, is raised as
            // AccessUrlException.
            if (connection.getResponseCode() != 200) {
                Log.w(TAG, "访问服务器异常，状态码为:" + connection.getResponseCode());
                throw new NetworkUtil.AccessUrlException("访问服务器异常，状态码为:" + connection.getResponseCode());
            }
            Log.i(TAG, "connection status is " + HttpURLConnection.HTTP_OK);
            connection.setInstanceFollowRedirects(false);
            isr = new InputStreamReader(connection.getInputStream());
            br = new BufferedReader(isr);
            String line = "";
            StringBuffer buffer = new StringBuffer();
            // Lines are joined without separators, so line breaks in the reply are dropped before
            // parsing.
            while ((line = br.readLine()) != null) {
                buffer.append(line);
            }
            response = buffer.toString();
            Log.i(TAG, response);

        } catch (ProtocolException e) {
            Log.e(TAG, "[executeHttpPost]：", e);
        } catch (UnsupportedEncodingException e) {
            Log.e(TAG, "[executeHttpPost]：", e);
        } catch (IOException e) {
            Log.e(TAG, "[executeHttpPost]：", e);
            throw new NetworkUtil.AccessUrlException("访问服务器地址:" + url + "异常:" + e.getMessage());
        } finally {
            if (connection != null) {
                try {
                    connection.disconnect();

                } catch (Exception e) {
                }
            }
            if (isr != null) {
                try {
                    isr.close();
                } catch (IOException e) {
                    Log.e(TAG, "[executeHttpPost]InputStreamReader关闭异常：", e);
                }

            }

        }

        try {
            // If response is null or not valid JSON, or a key is missing, the exception is
            // swallowed and the bean keeps only the fields set before the failure; getString also
            // turns a numeric code into its text.
            JSONObject object = new JSONObject(response);
            resultBean.setMsg(object.getString("message"));
            resultBean.setCode(object.getString("code"));
            resultBean.setData(object.getString("data"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultBean;
    }

}
