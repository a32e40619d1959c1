/*
 * Reads the trace and key-log switches from the owner's settings, applies the trace switch through
 * TraceManager.setTraceOpen, and queues the key-log switch as an "enableUploadWifi" entry for the
 * owner's JsonMergeBuffer. The entry is only staged as pending under the buffer's lock and reaches
 * the buffer's JSON when flushPending runs. Both switches default to false, and any exception is
 * swallowed.
 */
package app.jsoncache;

import app.settings.SettingsStore;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigUpdateTask implements Runnable {
    public final TraceManager owner;

    public ConfigUpdateTask(TraceManager owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        try {
            TraceManager.setTraceOpen(owner, ((SettingsStore) owner.getSettings()).getBoolean("is_trace_open", false));
            boolean isKeyLog = ((SettingsStore) owner.getSettings()).getBoolean("is_key_log_switch", false);
            if (owner.mergeBuffer != null) {
                JSONObject keyLog = new JSONObject();
                try {
                    keyLog.put("enableUploadWifi", isKeyLog);
                } catch (JSONException ignore) {
                }
                JsonMergeBuffer buffer = owner.mergeBuffer;
                if (keyLog.length() != 0) {
                    // Stored as pending; merged into the buffer's JSON by flushPending().
                    synchronized (buffer.lock) {
                        buffer.pending = keyLog;
                    }
                }
            }
        } catch (Exception ignore) {
        }
    }
}
