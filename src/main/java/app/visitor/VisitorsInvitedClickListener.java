/*
 * Routes the clicks of the visitor invitation screen, with the int type choosing the action: back,
 * submit, open the key picker, or open the date picker. Submit checks the form in a fixed order
 * and stores each trimmed input on the activity as it goes. It then fires two independent requests
 * on the activity's view model: the invitation itself and a key authorization save. Each failed
 * check shows a toast and stops, so only the first problem is reported. VisitorsInvitedObserver
 * later reads the activity fields written here to build the details screen.
 */
package app.visitor;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.meltavex.owner.bean.UserInfoBean;
import com.meltavex.owner.ui.visitors_invited.BuildingKeyActivity;
import com.meltavex.owner.ui.visitors_invited.VisitorsInvitedActivity;
import com.meltavex.owner.utils.KtExt;
import com.meltavex.owner.utils.ToastUtil;

import app.viewmodel.repo.ApiRepository;
import app.viewmodel.repo.SubmitRequestLoader;
import app.location2.LocationUtils;
import door.ble.FragmentViewUtils;
import io.reactivex.disposables.CompositeDisposable;
import rx.SchedulerProvider;
import io.reactivex.internal.functions.Functions;

import io.reactivex.internal.operators.flowable.FlowableInternalHelper;

import java.util.HashMap;
import java.util.regex.Pattern;
import com.meltavex.owner.api.BackendUrl;

public final class VisitorsInvitedClickListener implements android.view.View.OnClickListener
{
    /**
     * 0 is back, 1 is submit, 2 opens the key picker, and any other value opens the date picker.
     */
    public final int type;

    public final VisitorsInvitedActivity activity;

    public VisitorsInvitedClickListener(VisitorsInvitedActivity visitorsInvitedActivity, int type) {
        this.type = type;
        this.activity = visitorsInvitedActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                {
                    this.activity.onBackPressed();
                    return;
                }
            case 1:
                {
                    VisitorsInvitedActivity host = this.activity;
                    // startTime is set by the date callback in VisitorsInvitedResultListener; the
                    // toast text depends on isVisitorFlow.
                    if (TextUtils.isEmpty(host.startTime)) {
                        ToastUtil.showMessageAsync(host.isVisitorFlow ? "\u8bf7\u9009\u62e9\u6765\u8bbf\u65f6\u95f4\uff01"
                                : "\u8bf7\u9009\u62e9\u6709\u6548\u65e5\u671f\uff01");
                    } else if (TextUtils.isEmpty(host.phone = host.binding.seventhInput.getText().toString().trim())) {
                        // The trimmed phone has already been stored in host.phone by the check
                        // above, so the field holds the entry even when a check fails.
                        ToastUtil.showMessageAsync("\u7535\u8bdd\u4e0d\u80fd\u4e3a\u7a7a\uff01");
                    } else if (!Pattern.compile("^(1[345789][0-9])\\d{8}$").matcher(host.phone).matches()) {
                        // The pattern accepts exactly 11 digits, starting with 1 followed by 3, 4,
                        // 5, 7, 8 or 9. For example, 13812345678 passes, while 12812345678 and any
                        // 10 digit number fail.
                        ToastUtil.showMessageAsync("\u60a8\u8f93\u5165\u7684\u624b\u673a\u53f7\u7801\u4e0d\u5408\u6cd5\uff0c\u8bf7\u91cd\u65b0\u8f93\u5165\uff01");
                    } else {
                        // An empty visitor count defaults to "1" and is never rejected.
                        if (TextUtils.isEmpty(host.visitorNum = host.binding.sixthInput.getText().toString().trim())) {
                            host.visitorNum = "1";
                        }
                        if (TextUtils.isEmpty(host.visitorName = host.binding.fifthInput.getText().toString().trim())) {
                            ToastUtil.showMessageAsync("\u8bbf\u5ba2\u59d3\u540d\u4e0d\u80fd\u4e3a\u7a7a\uff01");
                        } else if (TextUtils.isEmpty(host.keyList)) {
                            // keyList is filled by the key picker result or the key list observer;
                            // without it, no request is sent.
                            ToastUtil.showMessageAsync("\u8bf7\u9009\u62e9\u94a5\u5319\uff01");
                        } else {
                            // The eight inputs are read in this binding order, and this is the
                            // order of the characters in carNumber.
                            String plate1 = host.binding.thirdInput.getText().toString();
                            String plate2 = host.binding.eighthInput.getText().toString();
                            String plate3 = host.binding.eleventhInput.getText().toString();
                            String plate4 = host.binding.fourthInput.getText().toString();
                            String plate5 = host.binding.secondInput.getText().toString();
                            String plate6 = host.binding.tenthInput.getText().toString();
                            String plate7 = host.binding.ninthInput.getText().toString();
                            String plate8 = host.binding.firstInput.getText().toString();
                            // The plate is only validated once its first character is entered; the eighth one is optional
                            host.carNumber = "";
                            if (!TextUtils.isEmpty(plate1)) {
                                if (TextUtils.isEmpty(plate1) || TextUtils.isEmpty(plate2) || TextUtils.isEmpty(plate3)
                                        || TextUtils.isEmpty(plate4) || TextUtils.isEmpty(plate5) || TextUtils.isEmpty(plate6)
                                        || TextUtils.isEmpty(plate7)) {
                                    ToastUtil.showMessageAsync("\u8bf7\u8f93\u5165\u5b8c\u6574\u7684\u8f66\u724c\u53f7\u7801\uff01");
                                    return;
                                }
                                // For example, seven filled inputs and an empty eighth give a
                                // seven character carNumber, which must then pass
                                // KtExt.isLicensePlate; a filled eighth input makes it eight
                                // characters.
                                if (!TextUtils.isEmpty(host.carNumber = plate1 + plate2 + plate3 + plate4 + plate5 + plate6 + plate7 + plate8)
                                        && !KtExt.isLicensePlate(host.carNumber)) {
                                    ToastUtil.showMessageAsync("\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u8f66\u724c\u53f7\u7801\uff01");
                                    return;
                                }
                            }
                            // The switch state is passed as face and becomes vs_face 1 or 0.
                            boolean faceChecked = host.binding.switchView.isChecked();
                            UserInfoBean userInfo = host.userInfo;
                            // Without userInfo or its user space, neither request is sent and no
                            // message is shown.
                            if (userInfo != null && userInfo.getUserSpace() != null) {
                                // A non-empty carNumber sends isCar "1"; otherwise isCar is "0"
                                // with an empty plate, which invite then leaves out.
                                if (!TextUtils.isEmpty(host.carNumber)) {
                                    host.viewModel.invite(host.userInfo.getUserSpace().getPksmallarea(), LocationUtils.getHouseId(), host.phone, host.visitorNum, host.startTime, host.timeSlotCode,
                                            "1", host.carNumber, faceChecked, host.visitorName, host.keyList, host.keyId);
                                } else {
                                    host.viewModel.invite(host.userInfo.getUserSpace().getPksmallarea(), LocationUtils.getHouseId(), host.phone, host.visitorNum, host.startTime, host.timeSlotCode,
                                            "0", "", faceChecked, host.visitorName, host.keyList, host.keyId);
                                }
                                // Also saves the key authorization on the door system
                                VisitorInvitedPresenter viewModel = host.viewModel;
                                // This request is not chained to the invite: both are subscribed
                                // back to back, so the key save runs even if the invite fails.
                                String userName = host.userInfo.getUser_name();
                                String phone = host.phone;
                                String keyId = host.keyId;
                                String beginTime = host.startTime;
                                String userId = host.userInfo.getUser_id();
                                // validity comes from timeRange, which the date callback sets to
                                // the same day string as startTime.
                                String validity = host.timeRange;
                                String pksmallarea = host.userInfo.getUserSpace().getPksmallarea();
                                // The request is wrapped: the target URL, method, format and
                                // community go into requestInfo, with the actual parameters nested
                                // under request_params.
                                HashMap requestInfo = FragmentViewUtils.mapOfTwoPairs("method", "post", "format", "key_value");
                                requestInfo.put("community_id", pksmallarea);
                                requestInfo.put("request_url", BackendUrl.of("http://door.property.example:9080/SmartArea/key_saveAccredit"));
                                HashMap params = new HashMap<>();
                                params.put("userid", userId);
                                params.put("phone", phone);
                                params.put("begin", beginTime);
                                params.put("smallarea", pksmallarea);
                                params.put("keyid", keyId);
                                params.put("validity", validity);
                                params.put("name", userName);
                                requestInfo.put("request_params", params);
                                HashMap request = new HashMap<>();
                                // requestInfo is placed into request by
                                // FragmentViewUtils.putJsonParams together with the fixed keys
                                // passed here.
                                FragmentViewUtils.putJsonParams(request, "A", "get_request_info", requestInfo, "P");
                                CompositeDisposable disposables = viewModel.compositeDisposable;
                                ApiRepository repository = viewModel.repository;
                                // A response posts saveResult through consumer type 1, while
                                // errors go to KEY_ACCREDIT_ERROR, which discards them, so a
                                // failed key save shows nothing.
                                disposables.add(new SubmitRequestLoader(repository, repository.app, request).asFlowable().compose(SchedulerProvider.transformer(viewModel.showLoading))
                                        .subscribe(new InvitationResponseConsumer(viewModel, 1), InvitationFunctions.KEY_ACCREDIT_ERROR, Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE));
                            }
                        }
                    }
                    return;
                }
            case 2:
                {
                    VisitorsInvitedActivity host = this.activity;
                    Intent intent = new Intent(host, BuildingKeyActivity.class);
                    // The current selection is passed only when non-empty; the picker's result,
                    // carrying keyList and key_id, is read by VisitorsInvitedResultListener.
                    if (!TextUtils.isEmpty(host.keyList)) {
                        intent.putExtra("keyList", host.keyList);
                    }
                    host.activityResultLauncher.launch(intent);
                    return;
                }
            default:
                {
                    VisitorsInvitedActivity host = this.activity;
                    final String charSequence = host.binding.labelThree.getText().toString();
                    // An empty date label opens the picker at the current time; otherwise it opens
                    // at the day string the date callback last wrote.
                    if (TextUtils.isEmpty(charSequence)) {
                        host.datePicker.showWithMillis(System.currentTimeMillis());
                    } else {
                        host.datePicker.showWithDate(charSequence);
                    }
                    return;
                }
        }
    }
}
