/*
 * Requests the details of a service item as a SkuDetailsBean, passing the params map to
 * ApiService.getServicesDetails. cache does nothing and loadFromDB returns null. shouldFetch and
 * shouldLoadFromCache both return false, independent of any data passed in.
 */
package app.request4;

import com.meltavex.owner.App;
import com.meltavex.owner.api.ApiService;
import com.meltavex.owner.bean.SkuDetailsBean;
import com.meltavex.owner.model.BaseResponse;
import io.reactivex.Flowable;
import network.NetworkBoundResource;

import java.util.Map;

public final class ServicesDetailsRequest extends NetworkBoundResource<SkuDetailsBean, SkuDetailsBean> {
    public final RequestContext context;
    public final Map params;

    public ServicesDetailsRequest(RequestContext requestContext, App app, Map params) {
        super(app);
        this.context = requestContext;
        this.params = params;
    }

    @Override
    public void cache(SkuDetailsBean data) {
    }

    @Override
    public SkuDetailsBean loadFromDB() {
        return null;
    }

    @Override
    public Flowable<BaseResponse<SkuDetailsBean>> callApi() {
        // The params map is sent as given; callApi adds no keys of its own.
        return ((ApiService) this.context.apiService).getServicesDetails(this.params);
    }

    @Override
    public boolean shouldFetch(SkuDetailsBean data) {
        return false;
    }

    @Override
    public boolean shouldLoadFromCache() {
        return false;
    }
}
