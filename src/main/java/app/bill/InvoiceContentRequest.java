/*
 * Fetches invoice totals as a list of InvoiceBillTotal by sending the caller's params to
 * getInvoiceContent. The App goes to the base resource, and the shared context's service object
 * makes the call. Each local-data hook is inert: cache stores nothing, loadFromDB returns null,
 * shouldFetch returns true and shouldLoadFromCache returns false, so the list always comes
 * straight from the response.
 */
package app.bill;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltavex.owner.App;
import com.meltavex.owner.api.ApiService;
import com.meltavex.owner.bean.bill.InvoiceBillTotal;
import com.meltavex.owner.model.BaseResponse;

import org.jetbrains.annotations.NotNull;

import java.util.List;
import java.util.Map;

import network.NetworkBoundResource;
import io.reactivex.Flowable;

public final class InvoiceContentRequest extends NetworkBoundResource<List<InvoiceBillTotal>, BaseResponse<List<InvoiceBillTotal>>> {
    public final Map params;

    public InvoiceContentRequest(RequestContext api, App a, Map params) {
        super(a);
        this.api = api;
        this.params = params;

    }

    public final RequestContext api;


    @Override
    public final void cache(@NotNull List<InvoiceBillTotal> item) {

    }

    @NonNull
    @Override
    public final Flowable<BaseResponse<List<InvoiceBillTotal>>> callApi() {
        // This works only when the context's apiService is an ApiService, since any other type
        // makes the cast throw ClassCastException.
        return ((ApiService) api.apiService).getInvoiceContent(params);
    }

    @Nullable
    @Override
    public final List<InvoiceBillTotal> loadFromDB() {
        return null;
    }

    @Override
    public final boolean shouldFetch(@Nullable List<InvoiceBillTotal> data) {
        return true;
    }

    @Override
    public final boolean shouldLoadFromCache() {
        return false;
    }
}
