/*
 * Creates a life-service order through ApiService.createLifeServiceOrder, whose response carries a
 * PayBillBean. The params and body maps given at construction are forwarded unchanged on every
 * callApi call. shouldFetch returns true for any data, and shouldLoadFromCache returns false.
 */
package app.request4;

import com.meltavex.owner.App;
import com.meltavex.owner.api.ApiService;
import com.meltavex.owner.bean.bill.PayBillBean;
import com.meltavex.owner.model.BaseResponse;
import io.reactivex.Flowable;
import network.NetworkBoundResource;

import java.util.Map;

public final class CreateLifeServiceOrderRequest extends NetworkBoundResource<PayBillBean, PayBillBean> {
    public final Map body;
    public final RequestContext context;
    public final Map params;

    public CreateLifeServiceOrderRequest(RequestContext requestContext, App app, Map params, Map body) {
        super(app);
        this.context = requestContext;
        this.params = params;
        this.body = body;
    }

    @Override
    public void cache(PayBillBean data) {
    }

    @Override
    public PayBillBean loadFromDB() {
        // No local copy exists to read back, because cache stores nothing.
        return null;
    }

    @Override
    public Flowable<BaseResponse<PayBillBean>> callApi() {
        return ((ApiService) this.context.apiService).createLifeServiceOrder(this.params, this.body);
    }

    @Override
    public boolean shouldFetch(PayBillBean data) {
        return true;
    }

    @Override
    public boolean shouldLoadFromCache() {
        return false;
    }
}
