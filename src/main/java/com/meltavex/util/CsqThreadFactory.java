/*
 * Holds the app's single shared ExecutorService in a static field and runs submitted tasks on it.
 */
package com.meltavex.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The one pool the background work runs on.
 */
public class CsqThreadFactory {

	/**
	 * A cached pool makes threads as tasks need them and reuses idle ones, with no upper limit on
	 * their number.
	 */
	private static final ExecutorService SERVICE = Executors.newCachedThreadPool();

	private CsqThreadFactory() {
	}

	public static ExecutorService getExecutorService() {
		return SERVICE;
	}

	public static void execute(Runnable runnable) {
		SERVICE.execute(runnable);
	}
}
