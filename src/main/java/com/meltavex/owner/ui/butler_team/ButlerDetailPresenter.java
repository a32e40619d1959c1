/*
 * Sends the butler-team requests for the staff detail screen and exposes their outcomes through
 * public LiveData fields that the screen observes. Each method builds a query map from shared
 * request parameters, the community id from LocationUtils and a c_id code. It calls ApiService on
 * the io scheduler, moves delivery to the Android main thread and adds the subscription to
 * compositeDisposable. Results reach the LiveData only through the consumer objects passed to
 * subscribe, each of which receives this presenter.
 */
package com.meltavex.owner.ui.butler_team;

import app.base.BaseViewModel;
import com.meltavex.owner.api.ApiService;
import com.meltavex.owner.kt.base.CallbackConsumer;
import com.meltavex.owner.model.response.ButlerCommentResp;
import com.meltavex.owner.model.response.ButlerTeamResp;
import com.meltavex.owner.utils.ApiHeaders;
import data.fetch.ApiHolder;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import app.location2.LocationUtils;
import rx.SchedulerProvider;
import androidx.lifecycle.MutableLiveData;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

public final class ButlerDetailPresenter extends BaseViewModel<ApiHolder> {
    public MutableLiveData<List<ButlerCommentResp>> commentList;
    public MutableLiveData<Boolean> likeResult;
    public MutableLiveData<List<ButlerTeamResp.TypeList>> teamList;
    public MutableLiveData<ButlerTeamResp.TypeList.StaffUserList> selectedStaff;
    public MutableLiveData<Boolean> actionDone;

    public ButlerDetailPresenter() {
        commentList = new MutableLiveData<>();
        teamList = new MutableLiveData<>();
        selectedStaff = new MutableLiveData<>();
        likeResult = new MutableLiveData<>();
        actionDone = new MutableLiveData<>();
    }

    /**
     * Sends a like or unlike for one staff member; like picks the type and is also handed to the
     * result consumer.
     */
    @SuppressWarnings("unchecked")
    public final void likeButler(String staffUserId, boolean like) {
        // requestMap holds the shared params and c_id 60005, while requestMap2 holds the staff,
        // house and type fields; butlerLike receives the two as separate arguments.
        Map<String,String> requestMap;
        Map<String,String> requestMap2;
        requestMap = new HashMap<String,String>();
        requestMap2 = new HashMap<>();
        requestMap.putAll(ApiHeaders.getCommonParams());
        requestMap.put("c_communityid", LocationUtils.getPksmallarea());
        requestMap.put("c_id", "60005");
        requestMap2.put("source_user_id", staffUserId);
        requestMap2.put("house_id", LocationUtils.getHouseId());
        // type is "1" for like and "2" for unlike, so likeButler(id, false) sends type 2.
        requestMap2.put("type", like ? "1" : "2");
        Flowable source = ((ApiService) repository.api).butlerLike(requestMap, requestMap2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(SchedulerProvider.withLoading(showLoading));
        // The consumer receives the same like flag and action 1; RequestMax asks the source for an
        // unbounded number of items.
        compositeDisposable.add(source.subscribe(new CallbackConsumer(this, like, 1), ButlerTeamCallbacks.SHOW_ERROR_3, Functions.EMPTY_ACTION,
                FlowableInternalHelper.RequestMax.INSTANCE));
    }

    /**
     * Requests one staff member's detail (c_id 60004) into selectedStaff.
     */
    public final void loadDetail(String sourceUserId) {
        HashMap<String, String> map = new HashMap<>();
        // Unlike the other two calls, this one starts from ApiHeaders.getHeaders() and goes
        // through repository.service rather than repository.api.
        map.putAll(ApiHeaders.getHeaders());
        map.put("c_id", "60004");
        map.put("c_communityid", LocationUtils.getPksmallarea());
        map.put("source_user_id", sourceUserId);
        compositeDisposable.add(((ApiService) repository.service).getButlerDetail(map)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(SchedulerProvider.apply(showLoading))
                .subscribe(new ButlerTeamResponseConsumer(this, 1), ButlerTeamCallbacks.SHOW_ERROR_2,
                        Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE));
    }

    @SuppressWarnings("unchecked")
    public final void loadButlerComments(String staffUserId) {
        Map<String,String> requestMap;
        List<ButlerCommentResp> commentRespList;
        String crid;
        requestMap = new HashMap<String,String>();
        requestMap.putAll(ApiHeaders.getCommonParams());
        requestMap.put("c_id", "60007");
        requestMap.put("c_communityid", LocationUtils.getPksmallarea());
        requestMap.put("source_user_id", staffUserId);
        // Read before the request so the consumer gets the list as it stood when this load began;
        // it is null if commentList has never been given a value.
        commentRespList = commentList.getValue();
        // crid is always sent as "0" from this method.
        crid = "0";
        requestMap.put("crid", crid);
        Flowable source = ((ApiService) repository.api).getButlerComment(requestMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(SchedulerProvider.withLoading(showLoading));
        compositeDisposable.add(source.subscribe(new ButlerTeamMultiConsumer(this, commentRespList), ButlerTeamCallbacks.SHOW_ERROR_4,
                Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE));
    }
}
