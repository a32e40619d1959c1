/*
 * Fetches the face management list by passing params to getFaceManageList on the host's
 * apiService, cast to ApiService. It asks for a fetch whatever data it is given, declines the
 * cache and local read, and keeps nothing from the result.
 */
package app.lanvifen;

import com.meltavex.owner.App;
import com.meltavex.owner.api.ApiService;
import com.meltavex.owner.bean.FaceDataManageBean;
import com.meltavex.owner.model.BaseResponse;

import network.NetworkBoundResource;

import java.util.List;
import java.util.Map;
import io.reactivex.Flowable;

public final class FaceListRequest extends NetworkBoundResource<List<FaceDataManageBean>, List<FaceDataManageBean>> {

    public final FaceRequestHost host;
    /**
     * Query map handed unchanged to getFaceManageList on every callApi.
     */
    public final Map params;

    public FaceListRequest(FaceRequestHost host, App app, Map params) {
        super(app);
        this.host = host;
        this.params = params;
    }

    @Override
    public final boolean shouldFetch(List<FaceDataManageBean> data) {
        return true;
    }

    @Override
    public final boolean shouldLoadFromCache() {
        return false;
    }

    @Override
    public final List<FaceDataManageBean> loadFromDB() {
        return null;
    }

    @Override
    public final Flowable<BaseResponse<List<FaceDataManageBean>>> callApi() {
        return ((ApiService) host.apiService).getFaceManageList(params);
    }

    @Override
    public final void cache(List<FaceDataManageBean> items) {

    }
}
