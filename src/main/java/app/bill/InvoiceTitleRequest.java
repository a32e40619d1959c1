/*
 * Retrieves saved invoice titles as a list of InvoiceTitleBean by sending params to
 * getInvoiceTitle. The base resource gets the App, and the context object supplies the API service
 * used in callApi. Local caching is switched off: cache does nothing, loadFromDB returns null,
 * shouldFetch always returns true and shouldLoadFromCache always returns false, so every load goes
 * through the network call.
 */
package app.bill;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltavex.owner.App;
import com.meltavex.owner.api.ApiService;
import com.meltavex.owner.bean.bill.InvoiceTitleBean;
import com.meltavex.owner.model.BaseResponse;

import org.jetbrains.annotations.NotNull;

import java.util.List;
import java.util.Map;

import network.NetworkBoundResource;
import io.reactivex.Flowable;

public final class InvoiceTitleRequest extends NetworkBoundResource<List<InvoiceTitleBean>, BaseResponse<List<InvoiceTitleBean>>> {
    public final RequestContext api;
    public final Map params;

    public InvoiceTitleRequest(RequestContext api, App a, Map params) {
        super(a);
        this.api = api;
        this.params = params;

    }

    @Override
    public final void cache(@NotNull List<InvoiceTitleBean> item) {

    }

    @NonNull
    @Override
    public final Flowable<BaseResponse<List<InvoiceTitleBean>>> callApi() {
        // The apiService must be an ApiService, or the cast throws ClassCastException.
        return ((ApiService) api.apiService).getInvoiceTitle(params);
    }

    @Nullable
    @Override
    public final List<InvoiceTitleBean> loadFromDB() {
        return null;
    }

    @Override
    public final boolean shouldFetch(@Nullable List<InvoiceTitleBean> data) {
        return true;
    }

    @Override
    public final boolean shouldLoadFromCache() {
        return false;
    }
}
