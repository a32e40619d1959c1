/*
 * Uploads one locally stored open-door log entry and, when the server reports success, deletes
 * that entry from LocalRecordStore. The caller passes the log payload and the record id.
 * buildParams encodes the payload with DataEncoder and keeps the id in a field, which onResponse
 * later uses to find the entry to delete.
 */
package com.dalretec.miaodou.sdk.core.request;

import android.content.Context;

import com.dalretec.miaodou.sdk.common.util.DataEncoder;
import com.dalretec.miaodou.sdk.common.util.MiaodLog;
import com.dalretec.miaodou.sdk.core.bluetooth.MDActionListener;
import com.dalretec.miaodou.sdk.core.storage.LocalRecordStore;

import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class RegOpenLogTask extends BaseRequestTask<String, Object> {
    private String tag = this.getClass().getSimpleName();
    /**
     * Written in buildParams on the background thread and read in onResponse on the main thread.
     * AsyncTask runs doInBackground before onPostExecute, so the id is set before it is read.
     */
    private String recordId;

    private final String url = "http://api.example/mdwxserver/pservice/regOpenLogService.aspx";

    @Override
    public String getUrl() {
        return "http://dev-api.example/pservice/regOpenLogService.aspx";
    }

    @Override
    public int getMethod() {
        return 1;
    }

    @Override
    public void onPostExecute(JSONObject response) {
        super.onPostExecute(response);
    }

    public RegOpenLogTask(Context context, MDActionListener listener) {
        super(context, listener);
    }

    /**
     * Needs two arguments: params[0] is the log payload and params[1] is the record id. If
     * encoding fails, the list comes back empty and the POST goes out without postdata.
     */
    @Override
    public List<NameValuePair> buildParams(String... params) {
        List<NameValuePair> paramList = createParams();

        MiaodLog.infoIfEnabled(tag, params[0]);
        recordId = params[1];
        String postdata;
        try {
            postdata = DataEncoder.encode(params[0]);
        } catch (Exception e) {
            MiaodLog.error(tag, "Failed to encode post data");
            return paramList;
        }

        paramList.add(new BasicNameValuePair("postdata", postdata));
        paramList.add(new BasicNameValuePair("sdk_version", "1.1.5.6.2017070201"));

        return paramList;
    }

    @Override
    public void deliverResult(JSONObject response) {
        super.deliverResult(response);
    }

    @Override
    public boolean onResponse(JSONObject response) {
        // A null response reaches here only when no listener is set. The stored record is kept in
        // that case.
        if(response == null){
            return false;
        }else{
            MiaodLog.infoIfEnabled(tag, new StringBuilder("Response: ").append(response.toString()).toString());
        }

        // The record is deleted only when the result code is 0 and a context is present. Otherwise
        // it stays stored and the base class's false is returned.
        if(isSuccess(response) && context != null) {
            LocalRecordStore recordStore = new LocalRecordStore(context, recordId);
            recordStore.delete();
            MiaodLog.infoIfEnabled(tag, new StringBuilder("Record ").append(recordId).append(" deleted.").toString());
            return true;
        }else {
            return super.onResponse(response);
        }
    }
}
