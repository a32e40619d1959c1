/*
 * Runs the submitRequest call of ApiService as a NetworkBoundResource that only uses the network.
 * The cache and database hooks return false or null or do nothing, and shouldFetch returns true.
 */
package app.viewmodel.repo;

import com.meltavex.owner.App;
import com.meltavex.owner.api.ApiService;
import com.meltavex.owner.model.BaseResponse;

import java.util.Map;

import io.reactivex.Flowable;
import network.NetworkBoundResource;

public final class SubmitRequestLoader extends NetworkBoundResource<Object, Object> {
    public final Map params;
    public final ApiRepository repository;

    public SubmitRequestLoader(ApiRepository repository, App app, Map params) {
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
    public final Flowable<BaseResponse<Object>> callApi() {
        // params goes through unchanged after apiService is cast to ApiService.
        return ((ApiService) repository.apiService).submitRequest(params);
    }

    @Override
    public final void cache(Object data) {

    }
}
