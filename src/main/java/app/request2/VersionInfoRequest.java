/*
 * Requests app upgrade information by passing the parameter map to ApiService.getVersionInfo
 * through the NetworkBoundResource base, typed to AppUpgradeInfoBean. The hooks are constant: no
 * cache read, fetch always requested, null from the database, and the returned upgrade info is
 * never saved.
 */
package app.request2;

import com.meltavex.owner.App;
import com.meltavex.owner.api.ApiService;
import com.meltavex.owner.bean.AppUpgradeInfoBean;
import com.meltavex.owner.model.BaseResponse;

import network.NetworkBoundResource;
import io.reactivex.Flowable;

import java.util.Map;

public class VersionInfoRequest extends NetworkBoundResource<AppUpgradeInfoBean, Object> {
    public final UserRequests owner;
    /**
     * Sent unchanged as the request parameters; the reference is held, not copied.
     */
    public final Map params;

    public VersionInfoRequest(UserRequests owner, App app, Map params) {
        super(app);
        this.owner = owner;
        this.params = params;
    }

    @Override
    public void cache(AppUpgradeInfoBean newInfo) {
    }

    @Override
    public Flowable<BaseResponse<AppUpgradeInfoBean>> callApi() {
        // The owner's apiService field is cast to ApiService each time this runs.
        return ((ApiService) owner.apiService).getVersionInfo(params);
    }

    @Override
    public AppUpgradeInfoBean loadFromDB() {
        return null;
    }

    @Override
    public boolean shouldLoadFromCache() {
        return false;
    }

    @Override
    public boolean shouldFetch(AppUpgradeInfoBean data) {
        return true;
    }
}
