/*
 * Loads the visitor invitation history; HistoryListCallback calls loadInvitations. Every value
 * goes into one header map, which is handed to VisitorHistoryLoader, and the subscription is kept
 * in the view model's compositeDisposable. Results reach a ResultHandler built with 14, and
 * failures go to VISITOR_HISTORY_ERROR.
 */
package app.visitor;

import androidx.lifecycle.MutableLiveData;

import com.meltavex.owner.bean.VisitorInvitationBean;
import com.meltavex.owner.utils.ApiHeaders;

import app.base.BaseViewModel;
import app.evdelor.ResultHandler;
import app.location2.LocationUtils;
import rx.SchedulerProvider;
import app.parking.ResultCallback;
import app.viewmodel.repo.ApiRepository;
import app.viewmodel.repo.VisitorHistoryLoader;

import io.reactivex.internal.operators.flowable.FlowableInternalHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import io.reactivex.internal.functions.Functions;

public class VisitorInvitationViewModel extends BaseViewModel<ApiRepository> {

    public MutableLiveData<Boolean> liveData = new MutableLiveData<>();

    public List<VisitorInvitationBean> invitations;

    public void loadInvitations(String company, String houseId) {
        Map headers = new HashMap();
        headers.put("c_id", "60039");
        headers.put("c_version", ApiHeaders.getVersionName());
        headers.put("c_pid", "2.0");
        headers.put("c_communityid", company);
        // Unlike the cancel request, imei and house_id travel as headers here, because this loader
        // receives no separate parameter map.
        headers.put("imei", LocationUtils.getUserUuid());
        headers.put("house_id", houseId);
        // RequestMax requests items without bound, and the empty action drops the completion
        // signal.
        compositeDisposable.add(
                new VisitorHistoryLoader(repository, repository.app, headers).asFlowable()
                        .compose(SchedulerProvider.applySchedulers(showLoading))
                        .subscribe(new ResultHandler(this, 14), ResultCallback.VISITOR_HISTORY_ERROR, Functions.EMPTY_ACTION,
                                FlowableInternalHelper.RequestMax.INSTANCE)
        );
    }
}
