package com.meltavex.owner.api;

/**
 * 用户信息失效异常
 */

@SuppressWarnings("serial")
public class UserInfoException extends Exception {

}
