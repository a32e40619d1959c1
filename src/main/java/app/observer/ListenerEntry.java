/*
 * Pairs one registered item with a LocationPipeline built from its subscription. The pipeline is
 * given an EventCallback whose onEvent forwards every call to this entry's abstract onEvent, which
 * subclasses implement.
 */
package app.observer;

import app.location.LocationConfigProvider;
import app.location.LocationPipeline;
import app.security.SecuritySdk;

import callbacks.EventCallback;
import callbacks.LocationProvider;
import callbacks.Subscription;

import java.util.Objects;

public abstract class ListenerEntry<T> {
    public EventCallback listener = new EventCallback() {
        @Override
        public final void onEvent(int i, int i2, int i3, Object obj) {
            ListenerEntry.this.onEvent(i, i2, i3, obj);
        }
    };
    public T item;
    public LocationPipeline connection;

    public ListenerEntry(T t, Subscription subscription) {
        this.item = t;
        LocationProvider locationProvider = SecuritySdk.locationProvider;
        // Field initializers run before this body, so listener is already set when it is handed to
        // the pipeline.
        EventCallback eventCallback = this.listener;
        // Construction throws NullPointerException if SecuritySdk.locationProvider is null.
        Objects.requireNonNull((LocationConfigProvider) locationProvider);
        this.connection = new LocationPipeline(subscription, eventCallback);
    }

    public abstract void onEvent(int i, int i2, int i3, Object obj);
}
