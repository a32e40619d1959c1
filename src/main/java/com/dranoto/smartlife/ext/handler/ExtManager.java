/*
 * Holds the process-wide extension singleton, which first boots the LopeManager SDK layer and then
 * the extension layer, and exposes scan and lock-page requests as dispatcher messages. init must
 * run before getInstance, which otherwise throws; a second init only logs a warning. Setup creates
 * LopeManager and its four numbered controllers unless a LopeManager already exists. It then
 * shares that manager's dispatcher with ExtSession and passes its page context to
 * HandlerRegistry.initHandlers. startScan and showLockPage post ids 1054 and 1100, which
 * LockScanHandler and NavigationHandler register, and LockScanHandler forwards SDK callbacks to
 * the replaceable listener field.
 */
package com.dranoto.smartlife.ext.handler;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.ContextCompat;
import androidx.core.content.PermissionChecker;

import com.b.a.UmsAgent;
import com.dranoto.smartlife.ext.ILopeExtStateListener;
import com.dranoto.smartlife.ext.core.ExtSession;
import com.dranoto.smartlife.ext.db.AdRepository;
import com.dranoto.smartlife.ext.db.base.DbHelper;
import com.dranoto.smartlife.ext.handler2.HandlerRegistry;
import com.dranoto.smartlife.ext.service.LopeService;
import com.dranoto.smartlife.ext.ui.LopeActivity;
import com.dranoto.smartlife.frame.model.Access;
import com.dranoto.smartlife.frame.model.Lock;
import com.dranoto.smartlife.sdk.config.SdkConfig;
import com.dranoto.smartlife.sdk.control.NoOpHandler;
import com.dranoto.smartlife.sdk.control.LiftHandler;
import com.dranoto.smartlife.sdk.control.LockController;
import com.dranoto.smartlife.sdk.control.LopeManager;
import com.dranoto.smartlife.sdk.control.MainHandler;
import com.dranoto.smartlife.sdk.control.base.BaseController;
import com.dranoto.smartlife.sdk.control.base.PageContext;
import com.dranoto.smartlife.sdk.control.base.SdkHandlerTable;
import com.dranoto.smartlife.sdk.dispatch.MsgDispatcher;
import com.dranoto.smartlife.sdk.core.util.AppSetup;
import com.dranoto.smartlife.sdk.core.util.Clock;
import com.dranoto.smartlife.sdk.core.util.ContextHolder;
import com.dranoto.smartlife.sdk.core.util.DeviceInfo;
import com.dranoto.smartlife.sdk.core.util.ModuleSetup;
import com.dranoto.smartlife.sdk.core.util.ResourceLookup;
import com.dranoto.smartlife.sdk.data.store.AccessStore;
import com.dranoto.smartlife.sdk.data.store.AccountStore;
import com.dranoto.smartlife.sdk.data.store.FeatureSwitch;
import com.dranoto.smartlife.sdk.data.store.LockStore;
import com.dranoto.smartlife.sdk.data.store.TagStore;
import com.dranoto.smartlife.sdk.db.SdkDbHelper;
import com.dranoto.smartlife.sdk.manager.AccessManager;
import com.dranoto.smartlife.sdk.manager.SdkManager;

import logging.Logger;
import stats.StatConfig;

import java.util.List;

public final class ExtManager  {
    /**
     * Set once by init; getInstance throws until then.
     */
    private static ExtManager instance;

    /**
     * The context given to init; startScan checks permissions against it, while the SDK layer is
     * built from its application context.
     */
    public Context context;
    private PageContext sdkContext;
    /**
     * Copied from LopeManager during setup; both startScan and showLockPage post on it, so it is
     * null until init has run.
     */
    public MsgDispatcher messenger;

    private HandlerRegistry handlerRegistry;
    /**
     * Starts as a no-op EmptyStateListener, so LockScanHandler can forward every callback before
     * the app sets its own listener.
     */
    public ILopeExtStateListener listener;

    /**
     * Private so that instances come only through init.
     */
    private ExtManager(Context context) {
        this.context = context;
        this.handlerRegistry = new HandlerRegistry();
        this.listener = new EmptyStateListener();
    }

    public static void init(Context context) {
        if (instance != null) {
            Logger.withTag("ExtManager").warn("ExtManager has already created.");
            return;
        }

        // instance is assigned before initInternal runs, so getInstance already returns this
        // object to anything called during setup.
        instance = new ExtManager(context);
        instance.initInternal();
    }

    public static ExtManager getInstance() {
        if (instance == null) {
            throw new RuntimeException("must init ExtManager first.");
        }

        return instance;
    }

    /**
     * The SDK layer is set up first, then the extension layer. The fields after the SDK block read
     * LopeManager.getInstance(), so that block must come first.
     */
    private void initInternal() {
        long now = Clock.now();

        Context appContext = context.getApplicationContext();
        // If the SDK manager already exists, its setup is skipped entirely, and its existing page context
        // and dispatcher are reused below.
        if (LopeManager.instance != null) {
            Logger.withTag("LopeManager").warn("LopeManager has already created.");
        } else {
            // Stored as the static instance straight away, so a later pass through initInternal
            // takes the warning branch instead of building a second manager.
            LopeManager lopeManager = new LopeManager(appContext);
            LopeManager.instance = lopeManager;
            long sdkStart = Clock.now();
            AppSetup.init(lopeManager.context);
            ContextHolder.appContext = lopeManager.context.getApplicationContext();
            SdkDbHelper.init(lopeManager.context);
            ResourceLookup.init(lopeManager.context);
            DeviceInfo.init(lopeManager.context);
            ModuleSetup.init(lopeManager.context);
            // SdkManager and AccessManager send through the same dispatcher that the extension
            // later keeps as messenger.
            SdkManager.getInstance().dispatcher = lopeManager.dispatcher;
            AccessManager.getInstance().dispatcher = lopeManager.dispatcher;
            AccessStore.getInstance().load();
            AccountStore.getInstance().load();
            FeatureSwitch.load();
            LockStore.getInstance().load();
            FeatureSwitch.load();
            TagStore.getInstance().load();

            // 统计
            String statKey = SdkConfig.statAppKey;
            // SDK statistics start only when an app key is configured and the statistic_enable
            // switch is on; a null or empty key skips this block.
            if (!TextUtils.isEmpty(statKey)) {
                FeatureSwitch.load();
                if (FeatureSwitch.isEnabled("statistic_enable")) {
                    StatConfig.version = "1.0";
                    UmsAgent.init(lopeManager.context, statKey);
                    if (!UmsAgent.initialized) {
                        Log.e("UMSAgent", "sdk is not init!");
                    }
                    String ignored = com.b.a.UmsSettings.serverUrl;
                    UmsAgent.postClientData(lopeManager.context);
                }
            }

            // 按编号1-4创建并注册SDK内部的处理器
            SdkHandlerTable handlerTable = lopeManager.handlerTable;
            PageContext pageContext = lopeManager.pageContext;
            // Slot 1 is MainHandler, 2 LockController, 3 LiftHandler, and 4 NoOpHandler. Any
            // value above 3 falls into the last branch, so raising the loop bound would register
            // more NoOpHandler instances.
            for (int i = 1; i < 5; i++) {
                BaseController controller;
                if (i == 1) {
                    controller = new MainHandler(pageContext);
                } else if (i == 2) {
                    controller = new LockController(pageContext);
                } else if (i == 3) {
                    controller = new LiftHandler(pageContext);
                } else {
                    controller = new NoOpHandler(pageContext);
                }
                // Each controller registers its message ids before it is stored under its slot
                // number.
                controller.registerMessages();
                handlerTable.handlers.put(i, controller);
            }
            // Timed apart from the whole setup, so a slow SDK block is logged under the
            // LopeManager tag even when the total is logged again later.
            long sdkCost = Clock.now() - sdkStart;
            if (sdkCost > 100) {
                Logger.withTag("LopeManager").warn("LopeAPI init cost: " + sdkCost);
            }
        }

        // Taken from whichever LopeManager exists, whether created just now or earlier.
        this.sdkContext = LopeManager.getInstance().pageContext;
        this.messenger = LopeManager.getInstance().dispatcher;

        // Extension database setup uses the context passed to init, not the application context.
        DbHelper.init(context);

        // RecordSyncHandler builds AdFetcher from ExtSession's dispatcher, so this has to be set
        // before any 4001 message is handled.
        ExtSession.getInstance().dispatcher = messenger;
        // Loads the ads whose keys NavigationHandler's message 1009 later turns into per-key sync
        // messages.
        AdRepository.getInstance().load();

        // 统计
        FeatureSwitch.load();
        // This statistics block runs whether or not the SDK block above ran, and it uses the
        // application context.
        if (FeatureSwitch.isEnabled("statistic_enable")) {
            StatConfig.version = "1.0";
            UmsAgent.init(appContext, "YOUR_UMS_APP_KEY");
            if (!UmsAgent.initialized) {
                Log.e("UMSAgent", "sdk is not init!");
            }
            String ignored = com.b.a.UmsSettings.serverUrl;
            UmsAgent.postClientData(appContext);
        }

        // 通知
        FeatureSwitch.load();
        // When show_notification is on, LopeService starts with TYPE_SHOW_NOTIFICATION;
        // LockScanHandler later sends TYPE_UPDATE_STATUS intents under the same switch.
        if (FeatureSwitch.isEnabled("show_notification")) {
            Intent notificationIntent = new Intent(appContext, LopeService.class);
            notificationIntent.putExtra("type", LopeService.TYPE_SHOW_NOTIFICATION);
            appContext.startService(notificationIntent);
        }

        // Runs last, after sdkContext is set, because it receives that page context.
        handlerRegistry.initHandlers(this.sdkContext);
        // now becomes the elapsed time. For example, a start of 5000 and an end of 5150 give 150,
        // which is over 100 and gets logged.
        now = Clock.now() - now;
        if (now > 100) {
            Logger.withTag("ExtManager").warn("ExtManager init cost: " + now);
        }
    }

    /**
     * Sends message 1054 with the scan duration and forAccess, and key_2 always false.
     * LockScanHandler handles it by sending a matching 2004 request to the SDK dispatcher. On
     * Android 6.0 and later, a missing coarse-location permission calls onScanFail(5) on the
     * listener and returns without sending anything.
     */
    public void startScan(int scanDuration, boolean forAccess) {
        // 6.0及以上扫描需要定位权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { // 6.0
            // DeviceInfo.getApiLevel() decides whether ContextCompat or PermissionChecker does the
            // check; in both cases an ungranted permission stops the scan.
            if (DeviceInfo.getApiLevel() >= Build.VERSION_CODES.M) { // 6.0
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    listener.onScanFail(5);
                    return;
                }
            } else {
                if (PermissionChecker.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PermissionChecker.PERMISSION_GRANTED) {
                    listener.onScanFail(5);
                    return;
                }
            }
        }

        Bundle data = new Bundle();
        data.putInt("time", scanDuration);
        // With key_2 false, LockScanHandler leaves scanMode off, so detected locks go to the
        // listener instead of being collected and opened.
        data.putBoolean("key_2", false);
        data.putBoolean("key_3", forAccess);
        Message message = Message.obtain();
        message.what = 1054;
        message.setData(data);
        messenger.sendDelayed(message, 0);
    }

    public void showLockPage() {
        // NavigationHandler handles 1100 by starting LopeActivity with msg.arg1 as the action.
        messenger.send(1100, LopeActivity.ACTION_SHOW_OPEN_LOCK);
    }

    /**
     * Every callback is empty, so forwarding does nothing until the app replaces
     * ExtManager.listener.
     */
    public final class EmptyStateListener implements ILopeExtStateListener {

        @Override
        public void onInitSuccess() {

        }

        @Override
        public void onInitFail() {

        }

        @Override
        public void onScanning() {

        }

        @Override
        public void onConnected() {

        }

        @Override
        public void onDisconnected() {

        }

        @Override
        public void onOpenSuccess() {

        }

        @Override
        public void onOpenFailed(int resultCode) {

        }

        @Override
        public void onScanDetectedImmediately(Lock lock) {

        }

        @Override
        public void onTagAccessNotify(List<Access> accesses) {

        }

        @Override
        public void onSetLockSetSuccess() {

        }

        @Override
        public void onSetLockSetFail() {

        }

        @Override
        public void onScanDetectedTogether(List<Lock> locks) {

        }

        @Override
        public void onScanFail(int errorCode) {

        }
    }
}
