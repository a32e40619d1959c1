/*
 * Callbacks for connection, data reports and status changes; LocationThread calls onConnected when
 * its setup ends.
 */
package app.location;

import org.json.JSONObject;

public interface ConnectionListener {
    void onConnected();

    void onDataReport(String type, long timestamp, long pageId, byte[] data);

    void onStatusChanged(String code, long timestamp, long pageId, JSONObject statusInfo);

}
