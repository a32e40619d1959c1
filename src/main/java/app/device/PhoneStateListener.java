/*
 * Turns phone-state event codes into mode-listener notifications. Codes 1 to 8 each map to one
 * single-bit flag, which is passed to host.modeListener.onStateChanged along with the extra
 * payload when that payload is a JSONObject. The flags are powers of two but skip 64, so code 6
 * gives 32 and code 7 gives 128. Every event is logged, and codes outside 1 to 8 stop there.
 */
package app.device;

import app.location2.LocationUtils;
import mode.ModeListener;
import callbacks.EventCallback;
import org.json.JSONObject;

public final class PhoneStateListener implements EventCallback {
    /**
     * Supplies the modeListener that receives each translated event, so both must be non-null
     * before any code from 1 to 8 arrives.
     */
    public final StateHost host;

    public PhoneStateListener(StateHost host) {
        this.host = host;
    }

    @Override
    public final void onEvent(int eventCode, int mainType, int condition, Object extra) {
        LocationUtils.info("systemphnprd", "phone state changed:" + eventCode);
        // Example: eventCode 4 becomes flag 8L. An extra that is not a JSONObject, including null,
        // reaches the listener as null.
        switch (eventCode) {
            case 1:
                host.modeListener.onStateChanged(1L, extra instanceof JSONObject ? (JSONObject) extra : null);
                break;
            case 2:
                host.modeListener.onStateChanged(2L, extra instanceof JSONObject ? (JSONObject) extra : null);
                break;
            case 3:
                host.modeListener.onStateChanged(4L, extra instanceof JSONObject ? (JSONObject) extra : null);
                break;
            case 4:
                host.modeListener.onStateChanged(8L, extra instanceof JSONObject ? (JSONObject) extra : null);
                break;
            case 5:
                host.modeListener.onStateChanged(16L, extra instanceof JSONObject ? (JSONObject) extra : null);
                break;
            case 6:
                host.modeListener.onStateChanged(32L, extra instanceof JSONObject ? (JSONObject) extra : null);
                break;
            case 7:
                host.modeListener.onStateChanged(128L, extra instanceof JSONObject ? (JSONObject) extra : null);
                break;
            case 8:
                host.modeListener.onStateChanged(256L, extra instanceof JSONObject ? (JSONObject) extra : null);
                break;
            default:
                break;
        }
    }
}
