/*
 * Network-only resource for organisation community spaces. cache, shouldFetch, shouldLoadFromCache
 * and loadFromDB disable local storage, so callApi is the only source. It passes the whole
 * GetOrgCommunitySpaceRequest to the service.
 */
package data.fetch;

import com.meltavex.owner.App;
import com.meltavex.owner.api.LoganSmartService;
import com.meltavex.owner.bean.CommunitySpaceModelBean;
import com.meltavex.owner.model.BaseResponse;
import com.meltavex.owner.repository.house.GetOrgCommunitySpaceRequest;

import network.NetworkBoundResource;

import java.util.List;
import io.reactivex.Flowable;

public final class CommunitySpaceFetcher extends NetworkBoundResource<List<CommunitySpaceModelBean>, List<CommunitySpaceModelBean>> {

    public final ApiHolder holder;
    public final GetOrgCommunitySpaceRequest request;

    public CommunitySpaceFetcher(ApiHolder holder, App app, GetOrgCommunitySpaceRequest request) {
        super(app);
        this.holder = holder;
        this.request = request;
    }


    @Override
    public void cache(List<CommunitySpaceModelBean> list) {

    }

    @Override
    public boolean shouldFetch(List<CommunitySpaceModelBean> communityspaceModelBeans) {
        return false;
    }

    @Override
    public List<CommunitySpaceModelBean> loadFromDB() {
        return null;
    }

    @Override
    public Flowable<BaseResponse<List<CommunitySpaceModelBean>>> callApi() {
        // The request object supplied at construction is sent as is; this class adds no fields to
        // it.
        return ((LoganSmartService) holder.apiService).getOrgCommunitySpace(request);
    }

    @Override
    public boolean shouldLoadFromCache() {
        return false;
    }
}
