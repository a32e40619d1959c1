/*
 * Keeps an insertion-ordered set of ListenerEntry objects, one per item, and fans events and
 * changes out to each entry's LocationPipeline. register builds entries through the subclass's
 * createEntry, and unregister removes them. Items are matched by reference (==), not equals. Every
 * public method except findEntry is synchronized on this set.
 */
package app.observer;

import callbacks.Subscription;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public abstract class ListenerSet<T> {
    public final LinkedHashSet entries = new LinkedHashSet();
    public volatile boolean active = false;

    /**
     * Sends to each entry in registration order while holding the lock, so register and unregister
     * wait until dispatch finishes.
     */
    public final synchronized void dispatchEvent(int i, int i2, int i3, Object obj) {
        Iterator it = this.entries.iterator();
        while (it.hasNext()) {
            ListenerEntry entry = (ListenerEntry) it.next();
            entry.connection.sendEvent(i, i2, i3, obj);
        }
    }

    public final synchronized void dispatchChange(int i, Object obj) {
        Iterator it = this.entries.iterator();
        while (it.hasNext()) {
            ListenerEntry entry = (ListenerEntry) it.next();
            entry.connection.sendChange(i, obj);
        }
    }

    /**
     * Returns a new snapshot set in registration order; changing it does not touch entries.
     */
    public final synchronized Set<T> getItems() {
        Set<T> set;
        set = new LinkedHashSet<>();
        Iterator it = this.entries.iterator();
        while (it.hasNext()) {
            ListenerEntry entry = (ListenerEntry) it.next();
            set.add((T) entry.item);
        }
        return set;
    }

    /**
     * Returns true only when a new entry was added, and a null item returns false.
     * onEntriesChanged still runs for any non-null item, even one already present; in that case
     * the given subscription is not used.
     */
    public final synchronized boolean register(T t, Subscription subscription) {
        boolean z;
        z = false;
        if (t != null) {
            if (findEntry(t) == null) {
                this.entries.add(createEntry(t, subscription));
                z = true;
            }
            onEntriesChanged();
        }
        return z;
    }

    /**
     * Linear scan by reference. Returns null for a null item or when nothing matches.
     */
    public final ListenerEntry<T> findEntry(T t) {
        if (t == null) {
            return null;
        }
        Iterator it = this.entries.iterator();
        while (it.hasNext()) {
            ListenerEntry<T> entry = (ListenerEntry) it.next();
            if (entry.item == t) {
                return entry;
            }
        }
        return null;
    }

    public final synchronized int size() {
        return this.entries.size();
    }

    public abstract ListenerEntry<T> createEntry(T t, Subscription subscription);

    public abstract void onEntriesChanged();

    /**
     * onEntriesChanged runs only when an entry was actually removed; a null or unknown item
     * returns false.
     */
    public final synchronized boolean unregister(T t) {
        boolean z = false;
        ListenerEntry<T> entry = findEntry(t);
        if (entry != null) {
            this.entries.remove(entry);
            onEntriesChanged();
            z = true;
        }
        return z;
    }
}
