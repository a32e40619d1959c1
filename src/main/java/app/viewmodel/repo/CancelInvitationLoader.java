/*
 * Adapts one cancelInvited call on ApiService to NetworkBoundResource with caching turned off.
 * shouldFetch returns true, shouldLoadFromCache returns false, loadFromDB returns null and cache
 * does nothing, so each result comes from the network.
 */
package app.viewmodel.repo;

import com.meltavex.owner.App;
import com.meltavex.owner.api.ApiService;
import com.meltavex.owner.model.BaseResponse;

import java.util.Map;

import io.reactivex.Flowable;
import network.NetworkBoundResource;

public final class CancelInvitationLoader extends NetworkBoundResource<Object, Object> {
    public final Map params;
    public final ApiRepository repository;
    public final Map extraParams;

    public CancelInvitationLoader(ApiRepository repository, App app, Map params, Map extraParams) {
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
    public final Flowable<BaseResponse<Object>> callApi() {
        // apiService is cast to ApiService. Both maps go to cancelInvited unchanged, in the order
        // given to the constructor.
        return ((ApiService) repository.apiService).cancelInvited(params, extraParams);
    }

    @Override
    public final void cache(Object data) {

    }
}
