package y1;

import android.content.Context;
import android.database.Cursor;

/**
 * Stand-in for the Meizu OpenID library (a vendor device service, not served): this machine has no such
 * service, so it is never supported and holds no cached id.
 */
public class OpenIdManager {
    private static final OpenIdManager INSTANCE = new OpenIdManager();
    public OpenIdCache cache;

    public static OpenIdManager getInstance() {
        return INSTANCE;
    }

    public boolean isSupported(Context context, boolean forceQuery) {
        return false;
    }

    public void resetCache(Context context) {
        cache = null;
    }

    /** There is no provider on this machine to read from, so the result holds no id. */
    public static OpenIdResult parseCursor(Cursor cursor) {
        return new OpenIdResult();
    }
}
