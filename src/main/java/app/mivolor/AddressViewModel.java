/*
 * Holds the address list and two signal live data for the address screen, and loads the list for
 * one community. loadAddresses stores the response in addressList through ResponseHandler index 0
 * before posting TRUE to addresses. Observers therefore read the list from the field, not from the
 * posted value. deleteResult is posted by the delete request that AddressItemListener builds on
 * this view model.
 */
package app.mivolor;

import androidx.lifecycle.MutableLiveData;

import com.meltavex.owner.api.ApiService;
import com.meltavex.owner.bean.ServicesAddressBean;
import com.meltavex.owner.ui.butler_team.ButlerTeamCallbacks;
import com.meltavex.owner.utils.ApiHeaders;

import app.base.BaseViewModel;
import app.request4.AddressListRequest;
import app.request4.RequestContext;
import rx.SchedulerProvider;

import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper;

import java.util.HashMap;
import java.util.List;

public final class AddressViewModel extends BaseViewModel<RequestContext> {
    public ApiService apiService;
    /**
     * Carries only Boolean.TRUE as a signal; the data itself is in addressList.
     */
    public MutableLiveData addresses = new MutableLiveData<>();
    public List<ServicesAddressBean> addressList;
    public MutableLiveData deleteResult = new MutableLiveData<>();

    public final void loadAddresses(String pksmallarea) {
        HashMap params = new HashMap();
        params.putAll(ApiHeaders.getCommonParams());
        params.put("c_id", "60104");
        params.put("c_communityid", pksmallarea);
        HashMap body = new HashMap();
        body.put("type", "list");
        // Tied to compositeDisposable. Success goes to ResponseHandler index 0, and errors go to
        // ButlerTeamCallbacks.SHOW_ERROR_5.
        this.compositeDisposable.add(new AddressListRequest(this.repository, this.repository.app, params, body).asFlowable().compose(SchedulerProvider.ioToMain(this.showLoading)).subscribe(new ResponseHandler(this, 0), ButlerTeamCallbacks.SHOW_ERROR_5, Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE));
    }
}
