/*
 * Base for location strategy stages. It stores the shared Subscription with an index and a
 * timeout, and makes isRunning return false and onStop do nothing for every subclass, since both
 * are final.
 */
package app.location.stage;

import callbacks.Subscription;

import strategy.LocationStrategy;

public abstract class BaseStage implements LocationStrategy {

    public Subscription context;

    public int index;
    public int timeout;

    public BaseStage(Subscription context, int index, int timeout) {
        this.context = context;
        this.index = index;
        this.timeout = timeout;
    }

    @Override
    public final boolean isRunning() {
        return false;
    }

    @Override
    public final void onStop() {
    }

}
