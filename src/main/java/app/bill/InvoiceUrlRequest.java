/*
 * Asks getInvoiceUrl for an InvoiceRuleUrl, passing the caller's parameter map unchanged. The
 * constructor forwards the App to the base resource and keeps the context and params. The
 * overrides turn off local data: cache stores nothing, loadFromDB returns null, and the two flags
 * always request a fetch and never a cache read, so the result always comes from the call.
 */
package app.bill;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltavex.owner.App;
import com.meltavex.owner.api.ApiService;
import com.meltavex.owner.bean.bill.InvoiceRuleUrl;
import com.meltavex.owner.model.BaseResponse;

import org.jetbrains.annotations.NotNull;

import java.util.Map;

import network.NetworkBoundResource;
import io.reactivex.Flowable;

public final class InvoiceUrlRequest extends NetworkBoundResource<InvoiceRuleUrl, BaseResponse<InvoiceRuleUrl>> {
    public final Map params;

    public InvoiceUrlRequest(RequestContext api, App a, Map params) {
        super(a);
        this.api = api;
        this.params = params;

    }

    public final RequestContext api;


    @Override
    public final void cache(@NotNull InvoiceRuleUrl item) {

    }

    @NonNull
    @Override
    public final Flowable<BaseResponse<InvoiceRuleUrl>> callApi() {
        // The context's apiService is cast to ApiService, and any other type throws
        // ClassCastException.
        return ((ApiService) api.apiService).getInvoiceUrl(params);
    }

    @Nullable
    @Override
    public final InvoiceRuleUrl loadFromDB() {
        return null;
    }

    @Override
    public final boolean shouldFetch(@Nullable InvoiceRuleUrl data) {
        return true;
    }

    @Override
    public final boolean shouldLoadFromCache() {
        return false;
    }
}
