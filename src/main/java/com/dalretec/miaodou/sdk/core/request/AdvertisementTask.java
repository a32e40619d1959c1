/*
 * Posts a user, a community and a timestamp to the advertisement service and passes the parsed
 * BigSurprise list to the callback given at construction. If parsing fails, the callback receives
 * null instead.
 */
package com.dalretec.miaodou.sdk.core.request;

import android.content.Context;

import com.dalretec.miaodou.sdk.common.util.StrategyCallback;
import com.dalretec.miaodou.sdk.common.util.ErrorReporter;
import com.dalretec.miaodou.sdk.common.util.MiaodLog;
import com.dalretec.miaodou.sdk.core.bluetooth.MDActionListener;
import com.dalretec.miaodou.sdk.core.model.BigSurprise;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class AdvertisementTask  extends BaseRequestTask<String, Object> {


    private final String tag = this.getClass().getSimpleName();

    private final String url = "http://203.0.113.10:18080/mdserver/service/advertisement";


    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public int getMethod() {
        // 1 selects HTTP POST in BaseRequestTask.fetchBody.
        return 1;
    }

    @Override
    public void onPostExecute(JSONObject response) {
        super.onPostExecute(response);
    }

    public AdvertisementTask(Context context, MDActionListener listener, AdvertisementCallback callback) {
        super(context, listener);
        this.callback = callback;
    }

    /**
     * Needs at least three arguments, in the order userId, community, timestamp. Fewer throws
     * ArrayIndexOutOfBoundsException while the request is built on the background thread.
     */
    @Override
    public List<NameValuePair> buildParams(String... params) {
        List<NameValuePair> paramList = new ArrayList<>();

        paramList.add(new BasicNameValuePair("userId", params[0]));
        paramList.add(new BasicNameValuePair("community", params[1]));
        paramList.add(new BasicNameValuePair("timestamp", params[2]));

        return paramList;
    }

    /**
     * Called on the main thread from deliverResult. It returns false whether or not parsing
     * succeeded, so callers learn the outcome only through the callback.
     */
    @Override
    public boolean onResponse(JSONObject response) {
        MiaodLog.info(tag, "Response : " + response);

        AdvertisementCallback bc = this.callback;

        try {
            List<BigSurprise> bigSurprises = BigSurprise.parseList(response);

            if (bc != null)
                bc.onResult(bigSurprises);
            else
                MiaodLog.error(tag, "Null mtaskuicallback ");
        } catch (StrategyCallback e2) {
            // When parseList throws StrategyCallback, the callback still gets a reply (null), and
            // the code and message are passed to an ErrorReporter.
            e2.printStackTrace();
            if(bc != null)
                bc.onResult(null);
            ErrorReporter reporter = new ErrorReporter(e2.getCode(), e2.getMessage());
        }
        return false;
    }

    @Override
    public void deliverResult(JSONObject response) {
        super.deliverResult(response);
    }


    public interface AdvertisementCallback {
        void onResult(Object result);
    }

    /**
     * Set once in the constructor. If it is null, results are only logged.
     */
    private AdvertisementCallback callback;
}
