/*
 * Bridges SDK scan and lock callbacks to ExtManager's listener and drives lock opening after a
 * scan. registerMessages makes this handler LopeManager's state listener. Most callbacks forward
 * straight to the listener; some also push a status to LopeService when notifications are enabled.
 * Message 1054 relays a scan request to the SDK as 2004 and records whether this handler collects
 * locks itself. In that mode the first authorized lock schedules 1055 after 100 ms, and 1055 then
 * opens the only collected lock or shows a chooser sorted by signal strength.
 */
package com.dranoto.smartlife.ext.handler;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.track.event.EventReporter;
import com.dranoto.smartlife.ext.handler2.HandlerBase;
import com.dranoto.smartlife.ext.service.LopeService;
import com.dranoto.smartlife.ext.ui.lock.LockOpenPage;
import com.dranoto.smartlife.ext.ui.lock.ShortcutLockPage;
import com.dranoto.smartlife.frame.model.Access;
import com.dranoto.smartlife.frame.model.Lock;
import com.dranoto.smartlife.ext.ILopeExtStateListener;
import com.dranoto.smartlife.sdk.control.LopeManager;
import com.dranoto.smartlife.sdk.control.base.PageContext;
import com.dranoto.smartlife.sdk.data.store.FeatureSwitch;

import dialog.ListDialog;
import listener.ItemClickListener;
import logging.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import net.neevek.android.lib.paginize.Page;
import net.neevek.android.lib.paginize.PageActivity;

public final class LockScanHandler extends HandlerBase implements ILopeExtStateListener {
    /**
     * Cleared on each onScanning, so it holds only the current scan's authorized locks, each at
     * most once.
     */
    private List<Lock> detectedLocks; // lock detected during scanning
    /**
     * scanMode comes from key_2 of each 1054 message; pickedFlag records whether the chooser
     * dialog ended with a selection.
     */
    private boolean scanMode, pickedFlag;

    public LockScanHandler(PageContext context) {
        super(context);

        this.detectedLocks = new ArrayList<>();
        this.scanMode = false;
        this.pickedFlag = false;
    }

    @Override
    public void registerMessages() {
        registerMessage(1054);
        registerMessage(1055);
        registerMessage(1056);
        registerMessage(1057);

        // Replaces any earlier LopeManager state listener, so SDK callbacks arrive here from now
        // on.
        LopeManager.getInstance().stateListener = this;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (super.handleMessage(msg)) {
            return true;
        }

        Logger.withTag("LockController").debug("handleMessage: %d", msg.what);
        switch (msg.what) {
            case 1054: {
                Bundle data = msg.getData();
                // Defaults apply when the sender left out a key: a 10000 ms duration, byUser true
                // and scanMode false.
                int scanDuration = data.getInt("time", 10000);
                boolean byUser = data.getBoolean("key_3", true);
                this.scanMode = data.getBoolean("key_2", false);

                LopeManager sdk = LopeManager.getInstance();

                Bundle b = new Bundle();
                b.putInt("time", scanDuration);
                b.putBoolean("key_2", false);
                b.putBoolean("key_3", byUser);
                Message sdkMsg = Message.obtain();
                sdkMsg.what = 2004;
                sdkMsg.setData(b);
                sdk.dispatcher.sendDelayed(sdkMsg, 0);

                break;
            }

            case 1055: // sent shortly after the first authorized lock is detected
                LopeManager.getInstance().requestLocks();

                // One lock is opened directly by its MAC, two or more go to the chooser, and zero
                // does nothing, as when onScanning cleared the list before this message ran.
                int count = this.detectedLocks.size();
                if (count == 1) {
                    LopeManager.getInstance().sendLockCommand(this.detectedLocks.get(0).getMac(), false);
                } else if (count > 1) {
                    showLockChooser();
                }

                break;

            case 1056:
                EventReporter.report(getContext(), "ev_solp", null, null);
                Page lockOpenPage = new LockOpenPage(pageContext);
                lockOpenPage.show();
                break;
            case 1057:
                // The whole message bundle becomes the shortcut page's arguments.
                Bundle extras = msg.getData();
                ShortcutLockPage page = new ShortcutLockPage(pageContext);
                page.arguments = extras;
                page.show();
                break;

            default:
                return false;
        }

        return true;
    }

    @Override
    public void onConnected() {
        ExtManager.getInstance().listener.onConnected();
    }

    @Override
    public void onDisconnected() {
        // The status goes out before the listener is called, and notifyServiceStatus skips it when
        // show_notification is off.
        notifyServiceStatus(LopeService.NOTIFICATION_STATUS_IDLE);
        ExtManager.getInstance().listener.onDisconnected();
    }

    @Override
    public void onOpenSuccess() {
        notifyServiceStatus(LopeService.NOTIFICATION_STATUS_OPENED);
        ExtManager.getInstance().listener.onOpenSuccess();
    }

    @Override
    public void onInitSuccess() {
        ExtManager.getInstance().listener.onInitSuccess();
    }

    @Override
    public void onInitFail() {
        ExtManager.getInstance().listener.onInitFail();
    }

    @Override
    public void onScanning() {
        // Clearing here starts a fresh batch, so the next authorized detection schedules 1055
        // again.
        this.detectedLocks.clear();

        notifyServiceStatus(LopeService.NOTIFICATION_STATUS_OPENING);
        ExtManager.getInstance().listener.onScanning();
    }

    @Override
    public void onOpenFailed(int resultCode) {
        ExtManager.getInstance().listener.onOpenFailed(resultCode);
    }

    @Override
    public void onScanDetectedImmediately(Lock lock) {
        // With scanMode on, locks are collected here and not forwarded; with it off, every
        // detection goes to the listener.
        if (this.scanMode) {
            // A lock with no id is only logged, never collected or opened.
            if (TextUtils.isEmpty(lock.getId())) {
                Logger.withTag("LockController").warn("no-auth lock: %s", lock.getMac());
            } else {
                Logger.withTag("LockController").info(String.format(Locale.ENGLISH,
                        "detect auth device, ssid:%s, mac:%s, rssi:%d, dev type:0x%02x, dev id:0x%08x, fw ver:0x%02x",
                        lock.getSsid(), lock.getMac(), lock.getRssi(), lock.getDevType(), lock.getDevId(), lock.getFwVersion()));

                // Only the detection that finds the list empty schedules 1055, checked before
                // adding. Later detections within the 100 ms join the same batch.
                if (this.detectedLocks.isEmpty()) {
                    dispatcher.sendEmptyDelayed(1055, 100);
                }

                // Lock.equals decides whether the lock is already in the list, so a repeated
                // detection is not added twice.
                if (!this.detectedLocks.contains(lock)) {
                    this.detectedLocks.add(lock);
                }
            }
        } else {
            ExtManager.getInstance().listener.onScanDetectedImmediately(lock);
        }
    }

    @Override
    public void onTagAccessNotify(List<Access> accessList) {
        ExtManager.getInstance().listener.onTagAccessNotify(accessList);
    }

    @Override
    public void onSetLockSetSuccess() {
        ExtManager.getInstance().listener.onSetLockSetSuccess();
    }

    @Override
    public void onSetLockSetFail() {
        ExtManager.getInstance().listener.onSetLockSetFail();
    }

    @Override
    public void onScanDetectedTogether(List<Lock> locks) {
        ExtManager.getInstance().listener.onScanDetectedTogether(locks);
    }

    @Override
    public void onScanFail(int errorCode) {
        notifyServiceStatus(LopeService.NOTIFICATION_STATUS_IDLE);
        ExtManager.getInstance().listener.onScanFail(errorCode);
    }

    /**
     * Reloads the switch on every call, then starts LopeService with TYPE_UPDATE_STATUS and the
     * given status; with show_notification off nothing is sent.
     */
    private void notifyServiceStatus(int status) {
        FeatureSwitch.load();
        if (!FeatureSwitch.isEnabled("show_notification")) {
            return;
        }

        Intent intent = new Intent(getContext(), LopeService.class);
        intent.putExtra("type", LopeService.TYPE_UPDATE_STATUS);
        intent.putExtra("status", status);
        getContext().startService(intent);
    }

    private void showLockChooser() {
        final int count = this.detectedLocks.size();
        // sort by rssi, strongest first
        Collections.sort(this.detectedLocks, new Comparator<Lock>() {
            @Override
            public int compare(Lock lhs, Lock rhs) {
                // Gives descending RSSI: for lhs -70 and rhs -50 the result is 20, which is
                // positive, so the -50 lock sorts first.
                return rhs.getRssi() - lhs.getRssi();
            }
        });

        // The items follow the sorted list, so the dialog position indexes straight back into
        // detectedLocks.
        final String[] items = new String[count];
        for (int i = 0; i < count; ++i) {
            items[i] = this.detectedLocks.get(i).getDesc();
        }

        // Reset before each dialog so onDismiss can tell a pick from any other dismissal.
        this.pickedFlag = false;

        // The context's activity must be a PageActivity for this cast, and the dialog attaches to
        // its top page's view.
        PageActivity activity = (PageActivity) pageContext.activity;
        final ListDialog dialog = new ListDialog(activity, items, activity.getTopPage().view);

        dialog.itemListener = new ItemClickListener() {

            @Override
            public void onItemClick(int position) {
                // Set before dismiss so the dismiss listener sees the pick and leaves the
                // notification status alone.
                LockScanHandler.this.pickedFlag = true;
                LopeManager.getInstance().sendLockCommand(detectedLocks.get(position).getMac(), false);
                dialog.dismiss();
            }
        };

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {
                // Without a pick, the notification returns to idle and 1101 has NavigationHandler
                // close LopeActivity.
                if (!LockScanHandler.this.pickedFlag) {
                    notifyServiceStatus(LopeService.NOTIFICATION_STATUS_IDLE);
                    dispatcher.sendEmptyDelayed(1101, 0);
                }
            }
        });

        // Back presses and outside taps cannot close the dialog, so it ends through an item pick
        // or a dismiss call.
        dialog.cancelable = false;
        dialog.canceledOnTouchOutside = false;
        dialog.show();
    }
}
