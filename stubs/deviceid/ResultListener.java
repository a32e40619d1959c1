package deviceid;

import android.content.Context;

/** Stand-in for the device-id library's vendor OAID provider (not served): the device's advertising id, or null. */
public interface ResultListener {
    String getOaid(Context context);
}
