/*
 * Lists move-house applications of a type from the server, keeps such lists in the temp cache
 * keyed by user id and type, and posts status changes for an application. Every server call has
 * the same shape: a form in which A names the action and P holds a JSON string, posted to the app
 * endpoint and unwrapped by GetResultFromJsonRespons. getListFromData then splits list results and
 * calls this class's string2Object for each element.
 */
package com.meltavex.communcation;

import com.meltavex.cache.TempCache;
import com.meltavex.exception.CsqException;
import com.meltavex.model.apply.MoveApply;
import com.meltavex.model.apply.MoveApplyCom;
import com.meltavex.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class MoveApplyComImpl extends AbstractCom implements MoveApplyCom,
        String2Object<MoveApply> {

    @Override
    public List<MoveApply> getMoveApplyListFromCache(String userId, String type) {
        List<MoveApply> datas = null;
        // Cache read errors are swallowed, so a miss or a bad entry gives null.
        try {
            String data = getDataFromCach(userId, type,
                    TempCache.CacheType.MOVE_APPLY_LIST);
            datas = getListFromData(data, this);
        } catch (CsqException e) {
        }
        return datas;
    }

    @Override
    public List<MoveApply> getMoveApplyList(String type) throws CsqException {
        List<NameValuePair> reqEntity = new ArrayList<NameValuePair>();
        JSONObject json = new JSONObject();
        try {
            // Only type is sent; a JSONException is ignored, and the request still goes out
            // without the key.
            json.put("type", type);
        } catch (JSONException e) {
        }
        reqEntity.add(new BasicNameValuePair("A", "move_house_list"));
        reqEntity.add(new BasicNameValuePair("P", json.toString()));
        String result = webClient.doPost("http://community.example/app/index/", reqEntity);
        result = GetResultFromJsonRespons(result);
        return getListFromData(result, this);
    }

    @Override
    public MoveApply string2Object(String data) throws CsqException {
        // Data that StringUtil.isNull rejects maps to null and never reaches gson.
        return StringUtil.isNull(data) ? null : gson.fromJson(data,
                MoveApply.class);
    }

    @Override
    public void saveData2Cache(String userId, String type,
                               List<MoveApply> data) {
        // Any exception while serializing or saving is ignored.
        try {
            saveData2Cach(userId, type, TempCache.CacheType.MOVE_APPLY_LIST,
                    gson.toJson(data));
        } catch (Exception e) {
        }
    }

    @Override
    public boolean sendData2Server(String id, String type, String status, String identity) throws CsqException {
        List<NameValuePair> reqEntity = new ArrayList<NameValuePair>();
        JSONObject json = new JSONObject();
        try {
            json.put("id", id);
            json.put("type", type);
            json.put("status", status);
            json.put("identity", identity);
            reqEntity.add(new BasicNameValuePair("A", "account_house_manage"));
            reqEntity.add(new BasicNameValuePair("P", json.toString()));
            // The unwrapped result is discarded, so only an exception thrown out of doPost or
            // GetResultFromJsonRespons tells the caller the call failed.
            String result = webClient.doPost("http://community.example/app/index/", reqEntity);
            GetResultFromJsonRespons(result);
        } catch (JSONException e) {
        }
        // true is returned whenever no CsqException escaped, even if building the JSON parameters
        // failed partway.
        return true;
    }
}
