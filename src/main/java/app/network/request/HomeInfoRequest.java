/*
 * Fetches a HomeInfoBean by passing params to ApiService.getHomeInfo through a HomeApiHolder.
 * Unlike the requests with empty cache bodies, cache here writes the bean to preferences through
 * PrefsUtil. shouldFetch returns true, while loadFromDB returns null and shouldLoadFromCache
 * returns false, so this class never reads the stored copy back.
 */
package app.network.request;

import com.meltavex.owner.App;
import com.meltavex.owner.api.ApiService;
import com.meltavex.owner.bean.homeinfo.HomeInfoBean;
import com.meltavex.owner.model.BaseResponse;
import com.meltavex.owner.utils.PrefsUtil;
import network.NetworkBoundResource;

import java.util.Map;
import io.reactivex.Flowable;

public final class HomeInfoRequest extends NetworkBoundResource<HomeInfoBean,HomeInfoBean> {
    public final HomeApiHolder apiHolder;
    public final Map params;
    @Override
    public final boolean shouldFetch(HomeInfoBean cacheData) {
        return true;
    }

    @Override
    public final void cache(HomeInfoBean data) {
        // Saved under "KEY_HOME_INFO" as a HomeInfoBean with App.instance's Gson, not the app
        // given to the constructor. Readers must use the same key and class.
        PrefsUtil.Holder.INSTANCE.putPrefObject("KEY_HOME_INFO",data,App.instance.prefs,HomeInfoBean.class);

    }

    @Override
    public final HomeInfoBean loadFromDB() {
        // Returns null even though cache has saved a bean under KEY_HOME_INFO.
        return null;
    }

    @Override
    public final boolean shouldLoadFromCache() {
        return false;
    }

    @Override
    public final Flowable<BaseResponse<HomeInfoBean>> callApi() {
        // Throws ClassCastException if the holder's api is not an ApiService.
        return ((ApiService) apiHolder.api).getHomeInfo(params);
    }

    public HomeInfoRequest(HomeApiHolder apiHolder, App app, Map params) {
        super(app);
        this.apiHolder = apiHolder;
        this.params = params;
    }
}
