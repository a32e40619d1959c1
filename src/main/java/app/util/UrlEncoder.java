/*
 * Percent-encodes a string as UTF-8 and leaves letters, digits, the marks _-!.~'()* and any
 * caller-supplied characters unchanged. Null gives null, and input that needs no encoding is
 * returned as the same string.
 */
package app.util;

public final class UrlEncoder {
	public static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();

	public static String encode(String value, String extraSafeChars) {
		if (value == null) return null;

		StringBuilder builder = null;
		int len = value.length();
		int i = 0;
		while (i < len) {
			int j = i;
			// 查找连续的无需编码字符
			while (j < len && isUnreserved(value.charAt(j), extraSafeChars)) j += 1;
			// 剩余字符都无需编码
			if (j == len) {
				// 不需要编码
				if (i == 0) return value;
				// 添加剩余字符
				return builder.append(value, i, len).toString();
			}
			if (builder == null) builder = new StringBuilder();
			// 添加 i，j 之间的字符
			if (j > i) builder.append(value, i, j);
			// 查找需要编码的字符
			for (i = j + 1; i < len && !isUnreserved(value.charAt(i), extraSafeChars); i += 1);
			// A whole reserved run is encoded at once, so a surrogate pair becomes one multi-byte
			// UTF-8 sequence. For "a b", the space run gives byte 0x20, written as "%20", and the
			// result is "a%20b".
			try {
				for (byte b : value.substring(j, i).getBytes("UTF-8")){
					builder.append('%');
					builder.append(HEX_DIGITS[(b & 0xf0) >> 4]);
					builder.append(HEX_DIGITS[b & 0x0f]);
				}
			} catch (Exception ignored) {}
		}

		return builder != null ? builder.toString() : value;
	}

	public static boolean isUnreserved(char c, String extraSafeChars) {
		return (c >= 'A' && c <= 'Z') ||
		       (c >= 'a' && c <= 'z') ||
		       (c >= '0' && c <= '9') ||
		       "_-!.~'()*".indexOf(c) != -1 ||
		       (extraSafeChars != null && extraSafeChars.indexOf(c) != -1);
	}
}
