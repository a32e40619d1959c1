/*
 * Calls changeState(0) on the layout, then posts a ResetStateRunnable on its handler to call
 * setState(0) 500 ms later.
 */
package com.meltavex.owner.utils;

public final class DelayedResetRunnable implements Runnable {
    public final StateLayout target;

    @Override
    public final void run() {
        StateLayout s = target;
        s.changeState(0);
        s.handler.postDelayed(new ResetStateRunnable(s), 500L);
    }

    public DelayedResetRunnable(StateLayout state) {
        this.target = state;
    }
}
