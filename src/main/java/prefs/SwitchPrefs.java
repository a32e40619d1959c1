package prefs;

import android.content.SharedPreferences;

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
        SharedPreferences.Editor staged = editor;
        if (staged != null) {
            staged.putInt(key, value);
        }
    }
}
