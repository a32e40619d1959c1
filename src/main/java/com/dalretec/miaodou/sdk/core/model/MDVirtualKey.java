/*
 * Holds one virtual key as delivered by the server and derives the identifier used with it.
 * parseKeyList turns the bizobj array of a reply into keys, keeping only entries whose user_id
 * matches the caller's and copying JSON fields into differently named members (serial_num into id,
 * mac into address). getID2 turns the decimal id into eight uppercase hex characters and passes it
 * with the eight-character time to native code for the final identifier. getDBKey pads a value
 * with zeros to a length that MDNativeKeyUtil decides.
 */
package com.dalretec.miaodou.sdk.core.model;

import com.dalretec.miaodou.sdk.MiaodouNative;
import com.dalretec.miaodou.sdk.common.util.CommonUtils;
import com.dalretec.miaodou.sdk.common.util.MiaodLog;
import com.dalretec.miaodou.sdk.core.protocol.MDNativeKeyUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MDVirtualKey implements Serializable {
	/**
	 * These constants are the values of type that MDKeyProtocol.buildOpenCommand switches on to
	 * choose a codec.
	 */
	public static final int BLE_TYPE_CJ = 3;
	public static final int BLE_TYPE_CSR = 5;
	public static final int BLE_TYPE_NONE = 0;
	public static final int BLE_TYPE_NRF_C = 4;
	public static final int BLE_TYPE_NRF_H = 6;
	public static final String TAG = "MDVirtualKey";
	private static final long serialVersionUID = 8933115158454682238L;

	/**
	 * Appends as many zeros as MDNativeKeyUtil.getPaddingLength reports for value; that count must
	 * not exceed the length of the zero string, or substring throws.
	 */
	public static String getDBKey(String value) {
		return new StringBuilder().append(value)
				.append("0000000000000000000000000000000000000000000000000".substring(
						0, MDNativeKeyUtil.getPaddingLength(value))).toString();
	}

	private byte[] getNativeID2(String hid, String time) {
		return MiaodouNative.getNativeID2(hid, time);
	}

	/**
	 * Converts a decimal string to exactly eight uppercase hex characters: "255" gives ff, padded
	 * to 000000FF, and "-1" gives FFFFFFFF. Non-numeric input, or a number outside int range,
	 * yields an empty string, which getID2 rejects.
	 */
	private static String makeO2Hid(String value) {
		String result = "00000000";
		int length = value.length();
		String hex;
		try {
			int number = Integer.valueOf(value).intValue();
			hex = Integer.toHexString(number);
			result = "00000000".substring(0, 8 - hex.length());
			result = (new StringBuilder(String.valueOf(result))).append(hex).toString();
			result = result.toUpperCase();
		} catch (Exception e) {
			result = "";
		}
		return result;
	}

	public static List<MDVirtualKey> parseKeyList(String userId, JSONObject json) {
		ArrayList<MDVirtualKey> list = new ArrayList<MDVirtualKey>();
		JSONArray array = CommonUtils.optJsonArray(json, "bizobj");
		for (int i = 0; i < array.length(); i++) {
			JSONObject item = CommonUtils.optJsonObjectAt(array, i);
			MiaodLog.info("MDVirtualKey", "Get Json array form server");
			String keyUserId = CommonUtils.optString(item, "user_id");
			// Entries belonging to other users are skipped; userId must be non-null, since equals
			// is called on it.
			if (!userId.equals(keyUserId)) {
				continue;
			}
			MDVirtualKey key = new MDVirtualKey();
			key.id = CommonUtils.optString(item, "serial_num");
			key.time = CommonUtils.optString(item, "validity");
			key.server_ssid = CommonUtils.optString(item, "ssid");
			key.server_id = CommonUtils.optString(item, "lock_validity");
			key.dataPassword = CommonUtils.optString(item, "private_key");
			key.id2 = CommonUtils.optString(item, "serial_nums");
			key.address = CommonUtils.optString(item, "mac");
			key.open_password2 = CommonUtils.optString(item, "open_pwd");
			key.name = CommonUtils.optString(item, "lock_name");
			key.pid = CommonUtils.optString(item, "pid");
			// The value read here decides which OpenCommandCodec variant MDKeyProtocol builds for
			// this key.
			key.type = CommonUtils.optIntZero(item, "key_type");
			int status = CommonUtils.optIntZero(item, "status");
			// Only a status of exactly 1 marks the key invalid; any other value leaves it valid.
			if(status == 1) key.invalid = true;
			else key.invalid = false;
			list.add(key);
		}

		return list;
	}

	public String address;
	public String appKey;

	public String appPackage;

	public String community;

	public String dataPassword;

	public String id;

	public String id2;

	public boolean isChecked;

	public String name;

	public boolean openNoPassword;

	public String open_password2;

	public String userId;

	public String pid;

	public String server_id;

	public String server_ssid;

	public String time;

	public int type;

	public boolean invalid;

	/**
	 * A new key starts unchecked, valid, and with openNoPassword set to true.
	 */
	public MDVirtualKey() {
		isChecked = false;
		openNoPassword = true;
		invalid = false;
	}

	/**
	 * Returns an empty string unless the hex form of id and time are both exactly eight characters
	 * and the native call returns bytes. Those bytes are decoded with the platform default
	 * charset. Example: id "255" gives 000000FF, which passes the length check when time also has
	 * eight characters.
	 */
	public String getID2() {
		String hid = makeO2Hid(id);
		if (!CommonUtils.isNotBlank(hid)
				|| hid.length() != 8
				|| !CommonUtils.isNotBlank(time)
				|| time.length() != 8) {
			hid = "";
		} else {
			byte nativeId[] = getNativeID2(hid, time);
			if (nativeId != null) {
				hid = new String(nativeId);
				return hid;
			}
			hid = "";
		}
		return hid;
	}

}
