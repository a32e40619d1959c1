/*
 * Fetches a city's communities. The caller supplies params, callApi passes them to
 * ApiService.getAreaList, and NetworkBoundResource turns that call into the stream the caller
 * subscribes to.
 */
package request;

import com.meltavex.owner.api.ApiService;
import com.meltavex.owner.bean.space.SmallArea;
import com.meltavex.owner.model.BaseResponse;

import data.fetch.ApiHolder;
import io.reactivex.Flowable;
import network.NetworkBoundResource;

import java.util.List;
import java.util.Map;

/**
 * A city's communities (action get_request_info on its SmallAreaByPid resource). Always asks the
 * server; nothing is kept locally.
 */
public final class SmallAreaRequest extends NetworkBoundResource<List<SmallArea>, List<SmallArea>> {
    public final ApiHolder holder;
    public final Object service;
    public final Map params;

    public SmallAreaRequest(ApiHolder holder, Object service, Map params) {
        // The base class receives the holder's App, not the holder.
        super(holder.app);
        this.holder = holder;
        this.service = service;
        this.params = params;
    }

    @Override
    public Flowable<BaseResponse<List<SmallArea>>> callApi() {
        // service is cast on every call, so a service that is not an ApiService fails here with a
        // ClassCastException.
        return ((ApiService) service).getAreaList(params);
    }
}
