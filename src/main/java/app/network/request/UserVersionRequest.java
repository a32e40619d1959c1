/*
 * Requests an AppUpgradeInfoBean by passing params to ApiService.getVersionInfo through a
 * UserApiHolder. shouldFetch returns true, cache does nothing, loadFromDB returns null and
 * shouldLoadFromCache returns false. HomeVersionRequest makes the same call and differs only in
 * taking a HomeApiHolder.
 */
package app.network.request;

import com.meltavex.owner.App;
import com.meltavex.owner.api.ApiService;
import com.meltavex.owner.bean.AppUpgradeInfoBean;
import com.meltavex.owner.model.BaseResponse;
import network.NetworkBoundResource;

import java.util.Map;
import io.reactivex.Flowable;

public final class UserVersionRequest extends NetworkBoundResource<AppUpgradeInfoBean, AppUpgradeInfoBean> {

    public final UserApiHolder apiHolder;
    public final Map params;

    @Override
    public final boolean shouldFetch(AppUpgradeInfoBean cacheData) {
        return true;
    }

    @Override
    public final void cache(AppUpgradeInfoBean data) {

    }

    @Override
    public final AppUpgradeInfoBean loadFromDB() {
        return null;
    }

    @Override
    public final boolean shouldLoadFromCache() {
        return false;
    }

    @Override
    public final Flowable<BaseResponse<AppUpgradeInfoBean>> callApi() {
        // Throws ClassCastException if the holder's api is not an ApiService.
        return ((ApiService) apiHolder.api).getVersionInfo(params);
    }

    public UserVersionRequest(UserApiHolder apiHolder, App app, Map params) {
        super(app);
        this.apiHolder = apiHolder;
        this.params = params;
    }
}
