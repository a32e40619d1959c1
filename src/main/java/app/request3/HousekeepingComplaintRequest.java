/*
 * Posts a housekeeping complaint through ApiService.housekeepingComplaint with the stored params
 * and extraParams maps. Nothing is read from or written to local storage, and shouldFetch answers
 * true whatever it is given, as in CancelRequest and OrderRefundRequest.
 */
package app.request3;

import com.meltavex.owner.App;
import com.meltavex.owner.api.ApiService;
import com.meltavex.owner.model.BaseResponse;

import network.NetworkBoundResource;
import io.reactivex.Flowable;

import java.util.Map;

public final class HousekeepingComplaintRequest extends NetworkBoundResource<Object, Object> {
    public final Map extraParams;
    public final ServiceHolder holder;
    public final Map params;

    public HousekeepingComplaintRequest(ServiceHolder serviceHolder, App app, Map params, Map extraParams) {
        super(app);
        this.holder = serviceHolder;
        this.params = params;
        this.extraParams = extraParams;
    }

    @Override
    public final void cache(Object obj) {
    }

    /**
     * Both maps are the same objects handed to the constructor, so changes the caller makes to
     * them afterwards are seen by this call.
     */
    @Override
    public final Flowable<BaseResponse<Object>> callApi() {
        return ((ApiService) this.holder.service).housekeepingComplaint(this.params, this.extraParams);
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
