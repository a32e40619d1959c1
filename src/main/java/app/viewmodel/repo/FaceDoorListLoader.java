/*
 * Adapts ApiService.getHaiKangFaceList to NetworkBoundResource for a network read only. Its hooks
 * ask to fetch every time, skip the cache, supply no database value and store nothing.
 */
package app.viewmodel.repo;

import com.meltavex.owner.App;
import com.meltavex.owner.api.ApiService;
import com.meltavex.owner.bean.HaiKangLanviFenBean;
import com.meltavex.owner.model.BaseResponse;

import java.util.List;
import java.util.Map;

import io.reactivex.Flowable;
import network.NetworkBoundResource;

public final class FaceDoorListLoader extends NetworkBoundResource {

    public final Map params;
    public final ApiRepository repository;

    public FaceDoorListLoader(ApiRepository repository, App app, Map params) {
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
    public final Flowable<BaseResponse<List<HaiKangLanviFenBean>>> callApi() {
        // The stored params map is passed as is; the response is a BaseResponse wrapping a list of
        // HaiKangLanviFenBean.
        return ((ApiService) repository.apiService).getHaiKangFaceList(params);
    }

    @Override
    public final void cache(Object data) {

    }
}
