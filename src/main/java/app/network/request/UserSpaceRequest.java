/*
 * Fetches a List of UserSpaceBean by passing params to ApiService.getUserSpaceBean through a
 * UserApiHolder. shouldFetch returns true. cache wraps the fetched list in a UserSpaceBeanList and
 * saves it through LocationUtils.saveSpaceInfo, while loadFromDB returns null and
 * shouldLoadFromCache returns false, so this class never reads the saved copy back.
 */
package app.network.request;

import app.location2.LocationUtils;
import com.meltavex.owner.App;
import com.meltavex.owner.api.ApiService;
import com.meltavex.owner.bean.UserSpaceBean;
import com.meltavex.owner.bean.wrap_bean.UserSpaceBeanList;
import com.meltavex.owner.model.BaseResponse;
import network.NetworkBoundResource;

import java.util.List;
import java.util.Map;
import io.reactivex.Flowable;

public final class UserSpaceRequest extends NetworkBoundResource<List<UserSpaceBean>,List<UserSpaceBean>> {

    public final UserApiHolder apiHolder;
    public final Map params;
    @Override
    public final boolean shouldFetch(List<UserSpaceBean> cacheData) {
        return true;
    }

    @Override
    public final void cache(List<UserSpaceBean> data) {
        // The list has to be wrapped because saveSpaceInfo takes a UserSpaceBeanList, not a bare
        // list; a null list is set as the wrapper's data as it is.
        UserSpaceBeanList userSpaceBeanList = new UserSpaceBeanList();
        userSpaceBeanList.setData(data);
        LocationUtils.saveSpaceInfo(userSpaceBeanList);
    }

    @Override
    public final List<UserSpaceBean> loadFromDB() {
        return null;
    }

    @Override
    public final boolean shouldLoadFromCache() {
        return false;
    }

    @Override
    public final Flowable<BaseResponse<List<UserSpaceBean>>> callApi() {
        // Throws ClassCastException if the holder's api is not an ApiService.
        return ((ApiService) apiHolder.api).getUserSpaceBean(params);
    }

    public UserSpaceRequest(UserApiHolder apiHolder, App app, Map params) {
        super(app);
        this.apiHolder = apiHolder;
        this.params = params;
    }
}
