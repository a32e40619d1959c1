package com.meltavex.util;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * String checks shared by the screens.
 */
public class StringUtil {

	private StringUtil() {
	}

	/** True for null, an empty or blank string, and the text "null". */
	public static boolean isNull(String s) {
		return s == null || s.trim().length() == 0 || "null".equalsIgnoreCase(s.trim());
	}

	public static boolean isEmpty(String s) {
		return s == null || s.length() == 0;
	}

	/** 13812345678 becomes 138****5678; anything not eleven long is returned as it is. */
	public static String hidePhoneNumber(String phone) {
		if (phone == null || phone.length() != 11) {
			return phone;
		}
		return phone.substring(0, 3) + "****" + phone.substring(7);
	}

	/** A time in seconds since 1970, in the format given. */
	public static String changeTimeStampToString(long seconds, SimpleDateFormat format) {
		return format.format(new Date(seconds * 1000));
	}
}
