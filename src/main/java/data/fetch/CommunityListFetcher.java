/*
 * Network-only resource for the community list. cache does nothing, shouldFetch and
 * shouldLoadFromCache return false, and loadFromDB returns null. That leaves callApi, which asks
 * the service for communityId's list, as the only data source.
 */
package data.fetch;

import com.meltavex.owner.App;
import com.meltavex.owner.api.LoganSmartService;
import com.meltavex.owner.bean.ComunityListModelBean;
import com.meltavex.owner.model.BaseResponse;

import network.NetworkBoundResource;

import java.util.List;
import io.reactivex.Flowable;

public final class CommunityListFetcher extends NetworkBoundResource<List<ComunityListModelBean>, List<ComunityListModelBean>> {

    public final ApiHolder holder;
    public final String communityId;

    public CommunityListFetcher(ApiHolder holder, App app, String communityId) {
        super(app);
        this.holder = holder;
        this.communityId = communityId;
    }

    @Override
    public void cache(List<ComunityListModelBean> list) {

    }

    @Override
    public boolean shouldFetch(List<ComunityListModelBean> houseListModelBean) {
        return false;
    }

    @Override
    public List<ComunityListModelBean> loadFromDB() {
        return null;
    }

    @Override
    public Flowable<BaseResponse<List<ComunityListModelBean>>> callApi() {
        // holder.apiService is cast to LoganSmartService; a service of another type would throw
        // ClassCastException here.
        return ((LoganSmartService) holder.apiService).getCommunityListRequest(communityId);
    }

    @Override
    public boolean shouldLoadFromCache() {
        return false;
    }
}
