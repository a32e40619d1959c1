/*
 * Returns the device manufacturer, giving an empty string when the platform value is null, and
 * lazily creates one shared SwitchPrefs store named "sp_common" that getStore hands out.
 */
package device;

import android.os.Build;

import sdk.SdkContext;
import kvstore.KeyValueStore;
import prefs.SwitchPrefs;

public final class DeviceInfo implements SdkContext {

    /**
     * Stays null until the first getStore call, which then creates it; every later call returns
     * that same instance.
     */
    public static SwitchPrefs store = null;
    public DeviceInfo.Settings settings = null;

    public DeviceInfo( final DeviceInfo.Settings settings ) {
        this.settings = settings;
    }

    public final String getManufacturer() {
        String s = Build.MANUFACTURER;
        if ( s == null ) {
            s = "";
        }
        return s;
    }

    public static KeyValueStore getStore() {
        if ( store == null ) {
            store = new SwitchPrefs( "sp_common" );
        }
        return store;
    }

    public static final class Settings {
    }
}
