/*
 * Holds the LiveData that the "mine" screens read, and loads the user's spaces for a community.
 * loadUserSpaces sends the request; MineResultConsumer type 2 posts the result to spaceList, and
 * type 3 posts failures to errorMessage. The subscription is kept in compositeDisposable.
 */
package com.meltavex.owner.ui.main;

import com.meltavex.owner.bean.AppUpgradeInfoBean;
import com.meltavex.owner.bean.UserSpaceBean;
import com.meltavex.owner.utils.ApiHeaders;

import app.base.BaseViewModel;
import app.location2.LocationUtils;
import app.network.request.UserApiHolder;
import app.network.request.UserSpaceRequest;
import rx.SchedulerProvider;
import door.ble.FragmentViewUtils;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper;

import java.util.HashMap;
import java.util.List;

public final class MineViewModel extends BaseViewModel<UserApiHolder> {
    /**
     * Filled by MineResultConsumer's default case through AppUtils.postErrorMessage.
     */
    public MutableLiveData<String> errorMessage = new MutableLiveData<>();
    /**
     * Posted only when the response data is non-null, so it keeps the previous list otherwise.
     */
    public MutableLiveData<List<UserSpaceBean>> spaceList = new MutableLiveData<>();
    /**
     * MineResultConsumer type 1 posts the response data here as-is, which may be null.
     */
    public MutableLiveData<AppUpgradeInfoBean> upgradeInfo = new MutableLiveData<>();


    // 获取用户所有的家
    public final void loadUserSpaces(String id) {
        // The fixed id and protocol pair, app version, device uuid and community id travel as
        // request parameters.
        HashMap<String, String> params = FragmentViewUtils.mapOfTwoPairs("c_id", "60017", "c_pid", "2.0");
        params.put("c_version", ApiHeaders.getVersionName());
        params.put("imei", LocationUtils.getUserUuid());
        // The id is sent as given. The shown caller passes the stored community id only after
        // checking that it is non-empty.
        params.put("c_communityid", id);

        // Type 3 has no case of its own in MineResultConsumer, so it takes the default error path.
        compositeDisposable.add(new UserSpaceRequest(repository, repository.app, params)
                .asFlowable().compose(SchedulerProvider.applySchedulers(showLoading))
                .subscribe(new MineResultConsumer(this, 2),
                        new MineResultConsumer(this, 3), Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE));

    }
}
