/*
 * Sends one submitInvited call through NetworkBoundResource with no local storage. shouldFetch is
 * true for any data, shouldLoadFromCache is false, loadFromDB returns null and cache discards its
 * argument.
 */
package app.viewmodel.repo;

import com.meltavex.owner.App;
import com.meltavex.owner.api.ApiService;
import com.meltavex.owner.bean.VisitorInvitationBean;
import com.meltavex.owner.model.BaseResponse;

import java.util.Map;

import io.reactivex.Flowable;
import network.NetworkBoundResource;

public final class SubmitInvitationLoader extends  NetworkBoundResource{
    public final Map params;
    public final ApiRepository repository;
    public final Map extraParams;
    /**
     * params and extraParams are kept as given and handed to submitInvited in that order.
     */
    public SubmitInvitationLoader(ApiRepository repository, App app, Map params, Map extraParams) {
        super(app);
        this.repository = repository;
        this.params = params;
        this.extraParams = extraParams;
    }


    @Override
    public final boolean shouldFetch(Object data) {
        return true;
    }

    @Override
    public final boolean shouldLoadFromCache() {
        return false;
    }

    @Override
    public final Object loadFromDB() {
        return null;
    }

    @Override
    public final Flowable<BaseResponse<VisitorInvitationBean>> callApi() {
        // The reply type is a BaseResponse of VisitorInvitationBean.
        return ((ApiService) repository.apiService).submitInvited(params, extraParams);
    }

    @Override
    public final void cache(Object data) {

    }
}
