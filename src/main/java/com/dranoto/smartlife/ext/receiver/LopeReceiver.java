/*
 * Reacts to broadcasts that keep the notification service alive and to broadcasts sent from its
 * notification. Restart and user-present broadcasts start the service with no type.
 * Close-notification turns the show_notification switch off before asking the service to hide.
 * Open-lock collapses the status bar, then shows the lock page. ExtManager is initialised on every
 * broadcast before any branch runs.
 */
package com.dranoto.smartlife.ext.receiver;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.lang.reflect.Method;

import logging.Logger;

import com.dranoto.smartlife.ext.handler.ExtManager;
import com.dranoto.smartlife.ext.service.LopeService;
import com.dranoto.smartlife.sdk.data.store.FeatureSwitch;

/**
 * Lope broadcast receiver.
 */
public class LopeReceiver extends BroadcastReceiver {
    private static final String TAG = "LopeReceiver";

    @SuppressLint("WrongConstant")
    public static void collapseStatusBar(Context context) {
        try {
            // Calls collapsePanels by reflection on the statusbar system service; any failure,
            // such as the method being absent, is printed and ignored so the receiver carries on.
            Object statusBarService = context.getSystemService("statusbar");
            Class<?> statusBarManager = statusBarService.getClass();
            Method collapsePanels = statusBarManager.getMethod("collapsePanels");
            collapsePanels.invoke(statusBarService);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ExtManager.init(context);

        String action = intent.getAction();
        Logger.get(TAG).debug("receive intent: " + action);
        // Starting without a type extra lets LopeService decide from the show_notification switch
        // whether to show the notification.
        if ("com.dranoto.smartlife.sdk.RESTART".equals(action) || Intent.ACTION_USER_PRESENT.equals(action)) {
            Intent one = new Intent(context, LopeService.class);
            context.startService(one);
        } else if ("com.dranoto.smartlife.sdk.CLOSE_NOTIFICATION".equals(action)) {
            FeatureSwitch.getInstance();
            FeatureSwitch.setEnabled("show_notification", false);
            Intent one = new Intent(context, LopeService.class);
            one.putExtra("type", LopeService.TYPE_HIDE_NOTIFICATION);
            context.startService(one);
        } else if ("com.dranoto.smartlife.sdk.OPEN_LOCK_NOTIFICATION".equals(action)) {
            collapseStatusBar(context);
            ExtManager.getInstance().showLockPage();
        }
    }
}
