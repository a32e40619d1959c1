package bluetooth;

import java.util.List;

import app.observer.ListenerEntry;
import app.request.Subscriber;
import callbacks.Subscription;

/**
 * Keeps one subscriber's device results from arriving more often than that subscriber's interval.
 */
public final class ThrottledListenerWrapper extends ListenerEntry<Subscriber> {
    public long lastCallTime;

    public ThrottledListenerWrapper(Subscriber item, Subscription subscription) {
        super(item, subscription);
        this.lastCallTime = 0;
    }

    @Override
    public final void onEvent(int eventId, int arg1, int arg2, Object obj) {
        // (priority & arg1) == arg1 passes only if every bit of arg1 is in the priority. Priority
        // 2 accepts arg1 2 or 0, but not 3.
        if (eventId == 1 && (this.item.getPriority() & arg1) == arg1) {
            long currentTimeMillis = System.currentTimeMillis();
            // Deliver at most once per the subscriber's interval
            if (currentTimeMillis - this.lastCallTime > this.item.getInterval()) {
                List list = obj instanceof List ? (List) obj : null;
                this.item.onDevices(arg1, list);
                this.lastCallTime = currentTimeMillis;
            }
        }
    }
}
