/*
 * Network-only resource for event types, keyed by community id and event kind. The cache and
 * database hooks do nothing and both decision methods return false, so callApi is the only source.
 * It forwards both strings to getEventType in that order.
 */
package data.fetch;

import com.meltavex.owner.App;
import com.meltavex.owner.api.LoganSmartService;
import com.meltavex.owner.model.BaseResponse;
import com.meltavex.owner.model.EventTypeModel;

import network.NetworkBoundResource;

import java.util.List;
import io.reactivex.Flowable;

public final class EventTypeFetcher extends NetworkBoundResource<List<EventTypeModel>, List<EventTypeModel>> {

    public final ApiHolder holder;
    public final String communityId;
    public final String eventKind;

    public EventTypeFetcher(ApiHolder holder, App app, String communityId, String eventKind) {
        super(app);
        this.holder = holder;
        this.communityId = communityId;
        this.eventKind = eventKind;
    }

    @Override
    public void cache(List<EventTypeModel> eventTypeModels) {

    }

    @Override
    public boolean shouldFetch(List<EventTypeModel> eventTypeModels) {
        return false;
    }

    @Override
    public List<EventTypeModel> loadFromDB() {
        return null;
    }

    @Override
    public Flowable<BaseResponse<List<EventTypeModel>>> callApi() {
        // Argument order matters: communityId first, then eventKind, matching the constructor's
        // order.
        return ((LoganSmartService) holder.apiService).getEventType(communityId, eventKind);
    }

    @Override
    public boolean shouldLoadFromCache() {
        return false;
    }


}
