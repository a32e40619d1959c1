/*
 * Holds the SDK-wide objects a caller drives: the application context, one MsgDispatcher that is
 * also handed to the PageContext, a handler table and two listeners. Other classes reach it
 * through getInstance; for example, LiftHandler reports to lightLiftListener and MainHandler to
 * stateListener. Its methods post requests as message codes (2009 for locks, 2020 for a lock
 * command) rather than doing the work themselves.
 */
package com.dranoto.smartlife.sdk.control;

import android.content.Context;

import com.dranoto.smartlife.frame.model.Access;
import com.dranoto.smartlife.frame.model.Lock;
import com.dranoto.smartlife.sdk.ILightLiftListener;
import com.dranoto.smartlife.ext.ILopeExtStateListener;
import com.dranoto.smartlife.sdk.control.base.PageContext;
import com.dranoto.smartlife.sdk.control.base.SdkHandlerTable;
import com.dranoto.smartlife.sdk.dispatch.MsgDispatcher;
import com.dranoto.smartlife.sdk.data.store.AuthStore;

import java.util.List;

public final class LopeManager {
    /**
     * getInstance throws until this field has been assigned; the constructor does not assign it,
     * so whoever builds the manager must store it here.
     */
    public static LopeManager instance;

    public static LopeManager getInstance() {
        if (instance == null) {
            throw new RuntimeException("must init LopeManager first.");
        }
        return instance;
    }

    /**
     * Every callback is empty, so stateListener can be called before an app supplies its own
     * listener.
     */
    public final class NullStateListener implements ILopeExtStateListener {

        private NullStateListener() {}

        @Override
        public final void onInitSuccess() {

        }

        @Override
        public final void onInitFail() {

        }

        @Override
        public final void onOpenSuccess() {

        }

        @Override
        public final void onOpenFailed(int code) {

        }

        @Override
        public final void onConnected() {

        }

        @Override
        public final void onDisconnected() {

        }

        @Override
        public final void onScanning() {

        }

        @Override
        public final void onScanFail(int code) {

        }

        @Override
        public final void onScanDetectedImmediately(Lock lock) {

        }

        @Override
        public final void onScanDetectedTogether(List<Lock> list) {

        }

        @Override
        public final void onTagAccessNotify(List<Access> list) {

        }

        @Override
        public final void onSetLockSetSuccess() {

        }

        @Override
        public final void onSetLockSetFail() {

        }
    }

    public ILopeExtStateListener stateListener;
    /**
     * Unlike stateListener, this gets no default in the constructor, so it is null until assigned.
     */
    public ILightLiftListener lightLiftListener;
    public MsgDispatcher dispatcher;
    public SdkHandlerTable handlerTable;
    public PageContext pageContext;
    public Context context;

    public LopeManager(Context context) {
        // Keeping the application context instead of the one passed in avoids holding a
        // short-lived Activity for the manager's lifetime.
        this.context = context.getApplicationContext();
        dispatcher = new MsgDispatcher();
        pageContext = new PageContext();
        // The page context shares this dispatcher, so handlers built from it post through the same
        // dispatcher as the manager's methods.
        pageContext.dispatcher = dispatcher;
        pageContext.context = this.context;
        handlerTable = new SdkHandlerTable();
        stateListener = new NullStateListener();
    }

    /**
     * Returns false and tells the state listener about the failure when AuthStore reports no
     * initialization; callers then drop their request.
     */
    public final boolean ensureInitialized() {
        AuthStore.getInstance();
        if (!AuthStore.isInitialized()) {
            stateListener.onInitFail();
            return false;
        }
        return true;
    }

    public final void requestLocks() {
        // Posted with no delay and without the initialization check that sendLockCommand makes.
        dispatcher.sendEmptyDelayed(2009, 0);
    }

    public final void sendLockCommand(String mac, boolean open) {
        if (ensureInitialized()) {
            // arg1 is 1 to open and 0 otherwise, arg2 is always 0, and the lock's mac travels as
            // the message object.
            dispatcher.sendMessage(2020, open ? 1 : 0, 0, mac);
        }
    }
}
