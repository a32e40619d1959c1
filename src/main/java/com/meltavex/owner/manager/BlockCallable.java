/*
 * Wraps a stored block so an executor can run it as a Callable, passing it to LopeManager.runBlock
 * when call() runs.
 */
package com.meltavex.owner.manager;

import java.util.concurrent.Callable;

import kotlin.jvm.functions.Function0;

public final class BlockCallable implements Callable {
    public final Object block;

    public BlockCallable(Object obj) {
        this.block = obj;
    }

    @Override
    public final Object call() {
        // The cast fails with ClassCastException at call time, not at construction, if the stored
        // object is not a Function0.
        return LopeManager.runBlock((Function0) this.block);
    }
}
