/*
 * Network-only resource for the house list of a community. cache is empty, loadFromDB returns
 * null, and both shouldFetch and shouldLoadFromCache return false. callApi, which requests
 * communityId's houses from the holder's service, is therefore the only data path.
 */
package data.fetch;

import com.meltavex.owner.App;
import com.meltavex.owner.api.LoganSmartService;
import com.meltavex.owner.bean.HouseListModelBean;
import com.meltavex.owner.model.BaseResponse;

import network.NetworkBoundResource;

import java.util.List;
import io.reactivex.Flowable;

public final class HouseListFetcher extends NetworkBoundResource<List<HouseListModelBean>, List<HouseListModelBean>> {

    public final ApiHolder holder;
    public final String communityId;

    public HouseListFetcher(ApiHolder holder, App app, String communityId) {
        super(app);
        this.holder = holder;
        this.communityId = communityId;
    }

    @Override
    public void cache(List<HouseListModelBean> modelBeans) {

    }

    @Override
    public boolean shouldFetch(List<HouseListModelBean> houseListModelBean) {
        return false;
    }

    @Override
    public List<HouseListModelBean> loadFromDB() {
        return null;
    }

    @Override
    public Flowable<BaseResponse<List<HouseListModelBean>>> callApi() {
        // Like the other fetchers here, it casts holder.apiService to LoganSmartService before
        // calling it.
        return ((LoganSmartService) holder.apiService).getHouseListRequest(communityId);
    }

    @Override
    public boolean shouldLoadFromCache() {
        return false;
    }
}
