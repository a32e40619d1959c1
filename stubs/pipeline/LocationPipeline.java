package pipeline;

import callbacks.EventCallback;
import callbacks.Subscription;

/** Stand-in for the location SDK's work pipeline (SDK internals, not served): the subscription it serves and the callback its events go to. */
public class LocationPipeline {
    public final Subscription source;
    public final EventCallback target;

    public LocationPipeline(Subscription source, EventCallback target) {
        this.source = source;
        this.target = target;
    }
}
