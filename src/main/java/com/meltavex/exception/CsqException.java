package com.meltavex.exception;

import android.util.SparseArray;

/**
 * The failure every request and business call reports. One made from a code shows that code's
 * message; one made from a message (a check or a server refusal) carries Integer.MIN_VALUE as
 * its code, so the result handlers show the message itself.
 */
public class CsqException extends Exception {

	private static final long serialVersionUID = 1L;

	private static final SparseArray<String> MESSAGES = new SparseArray<String>();

	static {
		MESSAGES.put(100, "网络连接失败，请检查网络设置");
		MESSAGES.put(101, "服务器返回数据格式异常");
		MESSAGES.put(113, "请先登录");
	}

	private final int code;

	public CsqException(String message) {
		super(message);
		this.code = Integer.MIN_VALUE;
	}

	public CsqException(int code) {
		super(getCsqMessage(code));
		this.code = code;
	}

	public int getCode() {
		return code;
	}

	public static String getCsqMessage(int code) {
		return MESSAGES.get(code, "操作失败，请稍后再试");
	}
}
