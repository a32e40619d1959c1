/*
 * Broadcast receiver that tests each incoming intent's action against the notification-clicked
 * action string.
 */
package com.meltavex.owner.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class PushReceiver extends BroadcastReceiver {

    private final static String ACTION_NOTIFICATION_CLICKED = "action_meltavex_owner_notification_clicked";

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Calling equals on the constant means a null action gives false instead of throwing.
        boolean isNotificationClicked = ACTION_NOTIFICATION_CLICKED.equals(action);
    }

}
