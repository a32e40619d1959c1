package request;

import com.meltavex.owner.api.ApiService;
import com.meltavex.owner.model.BaseResponse;

import data.fetch.ApiHolder;
import io.reactivex.Flowable;
import network.NetworkBoundResource;

import java.util.Map;

/**
 * A review of a member application (action account_house_manage): passes, refuses or undoes it.
 * Always asks the server; nothing is kept locally.
 */
public final class AccountApplyRequest extends NetworkBoundResource<Object, Object> {
    public final ApiHolder holder;
    public final Object service;
    public final Map params;

    public AccountApplyRequest(ApiHolder holder, Object service, Map params) {
        super(holder.app);
        this.holder = holder;
        this.service = service;
        this.params = params;
    }

    @Override
    public Flowable<BaseResponse<Object>> callApi() {
        return ((ApiService) service).accountManagerControl(params);
    }
}
