/*
 * Lists the available payment channels by sending params to the service's getPayment, which yields
 * PayChannel items in the base response. The App goes to the base resource, and the context
 * provides the service. cache is empty and loadFromDB returns null, while shouldFetch is always
 * true and shouldLoadFromCache always false, so each request hits the network again.
 */
package app.bill;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltavex.owner.App;
import com.meltavex.owner.api.ApiService;
import com.meltavex.owner.bean.bill.PayChannel;
import com.meltavex.owner.model.BaseResponse;

import org.jetbrains.annotations.NotNull;

import java.util.List;
import java.util.Map;

import network.NetworkBoundResource;
import io.reactivex.Flowable;

public final class PayChannelRequest extends NetworkBoundResource<List<PayChannel>, BaseResponse<List<PayChannel>>> {
    public final Map params;

    public PayChannelRequest(RequestContext api, App a, Map params) {
        super(a);
        this.api = api;
        this.params = params;

    }

    public final RequestContext api;


    @Override
    public final void cache(@NotNull List<PayChannel> item) {

    }

    @NonNull
    @Override
    public final Flowable<BaseResponse<List<PayChannel>>> callApi() {
        // The cast assumes the context's apiService is an ApiService, and any other type throws
        // ClassCastException.
        return ((ApiService) api.apiService).getPayment(params);
    }

    @Nullable
    @Override
    public final List<PayChannel> loadFromDB() {
        return null;
    }

    @Override
    public final boolean shouldFetch(@Nullable List<PayChannel> data) {
        return true;
    }

    @Override
    public final boolean shouldLoadFromCache() {
        return false;
    }
}
