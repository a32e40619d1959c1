package prefs;

import app.location.system.DeviceHelper;
import kvstore.KeyValueStore;
import storage.PrefsStore;

/** The location engine's settings file of the given name, in the app's context; writes are staged until commit(). */
public class SwitchPrefs extends PrefsStore implements KeyValueStore {

    public SwitchPrefs(String name) {
        super(DeviceHelper.appContext, name);
    }

    /** Creates the shared editor on first use. */
    public void prepareEditor() {
        if (editor == null && prefs != null) {
            editor = prefs.edit();
        }
    }

    public String getString(String key, String defaultValue) {
        return prefs == null ? defaultValue : prefs.getString(key, defaultValue);
    }

    public void putString(String key, String value) {
        prepareEditor();
        if (editor != null) {
            editor.putString(key, value);
        }
    }

    public int getInt(String key, int defaultValue) {
        return prefs == null ? defaultValue : prefs.getInt(key, defaultValue);
    }

    public void putInt(String key, int value) {
        prepareEditor();
        if (editor != null) {
            editor.putInt(key, value);
        }
    }

    /** The stored value, 0 when there is none. */
    public long getLong(String key) {
        return prefs == null ? 0L : prefs.getLong(key, 0L);
    }

    public void putLong(String key, long value) {
        prepareEditor();
        if (editor != null) {
            editor.putLong(key, value);
        }
    }
}
