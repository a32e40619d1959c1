/*
 * Final BaseStage that forwards its subscription together with the fixed arguments 1 and 12.
 */
package config;

import app.location.stage.BaseStage;
import callbacks.Subscription;

public final class ConfigTask extends BaseStage {

    public ConfigTask(Subscription subscription) {
        super(subscription, 1, 12);
    }
}
