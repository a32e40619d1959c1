/*
 * Loads a list of VisitorInvitationBean through ApiService.historyRequest as a
 * NetworkBoundResource with caching off. shouldFetch returns true, shouldLoadFromCache returns
 * false, loadFromDB returns null, and cache ignores its data.
 */
package app.viewmodel.repo;

import com.meltavex.owner.App;
import com.meltavex.owner.api.ApiService;
import com.meltavex.owner.bean.VisitorInvitationBean;
import com.meltavex.owner.model.BaseResponse;

import java.util.List;
import java.util.Map;

import io.reactivex.Flowable;
import network.NetworkBoundResource;

public final class VisitorHistoryLoader extends NetworkBoundResource {

    public final Map params;
    public final ApiRepository repository;

    public VisitorHistoryLoader(ApiRepository repository, App app, Map params) {
        super(app);
        this.repository = repository;
        this.params = params;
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
    public final Flowable<BaseResponse<List<VisitorInvitationBean>>> callApi() {
        // If apiService is not an ApiService, the cast throws here before any request is made.
        return ((ApiService) repository.apiService).historyRequest(params);
    }

    @Override
    public final void cache(Object data) {

    }
}
