/*
 * Holds a lazily created process-wide session whose public dispatcher field stays null until some
 * caller assigns it.
 */
package com.dranoto.smartlife.ext.core;

import com.dranoto.smartlife.sdk.dispatch.MsgDispatcher;

public class ExtSession {

    public MsgDispatcher dispatcher;

    private static ExtSession instance;

    public static ExtSession getInstance() {
        if (instance == null) {
            synchronized (ExtSession.class) {
                if (instance == null) {
                    instance = new ExtSession();
                }
            }
        }
        return instance;
    }

    private ExtSession() {
        // Do nothing
    }
}
