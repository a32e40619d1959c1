package com.meltavex.owner.utils;

/** The event bus under the name the WeChat entries and the Kotlin screens use: {@link RxBus}. */
public final class EventBus extends RxBus {

    private EventBus() {
    }
}
