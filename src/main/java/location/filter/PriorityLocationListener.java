/*
 * Stamps each incoming fix with this listener's fixed priority and feeds it to a LocationFilter.
 * The fix goes in either by a direct call or as message 1 on the filter's pipeline, depending on
 * whether the provider's current subscription is the pipeline's own. Delayed fixes go straight to
 * the filter's onDelayedLocation, and status changes are ignored.
 */
package location.filter;

import com.amap.location.support.bean.location.AmapLocation;

import app.security.SecuritySdk;
import callbacks.Subscription;
import listener.AbstractLocationListener;
import pipeline.LocationConfigProvider;
import pipeline.LocationPipeline;

public class PriorityLocationListener
        extends AbstractLocationListener {
    public int priority;
    public LocationFilter filter;

    public PriorityLocationListener(int paramInt, LocationFilter paramLocationFilter) {
        priority = paramInt;
        filter = paramLocationFilter;
    }

    @Override
    public void onLocationChanged(AmapLocation paramAmapLocation) {
        // A null fix, or a listener with no filter, is silently ignored.
        if ((paramAmapLocation != null) && (filter != null)) {
            // The passed object itself is changed; this priority is what LocationFilter compares
            // with lastPriority.
            paramAmapLocation.setPriority(priority);
            LocationFilter local = filter;
            Subscription current = ((LocationConfigProvider) SecuritySdk.locationProvider).getSubscription();
            LocationPipeline pipeline = local.scheduler;
            // Filter directly on the pipeline's own thread, otherwise hand the location over to it
            if (current == pipeline.subscription) {
                local.filterLocation(paramAmapLocation);
            } else {
                // Message 1 reaches the filter's callback, which calls filterLocation for it.
                pipeline.sendMessage(1, paramAmapLocation);
            }
        }

    }

    @Override
    public final void onDelayedLocation(AmapLocation paramAmapLocation) {
        // Skips the filter's priority and timing checks entirely.
        filter.onDelayedLocation(paramAmapLocation);
    }

    @Override
    public final void onStatusChanged(String paramString, int paramInt) {
    }
}
