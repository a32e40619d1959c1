/*
 * Contract for user account operations: login and logout by token, phone verification codes and
 * binding, password and profile changes, push device token registration and feedback submission.
 * Many calls identify the user by an id or phone together with a key, and some also take a
 * password. Every method declares CsqException, so callers handle failures through that exception
 * as well as through boolean results.
 */
package com.meltavex.model.user;

import com.meltavex.exception.CsqException;

import java.util.HashMap;
import java.util.List;

public interface UserCom {
	
	public User login(String account, String pwd) throws CsqException;
	
	
	public boolean logout(String token) throws CsqException;
	
	
    public String getValidCode(String phone) throws CsqException;
	
	public User valideUser(String userId,String key,String pwd) throws CsqException;
	
	public boolean bindUser(String phone,String key, String code) throws CsqException;
	
	public boolean isValidCode(String phone,String code) throws CsqException;

	public boolean modifyUserPwd(String userId,String oldPwd,String newPwd) throws CsqException;

	public boolean modifyUserInfo(User user) throws CsqException;

	public boolean isValidCodeAfterAnotherDeviceLogin(String phone,
			String key, String code)throws CsqException;
	
	public User getUserById(String userId, String key, String pwd)
			throws CsqException;

	public void setDeviceToken(String userid, String deviceToken)
			throws CsqException;

	public boolean setAdvice(String phone, String key, String content,
			String contact,List<String>  path) throws CsqException;

	/**
	 * Takes profile fields as a string map rather than a User and returns the resulting User.
	 */
	public User editUserInfo(HashMap<String, String> map) throws CsqException;

	
}
