/*
 * Exposes the SDK's public lock API as a singleton facade: create must run once before get. Most
 * methods forward work to the ExtManager or LopeManager singletons, many by posting numbered
 * messages on the LopeManager dispatcher rather than acting directly. Results come back through
 * the ILopeExtStateListener that setListener stores on ExtManager. Scanning goes through
 * ExtManager, while lock opening and lock-set changes go through LopeManager. The shortcut and
 * notification helpers use the Android context held by ExtManager.
 */
package com.dranoto.smartlife.ext;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import logging.LogConfig;
import logging.Logger;

import com.dranoto.smartlife.ext.handler.ExtManager;
import com.dranoto.smartlife.ext.service.LopeService;
import com.dranoto.smartlife.ext.ui.LopeActivity;
import com.dranoto.smartlife.sdk.core.util.DeviceInfo;
import com.dranoto.smartlife.sdk.core.util.ResourceLookup;
import com.dranoto.smartlife.sdk.control.LopeManager;
import com.dranoto.smartlife.sdk.data.store.FeatureSwitch;

import java.util.List;

/**
 * API
 */
public class LopeExtAPI {

    private final static String TAG = "LopeExtAPI";
    /**
     * Set only by create and never cleared; get throws until then.
     */
    private static LopeExtAPI sInstance;

    public static void create(Context ctx, boolean isDebug) {
        // A second create call is ignored with a warning, so the debug level chosen by the first
        // call stays in effect.
        if (sInstance != null) {
            Log.w(TAG, "LopeExtAPI instance exist.");
            return;
        }
        sInstance = new LopeExtAPI(ctx);
        // The instance methods below all call ExtManager.getInstance and rely on this
        // initialization with the context.
        ExtManager.init(ctx);
        ExtManager manager = ExtManager.getInstance();

        // Fresh log configuration; the level of the "Lope" tag depends on debug mode
        int level = isDebug ? 4 : 100;
        (Logger.config = new LogConfig()).forTag("Lope").level = level;
    }

    /**
     * Get instance
     */
    public static LopeExtAPI get() {
        if (sInstance == null) {
            throw new RuntimeException("must init lopeAPI first.");
        }
        return sInstance;
    }

    /**
     * The context argument is not stored here; the methods below read the context from ExtManager
     * instead.
     */
    private LopeExtAPI(Context app) {
        // Do nothing
    }

    /**
     * Initialize
     *
     * @param key key
     */
    public void init(String key) {
        ExtManager manager = ExtManager.getInstance();
        LopeManager lopeManager = LopeManager.getInstance();
        Logger.tag("LopeManager").info("Lope API init. ");

        // The key is saved under app_id before message 1001 is posted with no delay, so it is
        // already in place when that message is handled.
        FeatureSwitch.getInstance().putString("app_id", key);
        lopeManager.dispatcher.sendEmptyDelayed(1001, 0L);
    }

    /**
     * Stop scanning
     */
    public void stopScan() {
        ExtManager manager = ExtManager.getInstance();
        LopeManager lopeManager = LopeManager.getInstance();
        // Stopping is requested by asking LopeManager for locks rather than by a call on
        // ExtManager.
        lopeManager.requestLocks();
    }

    /**
     * Scan for locks
     */
    public void startScan() {
        ExtManager manager = ExtManager.getInstance();
        // Uses fixed defaults of a 10000 timeout with filtering on; startScanCustom takes both
        // values as arguments.
        manager.startScan(10000, true);
    }

    /**
     * Set the listener
     */
    public void setListener(ILopeExtStateListener lis) {
        ExtManager manager = ExtManager.getInstance();
        // Replaces any previous listener, because ExtManager holds a single listener field.
        manager.listener = lis;
    }

    /**
     * Turn on/off the shake to open lock function
     *
     * @param open Enable shake to open
     */
    public void setShakeFlag(boolean open) {
        ExtManager manager = ExtManager.getInstance();
        LopeManager lopeManager = LopeManager.getInstance();
        // The flag travels as the int argument of message 2001: 1 enables shaking and 0 disables
        // it.
        lopeManager.dispatcher.send(2001, open ? 1 : 0);
    }

    /**
     * Open lock method
     *
     * @param mac        mac
     * @param isSyncTime isSyncTime
     */
    public void openLock(String mac, boolean isSyncTime) {
        ExtManager manager = ExtManager.getInstance();
        LopeManager lopeManager = LopeManager.getInstance();
        lopeManager.sendLockCommand(mac, isSyncTime);
    }

    /**
     * Open a lock by its id
     *
     * @param id lock id
     */
    public void openLockById(String id) {
        ExtManager manager = ExtManager.getInstance();
        LopeManager lopeManager = LopeManager.getInstance();

        // Returns silently when LopeManager reports it is not initialized, so no message is
        // queued.
        if (!lopeManager.ensureInitialized()) {
            return;
        }
        // The id is sent as the message object, with both int arguments set to zero.
        lopeManager.dispatcher.sendMessage(2021, 0, 0, id);
    }

    public void openLockByKey(String mac, String key, int fwType) {
        ExtManager manager = ExtManager.getInstance();
        LopeManager lopeManager = LopeManager.getInstance();

        if (!lopeManager.ensureInitialized()) {
            return;
        }
        // mac, password and fw_type travel in a Bundle because message 2022 needs two strings and
        // an int.
        Bundle bundle = new Bundle();
        bundle.putString("mac", mac);
        bundle.putString("password", key);
        bundle.putInt("fw_type", fwType);
        Message msg = Message.obtain();
        msg.what = 2022;
        msg.setData(bundle);
        lopeManager.dispatcher.sendDelayed(msg, 0L);
    }

    /**
     * Cancel the connection
     */
    public void disconnectLock() {
        ExtManager manager = ExtManager.getInstance();
        LopeManager lopeManager = LopeManager.getInstance();
        lopeManager.dispatcher.sendEmptyDelayed(2017, 0L);
    }

    /**
     * Set the lock set
     */
    public void setLockSet(List<String> macs) {
        ExtManager manager = ExtManager.getInstance();
        LopeManager lopeManager = LopeManager.getInstance();
        lopeManager.dispatcher.sendMessage(2050, 0, 0, macs);
    }

    /**
     * Create a shortcut to open the lock
     */
    public void createOpenLockShortcut(int iconRes, String appName) {
        ExtManager manager = ExtManager.getInstance();
        String pkgName = DeviceInfo.getPackageName();
        Intent shortcutIntent = new Intent(Intent.ACTION_MAIN);
        shortcutIntent.addCategory(Intent.CATEGORY_DEFAULT);
        // The target activity is named by a string inside this app's own package, so the shortcut
        // launches it through the host app.
        shortcutIntent.setComponent(new ComponentName(pkgName, "com.dranoto.smartlife.sdk.ui.LopeActivity"));
        shortcutIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        shortcutIntent.putExtra("action", LopeActivity.ACTION_OPEN_LOCK_BY_SHORTCUT);

        int iconResId = iconRes;
        // A zero icon, or an empty name below, falls back to the lope_shortcut drawable and the
        // lope_click_open string.
        if (iconResId == 0) {
            iconResId = ResourceLookup.getDrawableId("lope_shortcut");
        }
        String desc = appName;
        if (TextUtils.isEmpty(desc)) {
            desc = manager.context.getString(ResourceLookup.getStringId("lope_click_open"));
        }
        Intent inShareIntent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
        inShareIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE,
                Intent.ShortcutIconResource.fromContext(manager.context, iconResId));
        inShareIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
        inShareIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, desc);
        inShareIntent.putExtra("duplicate", false); // Prevent to create repeatedly
        // Nothing is returned and no listener callback follows; the broadcast is only sent.
        manager.context.sendBroadcast(inShareIntent);
    }

    /**
     * Display the interface to open the lock
     */
    public void showOpenLockPage() {
        ExtManager manager = ExtManager.getInstance();
        manager.showLockPage();
    }

    /**
     * Create the function of flashing the lock
     */
    public void createOpenLockNotification(int iconRes) {
        ExtManager manager = ExtManager.getInstance();
        // The icon and the show flag are saved before the service starts, so they are already
        // stored when it handles TYPE_SHOW_NOTIFICATION.
        FeatureSwitch.getInstance().putInt("notification_icon", iconRes);
        FeatureSwitch.getInstance().putBoolean("show_notification", true);
        Intent intent = new Intent(manager.context, LopeService.class);
        intent.putExtra("type", LopeService.TYPE_SHOW_NOTIFICATION);
        manager.context.startService(intent);
    }

    /**
     * Develop custom scanning logic
     *
     * @param timeout Scan timeout
     * @param filter  Filter
     */
    public void startScanCustom(int timeout, boolean filter) {
        ExtManager manager = ExtManager.getInstance();
        manager.startScan(timeout, filter);
    }
}
