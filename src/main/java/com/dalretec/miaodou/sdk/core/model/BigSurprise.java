/*
 * Parses a server JSON reply into a list of BigSurprise records. Each record holds the reply's
 * code and one entry of the data.ads array, with its rcontent path prefixed by a fixed resource
 * base. When the reply's code is not 0, no list is built: the status object is turned into a
 * StrategyCallback, which is thrown to the caller. The other members are plain accessors over the
 * six fields.
 */
package com.dalretec.miaodou.sdk.core.model;

import com.dalretec.miaodou.sdk.common.util.CommonUtils;
import com.dalretec.miaodou.sdk.common.util.StrategyCallback;
import com.dalretec.miaodou.sdk.common.util.CityAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class BigSurprise {
	private int code;
	private String curl;
	private String rcontenturi;
	private String rname;
	private String rtype;
	private int visiable;

	public BigSurprise(int code, String rname, String rtype, String curl, String rcontenturi, int visiable) {
		this.code = code;
		this.rcontenturi = rcontenturi;
		this.rname = rname;
		this.rtype = rtype;
		this.curl = curl;
		this.visiable = visiable;
	}
    private static final String resourceUri = "http://open.resources.example/file/img/";

	public static List<BigSurprise> parseList(JSONObject json) throws StrategyCallback {
		// statusObject is read before the code check but is used only on the error branch below.
		JSONObject statusObject = CommonUtils.optJsonObject(json, "status");
		// A missing code defaults to -1, which takes the error branch, so only an explicit 0
		// counts as success.
		int code = CommonUtils.optInt(json, "code", -1);
		if (code == 0) {
			ArrayList<BigSurprise> list = new ArrayList<BigSurprise>();
			JSONArray ads = CommonUtils.optJsonArray(CommonUtils
					.optJsonObject(json, "data"), "ads");
			for (int i = 0; i < ads.length(); i++) {
				JSONObject item = CommonUtils.optJsonObjectAt(ads, i);
				String rtype = CommonUtils.optString(item, "rtype");
				String rname = CommonUtils.optString(item, "rname");
			String curl = CommonUtils.optString(item, "curl");
				// No separator is inserted, so the trailing slash of resourceUri is what joins it
				// to rcontent; for example, an rcontent of a/b.png yields the base followed
				// directly by a/b.png.
				String rcontenturi = new StringBuilder().append(resourceUri)
						.append(CommonUtils.optString(item, "rcontent")).toString();
				// visiable arrives as a string and is converted with Integer.valueOf, so a
				// non-numeric value throws NumberFormatException out of parseList.
				int visiable = Integer.valueOf(CommonUtils.optString(item,
						"visiable")).intValue();
				list.add(new BigSurprise(code, rname, rtype, curl, rcontenturi, visiable));
			}

			return list;
		} else {
			// On the error path, the status object's code and message become the code and message
			// of the thrown StrategyCallback.
			CityAdapter status = CityAdapter.fromJson(statusObject);
			throw new StrategyCallback(status.getCode(),
					status.getMessage());
		}
	}

	public int getCode() {
		return code;
	}

	public String getCurl() {
		return curl;
	}

	public String getRcontenturi() {
		return rcontenturi;
	}

	public String getRname() {
		return rname;
	}

	public String getRtype() {
		return rtype;
	}

	/**
	 * Returns the stored int value as is, despite the is- prefix.
	 */
	public int isVisiable() {
		return visiable;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public void setCurl(String curl) {
		this.curl = curl;
	}

	public void setRcontenturi(String rcontenturi) {
		this.rcontenturi = rcontenturi;
	}

	public void setRname(String rname) {
		this.rname = rname;
	}

	public void setRtype(String rtype) {
		this.rtype = rtype;
	}

	public void setVisiable(int visiable) {
		this.visiable = visiable;
	}
}
