/*
 * Handles clicks on the add-house form, with the behaviour chosen by a type code given at
 * construction. Code 0 closes the screen and code 1 opens the identity list dialog. Codes 2 to 5
 * fetch, one level at a time, the cities, the communities of the chosen city, the buildings of the
 * chosen community and the rooms of the chosen building. Each fetch after the first needs the id
 * that HouseSelectListener stored for the level above. Any other code checks the whole form and
 * sends an identity_binding request, whose outcome goes to HouseDataConsumer codes 6 and 7.
 */
package app.evdelor;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import io.reactivex.android.schedulers.AndroidSchedulers;
import com.meltavex.owner.R;
import com.meltavex.owner.base.BaseActivity;
import com.meltavex.owner.bean.space.House;
import com.meltavex.owner.ui.main.HomeErrorHandler;
import com.meltavex.owner.ui.mine_house.MineAddHouseActivity;
import com.meltavex.owner.ui.mine_house.TypeItemClickListener;
import app.dialog.DialogUtils;
import com.meltavex.owner.utils.ToastUtil;
import door.ble.FragmentViewUtils;
import io.reactivex.internal.functions.Functions;
import request.CityListRequest;
import request.IdentityBindRequest;
import request.SmallAreaRequest;
import io.reactivex.schedulers.Schedulers;
import rx.SchedulerProvider;

import io.reactivex.internal.operators.flowable.FlowableInternalHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Objects;
import com.meltavex.owner.api.BackendUrl;

public final class MineAddHouseClickListener implements View.OnClickListener {
    public final int type;
    public final MineAddHouseActivity activity;

    public MineAddHouseClickListener(MineAddHouseActivity mineAddHouseActivity, int type) {
        this.type = type;
        this.activity = mineAddHouseActivity;
    }

    @Override
    public final void onClick(View v) {
        // All cases share these three locals. flag starts true and is cleared by a failed check.
        // passed is set only when a city is chosen. ownerMobile takes the room owner's number
        // during the form checks.
        String ownerMobile = null;
        boolean flag = true;
        boolean passed = false;
        switch (this.type) {
            case 0: {
                Activity current = this.activity;
                current.finish();
                return;
            }
            case 1: {
                // The dialog lists roleNames, and TypeItemClickListener handles the pick. The
                // returned dialog's btn_sure is made visible.
                DialogUtils.createListDialog(activity, activity.getString(R.string.select_identity_type), null, Arrays.asList(activity.roleNames), new TypeItemClickListener(activity))
                        .findViewById(R.id.btn_sure).setVisibility(View.VISIBLE);
                return;
            }
            case 2: {
                // The city list needs no earlier selection, so this case has no check. The request
                // goes through CityListRequest, and HouseDataConsumer codes 4 and 5 take its
                // result and error.
                HouseSpaceViewModel viewModel = (HouseSpaceViewModel) ((BaseActivity) this.activity).viewModel;
                HashMap paramMap = new HashMap<>();
                paramMap.put("method", "get");
                // Every fetch in this listener sends the same shape. It uses a GET method, the
                // target path passed through BackendUrl.of and json format, all wrapped by
                // putJsonParams under get_request_info.
                paramMap.put("request_url", BackendUrl.of("http://resource.property.example:7002/liferestful/RESTful/GetCityList"));
                paramMap.put("format", "json");
                HashMap requestMap = new HashMap<>();
                FragmentViewUtils.putJsonParams(requestMap, "A", "get_request_info", paramMap, "P");
                viewModel.compositeDisposable.add(new CityListRequest(viewModel.repository, viewModel.repository.service, requestMap).asFlowable().compose(SchedulerProvider.applyLoading(viewModel.showLoading)).subscribe(new HouseDataConsumer(viewModel, 4), new HouseDataConsumer(viewModel, 5), Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE));
                return;
            }
            case 3: {
                // Without a city, the toast is shown, passed stays false and nothing is sent.
                if (TextUtils.isEmpty(activity.cityCode)) {
                    ToastUtil.showMessageAsync("请选择城市");
                } else {
                    passed = true;
                }
                if (passed) {
                    // Objects.requireNonNull throws at once if the view model is null, before any
                    // map is built.
                    HouseSpaceViewModel viewModel = activity.viewModel;
                    String cityCode = activity.cityCode;
                    Objects.requireNonNull(viewModel);
                    HashMap paramMap = new HashMap<>();
                    paramMap.put("method", "get");
                    // The chosen city code is appended to the request path. Consumer codes 1 and 2
                    // take the result and error.
                    paramMap.put("request_url", BackendUrl.of("http://resource.property.example:7002/liferestful/RESTful/SmallAreaByPid/" + cityCode));
                    paramMap.put("format", "json");
                    HashMap requestMap = new HashMap<>();
                    FragmentViewUtils.putJsonParams(requestMap, "A", "get_request_info", paramMap, "P");
                    // Like every request in this listener, the subscription is kept in the view
                    // model's compositeDisposable.
                    viewModel.compositeDisposable.add(new SmallAreaRequest(viewModel.repository, viewModel.repository.service, requestMap).asFlowable().compose(SchedulerProvider.applyLoading(viewModel.showLoading)).subscribe(new HouseDataConsumer(viewModel, 1), new HouseDataConsumer(viewModel, 2), Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE));
                }
                return;
            }
            case 4: {
                // communityId holds the community's pksmallarea, which HouseSelectListener
                // stores.
                if (TextUtils.isEmpty(activity.communityId)) {
                    ToastUtil.showMessageAsync("请选择小区");
                    flag = false;
                }
                if (flag) {
                    HouseSpaceViewModel viewModel = activity.viewModel;
                    String areaId = activity.communityId;
                    Objects.requireNonNull(viewModel);
                    HashMap paramMap = new HashMap<>();
                    paramMap.put("method", "get");
                    // The community's pksmallarea is appended to the path, and consumer code 0
                    // takes the building list.
                    paramMap.put("request_url", BackendUrl.of("http://resource.property.example:7002/liferestful/RESTful/HouseTypeIDBySmallArea/" + areaId));
                    paramMap.put("format", "json");
                    HashMap<String, Object> requestMap = new HashMap<>();
                    FragmentViewUtils.putJsonParams(requestMap, "A", "get_request_info", paramMap, "P");
                    // The building and room fetches call apiService directly and set their own
                    // schedulers: they subscribe on the io scheduler and observe on the main
                    // thread. Their errors go to HomeErrorHandler handlers instead of a
                    // HouseDataConsumer.
                    viewModel.compositeDisposable.add(viewModel.apiService.getBuildList(requestMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(SchedulerProvider.applyLoading(viewModel.showLoading)).subscribe(new HouseDataConsumer(viewModel, 0), HomeErrorHandler.ignoreErrorThirteen, Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE));
                }
                return;
            }
            case 5: {
                // HouseSelectListener stores the building id in buildingId.
                if (TextUtils.isEmpty(activity.buildingId)) {
                    ToastUtil.showMessageAsync("请选择楼宇");
                    flag = false;
                }
                if (flag) {
                    HouseSpaceViewModel viewModel = activity.viewModel;
                    String buildingId = activity.buildingId;
                    Objects.requireNonNull(viewModel);
                    HashMap paramMap = new HashMap<>();
                    paramMap.put("method", "get");
                    paramMap.put("request_url", BackendUrl.of("http://resource.property.example:7002/liferestful/RESTful/HouseByHouseType/" + buildingId));
                    paramMap.put("format", "json");
                    HashMap<String, Object> requestMap = new HashMap<>();
                    FragmentViewUtils.putJsonParams(requestMap, "A", "get_request_info", paramMap, "P");
                    // The building id is appended to the path, and the rooms come back through
                    // HouseDataConsumer code 3.
                    viewModel.compositeDisposable.add(viewModel.apiService.getHouseList(requestMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(SchedulerProvider.applyLoading(viewModel.showLoading)).subscribe(new HouseDataConsumer(viewModel, 3), HomeErrorHandler.ignoreErrorFourteen, Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE));
                }
                return;
            }
            default: {
                boolean nameOk;
                // The name is copied into userName as part of the check. That copy is what gets
                // sent as user_name.
                if (TextUtils.isEmpty(activity.userName = activity.binding.nameInput.getText().toString())) {
                    ToastUtil.showMessageAsync("请输入姓名");
                    nameOk = false;
                } else {
                    nameOk = true;
                }
                // every check must pass to leave this block through the break; otherwise the form is rejected
                checks:
                {
                    if (nameOk) {
                        boolean phoneOk;
                        // The phone text is copied into ownerPhone, which is later sent as
                        // owner_phone.
                        if (!TextUtils.isEmpty(activity.ownerPhone = activity.binding.phoneInput.getText().toString())) {
                            // When a room is chosen, its owneruid is read as the owner's phone
                            // number on record.
                            House house = activity.selectedHouse;
                            if (house != null) {
                                ownerMobile = house.getOwneruid();
                            }
                            // Two rules apply. With no number on record, the input only has to
                            // match the pattern: 11 digits, starting with 1 and then one of 3, 4,
                            // 5, 7 or 8. So 13812345678 passes and 16812345678 fails. With a
                            // number on record, the input must equal it, and only the record is
                            // trimmed. A record of " 13812345678" accepts "13812345678" but
                            // rejects "13812345678 ".
                            if (TextUtils.isEmpty(ownerMobile)) {
                                if (!activity.ownerPhone.matches("[1][34578]\\d{9}")) {
                                    ToastUtil.showMessageAsync("业主手机号格式错误");
                                    phoneOk = false;
                                } else {
                                    phoneOk = true;
                                }
                            } else if (!ownerMobile.trim().equals(activity.ownerPhone)) {
                                ToastUtil.showMessageAsync("业主手机号输入有误");
                                phoneOk = false;
                            } else {
                                phoneOk = true;
                            }
                        } else {
                            ToastUtil.showMessageAsync("请输入业主手机号");
                            phoneOk = false;
                        }
                        // Each later check runs only if the one before it passed. At most one
                        // toast is shown, and it names the first missing field in the order name,
                        // phone, identity, city, community, building, room.
                        if (phoneOk) {
                            boolean roleOk;
                            if (TextUtils.isEmpty(activity.roleValue)) {
                                ToastUtil.showMessageAsync("请选择您要绑定的身份");
                                roleOk = false;
                            } else {
                                roleOk = true;
                            }
                            if (roleOk) {
                                boolean cityOk;
                                if (TextUtils.isEmpty(activity.cityCode)) {
                                    ToastUtil.showMessageAsync("请选择城市");
                                    cityOk = false;
                                } else {
                                    cityOk = true;
                                }
                                if (cityOk) {
                                    boolean areaOk;
                                    if (TextUtils.isEmpty(activity.communityId)) {
                                        ToastUtil.showMessageAsync("请选择小区");
                                        areaOk = false;
                                    } else {
                                        areaOk = true;
                                    }
                                    if (areaOk) {
                                        boolean buildingOk;
                                        if (TextUtils.isEmpty(activity.buildingId)) {
                                            ToastUtil.showMessageAsync("请选择楼宇");
                                            buildingOk = false;
                                        } else {
                                            buildingOk = true;
                                        }
                                        if (buildingOk) {
                                            boolean roomOk;
                                            // houseId holds the chosen room's pk_house.
                                            // HouseSelectListener sets it together with
                                            // selectedHouse.
                                            if (TextUtils.isEmpty(activity.houseId)) {
                                                ToastUtil.showMessageAsync("请选择房间");
                                                roomOk = false;
                                            } else {
                                                roomOk = true;
                                            }
                                            if (roomOk) {
                                                break checks;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // This line runs only when some check failed, because the block was then left
                    // without its break.
                    flag = false;
                }
                if (flag) {
                    HashMap paramMap = new HashMap<>();
                    // user_id is the activity's own field, and this listener does not check it.
                    paramMap.put("user_id", activity.userId);
                    // This relies on selectedHouse being set whenever houseId is non-empty.
                    paramMap.put("house_id", activity.selectedHouse.getPk_house());
                    paramMap.put("identity", activity.roleValue);
                    paramMap.put("owner_phone", activity.ownerPhone);
                    paramMap.put("user_name", activity.userName);
                    // source_house_code and source_house_num come from the chosen House's
                    // resourcescode and roomno, which HouseSelectListener stores as houseCode and
                    // roomNo.
                    paramMap.put("source_house_code", activity.houseCode);
                    paramMap.put("source_house_num", activity.roomNo);
                    paramMap.put("city_code", activity.cityCode);
                    // The names sent here are the same values HouseSelectListener wrote to the
                    // form labels when each level was picked.
                    paramMap.put("city_name", activity.cityName);
                    paramMap.put("community_code", activity.communityId);
                    paramMap.put("community_name", activity.communityName);
                    paramMap.put("budding_code", activity.buildingId);
                    paramMap.put("budding_name", activity.buildingName);
                    // pkcorp and smallareacode are both taken from the chosen SmallArea.
                    paramMap.put("pkcorp", activity.pkcorp);
                    // communityId is sent twice, as community_code and as pksmallarea.
                    paramMap.put("pksmallarea", activity.communityId);
                    paramMap.put("smallareacode", activity.smallAreaCode);
                    HouseSpaceViewModel viewModel = activity.viewModel;
                    Objects.requireNonNull(viewModel);
                    HashMap requestMap2 = new HashMap<>();
                    FragmentViewUtils.putJsonParams(requestMap2, "A", "identity_binding", paramMap, "P");
                    // The bind result and error go to HouseDataConsumer codes 6 and 7, and the
                    // loading flag is driven through applyLoading as in the fetches above.
                    viewModel.compositeDisposable.add(new IdentityBindRequest(viewModel.repository, viewModel.repository.service, requestMap2).asFlowable().compose(SchedulerProvider.applyLoading(viewModel.showLoading)).subscribe(new HouseDataConsumer(viewModel, 6), new HouseDataConsumer(viewModel, 7), Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE));
                }
                return;
            }
        }
    }
}
