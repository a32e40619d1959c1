/*
 * Holds the profile-edit state and sends the edit_user_info request. It exposes the outcome
 * through three LiveData fields that the edit screen observes.
 */
package app.account;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import app.request2.UserRequests;

import io.reactivex.internal.functions.Functions;
import door.ble.FragmentViewUtils;
import rx.SchedulerProvider;

import io.reactivex.internal.operators.flowable.FlowableInternalHelper;

import java.util.HashMap;

public final class EditUserInfoViewModel extends BaseViewModel<UserRequests> {
    public MutableLiveData<String> errorMessage = new MutableLiveData<>();
    public MutableLiveData<String> failureMessage = new MutableLiveData<>();
    public MutableLiveData editSuccess = new MutableLiveData<>();

    /**
     * params holds only the changed field, for example a single nick_name entry. It is handed to
     * putJsonParams with the action name and the A and P key names to fill paramsMap.
     */
    public final void editUserInfo(HashMap<String, String> params) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        FragmentViewUtils.putJsonParams(paramsMap, "A", "edit_user_info", params, "P");
        // The subscription goes into compositeDisposable so it can be disposed with the others.
        // Success reaches consumer action 1 and errors reach action 2, which fills failureMessage.
        this.compositeDisposable.add(this.repository.fetchUserInfo(paramsMap).compose(SchedulerProvider.withLoading(this.showLoading))
                .subscribe(new EditUserInfoResponseConsumer(this, 1), new EditUserInfoResponseConsumer(this, 2), Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE));
    }
}
