/*
 * View model for the order list. It fetches the user's orders for a community through
 * MyOrderRequest and sends them to CallbackDispatcher action 15, with errors going to
 * ButlerTeamCallbacks.SHOW_ERROR_3.
 */
package app.housekeeping.order;

import androidx.lifecycle.MutableLiveData;

import com.meltavex.owner.bean.MyOrderBean;
import com.meltavex.owner.ui.butler_team.ButlerTeamCallbacks;
import com.meltavex.owner.utils.ApiHeaders;

import io.reactivex.internal.operators.flowable.FlowableInternalHelper;

import java.util.HashMap;
import java.util.List;

import app.listener.CallbackDispatcher;
import app.request3.MyOrderRequest;
import app.request3.ServiceHolder;
import rx.SchedulerProvider;
import app.base.BaseViewModel;
import io.reactivex.internal.functions.Functions;

public final class MyOrderViewModel extends BaseViewModel<ServiceHolder> {

    /**
     * This class writes neither orderState nor orders.
     */
    public MutableLiveData orderState = new MutableLiveData<>();
    public List<MyOrderBean> orders;

    public final void loadOrders(String community) {

        HashMap map = new HashMap<>();
        map.putAll(ApiHeaders.getCommonParams());
        map.put("c_id", "60105");
        map.put("c_communityid", community);
        // Each call starts a new request held in compositeDisposable; earlier requests are left
        // running, so rapid calls can overlap.
        compositeDisposable.add(new MyOrderRequest(repository, repository.app, map)
                .asFlowable()
                .compose(SchedulerProvider.applySchedulers(showLoading))
                .subscribe(new CallbackDispatcher(this, 15),
                   ButlerTeamCallbacks.SHOW_ERROR_3, Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE));
    }
}
