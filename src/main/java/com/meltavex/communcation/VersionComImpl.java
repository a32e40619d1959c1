/*
 * Asks the server for the newest Android app version and maps the reply to a VersionInfo. It
 * returns null whenever the request or the parsing fails.
 */
package com.meltavex.communcation;

import com.meltavex.exception.CsqException;
import com.meltavex.model.version.VersionCom;
import com.meltavex.model.version.VersionInfo;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class VersionComImpl extends AbstractCom implements VersionCom, String2Object<VersionInfo> {
    @Override
    public VersionInfo string2Object(String jsonObject) {
        VersionInfo info = null;
        try {
            // Any parse error is swallowed, so malformed JSON gives null rather than an exception.
            info = gson.fromJson(jsonObject, VersionInfo.class);
        } catch (Exception e) {
        }
        return info;
    }

    @Override
    public VersionInfo getVersionInfoFromServer(String parm) {
        ArrayList<NameValuePair> pairs = new ArrayList<NameValuePair>();
        pairs.add(new BasicNameValuePair("A", "get_new_version"));
        JSONObject object = new JSONObject();
        try {
            object.put("v_type", "android");
        } catch (JSONException e) {

        }
        // The request is form-encoded: A names the action and P carries the JSON text
        // {"v_type":"android"}.
        pairs.add(new BasicNameValuePair("P", object.toString()));
        VersionInfo info = null;
        try {
            // Posts to a fixed address rather than to a Const base URL; a CsqException leaves info
            // null.
            String resp = webClient.doPost("http://community.example/app/index/", pairs);
            info = string2Object(GetResultFromJsonRespons(resp));
        } catch (CsqException e) {
        }
        return info;
    }
}
