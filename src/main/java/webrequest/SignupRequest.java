package webrequest;

import com.meltavex.owner.api.ApiService;
import com.meltavex.owner.bean.ValleNexCommitResultBean;
import com.meltavex.owner.model.BaseResponse;

import data.fetch.ApiHolder;
import io.reactivex.Flowable;
import network.NetworkBoundResource;

import java.util.Map;

/**
 * A sign-up for a community event from its web page (action post_signup); the answer says whether
 * the event asks for payment. Always asks the server; nothing is kept locally.
 */
public final class SignupRequest extends NetworkBoundResource<ValleNexCommitResultBean, ValleNexCommitResultBean> {
    public final ApiHolder holder;
    public final Object apiService;
    public final Map params;

    public SignupRequest(ApiHolder holder, Object apiService, Map params) {
        super(holder.app);
        this.holder = holder;
        this.apiService = apiService;
        this.params = params;
    }

    @Override
    public Flowable<BaseResponse<ValleNexCommitResultBean>> callApi() {
        return ((ApiService) apiService).toEventSubmit(params);
    }
}
