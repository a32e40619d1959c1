package request;

import com.meltavex.owner.api.ApiService;
import com.meltavex.owner.model.BaseResponse;

import data.fetch.ApiHolder;
import io.reactivex.Flowable;
import network.NetworkBoundResource;

import java.util.Map;

/**
 * An application to join a house as family or tenant (action identity_binding), which its owner
 * then reviews. Always asks the server; nothing is kept locally.
 */
public final class IdentityBindRequest extends NetworkBoundResource<Object, Object> {
    public final ApiHolder holder;
    public final Object service;
    public final Map params;

    public IdentityBindRequest(ApiHolder holder, Object service, Map params) {
        super(holder.app);
        this.holder = holder;
        this.service = service;
        this.params = params;
    }

    @Override
    public Flowable<BaseResponse<Object>> callApi() {
        return ((ApiService) service).commitHouseInfo(params);
    }
}
