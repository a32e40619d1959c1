/*
 * Builds feed requests for notices and activities and exposes their outcomes through LiveData.
 * Each call puts the platform params and an operation name into one map and serializes the request
 * fields to JSON under "P". It then subscribes through SchedulerProvider with the showLoading
 * flag. loadActivities routes results through FeedResultConsumer into activities or errorMessage,
 * while markAsRead hands both outcomes to ResultCallback constants. Every subscription is added to
 * compositeDisposable.
 */
package app.vallenex;

import app.parking.ResultCallback;
import app.base.BaseViewModel;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.meltavex.owner.bean.property_info.PropertyActivitiesListBean;
import com.meltavex.owner.utils.ApiHeaders;

import io.reactivex.internal.operators.flowable.FlowableInternalHelper;

import java.util.HashMap;
import java.util.Map;

import rx.SchedulerProvider;
import feed.AddReadRequest;
import app.network.request.PropertyActivitiesRequest;
import data.fetch.ApiHolder;
import io.reactivex.internal.functions.Functions;

/** Activities Feed ViewModel
 * notice, activities
 * */
public final class ActivityFeedViewModel extends BaseViewModel<ApiHolder> {

    /**
     * Set with the data of each successful feed response by FeedResultConsumer mode 0; a response
     * with null data posts nothing here.
     */
    public MutableLiveData<PropertyActivitiesListBean> activities = new MutableLiveData<>();
    /**
     * Filled by AppUtils.postErrorMessage when a feed request fails.
     */
    public MutableLiveData<String> errorMessage = new MutableLiveData<>();

    public final void loadActivities(String type, String userId, String times, String buildingId,
                                String communityId, String serviceCenterId, String page) {
        Map<String, String> kv = new HashMap<>();
        Map<String, String> pkv = new HashMap<>();
        kv.putAll(ApiHeaders.getPlatformParams());   // header
        kv.put("A", "get_feed"); // op
        pkv.put("type", type); // notice activity
        pkv.put("servicecenter_id", serviceCenterId);
        pkv.put("user_id", userId);
        pkv.put("page", page);
        // Page size is fixed at 16 and sent as text; between load-more calls only page changes.
        pkv.put("page_size", String.valueOf(16));
        pkv.put("last_time", times);    // last read data
        pkv.put("community_id", communityId);   // 小区ID
        pkv.put("building_id", buildingId);
        // All request fields travel as one JSON string under "P", so pkv must be complete before
        // this line.
        kv.put("P", new Gson().toJson(pkv));

        // Mode 0 handles each response and mode 1 each error; RequestMax requests items without
        // limit.
        compositeDisposable.add(new PropertyActivitiesRequest(repository, repository.app, kv).asFlowable()
                .compose(SchedulerProvider.applySchedulers(showLoading))
                .subscribe(new FeedResultConsumer(this, 0),
                        new FeedResultConsumer(this, 1),
                        Functions.EMPTY_ACTION,
                        FlowableInternalHelper.RequestMax.INSTANCE)
        );
    }

    public final void markAsRead(String type, String userId, String sourceId) {
        Map<String, String> kv = new HashMap<>();
        Map<String, String> pkv = new HashMap<>();
        kv.putAll(ApiHeaders.getPlatformParams());
        kv.put("A", "add_read");
        pkv.put("source_type", type);
        pkv.put("user_id", userId);
        pkv.put("source_id", sourceId);
        kv.put("P", new Gson().toJson(pkv));

        compositeDisposable.add(new AddReadRequest(repository, repository.app, kv).asFlowable()
                .compose(SchedulerProvider.applySchedulers(showLoading))
                .subscribe(ResultCallback.MARK_READ_RESPONSE, ResultCallback.MARK_READ_ERROR,
                        Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE)
        );
    }
}
