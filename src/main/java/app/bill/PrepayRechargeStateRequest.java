/*
 * Queries a prepay recharge state by sending params to getPrepayRechargeState, and the payload
 * arrives untyped as Object. The constructor gives the App to the base resource and keeps the
 * context and params. Local data is disabled, since cache is empty, loadFromDB returns null and
 * the flags always ask for a fetch, so polling calls hit the service each time.
 */
package app.bill;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltavex.owner.App;
import com.meltavex.owner.api.ApiService;
import com.meltavex.owner.model.BaseResponse;

import java.util.Map;

import network.NetworkBoundResource;
import io.reactivex.Flowable;

public final class PrepayRechargeStateRequest extends NetworkBoundResource<Object, BaseResponse<Object>> {
    public final Map params;

    public PrepayRechargeStateRequest(RequestContext api, App a, Map params) {
        super(a);
        this.api = api;
        this.params = params;

    }

    public final RequestContext api;


    @Override
    public final void cache(@NonNull Object item) {

    }

    @NonNull
    @Override
    public final Flowable<BaseResponse<Object>> callApi() {
        return ((ApiService) api.apiService).getPrepayRechargeState(params);
    }

    @Nullable
    @Override
    public final Object loadFromDB() {
        return null;
    }

    @Override
    public final boolean shouldFetch(@Nullable Object data) {
        return true;
    }

    @Override
    public final boolean shouldLoadFromCache() {
        return false;
    }
}
