/*
 * Wraps the keyRequestNew call of ApiService in a NetworkBoundResource whose hooks turn caching
 * off: fetch every time, no cache read, a null database value and an empty cache step.
 */
package app.viewmodel.repo;

import com.meltavex.owner.App;
import com.meltavex.owner.api.ApiService;
import com.meltavex.owner.bean.KeyInfoBean;
import com.meltavex.owner.model.BaseResponse;

import java.util.List;
import java.util.Map;

import io.reactivex.Flowable;
import network.NetworkBoundResource;

public final class KeyInfoLoader extends NetworkBoundResource {
    public final Map params;
    public final ApiRepository repository;

    public KeyInfoLoader(ApiRepository repository, App app, Map params) {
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
    public final Flowable<BaseResponse<List<KeyInfoBean>>> callApi() {
        // Casts the repository's apiService to ApiService and passes the constructor's params; the
        // reply holds a list of KeyInfoBean.
        return ((ApiService) repository.apiService).keyRequestNew(params);
    }

    @Override
    public final void cache(Object data) {

    }
}
