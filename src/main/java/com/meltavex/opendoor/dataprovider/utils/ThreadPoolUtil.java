/*
 * Runs door-service tasks on one shared pool of three threads. Extra tasks wait in the pool's
 * queue, and nothing here ever shuts the pool down.
 */
package com.meltavex.opendoor.dataprovider.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The pool the door-service requests run on.
 */
public class ThreadPoolUtil {

	private static final ExecutorService POOL = Executors.newFixedThreadPool(3);

	private ThreadPoolUtil() {
	}

	public static void execute(Runnable runnable) {
		POOL.execute(runnable);
	}
}
