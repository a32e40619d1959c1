/*
 * Holds a lazily created singleton whose one action sends an InitRequest through the dispatcher it
 * was given; that request posts 1003 if it fails.
 */
package com.dranoto.smartlife.sdk.manager;

import com.dranoto.smartlife.sdk.dispatch.MsgDispatcher;
import com.dranoto.smartlife.sdk.request.InitRequest;

/**
 * Singleton. dispatcher must be set before initSdk, which passes it to InitRequest.
 */
public class SdkManager
{
    private static SdkManager instance = null;
    public MsgDispatcher dispatcher;
    
    private SdkManager() {
    }
    
    public static SdkManager getInstance() {
        if (SdkManager.instance == null) {
            synchronized (SdkManager.class) {
                if (SdkManager.instance == null) {
                    SdkManager.instance = new SdkManager();
                }
            }
        }
        return SdkManager.instance;
    }
    
    /**
     * Each call builds a new request, so calling it twice sends two init requests.
     */
    public final void initSdk() {
        new InitRequest(this.dispatcher).execute();
    }
}
