/*
 * Configures a NetworkBoundResource for the reposition list with its cache paths off: both cache
 * checks return false, cache stores nothing and loadFromDB returns null. callApi passes the given
 * params to repositionRequest on the repository's api.
 */
package app.request;

import com.meltavex.owner.App;
import com.meltavex.owner.api.ApiService;
import com.meltavex.owner.bean.RepositionBean;
import com.meltavex.owner.model.BaseResponse;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import network.NetworkBoundResource;

/**
 * Loads the reposition list from the network; nothing is cached.
 */
public final class RepositionListLoader extends NetworkBoundResource<List<RepositionBean>, BaseResponse<List<RepositionBean>>> {
    private final ListLoaderBase source;
    /**
     * A raw Map, sent as given on every callApi.
     */
    private final Map params;

    public RepositionListLoader(ListLoaderBase source, App app, Map params) {
        super(app);
        this.source = source;
        this.params = params;
    }

    @Override
    public void cache(List<RepositionBean> item) {

    }

    @Override
    public boolean shouldFetch(List<RepositionBean> cachedItem) {
        return false;
    }

    @Override
    public boolean shouldLoadFromCache() {
        return false;
    }

    /**
     * 网络请求
     */
    @Override
    public Flowable<BaseResponse<List<RepositionBean>>> callApi() {
        // The cast requires source.api to be an ApiService; anything else throws
        // ClassCastException.
        return ((ApiService) source.api).repositionRequest(params);
    }

    /**
     * 本地获取
     *
     * @return always null
     */
    @Override
    public List<RepositionBean> loadFromDB() {
        return null;
    }


}
