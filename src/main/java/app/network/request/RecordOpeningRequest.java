/*
 * Records an opening by passing params and extraParams, in that order, to
 * ApiService.recordTheOpening through a MainApiHolder. shouldFetch returns true, cache does
 * nothing, loadFromDB returns null and shouldLoadFromCache returns false, so the response is not
 * stored locally.
 */
package app.network.request;

import com.meltavex.owner.App;
import com.meltavex.owner.api.ApiService;
import com.meltavex.owner.model.BaseResponse;
import network.NetworkBoundResource;

import java.util.Map;
import io.reactivex.Flowable;

public final class RecordOpeningRequest extends NetworkBoundResource<Object,Object>  {

    public final Map extraParams;
    public final MainApiHolder apiHolder;
    public final Map params;

    @Override
    public final boolean shouldFetch(Object cacheData) {
        return true;
    }

    @Override
    public final void cache(Object data) {

    }

    @Override
    public final Object loadFromDB() {
        return null;
    }

    @Override
    public final boolean shouldLoadFromCache() {
        return false;
    }

    @Override
    public final Flowable<BaseResponse<Object>> callApi() {
        // Argument order matters here: params goes first and extraParams second, as the
        // constructor received them.
        return ((ApiService) apiHolder.api).recordTheOpening(params,extraParams);
    }

    public RecordOpeningRequest(MainApiHolder apiHolder, App app, Map params, Map extraParams) {
        super(app);
        this.apiHolder = apiHolder;
        this.params = params;
        this.extraParams = extraParams;
    }
}
