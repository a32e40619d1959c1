/*
 * Loads the home screen's data and exposes it through LiveData fields. Each load method builds a
 * params map holding an action name and a body, wraps it in a request object on the repository,
 * and adds the subscription to compositeDisposable so it is disposed with the view model.
 * Successful replies go to HomeResponseConsumer instances that write into the fields below.
 * Failures either post to errorMessage or go to shared HomeErrorHandler or ButlerTeamCallbacks
 * constants.
 */
package com.meltavex.owner.ui.main;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.meltavex.owner.bean.Banner;
import com.meltavex.owner.bean.KeyInfoBean;
import com.meltavex.owner.bean.MessageListBean;
import com.meltavex.owner.bean.property_info.PropertyActivitiesListBean;
import com.meltavex.owner.api.ApiService;
import com.meltavex.owner.ui.butler_team.ButlerTeamCallbacks;
import com.meltavex.owner.utils.ApiHeaders;

import app.network.request.BannerRequest;
import app.network.request.MainApiHolder;
import app.network.request.MessageListRequest;
import app.network.request.PropertyActivitiesRequest;
import app.network.request.RecordOpeningRequest;
import app.base.BaseViewModel;
import door.ble.FragmentViewUtils;
import app.location2.LocationUtils;
import rx.SchedulerProvider;

import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

public final class HomeMainViewModel extends BaseViewModel<MainApiHolder> {
   /**
    * Set by HomeResponseConsumer type 3 just before hasMessages is posted, so an observer of
    * hasMessages can read it.
    */
   public MessageListBean messageList;
   /**
    * Posted by HomeResponseConsumer type 0; none of the load methods here subscribe with that
    * type.
    */
   public MutableLiveData<List<KeyInfoBean>> keyInfoList = new MutableLiveData<>();
   public MutableLiveData hasMessages = new MutableLiveData<>();
   public MutableLiveData<List<Banner>> banners = new MutableLiveData<>();
   /**
    * Receives the feed page on success and null on failure, so observers must treat null as the
    * failure case.
    */
   public MutableLiveData<PropertyActivitiesListBean> activities = new MutableLiveData<>();
   public MutableLiveData<String> errorMessage = new MutableLiveData<>();

   public final void loadAds(String communityId, String serviceCenterId) {
      HashMap body = FragmentViewUtils.mapOfTwoPairs("community_id", communityId, "servicecenter_id", serviceCenterId);
      HashMap params = new HashMap<>();
      FragmentViewUtils.putJsonParams(params, "A", "get_ads", body, "P");
      MainApiHolder repository = this.repository;
      // Success goes to consumer type 4, which posts the banner list only when it is non-empty.
      // Errors are dropped, so banners keeps its old value.
      this.compositeDisposable.add((new BannerRequest(repository, repository.app, params)).asFlowable().compose(SchedulerProvider.schedule(this.showLoading)).subscribe(new HomeResponseConsumer(this, 4), HomeErrorHandler.ignoreErrorTwo, Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE));
   }

   public final void loadNotifications(String userId, String extra) {
      HashMap body = new HashMap<>();
      // A null or empty user id is sent as an empty string, and the first page of 16 entries is
      // always requested.
      if (TextUtils.isEmpty(userId)) {
         userId = "";
      }

      body.put("user_id", userId);
      body.put("page", "1");
      body.put("page_size", String.valueOf(16));
      HashMap params = new HashMap<>();
      FragmentViewUtils.putJsonParams(params, "A", "get_notifly_log", body, "P");
      MainApiHolder repository = this.repository;
      this.compositeDisposable.add((new MessageListRequest(repository, repository.app, params)).asFlowable().compose(SchedulerProvider.schedule(this.showLoading)).subscribe(new HomeResponseConsumer(this, 3), HomeErrorHandler.ignoreErrorOne, Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE));
   }

   public final void loadFeed(String cityId, String userId, String houseId, String buildingId, String communityId, String serviceCenterId, String page) {
      HashMap params = new HashMap();
      HashMap body = new HashMap();
      params.putAll(ApiHeaders.getPlatformParams());
      params.put("A", "get_feed");
      body.put("type", "notice");
      body.put("servicecenter_id", serviceCenterId);
      body.put("user_id", userId);
      body.put("page", page);
      body.put("page_size", String.valueOf(16));
      body.put("last_time", "-1");
      body.put("community_id", communityId);
      body.put("building_id", buildingId);
      // Unlike loadAds, the body is serialized here directly with Gson into P, after the platform
      // params have been copied in.
      params.put("P", new Gson().toJson(body));
      HomeResponseConsumer onLoaded = new HomeResponseConsumer(this, 1);
      // Failure runs consumer type 2, which posts null to activities and passes the error on to
      // errorMessage.
      HomeResponseConsumer onFailed = new HomeResponseConsumer(this, 2);
      MainApiHolder repository = this.repository;
      this.compositeDisposable.add((new PropertyActivitiesRequest(repository, repository.app, params)).asFlowable().compose(SchedulerProvider.schedule(this.showLoading)).subscribe(onLoaded, onFailed, Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE));
   }

   public final void unlockDoor(String openType) {
      HashMap params = new HashMap();
      // Uses the common params and passes the body separately, reading the current community and
      // house from LocationUtils at call time.
      params.putAll(ApiHeaders.getCommonParams());
      params.put("c_id", "60072");
      params.put("c_communityid", LocationUtils.getPksmallarea());
      HashMap body = new HashMap();
      body.put("house_id", LocationUtils.getHouseId());
      body.put("open_type", openType);
      MainApiHolder repository = this.repository;
      // There is no scheduler compose here, so no loading indicator is shown. The reply and any
      // error go to the shared ButlerTeamCallbacks constants, not to this view model's fields.
      this.compositeDisposable.add((new RecordOpeningRequest(repository, repository.app, params, body)).asFlowable().subscribe(ButlerTeamCallbacks.IGNORE_RESPONSE, ButlerTeamCallbacks.IGNORE_ERROR_16, Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE));
   }

   /**
    * Counts a click on a banner (type "1") in the community (action add_data_log). The reply is
    * dropped, like that of unlockDoor.
    */
   public final void addDataLog(String type, String communityId) {
      HashMap body = FragmentViewUtils.mapOfTwoPairs("type", type, "community_id", communityId);
      HashMap params = new HashMap();
      FragmentViewUtils.putJsonParams(params, "A", "add_data_log", body, "P");
      // Subscribes on the io scheduler without showLoading, so the log call runs in the background
      // with no visible progress.
      this.compositeDisposable.add(((ApiService) this.repository.api).getPropertyAddRead(params).subscribeOn(Schedulers.io()).subscribe(ButlerTeamCallbacks.IGNORE_RESPONSE, ButlerTeamCallbacks.IGNORE_ERROR_16, Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE));
   }
}
