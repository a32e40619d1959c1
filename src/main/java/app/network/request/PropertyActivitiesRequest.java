/*
 * Fetches a PropertyActivitiesListBean by passing params to ApiService.getPropertyActivities.
 * Unlike the other requests, it accepts any BaseRepository as its holder rather than one specific
 * subclass. shouldFetch returns true, cache does nothing, loadFromDB returns null and
 * shouldLoadFromCache returns false.
 */
package app.network.request;

import com.meltavex.owner.App;
import com.meltavex.owner.api.ApiService;
import com.meltavex.owner.bean.property_info.PropertyActivitiesListBean;
import com.meltavex.owner.model.BaseResponse;
import network.NetworkBoundResource;
import repository.BaseRepository;

import java.util.Map;
import io.reactivex.Flowable;

public final class PropertyActivitiesRequest extends NetworkBoundResource<PropertyActivitiesListBean,PropertyActivitiesListBean> {

    /**
     * Typed as BaseRepository, so any holder subclass fits, but callApi still needs its api to be
     * an ApiService.
     */
    public final BaseRepository apiHolder;
    public final Map params;
    @Override
    public final boolean shouldFetch(PropertyActivitiesListBean cacheData) {
        return true;
    }

    @Override
    public final void cache(PropertyActivitiesListBean data) {

    }

    @Override
    public final PropertyActivitiesListBean loadFromDB() {
        return null;
    }

    @Override
    public final boolean shouldLoadFromCache() {
        return false;
    }

    @Override
    public final Flowable<BaseResponse<PropertyActivitiesListBean>> callApi() {
        // Throws ClassCastException if the holder's api is not an ApiService.
        return ((ApiService) apiHolder.api).getPropertyActivities(params);
    }

    public PropertyActivitiesRequest(BaseRepository apiHolder, App app, Map params) {
        super(app);
        this.apiHolder = apiHolder;
        this.params = params;
    }
}
