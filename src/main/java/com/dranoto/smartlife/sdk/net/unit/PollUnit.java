package com.dranoto.smartlife.sdk.net.unit;

import com.dranoto.smartlife.frame.api.model.ConfigResponse;
import com.dranoto.smartlife.frame.model.Lock;
import com.dranoto.smartlife.sdk.core.util.Clock;
import com.dranoto.smartlife.sdk.data.store.FeatureSwitch;
import com.dranoto.smartlife.sdk.data.store.LockStore;
import com.dranoto.smartlife.sdk.manager.AccessManager;
import com.dranoto.smartlife.sdk.unit.factory.AbstractUnit;

import java.util.ArrayList;
import java.util.List;

/**
 * The poll reply: the server's config. Stores the poll time and interval and the switches, then
 * asks for black tags (1007) and ad updates (1009) when the server has some, and pulls the locks
 * again when their keys need renewing.
 */
public final class PollUnit extends AbstractUnit {
    @Override
    public void run() {
        if (reply.result != 0 || !(payload instanceof ConfigResponse)) {
            return;
        }
        ConfigResponse config = (ConfigResponse) payload;
        FeatureSwitch.putLong("poll_time", Clock.now());
        if (config.pollInterval != null && config.pollInterval > 0) {
            FeatureSwitch.putLong("poll_interval", config.pollInterval * 1000L);
        }
        FeatureSwitch.setEnabled("statistic_enable", isOn(config.statEnable));
        FeatureSwitch.setEnabled("access_log_enable", isOn(config.upAccesslogEnable));
        FeatureSwitch.setEnabled("show_lock_ad", isOn(config.showLockAd));
        if (isOn(config.blackCards)) {
            dispatcher.sendEmptyDelayed(1007, 0L);
        }
        if (isOn(config.hasAd)) {
            dispatcher.sendEmptyDelayed(1009, 0L);
        }
        if (isOn(config.needAuthor)) {
            List<String> ids = new ArrayList<>();
            for (Lock lock : LockStore.getInstance().getLocks()) {
                ids.add(lock.getId());
            }
            AccessManager.getInstance().pullLocks(ids);
        }
    }

    private static boolean isOn(Integer value) {
        return value != null && value == 1;
    }
}
