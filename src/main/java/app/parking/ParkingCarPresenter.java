package app.parking;

import androidx.lifecycle.MutableLiveData;

import com.meltavex.owner.api.ApiService;
import com.meltavex.owner.bean.CarNoBean;
import com.meltavex.owner.bean.UserInfoBean;
import com.meltavex.owner.bean.vehicle.ParkingInfoBean;
import com.meltavex.owner.ui.main.HomeErrorHandler;

import app.base.BaseViewModel;
import app.billing.MineCarTask;
import app.billing.TaskContext;
import app.location2.LocationUtils;
import door.ble.FragmentViewUtils;
import rx.SchedulerProvider;

import io.reactivex.internal.operators.flowable.FlowableInternalHelper;

import java.util.HashMap;
import java.util.List;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

/**
 * Holds the LiveData the parking screens observe. Each request's handle is passed to
 * compositeDisposable.
 */
public final class ParkingCarPresenter extends BaseViewModel<TaskContext> {
    public ApiService apiService;
    public MutableLiveData<String> message = new MutableLiveData<>();
    public MutableLiveData<ParkingInfoBean> parkingInfo = new MutableLiveData<>();
    public MutableLiveData<ParkingInfoBean> parkingInfoDetail = new MutableLiveData<>();
    public MutableLiveData<List<CarNoBean>> carNoList = new MutableLiveData<>();
    public MutableLiveData<Boolean> flag = new MutableLiveData<>();

    public final void loadCarList() {
        UserInfoBean userInfo = LocationUtils.getUserInfo();
        // With no user info, no request is sent and carNoList keeps its current value.
        if (userInfo == null) {
            return;
        }
        // If the user has no space, community_id is sent as an empty string; the request is not
        // skipped.
        String sb = (userInfo.getUserSpace() != null ? userInfo.getUserSpace().getPksmallarea() : "");
        HashMap requestParams = com.umeng.commonsdk.a_2.s("community_id", sb);
        HashMap<String, Object> map = new HashMap<>();
        // The action name and its parameters are packed into map, and only map is sent to
        // getCarNoList.
        FragmentViewUtils.putJsonParams(map, "A", "user_car_list", requestParams, "P");
        this.compositeDisposable.add(this.apiService.getCarNoList(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(SchedulerProvider.applySchedulers(this.showLoading)).subscribe(new CarRequestConsumer(this, 2), HomeErrorHandler.loadErrorToast, Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE));
    }

    public final void loadMonthStandardFee(String sid) {
        // sid is sent as community_id without any check.
        HashMap requestParams = com.umeng.commonsdk.a_2.s("community_id", sid);
        HashMap map = new HashMap<>();
        FragmentViewUtils.putJsonParams(map, "A", "get_user_car_month_standard_fee", requestParams, "P");
        CompositeDisposable compositeDisposable = this.compositeDisposable;
        TaskContext taskContext = this.repository;
        compositeDisposable.add(new MineCarTask(taskContext, taskContext.app, map).asFlowable().compose(SchedulerProvider.applySchedulers(this.showLoading)).subscribe(new CarRequestConsumer(this, 0), new CarRequestConsumer(this, 1), Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE));
    }
}
