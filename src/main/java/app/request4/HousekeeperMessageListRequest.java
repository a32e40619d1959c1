/*
 * Fetches the list of housekeeper messages by passing the constructor's params map to
 * ApiService.getHousekeeperMessageList, and receives a list of HousekeeperMessageListBean. No list
 * is kept locally: cache ignores its argument and loadFromDB returns null. shouldFetch returns
 * true for any data, and shouldLoadFromCache returns false.
 */
package app.request4;

import com.meltavex.owner.App;
import com.meltavex.owner.api.ApiService;
import com.meltavex.owner.bean.HousekeeperMessageListBean;
import com.meltavex.owner.model.BaseResponse;
import io.reactivex.Flowable;
import network.NetworkBoundResource;

import java.util.List;
import java.util.Map;

public final class HousekeeperMessageListRequest extends NetworkBoundResource<List<HousekeeperMessageListBean>, List<HousekeeperMessageListBean>> {
    public final RequestContext context;
    public final Map params;

    public HousekeeperMessageListRequest(RequestContext requestContext, App app, Map params) {
        super(app);
        this.context = requestContext;
        this.params = params;
    }

    @Override
    public void cache(List<HousekeeperMessageListBean> data) {
    }

    @Override
    public List<HousekeeperMessageListBean> loadFromDB() {
        return null;
    }

    @Override
    public Flowable<BaseResponse<List<HousekeeperMessageListBean>>> callApi() {
        // The params map goes through unchanged, so every call sends whatever it holds at that
        // moment.
        return ((ApiService) this.context.apiService).getHousekeeperMessageList(this.params);
    }

    @Override
    public boolean shouldFetch(List<HousekeeperMessageListBean> data) {
        return true;
    }

    @Override
    public boolean shouldLoadFromCache() {
        return false;
    }
}
