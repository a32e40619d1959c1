/*
 * Requests an order refund through ApiService.orderRefund with the stored params and extraParams
 * maps. Like CancelRequest, it keeps no local copy: cache is empty, loadFromDB returns null,
 * shouldLoadFromCache is false and shouldFetch is true for any argument.
 */
package app.request3;

import com.meltavex.owner.App;
import com.meltavex.owner.api.ApiService;
import com.meltavex.owner.model.BaseResponse;

import network.NetworkBoundResource;
import io.reactivex.Flowable;

import java.util.Map;

public final class OrderRefundRequest extends NetworkBoundResource<Object, Object> {
    public final Map extraParams;
    public final ServiceHolder holder;
    public final Map params;

    public OrderRefundRequest(ServiceHolder serviceHolder, App app, Map params, Map extraParams) {
        super(app);
        this.holder = serviceHolder;
        this.params = params;
        this.extraParams = extraParams;
    }

    @Override
    public final void cache(Object obj) {
    }

    /**
     * The service cast happens on every call, so the holder must carry an ApiService by the time
     * callApi runs.
     */
    @Override
    public final Flowable<BaseResponse<Object>> callApi() {
        return ((ApiService) this.holder.service).orderRefund(this.params, this.extraParams);
    }

    @Override
    public final Object loadFromDB() {
        return null;
    }

    @Override
    public final boolean shouldFetch(Object obj) {
        return true;
    }

    @Override
    public final boolean shouldLoadFromCache() {
        return false;
    }
}
