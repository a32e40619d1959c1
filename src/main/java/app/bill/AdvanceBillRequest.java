/*
 * Fetches advance-bill data by passing the caller's parameter map unchanged to the service's
 * getAdvanceBillInfo. The constructor hands the App to the base resource and keeps the shared
 * request context and the params. The remaining overrides cache nothing, return no stored copy,
 * always ask to fetch and never ask to load from cache, so only callApi supplies the result.
 */
package app.bill;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltavex.owner.App;
import com.meltavex.owner.api.ApiService;
import com.meltavex.owner.bean.bill.AdvanceBillBean;
import com.meltavex.owner.model.BaseResponse;

import org.jetbrains.annotations.NotNull;

import java.util.Map;

import network.NetworkBoundResource;
import io.reactivex.Flowable;

public final class AdvanceBillRequest extends NetworkBoundResource<AdvanceBillBean, BaseResponse<AdvanceBillBean>> {
    public final Map params;

    public AdvanceBillRequest(RequestContext api, App a, Map params) {
        super(a);
        this.api = api;
        this.params = params;

    }

    public final RequestContext api;


    @Override
    public final void cache(@NotNull AdvanceBillBean item) {

    }

    @NonNull
    @Override
    public final Flowable<BaseResponse<AdvanceBillBean>> callApi() {
        // The cast needs the context's apiService to be an ApiService, or it throws
        // ClassCastException.
        return ((ApiService) api.apiService).getAdvanceBillInfo(params);
    }

    @Nullable
    @Override
    public final AdvanceBillBean loadFromDB() {
        return null;
    }

    @Override
    public final boolean shouldFetch(@Nullable AdvanceBillBean data) {
        return true;
    }

    @Override
    public final boolean shouldLoadFromCache() {
        return false;
    }
}
