package com.dranoto.smartlife.sdk.control.base;

import android.app.Activity;
import android.content.Context;

import com.dranoto.smartlife.sdk.dispatch.MsgDispatcher;

/**
 * What the SDK's controllers and pages share: the application context, the message dispatcher and
 * the activity that shows the Lope pages (set by LopeActivity).
 */
public final class PageContext {

    /** Receives an event code with its argument. */
    public interface EventListener {
        void onEvent(int what, long arg);
    }

    public Activity activity;
    public MsgDispatcher dispatcher;
    public Context context;

    /** Posts each event as a message with the argument in arg1. */
    public final EventListener listener = new EventListener() {
        @Override
        public void onEvent(int what, long arg) {
            dispatcher.send(what, (int) arg);
        }
    };
}
