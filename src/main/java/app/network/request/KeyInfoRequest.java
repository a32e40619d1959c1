/*
 * Fetches a List of KeyInfoBean by passing params to ApiService.keyRequestNew through a
 * MainApiHolder. shouldFetch returns true, while cache has an empty body, loadFromDB returns null
 * and shouldLoadFromCache returns false, so the list is never stored or read locally.
 */
package app.network.request;

import com.meltavex.owner.App;
import com.meltavex.owner.api.ApiService;
import com.meltavex.owner.bean.KeyInfoBean;
import com.meltavex.owner.model.BaseResponse;
import network.NetworkBoundResource;

import java.util.List;
import java.util.Map;
import io.reactivex.Flowable;

public final class KeyInfoRequest extends NetworkBoundResource<List<KeyInfoBean>, List<KeyInfoBean>> {

    public final MainApiHolder apiHolder;
    public final Map params;
    @Override
    public final boolean shouldFetch(List<KeyInfoBean> cacheData) {
        return true;
    }

    /**
     * Empty, so the fetched list is not kept anywhere by this class.
     */
    @Override
    public final void cache(List<KeyInfoBean> data) {
    }

    @Override
    public final List<KeyInfoBean> loadFromDB() {
        return null;
    }

    @Override
    public final boolean shouldLoadFromCache() {
        return false;
    }

    @Override
    public final Flowable<BaseResponse<List<KeyInfoBean>>> callApi() {
        // Throws ClassCastException if the holder's api is not an ApiService.
        return ((ApiService) apiHolder.api).keyRequestNew(params);
    }

    public KeyInfoRequest(MainApiHolder apiHolder, App app, Map params) {
        super(app);
        this.apiHolder = apiHolder;
        this.params = params;
    }
}
