/*
 * Requests a CurrentBulterInfo by passing params to ApiService.getBulterOneFromServer through a
 * ButlerApiHolder. shouldFetch always returns true, while the local-storage hooks keep nothing:
 * cache has an empty body, loadFromDB returns null and shouldLoadFromCache returns false.
 */
package app.network.request;

import com.meltavex.owner.App;
import com.meltavex.owner.api.ApiService;
import com.meltavex.owner.bean.CurrentBulterInfo;
import com.meltavex.owner.model.BaseResponse;
import network.NetworkBoundResource;

import java.util.Map;
import io.reactivex.Flowable;

public final class BulterInfoRequest extends NetworkBoundResource<CurrentBulterInfo,CurrentBulterInfo> {

    public final ButlerApiHolder apiHolder;
    public final Map params;

    @Override
    public final boolean shouldFetch(CurrentBulterInfo cacheData) {
        return true;
    }

    @Override
    public final void cache(CurrentBulterInfo data) {

    }

    @Override
    public final CurrentBulterInfo loadFromDB() {
        return null;
    }

    @Override
    public final boolean shouldLoadFromCache() {
        return false;
    }

    @Override
    public final Flowable<BaseResponse<CurrentBulterInfo>> callApi() {
        // The holder's api field is cast to ApiService, and the cast throws ClassCastException for
        // any other type.
        return ((ApiService) apiHolder.api).getBulterOneFromServer(params);
    }

    public BulterInfoRequest(ButlerApiHolder apiHolder, App app, Map params) {
        super(app);
        this.apiHolder = apiHolder;
        this.params = params;
    }
}
