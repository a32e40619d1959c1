/*
 * Runs SDK start-up and upkeep from message codes. 1001 either reports an existing initialization
 * or starts initSdk, and 1002 and 1003 report the result to LopeManager's state listener. 1006,
 * 40001 and 40002 restart initialization, with retryCount shared between restart and 1002. 1004 is
 * a self-rescheduling half-hourly check that sends a poll request once the stored interval has
 * passed, and 1007 sends the stored lock ids in a black-tags request. registerMessages claims
 * these codes and, once per handler, hooks a receiver that turns screen events into 50001 to
 * 50003.
 */
package com.dranoto.smartlife.sdk.control;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Message;

import logging.Logger;

import com.track.event.EventReporter;
import com.dranoto.smartlife.frame.model.Lock;
import com.dranoto.smartlife.sdk.control.base.BaseController;
import com.dranoto.smartlife.sdk.control.base.PageContext;
import com.dranoto.smartlife.sdk.core.util.Clock;
import com.dranoto.smartlife.sdk.data.store.AuthStore;
import com.dranoto.smartlife.sdk.data.store.FeatureSwitch;
import com.dranoto.smartlife.sdk.data.store.LockStore;
import com.dranoto.smartlife.sdk.manager.AccessManager;
import com.dranoto.smartlife.sdk.manager.SdkManager;
import com.dranoto.smartlife.sdk.request.BlackTagsRequest;
import com.dranoto.smartlife.sdk.request.PollRequest;

import java.util.ArrayList;

public final class MainHandler extends BaseController {

	/**
	 * Only ever 0 or 1, because restart toggles it and 1002 clears it.
	 */
	private int retryCount = 0;

	public MainHandler(PageContext pageContext) {
		super(pageContext);
	}

	@Override
	public final boolean handleMessage(Message message) {
		if (super.handleMessage(message)) return true;
		switch (message.what) {
			case 1001: {
                AuthStore.getInstance();
                // When already initialized, success is reported straight away and initSdk is not
                // called.
                if (AuthStore.isInitialized()) {
                    LopeManager.getInstance().stateListener.onInitSuccess();
                } else {
                    // On the uninitialized path, an init event is reported, session and oid are
                    // read, and the flag is cleared before initSdk starts.
                    EventReporter.report(getContext(), "ev_init", null, null);
                    AuthStore.getInstance().getSession();
                    AuthStore.getInstance().getOid();
                    AuthStore.getInstance();
                    AuthStore.setInitialized(false);
                    SdkManager.getInstance().initSdk();
                }
				// The first poll check runs 5 seconds after every 1001, whichever branch ran; 1004
				// then reschedules itself.
				dispatcher.sendEmptyDelayed(1004, 5000);
                break;
            }
			case 1002:
                EventReporter.report(getContext(), "ev_init_s", null, null);
				// Clearing the counter lets the next restart request call initSdk again instead of
				// being skipped.
				retryCount = 0;
				LopeManager.getInstance().stateListener.onInitSuccess();
                break;
			case 1003:
				LopeManager.getInstance().stateListener.onInitFail();
				break;

			case 1006:
				restart();
                break;
			// NetTask.handleError posts this for server code 3000012; unlike 40001 and 1006, it
			// clears session and oid before restarting.
			case 40002:
				AuthStore.getInstance();
				AuthStore.setInitialized(false);
				AuthStore.getInstance().setOid(null);
				AuthStore.getInstance().setSession(null);
				restart();
                break;
			case 1007: {
				ArrayList<String> list = new ArrayList<String>();
				// The ids of all locks in LockStore go into one list; an empty store still sends
				// the request, with an empty list.
				for (Lock lock : LockStore.getInstance().getLocks()) {
					list.add(lock.getId());
				}
				AccessManager accessManager = AccessManager.getInstance();
				// The request replies through AccessManager's dispatcher, not this handler's.
				BlackTagsRequest request = new BlackTagsRequest(accessManager.dispatcher);
				request.putStringList("lock_id", list);
				request.execute();
				break;
			}
			case 1009:
				break;
			case 1004: {
				// arg1 1 forces a poll whatever time has passed; messages from sendEmptyDelayed
				// keep Message's default arg1 of 0, so scheduled checks are not forced.
				boolean force = message.arg1 == 1;
				AuthStore.getInstance();
				if (AuthStore.isInitialized()) {
					FeatureSwitch.getInstance();
					long lastTime = FeatureSwitch.getLong("poll_time", 0);
					FeatureSwitch.getInstance();
					// Stored times are in milliseconds; with nothing stored, the last poll counts
					// as time 0 and the interval as 7,200,000 ms, which is two hours.
					long interval = FeatureSwitch.getLong("poll_interval", 7200000);
					long now = Clock.now();
					// Example: with lastTime 1,000,000, now 8,000,000 and the default interval,
					// the gap is 7,000,000, below 7,200,000, so no poll is sent.
					if (force || (now - lastTime >= interval)) {
						Logger.forTag("MainController").info("need poll.");
						SdkManager sdkManager = SdkManager.getInstance();
						// The cast applies before the division, and the server gets seconds: the
						// default 7,200,000 ms becomes 7200.
						int intervalSeconds = (int)interval / 1000;
						PollRequest request = new PollRequest(sdkManager.dispatcher);
						request.putInt("interval", intervalSeconds);
						request.execute();
					} else {
						Logger.forTag("MainController").info("not need poll.");
					}
				}
				// Cancelling first leaves only one pending check, even when 1001 or a forced 1004
				// arrives while one is queued; this runs even when not initialized, so the checks
				// keep looping.
				dispatcher.cancel(1004);
				dispatcher.sendEmptyDelayed(1004, 1800000);
				// check every half hour whether a poll is needed
                break;
            }
            // NetTask.handleError posts this for server code 3000002; it restarts without clearing
            // the stored session or oid.
            case 40001:
                restart();
                break;

			default: return false;
		}
		return true;
	}

	/**
	 * Alternates between two outcomes. The first call starts initSdk and the next only resets the
	 * counter, so a second restart request from 40001, 40002 or 1006 before 1002 arrives is skipped.
	 */
	private void restart() {
        // Example: 40001 sets the counter to 1 and calls initSdk; a 40002 that arrives before 1002
        // only resets it to 0, and a third request calls initSdk again.
        if (retryCount > 0) {
            retryCount = 0;
            return;
        }
        retryCount++;
		// Session and oid are read before initSdk, in the same order case 1001 uses.
		AuthStore.getInstance().getSession();
		AuthStore.getInstance().getOid();
        SdkManager.getInstance().initSdk();
	}

	/**
	 * Guards against registering the screen receiver twice when registerMessages runs more than
	 * once.
	 */
	private boolean registered;

	@Override
	public final void registerMessages() {
		registerMessage(40001);
		registerMessage(40002);
		registerMessage(1001);
		registerMessage(1002);
		registerMessage(1003);
		registerMessage(1004);
		registerMessage(1006);
		registerMessage(1007);

		if (!registered) {
			IntentFilter intentFilter = new IntentFilter();
			intentFilter.addAction(Intent.ACTION_SCREEN_OFF); // 屏幕被关闭
			intentFilter.addAction(Intent.ACTION_SCREEN_ON); // 屏幕被打开
			intentFilter.addAction(Intent.ACTION_USER_PRESENT); // 解锁
			screenReceiver = new BroadcastReceiver() {
				@Override
				public final void onReceive(Context context, Intent intent) {
					String action = intent.getAction();
					// Each screen event becomes a message with no delay; 50001 to 50003 are not
					// among the codes this handler registers.
					if (Intent.ACTION_SCREEN_ON.equals(action)) { // 开屏
						dispatcher.sendEmptyDelayed(50001, 0);
					} else if (Intent.ACTION_SCREEN_OFF.equals(action)) { // 锁屏
						dispatcher.sendEmptyDelayed(50002, 0);
					} else if (Intent.ACTION_USER_PRESENT.equals(action)) { // 解锁
						dispatcher.sendEmptyDelayed(50003, 0);
					}
				}
			};
			registered = true;
			getContext().registerReceiver(screenReceiver, intentFilter);
		}
	}

	private BroadcastReceiver screenReceiver;
}
