/*
 * Hashes text with MD5 and returns the digest as 32 lower-case hex digits.
 */
package com.meltavex.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 digests in lower-case hex.
 */
public class MD5 {

	private MD5() {
	}

	public static String getMD5(String text) {
		try {
			// The text is encoded as UTF-8, and a null text is hashed as the four characters null.
			byte[] digest = MessageDigest.getInstance("MD5").digest(String.valueOf(text).getBytes(StandardCharsets.UTF_8));
			StringBuilder hex = new StringBuilder();
			for (byte b : digest) {
				// Masking with 0xff makes negative bytes positive, so -1 prints as ff rather than
				// a signed value.
				hex.append(String.format("%02x", b & 0xff));
			}
			return hex.toString();
		} catch (NoSuchAlgorithmException e) {
			// MD5 is a required MessageDigest algorithm on Java platforms, so this exception is
			// wrapped as unchecked.
			throw new IllegalStateException(e);
		}
	}
}
