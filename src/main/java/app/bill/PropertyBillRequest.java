/*
 * Loads a property bill by passing the caller's params to getPropertyBill and yields a
 * PropertyBillBean inside the base response. The App is handed to the base resource, and the
 * shared context supplies the service. cache stores nothing, loadFromDB returns null, shouldFetch
 * always returns true and shouldLoadFromCache always returns false, so the bill is always read
 * fresh.
 */
package app.bill;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltavex.owner.App;
import com.meltavex.owner.api.ApiService;
import com.meltavex.owner.bean.bill.PropertyBillBean;
import com.meltavex.owner.model.BaseResponse;

import org.jetbrains.annotations.NotNull;

import java.util.Map;

import network.NetworkBoundResource;
import io.reactivex.Flowable;

public final class PropertyBillRequest extends NetworkBoundResource<PropertyBillBean, BaseResponse<PropertyBillBean>> {
    public final Map params;

    public PropertyBillRequest(RequestContext api, App a, Map params) {
        super(a);
        this.api = api;
        this.params = params;

    }

    public final RequestContext api;


    @Override
    public final void cache(@NotNull PropertyBillBean item) {

    }

    @NonNull
    @Override
    public final Flowable<BaseResponse<PropertyBillBean>> callApi() {
        // The context's apiService must be an ApiService here, or the cast throws
        // ClassCastException.
        return ((ApiService) api.apiService).getPropertyBill(params);
    }

    @Nullable
    @Override
    public final PropertyBillBean loadFromDB() {
        return null;
    }

    @Override
    public final boolean shouldFetch(@Nullable PropertyBillBean data) {
        return true;
    }

    @Override
    public final boolean shouldLoadFromCache() {
        return false;
    }
}
