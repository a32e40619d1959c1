/*
 * Submits an invoice by passing two caller-supplied maps, params and options, in that order to the
 * service's commitInvoice. The payload type is Object, so callers get the response body untyped.
 * Nothing is stored locally, loadFromDB returns null, and the fetch checks always ask the base
 * resource to call the network.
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

public final class CommitInvoiceRequest extends NetworkBoundResource<Object, BaseResponse<Object>> {
    public final Map options;
    public final Map params;

    public CommitInvoiceRequest(RequestContext api, App a, Map params, Map options) {
        super(a);
        this.api = api;
        this.params = params;
        this.options = options;
    }

    public final RequestContext api;


    @Override
    public final void cache(@NonNull Object item) {

    }

    @NonNull
    @Override
    public final Flowable<BaseResponse<Object>> callApi() {
        // The argument order matters: params goes first and options second, matching
        // commitInvoice's signature.
        return ((ApiService) api.apiService).commitInvoice(params, options);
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
