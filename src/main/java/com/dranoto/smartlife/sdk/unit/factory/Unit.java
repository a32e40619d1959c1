package com.dranoto.smartlife.sdk.unit.factory;

/**
 * Handles one server reply for a request (UnitFactory picks the unit by request type).
 */
public interface Unit extends Runnable {
    default void process() {
        run();
    }
}
