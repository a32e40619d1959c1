/*
 * Sends home-page requests through the HomeApiHolder repository. Both methods build a params map,
 * let FragmentViewUtils.putJsonParams wrap it with its action name into the request map, then
 * subscribe to the request's Flowable with the loading indicator applied by
 * SchedulerProvider.transform, and add the subscription to compositeDisposable. Responses and
 * errors go to fixed consumers, so callers get nothing back and read results only through LiveData
 * such as appUpgradeInfo.
 */
package com.meltavex.owner.ui.main;

import com.meltavex.owner.bean.AppUpgradeInfoBean;

import door.ble.FragmentViewUtils;
import app.base.BaseViewModel;
import app.network.request.HomeApiHolder;
import app.network.request.HomeInfoRequest;
import app.network.request.HomeVersionRequest;
import app.listener.CallbackDispatcher;
import rx.SchedulerProvider;

import io.reactivex.internal.operators.flowable.FlowableInternalHelper;

import java.util.HashMap;
import androidx.lifecycle.MutableLiveData;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;

public final class AppUpgradeViewModel extends BaseViewModel<HomeApiHolder> {
    /**
     * Written through CallbackDispatcher when checkVersion gets a response; this class never sets
     * it itself.
     */
    public MutableLiveData<AppUpgradeInfoBean> appUpgradeInfo = new MutableLiveData<>();

    public final void loadAppIndex(String communityId) {
        HashMap params = new HashMap();
        params.put("community_id", communityId);
        HashMap request = new HashMap<>();
        FragmentViewUtils.putJsonParams(request, "A", "app_index", params, "P");
        CompositeDisposable disposable = compositeDisposable;
        HomeApiHolder holder = repository;
        // Responses go to HomeErrorHandler.loginTokenToast and errors to ignoreErrorEight;
        // RequestMax requests items without bound.
        disposable.add(new HomeInfoRequest(holder, holder.app, request).asFlowable()
                .compose(SchedulerProvider.transform(showLoading))
                .subscribe(HomeErrorHandler.loginTokenToast, HomeErrorHandler.ignoreErrorEight, Functions.EMPTY_ACTION,
                        FlowableInternalHelper.RequestMax.INSTANCE));
    }

    /**
     * Asks for the newest version of the app ("get_new_version"); CallbackDispatcher's default
     * case posts it to appUpgradeInfo, and a failure is dropped.
     */
    public final void checkVersion() {
        HashMap params = new HashMap();
        params.put("v_type", "android");
        HashMap request = new HashMap<>();
        FragmentViewUtils.putJsonParams(request, "A", "get_new_version", params, "P");
        HomeApiHolder holder = repository;
        compositeDisposable.add(new HomeVersionRequest(holder, holder.app, request).asFlowable()
                .compose(SchedulerProvider.transform(showLoading))
                .subscribe(new CallbackDispatcher(this, 25), HomeErrorHandler.ignoreErrorSeventeen, Functions.EMPTY_ACTION,
                        FlowableInternalHelper.RequestMax.INSTANCE));
    }
}
