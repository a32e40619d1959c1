/*
 * When run, sets the held layout's state to 0 through setState.
 */
package com.meltavex.owner.utils;

public final class ResetStateRunnable implements Runnable {
    public final StateLayout target;

    @Override
    public final void run() {
        this.target.setState(0);
    }

    public ResetStateRunnable(StateLayout target) {
        this.target = target;
    }
}
