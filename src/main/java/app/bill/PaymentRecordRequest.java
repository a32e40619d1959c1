/*
 * Fetches payment records as a list of PropertyRecordBean by forwarding the caller's params to
 * getPaymentRecord. The constructor hands the App to the base resource and keeps the shared
 * context and params for callApi. Nothing is cached or read back: cache does nothing, loadFromDB
 * returns null, and the flags always force a fetch, so each page or query repeats the network
 * call.
 */
package app.bill;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltavex.owner.App;
import com.meltavex.owner.api.ApiService;
import com.meltavex.owner.bean.bill.PropertyRecordBean;
import com.meltavex.owner.model.BaseResponse;

import org.jetbrains.annotations.NotNull;

import java.util.List;
import java.util.Map;

import network.NetworkBoundResource;
import io.reactivex.Flowable;

public final class PaymentRecordRequest extends NetworkBoundResource<List<PropertyRecordBean>, BaseResponse<List<PropertyRecordBean>>> {
    public final Map params;

    public PaymentRecordRequest(RequestContext api, App a, Map params) {
        super(a);
        this.api = api;
        this.params = params;

    }

    public final RequestContext api;


    @Override
    public final void cache(@NotNull List<PropertyRecordBean> item) {

    }

    @NonNull
    @Override
    public final Flowable<BaseResponse<List<PropertyRecordBean>>> callApi() {
        // The map goes through unchanged, so filters and paging keys come only from the caller.
        return ((ApiService) api.apiService).getPaymentRecord(params);
    }

    @Nullable
    @Override
    public final List<PropertyRecordBean> loadFromDB() {
        return null;
    }

    @Override
    public final boolean shouldFetch(@Nullable List<PropertyRecordBean> data) {
        return true;
    }

    @Override
    public final boolean shouldLoadFromCache() {
        return false;
    }
}
