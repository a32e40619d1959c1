package com.meltavex.opendoor.dataprovider.utils;

/**
 * The failures of a door-service request.
 */
public class NetworkUtil {

	private NetworkUtil() {
	}

	/** The server answered with an error status. */
	public static class AccessUrlException extends Exception {
		private static final long serialVersionUID = 1L;

		public AccessUrlException(String message) {
			super(message);
		}
	}

	/** The server could not be reached in time. */
	public static class AccessTimeOutException extends Exception {
		private static final long serialVersionUID = 1L;

		public AccessTimeOutException(String message) {
			super(message);
		}
	}
}
