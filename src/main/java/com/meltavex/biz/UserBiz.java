/*
 * Wraps the user-related server calls (userCom) and the local user store (dao), keeping the
 * current user cached in the field u while its id is persisted through SharedPrefUtil. The
 * constructor gets both collaborators from CsqManger and then loads the cached user from the
 * stored id. Login, validation and getUserInfo fetch a user from the server and may carry the
 * previously selected space over, downgraded to "tourist". They then save the user locally, and
 * login and getUserInfo register the push device token on a background thread. Query helpers
 * filter the cached user's houses and vehicles by the selected space's community, and identity
 * strings decide visitor and door permissions.
 */
package com.meltavex.biz;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.meltavex.exception.CsqException;
import com.meltavex.manger.CsqManger;
import com.meltavex.model.space.UserSpace;
import com.meltavex.model.user.User;
import com.meltavex.model.user.UserCom;
import com.meltavex.model.user.UserDao;
import com.meltavex.model.vehicle.Vehicle;
import com.meltavex.owner.MainApplication;
import com.meltavex.util.AppUtils;
import com.meltavex.util.CsqThreadFactory;
import com.meltavex.util.MD5;
import com.meltavex.util.SharedPrefUtil;
import com.meltavex.util.StringUtil;
import com.meltavex.view.GestureLockActity;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengRegistrar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

/**
 * @ClassName: UserBiz
 * @Description: 用户接口调用类的封装
 */
public class UserBiz {

	/**
	 * 当前用户
	 */
	private User u;

	/*** 获取当前小区的车位信息 */
	public ArrayList<Vehicle> getCurrentCommuntityVehicle() {
		// Returns null rather than an empty list when there is no user or no vehicle, so callers
		// must check for null.
		ArrayList<Vehicle> current_vehicles = null;
		if (u == null)
			return current_vehicles;
		ArrayList<Vehicle> vehicles = u.getCar_data();
		if (vehicles == null || vehicles.isEmpty())
			return current_vehicles;
		current_vehicles = new ArrayList<Vehicle>();

		// Matches on smallareacode: with cars in communities A and B and a selected space coded A,
		// only the A cars are returned.
		for (int i = 0; i < vehicles.size(); i++) {
			// Without a selected space no car matches the current community.
			if (u.getUserSpace() != null && u.getUserSpace().getSmallareacode()
					.equals(vehicles.get(i).getSmallareacode()))
				current_vehicles.add(vehicles.get(i));
		}

		return current_vehicles;
	}

	/**
	 * 获取当前小区的房間信息
	 * 
	 * @return
	 */
	public ArrayList<UserSpace> getCurrentCommuntityHouses() {
		// Houses are matched on pksmallarea, the same field getCurrentCommunityId reads, not on
		// smallareacode as vehicles are.
		ArrayList<UserSpace> currentSpaces = null;
		if (u == null)
			return null;
		ArrayList<UserSpace> spaces = u.getHouse_data();
		String cid = getCurrentCommunityId();
		if (spaces == null || spaces.isEmpty())
			return currentSpaces;
		currentSpaces = new ArrayList<UserSpace>();

		for (int i = 0; i < spaces.size(); i++) {
			UserSpace userSpace = spaces.get(i);
			// With no selected space cid is null, so equals is false for every house and the
			// result is an empty list.
			if (userSpace.getPksmallarea().equals(cid))
				currentSpaces.add(userSpace);
		}

		return currentSpaces;
	}

	/** 获取当前小区的月租車位 */
	public List<Vehicle> getCurrentMonthVehicle() {
		ArrayList<Vehicle> current_vehicles = getCurrentCommuntityVehicle();
		ArrayList<Vehicle> monthVehicle = null;
		if (current_vehicles == null || current_vehicles.isEmpty())
			return monthVehicle;
		monthVehicle = new ArrayList<Vehicle>();
		for (int i = 0; i < current_vehicles.size(); i++) {
			// A vehicle counts as monthly when its carport is empty by StringUtil.isNull, after
			// the community filter above.
			if (StringUtil.isNull(current_vehicles.get(i).getCarport()))
				monthVehicle.add(current_vehicles.get(i));
		}
		return monthVehicle;
	}

	private UserDao dao;

	private UserCom userCom;

	/**
	 * Collaborators must be assigned before getCurrentUser runs, because it reads through dao.
	 */
	public UserBiz() {
		userCom = (UserCom) CsqManger.getInstance().get(CsqManger.Type.USERCOM);
		dao = (UserDao) CsqManger.getInstance().get(CsqManger.Type.USERDAO);
		u = getCurrentUser();
	}

	/**
	 * Caches the user and stores its id only when the dao save succeeds; a null user returns false
	 * and changes nothing.
	 */
	private boolean saveUser(User u) {
		boolean isSuccess = false;
		if (u == null) {
			return false;
		}
		if (dao.saveUser(u)) {
			this.u = u;
			SharedPrefUtil.putUserID(u.getUser_id());
			isSuccess = true;
		}
		return isSuccess;
	}

	public boolean updateUser(User u) {
		boolean isSuccess = false;
		if (u != null) {
			isSuccess = dao.updateUser(u);
			if (isSuccess) {
				// Normalising a null id to "" keeps the equalsIgnoreCase call below from failing.
				if (u.getUser_id() == null)
					u.setUser_id("");
				if (this.u == null) {
					this.u = u;
				} else if (u.getUser_id().equalsIgnoreCase(this.u.getUser_id())) {
					// On an id match the cache is re-read from dao, so it mirrors the stored
					// record; a different user's update leaves the cache alone.
					this.u = getUserById(u.getUser_id());
				}
				AppUtils.resetTags();

			}
		} else if (this.u == null || StringUtil.isNull(this.u.getUser_id())) {
			// Reached only with a null argument, and clears the cache only when none is held or it
			// has no id; returns false.
			this.u = u;
			AppUtils.resetTags();
		}
		return isSuccess;
	}

	public User login(String Mobile, String Pwd) throws CsqException {

		User u = userCom.login(Mobile, Pwd);
		if (null != u && !StringUtil.isNull(u.getUser_id())) {
			// If the server user has no space, the stored copy's space is reused with id cleared,
			// key_accredit 2 and identity "tourist"; the object is changed in place.
			User uT = getUserById(u.getUser_id());
			if (uT != null && uT.getUserSpace() != null
					&& u.getUserSpace() == null) {
				UserSpace userSpace = uT.getUserSpace();
				userSpace.setId(null);
				userSpace.setKey_accredit(2);
				userSpace.setIdentity("tourist");
				u.setUserSpace(userSpace);
			}
			// Runs only when the stored copy supplied no space, because the block above leaves u
			// with one.
			if (this.u != null && this.u.getUserSpace() != null
					&& u.getUserSpace() == null) {

				UserSpace userSpace = this.u.getUserSpace();
				userSpace.setId(null);
				userSpace.setKey_accredit(2);
				userSpace.setIdentity("tourist");
				u.setUserSpace(userSpace);
			}

			saveUser(u);
			// Token registration runs on the executor only when is_validation is not 1, and reads
			// the id from preferences, which saveUser has just written.
			if (u.getIs_validation() != 1) {
				CsqThreadFactory.getExecutorService().execute(new Runnable() {

					@Override
					public void run() {
						if (getCurrentUserID() != null)
							setDevice(
									getCurrentUserID(),
									UmengRegistrar.getRegistrationId(MainApplication
											.getInstance()));

					}
				});
			}
		}
		// Tags are reset even when the server returned null or a user without an id.
		AppUtils.resetTags();
		return u;
	}

	private void setCurrentUser(User u) {
		// A null user stores "" as the id; the dao save result is ignored.
		SharedPrefUtil.putUserID(u == null ? "" : u.getUser_id());
		this.u = u;
		if (u != null)
			dao.saveUser(u);

	}

	public void clearCurrentUser() {
		setCurrentUser(null);
	}

	/**
	 * 获取当前用户信息
	 */
	public User getCurrentUser() {
		// Loads lazily from the stored id; if the lookup yields null, each later call tries again.
		if (this.u == null) {
			String userID = SharedPrefUtil.getUserID();
			u = getUserById(userID);
		}
		return u;
	}

	/**
	 * 获取当前用户userID
	 * 
	 * @return
	 */
	public String getCurrentUserID() {
		// Reads preferences, not the cached user.
		return SharedPrefUtil.getUserID();
	}

	/**
	 * 获取本地用户信息
	 * 
	 * @param userId
	 * @return
	 */
	public User getUserById(String userId) {
		return dao.getUserById(userId);
	}

	/**
	 * 获取服务端用户信息
	 * 
	 * @return
	 */
	public User getUserInfo() {
		final User u = getCurrentUser();
		if (u != null) {
			// The request is signed as MD5 of a fresh random key concatenated with the user's key,
			// and both the key and digest are sent.
			final String rKey = UUID.randomUUID().toString();
			try {
				UserSpace userSpace = u.getUserSpace();

				// Users without an id are never sent to the server.
				if (StringUtil.isNull(u.getUser_id())) {
					AppUtils.resetTags();
					return u;
				}
				User user = userCom.getUserById(u.getUser_id(), rKey,
						MD5.getMD5(rKey + u.getKey()));
				if (user == null) {
					AppUtils.resetTags();
					return u;
				}
				// When the server has no house list, the local space is kept but downgraded to
				// "tourist" with its id cleared.
				if (user != null && user.getHouse_data() == null) {
					if (userSpace != null) {
						userSpace.setId(null);
						userSpace
								.setKey_accredit(2);
						userSpace.setIdentity("tourist");

					}
					user.setUserSpace(userSpace);
				} else if (user != null && userSpace != null
						&& user.getHouse_data() != null) {
					// Finds the server house matching the local selection. If the selection has
					// only a community, the first house in that community wins; otherwise the
					// house ids must be equal. Null entries are skipped.
					boolean hasChange = false;
					toFor: {
						for (UserSpace userSpace2 : user.getHouse_data()) {
							if (userSpace2 != null) {
								if (StringUtil.isNull(userSpace.getHouse_id())
										&& !StringUtil.isNull(userSpace
												.getPksmallarea())) {
									if (!userSpace.getPksmallarea().equals(
											userSpace2.getPksmallarea()))
										continue;
									hasChange = true;
									userSpace = userSpace2;

								} else {
									if (StringUtil.isNull(userSpace
											.getHouse_id())
											|| !userSpace.getHouse_id().equals(
													userSpace2.getHouse_id()))
										continue;
									hasChange = true;
									userSpace = userSpace2;

								}
								break toFor;
							}
						}

					}
					// No match clears the selection: a local house H1 against server houses H2 and
					// H3 leaves userSpace null.
					if (!hasChange && userSpace != null) {
						userSpace = null;
					}
				}
				user.setUserSpace(userSpace);
				// updateUser then setCurrentUser, so the record is saved twice and the id is
				// persisted.
				updateUser(user);
				setCurrentUser(user);
				CsqThreadFactory.getExecutorService().execute(new Runnable() {

					@Override
					public void run() {

						if (getCurrentUserID() != null)
							setDevice(
									getCurrentUserID(),
									UmengRegistrar.getRegistrationId(MainApplication
											.getInstance()));

					}
				});

				AppUtils.resetTags();
				return user;

			} catch (CsqException e) {

				// On a server error the cached local user is returned after tags are reset.
				e.printStackTrace();
			}
			AppUtils.resetTags();
		}
		return u;
	}

	@SuppressWarnings("deprecation")
	public void logout(String userId) throws CsqException {
		// The stored record is only used to stop push; the current user is cleared even if none is
		// found.
		User user = dao.getUserById(userId);
		if (user != null) {
			AppUtils.stopPush(user);
		}
		setCurrentUser(null);
	}

	/**
	 * 用户验证
	 * 
	 * @param Mobile
	 * @param code
	 * @param pwd
	 * @return
	 * @throws CsqException
	 */
	public User valideUser(String Mobile, String code, String pwd)
			throws CsqException {
		User u = userCom.valideUser(Mobile, code, pwd);
		if (u != null) {

			// Only a space without an id is carried over when the server has no houses, and only
			// its identity is changed.
			if ((u.getHouse_data() == null || u.getHouse_data().isEmpty())
					&& this.u != null && this.u.getUserSpace() != null
					&& StringUtil.isNull(this.u.getUserSpace().getId())) {
				UserSpace space = this.u.getUserSpace();
				space.setIdentity("tourist");
				u.setUserSpace(space);

			}
			setCurrentUser(u);

		}

		return u;

	}

	/**
	 * 按用户ID获取本地用户信息
	 * 
	 * @param userId
	 * @return
	 * @throws CsqException
	 */

	public User getUserByIdFromServer(String userId, String rKey, String sKey)
			throws CsqException {
		// Reads the local store only; rKey and sKey are not passed on.
		return dao.getUserById(userId);
	}

	/**
	 * 获取验证码
	 * 
	 * @param Mobile
	 * @return
	 * @throws CsqException
	 */
	public String getValidCode(String Mobile) throws CsqException {
		return userCom.getValidCode(Mobile);
	}

	/**
	 * 绑定用户
	 * 
	 * @param bid
	 * @param cid
	 * @param userId
	 * @return
	 * @throws CsqException
	 */
	public boolean bindUser(String bid, String cid, String userId)
			throws CsqException {

		return userCom.bindUser(bid, cid, userId);

	}

	/**
	 * 修改用户密码
	 * 
	 * @param code
	 * @param newPwd
	 * @param mobile
	 * @return
	 * @throws CsqException
	 */
	public boolean modifyUserPwd(String code, String newPwd, String mobile)
			throws CsqException {

		return userCom.modifyUserPwd(code, newPwd, mobile);

	}

	/**
	 * 建议反馈
	 * 
	 * @param phone
	 * @param content
	 * @param community_id
	 * @param name
	 * @param files
	 * @return
	 * @throws CsqException
	 */
	public boolean setAdvice(String phone, String content, String community_id,
			String name, List<String> files) throws CsqException {
		return userCom.setAdvice(phone, content, community_id, name, files);
	}

	/**
	 * 编辑用戶信息
	 * 
	 * @param changes
	 *            用户信息<KEY,值>
	 * @return
	 * @throws CsqException
	 */
	public User editUserInfo(HashMap<String, String> changes)
			throws CsqException {

		// The server returns the edited user, and the local copy is updated only when it is
		// non-null.
		User u = userCom.editUserInfo(changes);

		if (u != null) {
			updateUser(u);
		}
		return u;
	}

	/**
	 * 验证是否合法
	 * 
	 * @param Mobile
	 * @param code
	 * @return
	 * @throws CsqException
	 */
	public boolean isValidCode(String Mobile, String code) throws CsqException {

		return userCom.isValidCode(Mobile, code);

	}

	/**
	 * 验证是否合法
	 * 
	 * @param Mobile
	 * @param code
	 * @return
	 * @throws CsqException
	 */
	public boolean isValidCodeAfterAnotherDeviceLogin(String Mobile, String code)
			throws CsqException {

		// The push token from PushAgent goes with the validation call; if it is empty, the token
		// is registered later in the background instead.
		String mPushToken = PushAgent.getInstance(MainApplication.getInstance())
				.getRegistrationId();
		userCom.isValidCodeAfterAnotherDeviceLogin(Mobile, code, mPushToken);
		if (StringUtil.isNull(mPushToken))
			CsqThreadFactory.getExecutorService().execute(new Runnable() {

				@Override
				public void run() {

					if (getCurrentUserID() != null)
						setDevice(
								getCurrentUserID(),
								UmengRegistrar.getRegistrationId(MainApplication
										.getInstance()));

				}
			});
		User u = getCurrentUser();
		if (u == null) {
			// Validation needs a current user; without one a CsqException is thrown.
			throw new CsqException(113);
		}
		if (u != null || u.getIs_validation() == 1) {

			// The user is marked with is_validation 2 and written both as current user and through
			// updateUser.
			u.setIs_validation(2);
			setCurrentUser(u);
			updateUser(u);
		}
		return true;

	}

	/**
	 * 更新当前用户信息到服务器
	 * 
	 * @param u
	 * @throws CsqException
	 */
	public void modifyUserInfo(User u) throws CsqException {
		// The local record changes only after the server reports success.
		if (userCom.modifyUserInfo(u)) {
			updateUser(u);
		}
	}

	/**
	 * 设置手势密码
	 */
	public void openGestureLock() {
		// A stored gesture value for this user decides whether GestureLockActity is also told to
		// set a new lock through SETLOCK.
		if (!isGestureLockOpen()) {
			// 0: 尚未设置过手势密码，1: 已设置过
			int changeType = StringUtil.isNull(SharedPrefUtil
					.getSharedPrefe("GestureLock").getString(getCurrentUserID(),
							"")) ? 0
					: 1;
			Intent intent = new Intent(MainApplication.getInstance(),
					GestureLockActity.class);
			if (changeType == 0) {
				intent.putExtra("SETLOCK", true);
			}
			// Opening passes CHANGELOCKSTATUS 1, and closeGestureLock passes 2.
			intent.putExtra("CHANGELOCKSTATUS",
					1);
			// NEW_TASK is required because the activity is started from the application context.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			MainApplication.getInstance().startActivity(intent);
		}
	}

	public boolean isGestureLockOpen() {
		SharedPreferences preferences = SharedPrefUtil
				.getSharedPrefe("GestureLockSettingstate");
		// The flag is stored per user id and reads false when unset.
		return preferences.getBoolean(getCurrentUserID(), false);
	}

	public boolean setGestureLock(boolean sign) {
		SharedPreferences preferences = SharedPrefUtil
				.getSharedPrefe("GestureLockSettingstate");
		Editor edit = preferences.edit();
		// commit writes synchronously and returns whether the write succeeded.
		return edit.putBoolean(getCurrentUserID(), sign).commit();
	}

	/**
	 * 关闭手势密码
	 */
	public void closeGestureLock() {
		Intent intent = new Intent(MainApplication.getInstance(),
				GestureLockActity.class);
		intent.putExtra("CHANGELOCKSTATUS",
				2);

		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		MainApplication.getInstance().startActivity(intent);
	}

	public UserSpace getCurrentSpace() {

		if (u != null && u.getUserSpace() != null)
			return u.getUserSpace();
		return null;
	}

	public String getCurrentCommunityId() {
		if (u != null && u.getUserSpace() != null)
			return u.getUserSpace().getPksmallarea();
		return null;
	}

	public void cleanUser(String userId) {
		// Clears the current user only for a matching id; the stored record is removed in either
		// case.
		if (userId != null && userId.equals(getCurrentUserID()))
			setCurrentUser(null);
		dao.cleanUser(userId);

	}

	/**
	 * 获取当前小区编码
	 * 
	 * @return
	 */

	public String getCurrentCommunityCode() {
		if (u != null && u.getUserSpace() != null)
			return u.getUserSpace().getSmallareacode();
		return null;
	}

	public String getCurrentCommunityName() {
		if (u != null && u.getUserSpace() != null)
			return u.getUserSpace().getCommunity_name();
		return null;
	}

	/**
	 * A visitor means no user, no selected space, an empty identity, or "visitor" or "tourist".
	 */
	public boolean isVistor() {
		return (u == null
				|| u.getUserSpace() == null
				|| StringUtil.isNull(getCurrentSpace().getIdentity())
				|| "visitor".equals(getCurrentSpace().getIdentity()) || "tourist"
					.equals(getCurrentSpace().getIdentity()));

	}

	public boolean canOpenDoor() {
		// Doors open for visitor, folk, owner or tenant identities; "tourist" is excluded.
		return (u != null && u.getUserSpace() != null && ("visitor"
				.equals(getCurrentSpace().getIdentity())
				|| "folk".equals(getCurrentSpace().getIdentity())
				|| "owner".equals(getCurrentSpace().getIdentity())
				|| "tenant"
						.equals(getCurrentSpace().getIdentity()) || "owner"
					.equals(getCurrentSpace().getIdentity())));

	}

	public boolean canLockCar() {
		// Needs at least one car overall and at least one in the selected community.
		if (u == null || u.getCar_data() == null
				|| u.getCar_data().size() < 1) {
			return false;
		}
		List<Vehicle> vehicles = getCurrentCommuntityVehicle();
		if (vehicles == null || vehicles.size() < 1) {
			return false;

		} else
			return true;

	}
	/**
	 * 判斷是否是业主，结合所有小区匹配
	 * @return
	 */
	public boolean isOwnerJudegeByAllSpace(){
		// Checks every house, not only the selected space.
		if (u == null || u.getHouse_data()==null || u.getHouse_data().isEmpty()) {
			return false;
		}
		for (UserSpace userSpace : u.getHouse_data()) {
			if("owner".equals(userSpace.getIdentity()))
				return true;
		}
		return false;
		
	}
	/**
	 * 判斷是否是访客，结合所有小区匹配
	 * @return
	 */
	
	public boolean isVistorJudegeByAllSpace() {
		// Without a selected space the user counts as a visitor whatever its house list; one
		// non-null house with another identity returns false.
		if (u == null || u.getUserSpace() == null) {
			return true;
		}
		List<UserSpace> userSpaces = u.getHouse_data();
		if (userSpaces == null || userSpaces.isEmpty())
			return true;
		int size = userSpaces.size();
		for (int i = 0; i < size; i++) {
			UserSpace userSpace = userSpaces.get(i);
			if (userSpace != null) {
				if (!"visitor".equals(userSpace.getIdentity())
						&& !"tourist".equals(userSpace
								.getIdentity()))
					return false;
			}
		}

		return true;

	}

	/**
	 * Server errors are printed and swallowed, since callers run this on background threads.
	 */
	public void setDevice(String userId, String deviceToken) {
		try {
			userCom.setDeviceToken(userId, deviceToken);
		} catch (CsqException e) {
			e.printStackTrace();
		}
	}
}
