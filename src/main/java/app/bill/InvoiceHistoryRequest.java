/*
 * Loads the invoice history list by forwarding params to getInvoiceHistory and yields
 * InvoiceBillHistory items inside the base response. The constructor stores the request context
 * and params after passing the App up. No result is kept or read locally, because cache is empty
 * and loadFromDB returns null, and the flags always ask for a fresh fetch, so repeated loads
 * repeat the call.
 */
package app.bill;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltavex.owner.App;
import com.meltavex.owner.api.ApiService;
import com.meltavex.owner.bean.bill.InvoiceBillHistory;
import com.meltavex.owner.model.BaseResponse;

import org.jetbrains.annotations.NotNull;

import java.util.List;
import java.util.Map;

import network.NetworkBoundResource;
import io.reactivex.Flowable;

public final class InvoiceHistoryRequest extends NetworkBoundResource<List<InvoiceBillHistory>, BaseResponse<List<InvoiceBillHistory>>> {
    public final Map params;

    public InvoiceHistoryRequest(RequestContext api, App a, Map params) {
        super(a);
        this.api = api;
        this.params = params;

    }

    public final RequestContext api;


    @Override
    public final void cache(@NotNull List<InvoiceBillHistory> item) {

    }

    @NonNull
    @Override
    public final Flowable<BaseResponse<List<InvoiceBillHistory>>> callApi() {
        // The parameter map goes through unchanged, so paging or filter keys must already be set
        // by the caller.
        return ((ApiService) api.apiService).getInvoiceHistory(params);
    }

    @Nullable
    @Override
    public final List<InvoiceBillHistory> loadFromDB() {
        return null;
    }

    @Override
    public final boolean shouldFetch(@Nullable List<InvoiceBillHistory> data) {
        return true;
    }

    @Override
    public final boolean shouldLoadFromCache() {
        return false;
    }
}
