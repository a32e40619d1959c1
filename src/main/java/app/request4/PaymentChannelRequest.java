/*
 * Requests the available payment channels as a list of PayChannel, passing the params map to
 * ApiService.getPayment. The storage hooks are empty: cache stores nothing and loadFromDB returns
 * null. shouldFetch returns true for any data, and shouldLoadFromCache returns false.
 */
package app.request4;

import com.meltavex.owner.App;
import com.meltavex.owner.api.ApiService;
import com.meltavex.owner.bean.bill.PayChannel;
import com.meltavex.owner.model.BaseResponse;
import io.reactivex.Flowable;
import network.NetworkBoundResource;

import java.util.List;
import java.util.Map;

public final class PaymentChannelRequest extends NetworkBoundResource<List<PayChannel>, List<PayChannel>> {
    public final RequestContext context;
    public final Map params;

    public PaymentChannelRequest(RequestContext requestContext, App app, Map params) {
        super(app);
        this.context = requestContext;
        this.params = params;
    }

    @Override
    public void cache(List<PayChannel> data) {
    }

    @Override
    public List<PayChannel> loadFromDB() {
        return null;
    }

    @Override
    public Flowable<BaseResponse<List<PayChannel>>> callApi() {
        // The context's apiService has to be an ApiService for this cast to succeed.
        return ((ApiService) this.context.apiService).getPayment(this.params);
    }

    @Override
    public boolean shouldFetch(List<PayChannel> data) {
        return true;
    }

    @Override
    public boolean shouldLoadFromCache() {
        return false;
    }
}
