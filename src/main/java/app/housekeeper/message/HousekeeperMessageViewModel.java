/*
 * Issues the message-board network requests and exposes their outcomes as LiveData that the
 * screens observe. Each method builds its parameter maps from the shared ApiHeaders params plus
 * location values and starts a request as a Flowable. Success and failure are routed to
 * ViewModelCallback by action number, which posts to one of the fields below. Subscriptions are
 * kept in compositeDisposable.
 */
package app.housekeeper.message;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import app.location2.LocationUtils;
import app.request4.DeleteHouseMessageRequest;
import app.request4.HousekeeperMessageListRequest;
import app.request4.RequestContext;

import com.meltavex.owner.bean.ButlerTeamMessageContent;
import com.meltavex.owner.bean.HousekeeperMessageListBean;
import com.meltavex.owner.utils.ApiHeaders;

import io.reactivex.internal.operators.flowable.FlowableInternalHelper;
import rx.SchedulerProvider;

import java.util.HashMap;
import java.util.List;
import io.reactivex.internal.functions.Functions;

/**
 * 管家留言板
 */
public final class HousekeeperMessageViewModel extends BaseViewModel<RequestContext> {
    /**
     * Receives the error messages of the send, delete and detail callbacks; list failures go to
     * messageListError instead.
     */
    public MutableLiveData requestError = new MutableLiveData<>();
    public MutableLiveData<List<HousekeeperMessageListBean>> messageList = new MutableLiveData<>();
    public MutableLiveData messageListError = new MutableLiveData<>();
    public MutableLiveData<Boolean> deleteResult = new MutableLiveData<>();
    public MutableLiveData<Boolean> sendResult = new MutableLiveData<>();
    public MutableLiveData<ButlerTeamMessageContent> detailContent = new MutableLiveData<>();

    public final void deleteMessage(final String id, final String type) {
        final HashMap commonParams = new HashMap<>();
        final HashMap messageParams = new HashMap<>();
        // putAll runs before the specific puts, so c_id and c_communityid override any same-named
        // common value.
        commonParams.putAll(ApiHeaders.getCommonParams());
        commonParams.put("c_id", "60016");
        commonParams.put("c_communityid", LocationUtils.getPksmallarea());
        messageParams.put("id", id);
        messageParams.put("imei", LocationUtils.getUserUuid());
        messageParams.put("type", type);
        // The delete shows the loading indicator; callback actions 6 and 7 handle its success and
        // failure.
        this.compositeDisposable.add(new DeleteHouseMessageRequest(this.repository, this.repository.app, commonParams, messageParams).asFlowable().compose(SchedulerProvider.withLoading(this.showLoading)).subscribe(new ViewModelCallback(this, 6), new ViewModelCallback(this, 7), Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE));
    }

    /**
     * cId becomes the c_id parameter and id is sent as "id"; the list request shows no loading
     * indicator and uses callback actions 2 and 3.
     */
    public final void loadMessageList(final String cId, final String id) {
        final HashMap params = new HashMap<>();
        params.putAll(ApiHeaders.getCommonParams());
        params.put("c_id", cId);
        params.put("id", id);
        params.put("c_communityid", LocationUtils.getPksmallarea());
        params.put("building_id", LocationUtils.getBuddingId());
        params.put("source_house_id", LocationUtils.getHouseId());
        this.compositeDisposable.add(new HousekeeperMessageListRequest(this.repository, this.repository.app, params).asFlowable().subscribe(new ViewModelCallback(this, 2), new ViewModelCallback(this, 3), Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE));
    }
}
