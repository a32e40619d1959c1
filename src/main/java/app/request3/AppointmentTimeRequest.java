/*
 * Wraps the appointment-time call as a NetworkBoundResource that only uses the network. The
 * constructor keeps the service holder and two parameter maps, and callApi passes both maps to
 * ApiService.appointmentTime. The storage hooks do nothing or return null, and both fetch checks
 * answer false.
 */
package app.request3;

import com.meltavex.owner.App;
import com.meltavex.owner.api.ApiService;
import com.meltavex.owner.model.BaseResponse;

import network.NetworkBoundResource;
import io.reactivex.Flowable;

import java.util.Map;

public final class AppointmentTimeRequest extends NetworkBoundResource<Object, Object> {
    public final Map extraParams;
    public final ServiceHolder holder;
    public final Map params;

    public AppointmentTimeRequest(ServiceHolder serviceHolder, App app, Map params, Map extraParams) {
        super(app);
        this.holder = serviceHolder;
        this.params = params;
        this.extraParams = extraParams;
    }

    @Override
    public final void cache(Object obj) {
    }

    /**
     * The holder's service is cast to ApiService, so a holder that carries another type fails here
     * with ClassCastException.
     */
    @Override
    public final Flowable<BaseResponse<Object>> callApi() {
        return ((ApiService) this.holder.service).appointmentTime(this.params, this.extraParams);
    }

    @Override
    public final Object loadFromDB() {
        return null;
    }

    @Override
    public final boolean shouldFetch(Object obj) {
        return false;
    }

    @Override
    public final boolean shouldLoadFromCache() {
        return false;
    }
}
