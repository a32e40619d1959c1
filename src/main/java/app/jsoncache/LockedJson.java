package app.jsoncache;

import org.json.JSONObject;

public final class LockedJson {

    public final Object lock = new Object();
    public final JSONObject json;

    public LockedJson(JSONObject json) {
        // A null argument becomes an empty object, so json is never null.
        this.json = json == null ? new JSONObject() : json;
    }

    public final void syncLock() {
        // Only waits until the current holder of the lock releases it.
        synchronized (lock) {
        }
    }
}
