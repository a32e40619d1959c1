/*
 * Requests one order's details through ApiService.getOrderDetails, passing params and extraParams,
 * and returns a Flowable of BaseResponse<OrderDetailsBean>. It extends the raw
 * NetworkBoundResource, so cache and shouldFetch take Object and cast it to OrderDetailsBean.
 * Storage goes unused: cache keeps nothing and loadFromDB gives null.
 */
package app.request3;

import com.meltavex.owner.App;
import com.meltavex.owner.api.ApiService;
import com.meltavex.owner.bean.OrderDetailsBean;
import com.meltavex.owner.model.BaseResponse;

import network.NetworkBoundResource;
import io.reactivex.Flowable;

import java.util.Map;

public final class OrderDetailsRequest extends NetworkBoundResource {
    public final Map extraParams;
    public final ServiceHolder holder;
    public final Map params;

    public OrderDetailsRequest(ServiceHolder serviceHolder, App app, Map params, Map extraParams) {
        super(app);
        this.holder = serviceHolder;
        this.params = params;
        this.extraParams = extraParams;
    }

    @Override
    public final void cache(Object obj) {
        OrderDetailsBean orderDetailsBean = (OrderDetailsBean) obj;
    }

    @Override
    public final Flowable<BaseResponse<OrderDetailsBean>> callApi() {
        return ((ApiService) this.holder.service).getOrderDetails(this.params, this.extraParams);
    }

    @Override
    public final Object loadFromDB() {
        return null;
    }

    /**
     * Returns true once the cast succeeds. An argument that is not an OrderDetailsBean throws
     * ClassCastException first, while null passes.
     */
    @Override
    public final boolean shouldFetch(Object obj) {
        OrderDetailsBean orderDetailsBean = (OrderDetailsBean) obj;
        return true;
    }

    @Override
    public final boolean shouldLoadFromCache() {
        return false;
    }
}
