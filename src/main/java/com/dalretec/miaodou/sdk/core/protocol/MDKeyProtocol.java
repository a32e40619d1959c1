/*
 * Builds the open command sent to a key device and interprets the device's reply. buildOpenCommand
 * hashes server_id joined with id2, encodes server_ssid, and uses an OpenCommandCodec chosen by
 * the key type to produce the command bytes. parseResponse first tries native decoding; when that
 * yields nothing, it scans the hex of the raw reply for fixed markers and records in responseValid
 * whether the reply had the expected shape. One lazily created instance is shared, so
 * responseValid reflects the latest fallback parse by any caller.
 */
package com.dalretec.miaodou.sdk.core.protocol;

import android.util.Log;

import com.dalretec.miaodou.sdk.MiaodouNative;
import com.dalretec.miaodou.sdk.common.util.CommonUtils;
import com.dalretec.miaodou.sdk.common.util.KeyCodec;
import com.dalretec.miaodou.sdk.common.util.MiaodLog;
import com.dalretec.miaodou.sdk.common.util.KeyHashUtils;
import com.dalretec.miaodou.sdk.core.codec.OpenCommandCodec;
import com.dalretec.miaodou.sdk.core.model.MDVirtualKey;

public class MDKeyProtocol {
	private static MDKeyProtocol instance = null;
	/**
	 * Set only on the fallback path of parseResponse; a successful native decode leaves the
	 * previous value untouched.
	 */
	private boolean responseValid = false;

	// Result markers looked for in a raw device response
	private String resultZeroPattern = "30000000000000000000000000000000";
	private String resultSevenPattern = "37000000000000000000000000000000";
	private String resultTwoPattern = "32000000000000000000000000000000";

	private MDKeyProtocol() {

	}

	/**
	 * Creates the single instance on first call and returns that same instance afterwards.
	 */
	public static MDKeyProtocol getInstance() {
		if (instance == null)
			instance = new MDKeyProtocol();
		return instance;
	}

	private byte[] parseNativeOpenData(byte[] data, int length, String ssid,
											 String command, String password) {
		return MiaodouNative.parseNativeOpenData(data, length, ssid, command, password);
	}

	public byte[] buildOpenCommand(MDVirtualKey key, String null_str_ret,
								   long currentMills) {
		MiaodLog.info("KeyProtocol",
						new StringBuilder().append("key.server_id: ").append(key.server_id)
								.append(" key.id2: ").append(key.id2).toString());
		// String.valueOf and append turn a null server_id or id2 into the text null rather than
		// throwing.
		String hashedId = KeyHashUtils.hash((new StringBuilder(String
				.valueOf(key.server_id))).append(key.id2).toString());
		MiaodLog.info("KeyProtocol",
						new StringBuilder().append("server_ssid: ").append(key.server_ssid)
								.toString());

		String encodedSsid = KeyCodec.encode(key.server_ssid);

		OpenCommandCodec codec = null;
		// Only the CJ and NONE types get a codec with the flag false; CSR, both NRF types and any
		// unknown type get true.
		switch (key.type) {
		case MDVirtualKey.BLE_TYPE_CJ:
		case MDVirtualKey.BLE_TYPE_NONE:
			codec = new OpenCommandCodec(KeyCodec.getKey(), encodedSsid, false);
			break;
		case MDVirtualKey.BLE_TYPE_CSR:
			codec = new OpenCommandCodec(KeyCodec.getKey(), encodedSsid, true);
			break;
		case MDVirtualKey.BLE_TYPE_NRF_C:
		case MDVirtualKey.BLE_TYPE_NRF_H:
		default:
			codec = new OpenCommandCodec(KeyCodec.getKey(), encodedSsid, true);
			break;
		}

		byte command[] = codec.buildCommand(hashedId, key.id2,
				key.time, key.dataPassword, null_str_ret,
				currentMills);

		return command;
	}

	public boolean isResponseValid() {
		return responseValid;
	}

	/**
	 * Clears bytes 1 and 2 of the caller's array in place, so the response needs at least three
	 * bytes and is changed for the caller. Because byte 1 is zeroed, the fallback check in
	 * parseResponse then depends only on the reply being 17 bytes long. Parses with command 1C,
	 * the key's ssid and its data password, and returns the first character of a non-blank result,
	 * or null.
	 */
	public String parseKeyResult(byte response[], MDVirtualKey key) {
		 response[1] = 0;
		 response[2] = 0;
		String result = parseResponse(response, key.server_ssid, "1C", key.dataPassword);
		if (CommonUtils.isNotBlank(result)) {
			result = result.substring(0, 1);
			return result;
		}
		Log.e("KeyProtocol", "string err");
		return null;
	}

	public String parseResponse(byte response[], String ssid, String command, String password) {

		if (response == null) {
			MiaodLog.error("KeyProtocol", "target device response null");
			return null;
		}

		MiaodLog.info("KeyProtocol",
						new StringBuilder().append("Parse data: ")
								.append(CommonUtils.bytesToHex(response)).toString());

		// Native decoding is tried first, and its bytes are returned as a string in the platform
		// default charset.
		byte parsed[] = parseNativeOpenData(response, response.length, ssid, command, password);
		if (parsed != null) {
			String result = new String(parsed);
			MiaodLog.debug("KeyProtocol",
					(new StringBuilder("NativeParseOpenData = |")).append(result)
							.append("|").toString());
			return result;
		} else {

			MiaodLog.info("KeyProtocol",
					"parseNativeOpenData got null response");

			// Hex characters 2 and 3 encode the second byte, and 34 hex characters mean a 17-byte
			// reply; responseValid is true only when both conditions hold.
			String hex = CommonUtils.bytesToHex(response);
			String secondByte = hex.substring(2, 4);
			if ("00".equals(secondByte) && hex.length() == 34)
				responseValid = true;
			else
				responseValid = false;

			// Markers are checked in the order 7, 0, 2, so a reply containing more than one marker
			// returns the first in that order. A match may start at any character offset, not only
			// at a byte boundary.
			if (hex.contains(resultSevenPattern))
				return "7";
			if (hex.contains(resultZeroPattern))
				return "0";
			if (hex.contains(resultTwoPattern))
				return "2";
		}

		// Reached when native decoding fails and no marker is found.
		return null;
	}

	/**
	 * Produces lowercase hex with two digits per byte: {0x0A, 0xFF} gives 0aff. Null or empty
	 * input returns null rather than an empty string.
	 */
	public static String toHexString(byte[] bytes) {
		StringBuilder builder = new StringBuilder("");
		if ((bytes == null) || (bytes.length <= 0)) {
			return null;
		}
		// The loop ends only through the return, once every byte has been appended.
		for (int i = 0;; ++i) {
			if (i >= bytes.length) {
				return builder.toString();
			}
			String hex = Integer.toHexString(0xFF & bytes[i]);
			if (hex.length() < 2) {
				builder.append(0);
			}
			builder.append(hex);
		}
	}
}
