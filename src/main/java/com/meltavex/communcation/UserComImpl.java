/*
 * Sends each account call as a form post to Const.EXEC_URL. The action name goes in field "A" and
 * the parameters, as one JSON object, in "P"; a call with files goes as multipart instead. Every
 * reply passes through GetResultFromJsonRespons, so a refusal surfaces as a CsqException and the
 * boolean calls return true only when no exception was thrown.
 */
package com.meltavex.communcation;

import com.meltavex.constants.Const;
import com.meltavex.exception.CsqException;
import com.meltavex.model.user.User;
import com.meltavex.model.user.UserCom;
import com.meltavex.util.StringUtil;
import com.meltavex.util.TelePhoneInfoUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The account calls, as form actions on the community server; a reply's Data is the user, or
 * nothing for the calls that only succeed or fail. A login names the device (D), so the server
 * can ask for a check by SMS on a new one.
 */
public class UserComImpl extends AbstractCom implements UserCom {

	/**
	 * The files list decides the encoding: null gives a URL-encoded form post, while any list,
	 * even an empty one, gives a multipart post.
	 */
	private String post(String action, Map<String, Object> params, List<String> files) throws CsqException {
		JSONObject json = new JSONObject();
		try {
			for (Map.Entry<String, Object> entry : params.entrySet()) {
				json.put(entry.getKey(), entry.getValue());
			}
		} catch (JSONException e) {
		}
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		pairs.add(new BasicNameValuePair("A", action));
		pairs.add(new BasicNameValuePair("P", json.toString()));
		// The web client appends the signed-in user's id to these fields on its own.
		String result = files == null ? webClient.doPost(Const.EXEC_URL, pairs)
				: webClient.doPost(Const.EXEC_URL, pairs, files);
		return GetResultFromJsonRespons(result);
	}

	/**
	 * Arguments alternate key and value: params("phone", "138", "code", "9") gives {phone=138,
	 * code=9}. An odd count throws ArrayIndexOutOfBoundsException, and a key that is not a String
	 * throws ClassCastException.
	 */
	private static Map<String, Object> params(Object... keysAndValues) {
		Map<String, Object> map = new HashMap<String, Object>();
		for (int i = 0; i < keysAndValues.length; i += 2) {
			map.put((String) keysAndValues[i], keysAndValues[i + 1]);
		}
		return map;
	}

	private User user(String data) {
		// An empty or missing Data gives null rather than a user.
		return StringUtil.isNull(data) ? null : gson.fromJson(data, User.class);
	}

	@Override
	public User login(String account, String pwd) throws CsqException {
		// The device id goes with the credentials as "D", so the server can tell which device is
		// signing in.
		return user(post("login", params("phone", account, "pass_word", pwd, "D", TelePhoneInfoUtil.getDeviceId()), null));
	}

	@Override
	public boolean logout(String token) throws CsqException {
		post("logout", params("user_id", token), null);
		return true;
	}

	@Override
	public String getValidCode(String phone) throws CsqException {
		// The reply's Data text is returned as it is.
		return post("get_valid_code", params("phone", phone), null);
	}

	@Override
	public User valideUser(String phone, String code, String pwd) throws CsqException {
		return user(post("valide_user", params("phone", phone, "code", code, "pass_word", pwd), null));
	}

	@Override
	public boolean bindUser(String bid, String cid, String userId) throws CsqException {
		post("bind_user", params("bid", bid, "cid", cid, "user_id", userId), null);
		return true;
	}

	@Override
	public boolean isValidCode(String phone, String code) throws CsqException {
		post("is_valid_code", params("phone", phone, "code", code), null);
		return true;
	}

	@Override
	public boolean modifyUserPwd(String code, String newPwd, String phone) throws CsqException {
		post("modify_user_pwd", params("phone", phone, "code", code, "pass_word", newPwd), null);
		return true;
	}

	@Override
	public boolean modifyUserInfo(User user) throws CsqException {
		// The user is serialized to JSON text and sent as one string value inside P.
		post("modify_user_info", params("user", gson.toJson(user)), null);
		return true;
	}

	@Override
	public boolean isValidCodeAfterAnotherDeviceLogin(String phone, String code, String deviceToken)
			throws CsqException {
		post("is_valid_code_after_another_device_login",
				params("phone", phone, "code", code, "device_token", deviceToken, "D", TelePhoneInfoUtil.getDeviceId()), null);
		return true;
	}

	@Override
	public User getUserById(String userId, String rKey, String sKey) throws CsqException {
		return user(post("get_user_by_id", params("user_id", userId, "r_key", rKey, "s_key", sKey), null));
	}

	@Override
	public void setDeviceToken(String userid, String deviceToken) throws CsqException {
		post("set_device_token", params("user_id", userid, "device_token", deviceToken), null);
	}

	@Override
	public boolean setAdvice(String phone, String content, String communityId, String name, List<String> path)
			throws CsqException {
		// A null path becomes an empty list, so this call is always multipart, even with no
		// pictures.
		post("set_advice", params("phone", phone, "content", content, "community_id", communityId, "name", name),
				path == null ? new ArrayList<String>() : path);
		return true;
	}

	@Override
	public User editUserInfo(HashMap<String, String> map) throws CsqException {
		// A new avatar is a local picture: it goes up as the file, not as a path.
		HashMap<String, Object> changes = new HashMap<String, Object>(map);
		// With no "head_pic" entry no file list is passed, and the call goes as a plain form post.
		Object headPic = changes.remove("head_pic");
		return user(post("edit_user_info", changes,
				headPic == null ? null : Collections.singletonList(String.valueOf(headPic))));
	}
}
