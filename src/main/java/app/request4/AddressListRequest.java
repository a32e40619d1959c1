/*
 * Requests the list of service addresses by passing the query and body maps, unchanged, to
 * ApiService.getAddress on each callApi call. None of the local hooks supplies stored data: cache
 * does nothing, loadFromDB returns null, shouldFetch returns true for any data, and
 * shouldLoadFromCache returns false.
 */
package app.request4;

import com.meltavex.owner.App;
import com.meltavex.owner.api.ApiService;
import com.meltavex.owner.bean.ServicesAddressBean;
import com.meltavex.owner.model.BaseResponse;
import io.reactivex.Flowable;
import network.NetworkBoundResource;

import java.util.List;
import java.util.Map;

public final class AddressListRequest extends NetworkBoundResource<List<ServicesAddressBean>, List<ServicesAddressBean>> {
    public final Map body;
    public final RequestContext context;
    public final Map query;

    public AddressListRequest(RequestContext requestContext, App app, Map query, Map body) {
        super(app);
        this.context = requestContext;
        this.query = query;
        this.body = body;
    }

    @Override
    public void cache(List<ServicesAddressBean> data) {
    }

    @Override
    public List<ServicesAddressBean> loadFromDB() {
        return null;
    }

    @Override
    public Flowable<BaseResponse<List<ServicesAddressBean>>> callApi() {
        // The cast requires the context's apiService to be an ApiService; any other object makes
        // it throw ClassCastException.
        return ((ApiService) this.context.apiService).getAddress(this.query, this.body);
    }

    @Override
    public boolean shouldFetch(List<ServicesAddressBean> data) {
        return true;
    }

    @Override
    public boolean shouldLoadFromCache() {
        return false;
    }
}
