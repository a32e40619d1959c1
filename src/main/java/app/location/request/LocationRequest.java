package app.location.request;

import com.amap.location.support.bean.AmapFps;
import com.amap.location.support.bean.protocal.HistoryLocation;

import app.device.info.DeviceConfig;
import app.util.HttpRequest;

import java.util.List;
import java.util.UUID;

/**
 * {@link HttpRequest} for FPS upload to the location service.
 */
public final class LocationRequest extends HttpRequest {

    /** Protocol version string. */
    public String version = "5.5";

    public boolean enabled = false;

    /** Whether to include {@link #rawData} in the request. */
    public boolean useRawBytes = true;

    // ── Building params ──
    public AmapFps fps;
    public byte[] rawData;
    public List<HistoryLocation> historyLocations;
    public String traceId;
    public RequestCallback callback;
    public String extraInfo;
    public boolean lowPower;
    public boolean debugMode;
    public boolean unused;
    public int recentCount;
    public int unusedCount;
    public boolean unusedFlag;
    public int retryCount = 0;

    /**
     * Creates a new location request.
     *
     * @param fps              the collected fingerprint data
     * @param rawData          raw binary data
     * @param historyLocations history location list
     * @param callback         request callback
     */
    public LocationRequest(final AmapFps fps, final byte[] rawData,
                             final List<HistoryLocation> historyLocations,
                             final RequestCallback callback) {
        this.fps = fps;
        this.rawData = rawData;
        this.historyLocations = historyLocations;
        this.callback = callback;
        // Each request gets a random UUID, which is sent as csid. If generation throws, the fixed
        // fallback id is used instead.
        String traceId = DEFAULT_TRACE_ID;
        try {
            traceId = UUID.randomUUID().toString();
        } catch (final Throwable e) {
            // ignore
        }
        this.traceId = traceId;
    }

    /** True if this request is forced. */
    public final boolean isForced() {
        // Forced by either the per-request debug flag or the global one. Forced requests clear the
        // policy's bit 1 in the header and add the language to the URL.
        return debugMode || DeviceConfig.debugEnabled;
    }

    private static final String DEFAULT_TRACE_ID = "unknow";
}
