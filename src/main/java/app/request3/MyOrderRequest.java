/*
 * Fetches the order list through ApiService.getMyOrder with a single params map, while the other
 * requests here also take extraParams. It extends the raw NetworkBoundResource type, so cache and
 * shouldFetch receive Object and cast it to List.
 */
package app.request3;

import com.meltavex.owner.App;
import com.meltavex.owner.api.ApiService;
import com.meltavex.owner.bean.MyOrderBean;
import com.meltavex.owner.model.BaseResponse;

import network.NetworkBoundResource;
import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

public final class MyOrderRequest extends NetworkBoundResource {
    public final ServiceHolder holder;
    public final Map params;

    public MyOrderRequest(ServiceHolder serviceHolder, App app, Map params) {
        super(app);
        this.holder = serviceHolder;
        this.params = params;
    }

    /**
     * The cast throws ClassCastException for an argument that is not a List; null passes through.
     */
    @Override
    public final void cache(Object obj) {
        List list = (List) obj;
    }

    @Override
    public final Flowable<BaseResponse<List<MyOrderBean>>> callApi() {
        return ((ApiService) this.holder.service).getMyOrder(this.params);
    }

    @Override
    public final Object loadFromDB() {
        return null;
    }

    /**
     * Answers false for any argument once the cast succeeds.
     */
    @Override
    public final boolean shouldFetch(Object obj) {
        List list = (List) obj;
        return false;
    }

    @Override
    public final boolean shouldLoadFromCache() {
        return false;
    }
}
