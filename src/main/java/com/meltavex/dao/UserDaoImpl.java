package com.meltavex.dao;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.meltavex.model.user.User;
import com.meltavex.model.user.UserDao;
import com.meltavex.util.SharedPrefUtil;
import com.meltavex.util.StringUtil;

/**
 * The users of this device, each kept as JSON under its id; a visitor without an account is kept
 * under the empty id, with the community it chose.
 */
public class UserDaoImpl implements UserDao {

	private final Gson gson = new Gson();

	private static SharedPreferences prefs() {
		return SharedPrefUtil.getSharedPrefe("users");
	}

	private static String key(String id) {
		return StringUtil.isNull(id) ? "" : id;
	}

	@Override
	public User getUserById(String id) {
		String json = prefs().getString(key(id), null);
		return json == null ? null : gson.fromJson(json, User.class);
	}

	@Override
	public boolean saveUser(User user) {
		if (user == null) {
			return false;
		}
		return prefs().edit().putString(key(user.getUser_id()), gson.toJson(user)).commit();
	}

	@Override
	public boolean updateUser(User user) {
		return saveUser(user);
	}

	@Override
	public boolean isExists(String phone) {
		for (Object json : prefs().getAll().values()) {
			User user = gson.fromJson((String) json, User.class);
			if (phone != null && phone.equals(user.getPhone())) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean cleanUser(String userId) {
		return prefs().edit().remove(key(userId)).commit();
	}
}
