package com.dranoto.smartlife.sdk.net.task;

/** A request to the server that runs on its own once built. */
public interface Task {
    void execute();
}
