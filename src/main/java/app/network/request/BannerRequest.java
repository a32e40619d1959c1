/*
 * Fetches a Banner by passing the caller's params to ApiService.getHomePageBanner through a
 * MainApiHolder. Unlike most of the request classes here, shouldFetch returns false. cache does
 * nothing, loadFromDB returns null and shouldLoadFromCache returns false.
 */
package app.network.request;

import com.meltavex.owner.App;
import com.meltavex.owner.api.ApiService;
import com.meltavex.owner.bean.Banner;
import com.meltavex.owner.model.BaseResponse;
import network.NetworkBoundResource;

import java.util.Map;
import io.reactivex.Flowable;

public final class BannerRequest extends NetworkBoundResource<Banner,Banner> {
    public final MainApiHolder apiHolder;
    /**
     * A raw Map that is passed to the API call unchanged, so the caller must fill in every
     * parameter.
     */
    public final Map params;
    @Override
    public final boolean shouldFetch(Banner cacheData) {
        return false;
    }

    @Override
    public final void cache(Banner data) {

    }

    @Override
    public final Banner loadFromDB() {
        return null;
    }

    @Override
    public final boolean shouldLoadFromCache() {
        return false;
    }

    @Override
    public final Flowable<BaseResponse<Banner>> callApi() {
        // Throws ClassCastException if the holder's api is not an ApiService.
        return ((ApiService) apiHolder.api).getHomePageBanner(params);
    }

    public BannerRequest(MainApiHolder apiHolder,App app, Map params) {
        super(app);
        this.apiHolder = apiHolder;
        this.params = params;
    }
}
