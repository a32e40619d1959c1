/*
 * Runs as a started service that holds a foreground notification for opening the lock.
 * onStartCommand reads a type extra and either shows the notification in one of three statuses,
 * removes it, or ignores an unknown type. Every notification uses one id, so each call replaces
 * the one already shown. Taps on the notification send broadcasts that LopeReceiver handles, and
 * onDestroy sends a restart broadcast that the receiver turns back into a service start. Binding
 * is not supported.
 */
package com.dranoto.smartlife.ext.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.SystemClock;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import logging.LogConfig;
import logging.Logger;

import com.dranoto.smartlife.sdk.core.util.ResourceLookup;
import com.dranoto.smartlife.sdk.data.store.FeatureSwitch;

/**
 * Foreground service that shows the lock notification.
 */
public class LopeService extends Service {
    /**
     * Statuses passed to the notification builders; only IDLE attaches a tap action.
     */
    public static final int NOTIFICATION_STATUS_IDLE = 1;
    public static final int NOTIFICATION_STATUS_OPENING = 2;
    public static final int NOTIFICATION_STATUS_OPENED = 3;

    /**
     * Values of the type extra read in onStartCommand.
     */
    public static final int TYPE_SHOW_NOTIFICATION = 1;
    public static final int TYPE_HIDE_NOTIFICATION = 2;
    public static final int TYPE_UPDATE_STATUS = 3;

    private static final String TAG = "LopeService";
    /**
     * Shared by every startForeground call, so a new status replaces the existing notification
     * instead of adding another.
     */
    private static final int NOTIFICATION_ID = 10003;

    @Override
    public void onCreate() {
        super.onCreate();

        (Logger.config = new LogConfig()).forTag("Lope").level = 1;
        Logger.get(TAG).debug("onCreate");

        // Done before any start command, since the notification builders look up the icon and
        // views through ResourceLookup.
        ResourceLookup.init(this);
    }

    @Override
    public void onDestroy() {
        Logger.get(TAG).debug("onDestroy");

        // send broadcast to start service
        Intent restartService = new Intent("com.dranoto.smartlife.sdk.RESTART");
        restartService.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        this.sendBroadcast(restartService);

        super.onDestroy();
    }

    @Override
    public void onLowMemory() {
        Logger.get(TAG).debug("onLowMemory");

        super.onLowMemory();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, which the system passes when it restarts a sticky service, falls back to
        // showing the notification.
        int type = TYPE_SHOW_NOTIFICATION;
        if (intent != null) {
            // A start without a type (restart, user present) shows the notification only while the
            // user keeps it switched on.
            type = intent.getIntExtra("type", FeatureSwitch.isEnabled("show_notification") ? TYPE_SHOW_NOTIFICATION : -1);
        }
        switch (type) {
            case TYPE_SHOW_NOTIFICATION:
                Logger.get(TAG).debug("onStartCommand. TYPE_SHOW_NOTIFICATION.");
                this.showDefaultNotification(this, NOTIFICATION_STATUS_IDLE);
                break;
            case TYPE_HIDE_NOTIFICATION:
                Logger.get(TAG).debug("onStartCommand. TYPE_HIDE_NOTIFICATION.");
                hideNotification(this);
                break;
            case TYPE_UPDATE_STATUS:
                // A missing status extra gives -1, which matches no status case, so the
                // notification is shown with only its title and no tap action.
                this.showDefaultNotification(this, intent.getIntExtra("status", -1));
                break;
            default:
                Logger.get(TAG).debug("onStartCommand. unknown type: " + type);
                break;
        }

        // START_STICKY asks the system to recreate the service after it is killed.
        return START_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        Logger.get(TAG).debug("onTaskRemoved " + rootIntent);

        super.onTaskRemoved(rootIntent);
    }

    @Override
    public void onTrimMemory(int level) {
        Logger.get(TAG).debug("onTrimMemory " + level);

        super.onTrimMemory(level);
    }

    private void hideNotification(Context context) {
        // Removes the notification and drops the foreground state but leaves the service running.
        this.stopForeground(true);
    }

    private void showNotification(Context context, int status) {
        // Custom-layout variant: the same three statuses are drawn into tv_open, and a close
        // button is added.
        int viewLayout = ResourceLookup.getLayoutId("lope_view_open_lock_by_notification");
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), viewLayout);
        switch (status) {
            case NOTIFICATION_STATUS_IDLE:
                // uptimeMillis cast to int gives a request code that usually differs between
                // calls, so each build gets its own PendingIntent rather than updating an earlier
                // one.
                int requestCode1 = (int) SystemClock.uptimeMillis();
                Intent openLock = new Intent("com.dranoto.smartlife.sdk.OPEN_LOCK_NOTIFICATION");
                openLock.putExtra("id", NOTIFICATION_ID);
                PendingIntent pendingIntent1 = PendingIntent.getBroadcast(this, requestCode1, openLock, PendingIntent.FLAG_UPDATE_CURRENT);
                remoteViews.setOnClickPendingIntent(ResourceLookup.getViewId("tv_open"), pendingIntent1);
                remoteViews.setTextViewText(ResourceLookup.getViewId("tv_open"), "点击开门");
                break;
            case NOTIFICATION_STATUS_OPENING:
                remoteViews.setOnClickPendingIntent(ResourceLookup.getViewId("tv_open"), null);
                remoteViews.setTextViewText(ResourceLookup.getViewId("tv_open"), "正在处理...");
                break;
            case NOTIFICATION_STATUS_OPENED:
                remoteViews.setOnClickPendingIntent(ResourceLookup.getViewId("tv_open"), null);
                remoteViews.setTextViewText(ResourceLookup.getViewId("tv_open"), "已开启");
                break;
        }

        // close notification
        int requestCode2 = (int) SystemClock.uptimeMillis();
        Intent closeNotification = new Intent("com.dranoto.smartlife.sdk.CLOSE_NOTIFICATION");
        closeNotification.putExtra("id", NOTIFICATION_ID);
        PendingIntent pendingIntent2 = PendingIntent.getBroadcast(context, requestCode2, closeNotification, PendingIntent.FLAG_UPDATE_CURRENT);
        // The close button broadcasts CLOSE_NOTIFICATION, which LopeReceiver handles by switching
        // the notification off and asking this service to hide it.
        remoteViews.setOnClickPendingIntent(ResourceLookup.getViewId("iv_close"), pendingIntent2);

        // get icon
        int smallIcon = ResourceLookup.getDrawableId("lope_icon_ikey");
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setOngoing(true)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setSmallIcon(smallIcon);
        Notification notification = builder.build();
        // Both the collapsed and the expanded views use the custom layout.
        notification.bigContentView = remoteViews;
        notification.contentView = remoteViews;
        this.startForeground(NOTIFICATION_ID, notification);
    }

    /**
     * Shows the foreground notification for the given status.
     */
    private void showDefaultNotification(Context context, int status) {
        PendingIntent pendingIntent1;
        int smallIcon = ResourceLookup.getDrawableId("lope_icon_ikey");
        // Builds the standard notification without a custom layout; the title is the same for
        // every status.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setOngoing(true)   // no dismiss
                .setAutoCancel(false)   // stays after tap
                .setCategory(NotificationCompat.CATEGORY_SERVICE)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setSmallIcon(smallIcon)
                .setContentTitle("点击开门");
        // An unknown status matches no case, which leaves no content text and no tap action.
        switch (status) {
            case NOTIFICATION_STATUS_IDLE:
                int requestCode1 = (int) SystemClock.uptimeMillis();
                Intent openLock = new Intent("com.dranoto.smartlife.sdk.OPEN_LOCK_NOTIFICATION");
                // Tapping broadcasts OPEN_LOCK_NOTIFICATION, which LopeReceiver handles by
                // collapsing the status bar and showing the lock page.
                pendingIntent1 = PendingIntent.getBroadcast(this, requestCode1, openLock, PendingIntent.FLAG_UPDATE_CURRENT);
                builder.setContentText("");
                builder.setContentIntent(pendingIntent1);
                break;
            case NOTIFICATION_STATUS_OPENING:
                builder.setContentText("正在处理...");
                // Clearing the content intent makes taps do nothing while the lock is opening or
                // open.
                builder.setContentIntent(null);
                break;
            case NOTIFICATION_STATUS_OPENED:
                builder.setContentText("已开启");
                builder.setContentIntent(null);
                break;
        }
        this.startForeground(NOTIFICATION_ID, builder.build());
    }

    @Override
    public IBinder onBind(Intent intent) {
        Logger.get(TAG).debug("onBind. " + intent);
        // Returning null means clients cannot bind; the service can only be started.
        return null;
    }

    @Override
    public void onRebind(Intent intent) {
        super.onRebind(intent);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }
}
