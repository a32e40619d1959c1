/*
 * Holds the state of the visitor invitation screen and sends the invitation request. invite builds
 * two maps, request parameters and a body, and submits them through SubmitInvitationLoader. The
 * response goes to InvitationResponseConsumer type 2, which fills invitation and posts to
 * invitedResult; failures go to InvitationFunctions.SHOW_INVITE_ERROR. saveResult and
 * keyListResult are written by the same consumer class for its other types.
 * VisitorsInvitedClickListener uses this view model's compositeDisposable and repository to run
 * the key authorization request.
 */
package app.visitor;

import androidx.lifecycle.MutableLiveData;

import com.meltavex.owner.bean.VisitorInvitationBean;
import com.meltavex.owner.utils.ApiHeaders;

import io.reactivex.internal.operators.flowable.FlowableInternalHelper;

import java.util.HashMap;

import app.base.BaseViewModel;
import app.location2.LocationUtils;
import app.viewmodel.repo.ApiRepository;
import app.viewmodel.repo.SubmitInvitationLoader;
import door.ble.FragmentViewUtils;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;
import rx.SchedulerProvider;

//邀请访客
public final class VisitorInvitedPresenter extends BaseViewModel<ApiRepository> {
    /**
     * Receives Boolean.TRUE after an invite answered with code 200.
     */
    public MutableLiveData invitedResult = new MutableLiveData<>();
    /**
     * Stays null until the first invite response with code 200 is stored.
     */
    public VisitorInvitationBean invitation;
    /**
     * Posted TRUE when the key authorization save emits a response.
     */
    public MutableLiveData saveResult = new MutableLiveData<>();
    /**
     * Carries the comma separated key string posted by consumer type 0.
     */
    public MutableLiveData<String> keyListResult = new MutableLiveData<>();

    /**
     * All values go into the body as given, except face, which becomes 1 or 0; isCar must be
     * exactly "1" for carNumber to be sent.
     */
    public final void invite(String pksmallarea, String houseId, String phone, String visitorNum, String visitTime, String hoursNum, String isCar, String carNumber, boolean face, String visitorName, String ikeys, String keyId) {
        // c_id and c_pid are fixed pairs; c_version and c_communityid are added on each call.
        HashMap requestParams = FragmentViewUtils.mapOfTwoPairs("c_id", "60040", "c_pid", "2.0");
        requestParams.put("c_version", ApiHeaders.getVersionName());
        requestParams.put("c_communityid", pksmallarea);
        HashMap body = new HashMap<>();
        body.put("imei", LocationUtils.getUserUuid());
        body.put("phone", phone);
        body.put("vs_num", visitorNum);
        body.put("vs_time", visitTime);
        body.put("vs_hours_num", hoursNum);
        body.put("is_car", isCar);
        body.put("key_id", keyId);
        body.put("ikeys", ikeys);
        body.put("house_id", houseId);
        body.put("vs_face", face ? 1 : 0);
        body.put("visitor_name", visitorName);
        // Otherwise car_num is left out of the body entirely, so a call with isCar "0" sends no
        // plate key.
        if ("1".equals(isCar)) {
            body.put("car_num", carNumber);
        }
        CompositeDisposable disposables = this.compositeDisposable;
        ApiRepository repo = this.repository;
        // The subscription is added to compositeDisposable so that disposing the composite cancels
        // the request. The SchedulerProvider transformer is given showLoading, and RequestMax
        // makes the subscriber request without limit.
        disposables.add(new SubmitInvitationLoader(repo, repo.app, requestParams, body).asFlowable().compose(SchedulerProvider.transformer(this.showLoading)).subscribe(new InvitationResponseConsumer(this, 2), InvitationFunctions.SHOW_INVITE_ERROR, Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE));
    }
}
