/*
 * Creates a property order by sending params and extras to the service's createPropertyOrder and
 * yields a PayBillBean in the base response. The App goes to the base resource, and the request
 * context supplies the service object. cache does nothing, loadFromDB returns null, shouldFetch is
 * always true and shouldLoadFromCache always false, so every result comes from the call.
 */
package app.bill;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltavex.owner.App;
import com.meltavex.owner.api.ApiService;
import com.meltavex.owner.bean.bill.PayBillBean;
import com.meltavex.owner.model.BaseResponse;

import org.jetbrains.annotations.NotNull;

import java.util.Map;

import network.NetworkBoundResource;
import io.reactivex.Flowable;

public final class CreatePropertyOrderRequest extends NetworkBoundResource<PayBillBean, BaseResponse<PayBillBean>> {
    public final Map params;
    public final Map extras;

    public CreatePropertyOrderRequest(RequestContext api, App a, Map params, Map extras) {
        super(a);
        this.api = api;
        this.params = params;
        this.extras = extras;

    }

    public final RequestContext api;


    @Override
    public final void cache(@NotNull PayBillBean item) {

    }

    @NonNull
    @Override
    public final Flowable<BaseResponse<PayBillBean>> callApi() {
        // The apiService field is cast to ApiService here, and any other type throws
        // ClassCastException.
        return ((ApiService) api.apiService).createPropertyOrder(params, extras);
    }

    @Nullable
    @Override
    public final PayBillBean loadFromDB() {
        return null;
    }

    @Override
    public final boolean shouldFetch(@Nullable PayBillBean data) {
        return true;
    }

    @Override
    public final boolean shouldLoadFromCache() {
        return false;
    }
}
