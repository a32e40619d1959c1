/*
 * Holds a JSON object and a staged pending object; flushPending copies each pending key into the
 * held JSON, overwriting existing keys, then clears pending. pending is read once without the lock
 * so the empty case skips locking, then rechecked under the lock.
 */
package app.jsoncache;

import java.util.Iterator;

import app.location2.LocationUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonMergeBuffer {

    public volatile JSONObject pending;
    public final Object lock = new Object();

    public final JSONObject json;

    public JsonMergeBuffer(JSONObject json) {
        this.json = json == null ? new JSONObject() : json;
    }

    public final void flushPending() {
        if (pending == null) return;
        synchronized (lock) {
            if (pending != null) {
                final Iterator<String> iterator = pending.keys();
                while (iterator.hasNext()) {
                    final String next = iterator.next();
                    try {
                        json.put(next, pending.get(next));
                    } catch (JSONException e) {
                        LocationUtils.ignoreThrowable(e);
                    }
                }
                pending = null;
            }
        }
    }

    public final int getBlockCount() {
        // Returns 50 when blockCount is absent or not a number.
        return json.optInt("blockCount", 50);
    }
}
