/*
 * Turns one HTTP completion into exactly one call to onSuccess or onError. onResult first notifies
 * the public listener and then inspects the response. A null response gives -99, and a nonzero
 * errorCode is passed through as is. A zero errorCode whose parsed LocationResponse has no network
 * result gives -98. Subclasses supply the two callbacks.
 */
package app.location.request;

import com.amap.location.support.bean.location.AmapLocationNetwork;

import app.telbero.FileUtils;
import app.util.HttpClient;
import app.util.HttpRequest;
import app.util.HttpResponse;

/**
 * Base callback handler for FPS upload — dispatches success/error results.
 */
public abstract class LocationCallbackHandler implements HttpClient.Callback {

    @Override
    public final void onResult(final HttpResponse res, final HttpRequest request) {
        // A request that is not a LocationRequest becomes null, which skips the listener and
        // passes null to both callbacks.
        final LocationRequest req = (request instanceof LocationRequest)
                ? ((LocationRequest) request) : null;

        final RequestListener listener = this.listener;
        if (listener != null && req != null) {
            listener.onRequestDone(req);
        }

        Exception excep = null;
        int errorCode = -99;

        if (res != null) {
            excep = res.exception;
            errorCode = res.errorCode;

            if (errorCode == 0) {
                // Setting -98 before parsing means a successful HTTP result without a network
                // location falls through to onError with that code.
                errorCode = -98;

                final LocationResponse locRes = new LocationResponse(res);
                final AmapLocationNetwork network = locRes.network;
                if (network != null) {
                    // The client traceId is copied onto the network result only when it is
                    // non-empty.
                    if (req != null && !FileUtils.isEmpty(req.traceId)) {
                        network.setServerTraceId(req.traceId);
                    }
                    onSuccess(req, locRes);
                    return;
                }
            }
        }

        onError(excep, errorCode, req);
    }

    /** Called on successful location response. */
    public abstract void onSuccess(final LocationRequest req, final LocationResponse res);

    /** Called on error. */
    public abstract void onError(final Exception excep, final int errorCode, final LocationRequest req);

    /**
     * Notified when the request completes, before the result is dispatched.
     */
    public RequestListener listener;
}
