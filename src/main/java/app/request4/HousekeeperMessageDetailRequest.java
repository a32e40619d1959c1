/*
 * Fetches a single housekeeper message as a ButlerTeamMessageContent by passing the params map to
 * ApiService.getHousekeeperMessageDetails. Nothing is stored: cache is empty and loadFromDB
 * returns null. shouldFetch returns true for any data, and shouldLoadFromCache returns false.
 */
package app.request4;

import com.meltavex.owner.App;
import com.meltavex.owner.api.ApiService;
import com.meltavex.owner.bean.ButlerTeamMessageContent;
import com.meltavex.owner.model.BaseResponse;
import io.reactivex.Flowable;
import network.NetworkBoundResource;

import java.util.Map;

public final class HousekeeperMessageDetailRequest extends NetworkBoundResource<ButlerTeamMessageContent, ButlerTeamMessageContent> {
    public final RequestContext context;
    public final Map params;

    public HousekeeperMessageDetailRequest(RequestContext requestContext, App app, Map params) {
        super(app);
        this.context = requestContext;
        this.params = params;
    }

    @Override
    public void cache(ButlerTeamMessageContent data) {
    }

    @Override
    public ButlerTeamMessageContent loadFromDB() {
        return null;
    }

    @Override
    public Flowable<BaseResponse<ButlerTeamMessageContent>> callApi() {
        // The cast assumes the context's apiService is an ApiService; otherwise a
        // ClassCastException is thrown.
        return ((ApiService) this.context.apiService).getHousekeeperMessageDetails(this.params);
    }

    @Override
    public boolean shouldFetch(ButlerTeamMessageContent data) {
        return true;
    }

    @Override
    public boolean shouldLoadFromCache() {
        return false;
    }
}
