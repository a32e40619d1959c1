/*
 * Keeps up to 20 reusable PoolItem objects in a queue. acquire takes one from the queue or makes a
 * new one through createItem. release puts an item back only while the queue holds fewer than 20,
 * so extra items are simply dropped. Subclasses supply the abstract conversions and factory
 * methods.
 */
package app.ui.base;

import java.util.ArrayDeque;
import java.util.Queue;
import keys.ViewKey;
import pool.PoolItem;
import util.CharTable;
import views.ViewSource;

public abstract class ObjectPool {
    public Object pool;

    /**
     * acquire and release expect pool to hold a Queue, which only the no-argument constructor
     * creates.
     */
    public ObjectPool(Void ignored) {
    }

    public ObjectPool() {
        // the value read here is not used
        char[] chars = CharTable.CHARS;
        this.pool = new ArrayDeque<>(20);
    }

    public abstract ViewKey toKey(ViewSource source);

    public abstract Object obtainPoolable();

    public abstract ViewSource toSource(ViewKey key);

    public abstract void recycle(Object value);

    public abstract Object newPoolable();

    public abstract void reset(Object value);

    public abstract PoolItem createItem();

    public final PoolItem acquire() {
        PoolItem item = (PoolItem) ((Queue) pool).poll();
        if (item == null) {
            item = createItem();
        }
        return item;
    }

    public final void release(PoolItem item) {
        if (((Queue) pool).size() < 20) {
            ((Queue) pool).offer(item);
        }
    }
}
