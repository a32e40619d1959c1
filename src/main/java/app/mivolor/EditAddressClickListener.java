/*
 * Handles the clicks of the edit-address screen, with the action number fixed at construction
 * selecting the branch. Action 1 requests the buildings of the user's community. Action 2 requests
 * the houses of the chosen building. Action 3 validates the form and sends the new address. Action
 * 0 and any other number close the screen. Each request runs through the activity's view model, is
 * added to its composite disposable, and reports back through AddressDataConsumer into the view
 * model's LiveData.
 */
package app.mivolor;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.meltavex.owner.bean.UserInfoBean;
import com.meltavex.owner.ui.butler_team.ButlerTeamCallbacks;
import com.meltavex.owner.ui.life_services.EditAddressActivity;
import com.meltavex.owner.utils.ApiHeaders;
import com.meltavex.owner.utils.ToastUtil;

import app.databinding.ActivityEditAddressBinding;
import app.location2.LocationUtils;
import app.request4.SaveAddressRequest;
import app.request4.RequestContext;
import rx.SchedulerProvider;
import door.ble.FragmentViewUtils;

import io.reactivex.internal.operators.flowable.FlowableInternalHelper;

import java.util.HashMap;
import java.util.Objects;
import java.util.regex.Pattern;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;
import com.meltavex.owner.api.BackendUrl;

public final class EditAddressClickListener implements View.OnClickListener {
    public final int action;
    public final EditAddressActivity activity;

    public EditAddressClickListener(EditAddressActivity editAddressActivity, int action) {
        this.action = action;
        this.activity = editAddressActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                Activity activity = this.activity;
                activity.finish();
                return;
            }
            case 1: {
                // Load the buildings of the user's community
                EditAddressActivity editAddressActivity = this.activity;
                UserInfoBean userInfoBean = editAddressActivity.userInfo;
                // Without user info or its space there is no community id, so the click does
                // nothing and shows no message.
                if (userInfoBean != null && userInfoBean.getUserSpace() != null) {
                    EditAddressViewModel viewModel = editAddressActivity.viewModel;
                    String pksmallarea = editAddressActivity.userInfo.getUserSpace().getPksmallarea();
                    Objects.requireNonNull(viewModel);
                    // requestInfo describes a GET to the building-by-community endpoint, including
                    // the community id. putJsonParams folds it into params together with the
                    // listed keys before the API call.
                    HashMap requestInfo = new HashMap();
                    requestInfo.put("method", "get");
                    requestInfo.put("request_url", BackendUrl.of("http://resource.estate.example:7002/liferestful/RESTful/HouseTypeIDBySmallArea/" + pksmallarea));
                    requestInfo.put("format", "json");
                    requestInfo.put("community_id", pksmallarea);
                    HashMap<String, Object> params = new HashMap<>();
                    FragmentViewUtils.putJsonParams(params, "A", "get_request_info", requestInfo, "P");
                    // The fetch runs on the io scheduler and is observed on the main thread. This
                    // matters because AddressDataConsumer mode 2 stores the building list with
                    // setValue. SHOW_ERROR_6 receives failures, and RequestMax requests every
                    // item.
                    viewModel.compositeDisposable.add(viewModel.apiService.getBuildList(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(SchedulerProvider.applySchedulers(viewModel.showLoading)).subscribe(new AddressDataConsumer(viewModel, 2), ButlerTeamCallbacks.SHOW_ERROR_6, Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE));
                    return;
                }
                return;
            }
            case 2: {
                // Load the houses of the selected building
                EditAddressActivity editAddressActivity = this.activity;
                // buildingId holds the chosen building's id, set by SelectItemListener. With no
                // building chosen, the house list cannot be requested, so the user is asked to
                // pick one.
                if (!TextUtils.isEmpty(editAddressActivity.buildingId)) {
                    EditAddressViewModel viewModel = editAddressActivity.viewModel;
                    String buildingId = editAddressActivity.buildingId;
                    Objects.requireNonNull(viewModel);
                    HashMap requestInfo = new HashMap();
                    requestInfo.put("method", "get");
                    // Same request shape as the building fetch, but for the house-by-building
                    // endpoint and without a community_id entry. The result goes to
                    // AddressDataConsumer mode 1, the house list.
                    requestInfo.put("request_url", BackendUrl.of("http://resource.estate.example:7002/liferestful/RESTful/HouseByHouseType/" + buildingId));
                    requestInfo.put("format", "json");
                    HashMap<String, Object> params = new HashMap<>();
                    FragmentViewUtils.putJsonParams(params, "A", "get_request_info", requestInfo, "P");
                    viewModel.compositeDisposable.add(viewModel.apiService.getHouseList(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(SchedulerProvider.applySchedulers(viewModel.showLoading)).subscribe(new AddressDataConsumer(viewModel, 1), ButlerTeamCallbacks.SHOW_ERROR_7, Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE));
                    return;
                }
                ToastUtil.showMessageAsync("请先选择楼栋");
                return;
            }
            case 3: {
                // Validate the form and save the new address
                EditAddressActivity editAddressActivity = this.activity;
                // The checks run in form order and stop at the first failure, each with its own
                // message: building, room number, contact name, phone present, and phone format.
                if (TextUtils.isEmpty(editAddressActivity.buildingName)) {
                    ToastUtil.showMessageAsync("请选择楼栋");
                    return;
                } else if (TextUtils.isEmpty(editAddressActivity.roomNo)) {
                    ToastUtil.showMessageAsync("请选择门牌号");
                    return;
                } else {
                    UserInfoBean userInfoBean = editAddressActivity.userInfo;
                    if (!(userInfoBean == null || userInfoBean.getUserSpace() == null)) {
                        // Builds the address as community name, then building name, then room
                        // number. For example, "Park" + "B2" + "1203" gives "ParkB21203". Without
                        // a user space, fullAddress keeps whatever it held before.
                        editAddressActivity.fullAddress = editAddressActivity.userInfo.getUserSpace().getCommunity_name() + editAddressActivity.buildingName + editAddressActivity.roomNo;
                    }
                    // The generated binding is cast so the contact name field can be read.
                    // Surrounding spaces are trimmed, so a name of only spaces counts as empty.
                    String name = ((ActivityEditAddressBinding) editAddressActivity.binding).editOne.getText().toString().trim();
                    // The contact name and phone are stored
                    // before validation, so they keep even rejected input.
                    editAddressActivity.contactName = name;
                    if (TextUtils.isEmpty(name)) {
                        ToastUtil.showMessageAsync("请填写联系人");
                        return;
                    }
                    String phone = ((ActivityEditAddressBinding) editAddressActivity.binding).editTwo.getText().toString().trim();
                    editAddressActivity.contactPhone = phone;
                    if (TextUtils.isEmpty(phone)) {
                        ToastUtil.showMessageAsync("请输入手机号码");
                    } else if (!Pattern.compile("^(1[345789][0-9])\\d{8}$").matcher(editAddressActivity.contactPhone).matches()) {
                        ToastUtil.showMessageAsync("您输入的手机号码不合法，请重新输入！");
                    } else {
                        UserInfoBean currentUser = editAddressActivity.userInfo;
                        // Even after every check passes, a missing user space ends the click
                        // silently and nothing is saved.
                        if (currentUser != null && currentUser.getUserSpace() != null) {
                            EditAddressViewModel viewModel = editAddressActivity.viewModel;
                            String pksmallarea = editAddressActivity.userInfo.getUserSpace().getPksmallarea();
                            // The house id sent comes from LocationUtils.getHouseId(), while the
                            // address text was built from the building and room picked in the
                            // dialogs.
                            String houseId = LocationUtils.getHouseId();
                            String addressPhone = editAddressActivity.contactPhone;
                            String addressName = editAddressActivity.contactName;
                            String address = editAddressActivity.fullAddress;
                            Objects.requireNonNull(viewModel);
                            // headers carries the shared API parameters plus c_id 60104 and the
                            // community id. body sends the address as a non-default entry with
                            // type add.
                            HashMap headers = new HashMap();
                            headers.putAll(ApiHeaders.getCommonParams());
                            headers.put("c_id", "60104");
                            headers.put("c_communityid", pksmallarea);
                            HashMap body = new HashMap();
                            body.put("is_default", "0");
                            body.put("house_id", houseId);
                            body.put("address_phone", addressPhone);
                            body.put("type", "add");
                            body.put("address_name", addressName);
                            body.put("address", address);
                            // SaveAddressRequest builds the call from the repository and its app.
                            // On success, AddressDataConsumer mode 0 posts TRUE to saveSuccess.
                            // Failures go to SHOW_ERROR_8.
                            viewModel.compositeDisposable.add(new SaveAddressRequest(viewModel.repository, ((RequestContext) viewModel.repository).app, headers, body).asFlowable().compose(SchedulerProvider.applySchedulers(viewModel.showLoading)).subscribe(new AddressDataConsumer(viewModel, 0), ButlerTeamCallbacks.SHOW_ERROR_8, Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE));
                            return;
                        }
                        return;
                    }
                }
                return;
            }
            default: {
                Activity activity = this.activity;
                activity.finish();
                return;
            }
        }
    }
}
