/*
 * Builds and sends two account requests and exposes their outcomes as LiveData. loadApplyList
 * fetches the list for one account type, and reviewApply sends a decision on one entry. Both wrap
 * their body with FragmentViewUtils.putJsonParams under an action name. Each subscribes with two
 * ApplyListConsumer instances, whose type code picks the LiveData to write, and keeps the
 * subscription in compositeDisposable. The list lands in applyList and list failures in loadError;
 * a finished review posts TRUE to submitResult, and review failures go to submitError.
 */
package app.evdelor;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.internal.functions.Functions;
import com.meltavex.owner.bean.AccountAccessApplyBean;
import door.ble.FragmentViewUtils;
import request.AccountApplyRequest;
import request.AccountListRequest;
import data.fetch.ApiHolder;
import rx.SchedulerProvider;
import app.base.BaseViewModel;

import io.reactivex.internal.operators.flowable.FlowableInternalHelper;

import java.util.HashMap;
import java.util.List;

public final class AccountApplyViewModel extends BaseViewModel<ApiHolder> {
    public MutableLiveData<List<AccountAccessApplyBean>> applyList = new MutableLiveData<>();
    public MutableLiveData loadError = new MutableLiveData<>();
    public MutableLiveData submitError = new MutableLiveData<>();
    public MutableLiveData submitResult = new MutableLiveData<>();

    /**
     * The id, status and identity come from the caller, for example "pass" with "folk" on approve,
     * while key_accredit is always "2". Consumer codes 2 and 3 handle success and failure.
     */
    public final void reviewApply(String houseId, String action, String fromRole) {
        HashMap bodyMap = FragmentViewUtils.mapOfTwoPairs("type", "account", "id", houseId);
        bodyMap.put("status", action);
        bodyMap.put("identity", fromRole);
        bodyMap.put("key_accredit", "2");
        HashMap requestMap = new HashMap<>();
        FragmentViewUtils.putJsonParams(requestMap, "A", "account_house_manage", bodyMap, "P");
        this.compositeDisposable.add(new AccountApplyRequest(this.repository, this.repository.service, requestMap).asFlowable().compose(SchedulerProvider.applyLoading(this.showLoading)).subscribe(new ApplyListConsumer(this, 2), new ApplyListConsumer(this, 3), Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE));
    }

    public final void loadApplyList(String accountType) {
        HashMap bodyMap = new HashMap();
        bodyMap.put("type", accountType);
        HashMap requestMap = new HashMap<>();
        FragmentViewUtils.putJsonParams(requestMap, "A", "account_list", bodyMap, "P");
        this.compositeDisposable.add(new AccountListRequest(this.repository, this.repository.service, requestMap).asFlowable().compose(SchedulerProvider.applyLoading(this.showLoading)).subscribe(new ApplyListConsumer(this, 0), new ApplyListConsumer(this, 1), Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE));
    }
}
