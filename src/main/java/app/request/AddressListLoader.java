/*
 * Configures a NetworkBoundResource for the address list with its cache paths off: both cache
 * checks return false, cache stores nothing and loadFromDB returns null. callApi passes the given
 * params to addressRequest on the repository's api.
 */
package app.request;

import com.meltavex.owner.App;
import com.meltavex.owner.api.ApiService;
import com.meltavex.owner.bean.AddressBean;
import com.meltavex.owner.model.BaseResponse;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import network.NetworkBoundResource;

/**
 * Loads the address list from the network; nothing is cached.
 */
public final class AddressListLoader extends NetworkBoundResource<List<AddressBean>, BaseResponse<List<AddressBean>>> {
    private final ListLoaderBase source;
    /**
     * A raw Map, passed unchanged to addressRequest on every call.
     */
    private final Map params;

    public AddressListLoader(ListLoaderBase source, App app, Map params) {
        super(app);
        this.source = source;
        this.params = params;
    }

    @Override
    public void cache(List<AddressBean> item) {

    }

    @Override
    public boolean shouldFetch(List<AddressBean> cachedItem) {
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
    public Flowable<BaseResponse<List<AddressBean>>> callApi() {
        // source.api is cast to ApiService, so the repository must hold an ApiService or this
        // throws ClassCastException.
        return ((ApiService) source.api).addressRequest(params);
    }

    /**
     * 本地获取
     *
     * @return always null
     */
    @Override
    public List<AddressBean> loadFromDB() {
        return null;
    }


}
