/*
 * Requests order details through ApiService.getDetailsOrders with a single params map and no body
 * map. The local hooks keep nothing: cache does nothing and loadFromDB returns null. Both
 * shouldFetch and shouldLoadFromCache return false, whatever data is passed.
 */
package app.request4;

import com.meltavex.owner.App;
import com.meltavex.owner.api.ApiService;
import com.meltavex.owner.bean.DetailsOrdersBean;
import com.meltavex.owner.model.BaseResponse;
import io.reactivex.Flowable;
import network.NetworkBoundResource;

import java.util.Map;

public final class DetailsOrdersRequest extends NetworkBoundResource<DetailsOrdersBean, DetailsOrdersBean> {
    public final RequestContext context;
    public final Map params;

    public DetailsOrdersRequest(RequestContext requestContext, App app, Map params) {
        super(app);
        this.context = requestContext;
        this.params = params;
    }

    @Override
    public void cache(DetailsOrdersBean data) {
    }

    @Override
    public DetailsOrdersBean loadFromDB() {
        return null;
    }

    @Override
    public Flowable<BaseResponse<DetailsOrdersBean>> callApi() {
        // The params map is passed as given, with no copy or added keys.
        return ((ApiService) this.context.apiService).getDetailsOrders(this.params);
    }

    @Override
    public boolean shouldFetch(DetailsOrdersBean data) {
        return false;
    }

    @Override
    public boolean shouldLoadFromCache() {
        return false;
    }
}
