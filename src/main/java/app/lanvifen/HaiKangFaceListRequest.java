/*
 * Loads a list of HaiKangLanviFenBean entries by handing params to getHaiKangFaceList on the
 * host's apiService, cast to ApiService. shouldFetch returns true whatever list is passed,
 * shouldLoadFromCache is false, loadFromDB yields null and cache ignores its items, so none of
 * these overrides supplies stored data.
 */
package app.lanvifen;

import com.meltavex.owner.App;
import com.meltavex.owner.api.ApiService;
import com.meltavex.owner.bean.HaiKangLanviFenBean;
import com.meltavex.owner.model.BaseResponse;

import network.NetworkBoundResource;

import java.util.List;
import java.util.Map;
import io.reactivex.Flowable;

public final class HaiKangFaceListRequest extends NetworkBoundResource<List<HaiKangLanviFenBean>, List<HaiKangLanviFenBean>> {

    public final FaceRequestHost host;
    public final Map params;

    public HaiKangFaceListRequest(FaceRequestHost host, App app, Map params) {
        super(app);
        this.host = host;
        this.params = params;
    }

    @Override
    public final boolean shouldFetch(List<HaiKangLanviFenBean> data) {
        return true;
    }

    @Override
    public final boolean shouldLoadFromCache() {
        return false;
    }

    @Override
    public final List<HaiKangLanviFenBean> loadFromDB() {
        // Null stands in for a stored list, consistent with shouldLoadFromCache being false.
        return null;
    }

    @Override
    public final Flowable<BaseResponse<List<HaiKangLanviFenBean>>> callApi() {
        return ((ApiService) host.apiService).getHaiKangFaceList(params);
    }

    @Override
    public final void cache(List<HaiKangLanviFenBean> items) {

    }
}
