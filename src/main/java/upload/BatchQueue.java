/*
 * Collects items on a pipeline looper and hands them to a listener in batches, either when their
 * summed sizes reach the listener's threshold or when a delayed flush fires after its interval.
 * Calls from other threads are posted as pipeline messages (1 enqueue, 2 flush, 3 final flush and
 * stop, 4 onFlush), while calls already on that looper run directly. A read-write lock guards the
 * handler reference: start and release replace it under the write lock, and add and enqueue read
 * it under the read lock. The queue must be started before add, and once released it drops further
 * items.
 */
package upload;

import android.os.Looper;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import callbacks.EventCallback;
import callbacks.Subscription;
import pipeline.LocationPipeline;

public final class BatchQueue<Item extends BatchQueue.BatchItem> {
    public LocationPipeline handler;
    public BatchListener<Item> listener;
    public ArrayList<Item> items;
    /**
     * Sum of getSize() over the current items; reset to 0 on each flush.
     */
    public long countSize;
    /**
     * True while a delayed flush is pending, so only the first item after a flush schedules one.
     */
    public boolean hasUpload;
    /**
     * 0 before start, 1 while running, 2 after release; start acts only in state 0 and release
     * only in state 1.
     */
    public int status = 0;
    public ReentrantReadWriteLock lock = new ReentrantReadWriteLock();

    public interface BatchItem {
        long getSize();
    }

    public interface BatchListener<Item extends BatchItem> {
        long getThreshold();

        long getIntervalMs();

        boolean shouldFlush(long size);

        void onBatch(ArrayList<Item> items);

        void onFlush();

        void onStop();
    }

    // Runs on the pipeline's looper; "what" selects the action.
    private void handleEvent(int what, int arg1, int arg2, Object obj) {
        try {
            switch (what) {
                case 1:
                    enqueue((Item) obj);
                    return;
                case 2:
                    flush();
                    return;
                case 3:
                    flush();
                    this.listener.onStop();
                    this.listener = null;
                    return;
                case 4:
                    this.listener.onFlush();
                    return;
                default:
                    return;
            }
        } catch (Exception ignored) {
        }
    }

    public BatchQueue() {
        this.items = new ArrayList<>();
    }

    public final void start(BatchListener<Item> batchListener, Subscription subscription) {
        if (subscription == null) {
            throw new RuntimeException("business 和 looper 都不能为 null");
        }
        try {
            this.lock.writeLock().lock();
            if (this.status == 0) {
                this.listener = batchListener;
                this.handler = new LocationPipeline(subscription, new EventCallback() {
                    @Override
                    public final void onEvent(int what, int arg1, int arg2, Object obj) {
                        handleEvent(what, arg1, arg2, obj);
                    }
                });
                if (Looper.myLooper() == subscription.getPayload()) {
                    this.listener.onFlush();
                } else {
                    this.handler.sendEmpty(4);
                }
                this.status = 1;
            }
        } finally {
            this.lock.writeLock().unlock();
        }
    }

    public final void add(Item item) {
        try {
            this.lock.readLock().lock();
            // Before start or after release the handler is null and the item is dropped silently.
            if (this.handler != null) {
                if (Looper.myLooper() == this.handler.subscription.getPayload()) {
                    enqueue(item);
                } else {
                    this.handler.send(1, item);
                }
            }
        } finally {
            this.lock.readLock().unlock();
        }
    }

    public final void flush() {
        this.hasUpload = false;
        if (this.listener.shouldFlush(this.countSize)) {
            // onBatch receives the live list, which is cleared right after it returns, so a
            // listener that keeps the items must copy them.
            this.listener.onBatch(this.items);
        }
        this.items.clear();
        this.countSize = 0;
    }

    public final void enqueue(Item item) {
        this.items.add(item);
        long enlarge = this.countSize + item.getSize();
        this.countSize = enlarge;
        // Example: with threshold 100, sizes 30 then 80: the first schedules a flush after
        // getIntervalMs, the second reaches 110, cancels that pending flush and flushes at once.
        if (enlarge >= this.listener.getThreshold()) {
            try {
                this.lock.readLock().lock();
                if (this.handler != null) {
                    this.handler.removeMessages(2);
                }
            } finally {
                this.lock.readLock().unlock();
            }
            flush();
        } else if (!this.hasUpload) {
            try {
                this.lock.readLock().lock();
                if (this.handler != null) {
                    this.handler.sendEmptyDelayed(2, this.listener.getIntervalMs());
                }
                this.hasUpload = true;
            } finally {
                this.lock.readLock().unlock();
            }
        }
    }

    public final void release() {
        this.lock.writeLock().lock();
        try {
            if (this.status == 1) {
                // Setting status 2 before stopping makes any later release call a no-op.
                this.status = 2;
                this.handler.stop();
                if (Looper.myLooper() == this.handler.subscription.getPayload()) {
                    flush();
                    this.listener.onStop();
                    this.listener = null;
                } else {
                    this.handler.sendEmpty(3);
                }
                this.handler = null;
            }
        } finally {
            this.lock.writeLock().unlock();
        }
    }
}
