/*
 * Submits a ReportEventRequest through the holder's service as a network-only resource typed on
 * Object. The cache and database hooks store and return nothing, and both decision methods return
 * false, so callApi's submit call is the whole effect.
 */
package data.fetch;

import com.meltavex.owner.App;
import com.meltavex.owner.api.LoganSmartService;
import com.meltavex.owner.model.BaseResponse;
import com.meltavex.owner.model.request.ReportEventRequest;

import network.NetworkBoundResource;
import io.reactivex.Flowable;

public final class ReportEventSubmitter extends NetworkBoundResource<Object, Object> {

    public final ApiHolder holder;
    public final ReportEventRequest request;

    public ReportEventSubmitter(ApiHolder holder, App app, ReportEventRequest request) {
        super(app);
        this.holder = holder;
        this.request = request;
    }

    @Override
    public void cache(Object o) {

    }

    @Override
    public boolean shouldFetch(Object o) {
        return false;
    }

    @Override
    public Object loadFromDB() {
        return null;
    }

    @Override
    public Flowable<BaseResponse<Object>> callApi() {
        // The response body is typed Object, so callers get the BaseResponse without a typed
        // payload.
        return ((LoganSmartService) holder.apiService).submit(request);
    }

    @Override
    public boolean shouldLoadFromCache() {
        return false;
    }
}
