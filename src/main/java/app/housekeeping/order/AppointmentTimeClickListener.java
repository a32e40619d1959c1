/*
 * Click handler for the appointment-time screen, where action picks the button: 0 goes back, 1
 * submits the chosen date and time, 2 shows layoutOne, and any other value hides it. Submitting
 * reads selectedDate and selectedTimeParts, which the calendar and list listeners fill, sends them
 * with the order id as an AppointmentTimeRequest, and routes the result to
 * AppointmentResultConsumer actions 0 and 1.
 */
package app.housekeeping.order;

import android.view.View;

import com.meltavex.owner.ui.housekeeping_order.AppointmentTimeActivity;
import com.meltavex.owner.utils.ApiHeaders;
import com.meltavex.owner.utils.ToastUtil;


import io.reactivex.internal.operators.flowable.FlowableInternalHelper;

import java.util.HashMap;

import app.location2.LocationUtils;
import app.request3.AppointmentTimeRequest;
import app.request3.ServiceHolder;
import rx.SchedulerProvider;
import io.reactivex.internal.functions.Functions;

public final class AppointmentTimeClickListener implements View.OnClickListener {
    public final AppointmentTimeActivity activity;
    public final int action;

    @Override
    public final void onClick(View view) {

        switch (action) {
            case 0:
                activity.onBackPressed();
                break;
            case 1:
                {
                    String date = activity.dateFormat.format(activity.selectedDate);
                    String[] time = activity.selectedTimeParts;
                    // the selected time is stored as [hour, minute]
                    if (time != null && time.length == 2) {
                        AppointmentViewModel viewModel = activity.viewModel;
                        String communityId = LocationUtils.getPksmallarea();
                        // Joins the formatted date, a space and hour:minute; parts ["09", "30"]
                        // append " 09:30" to the date.
                        String subscribeTime = new StringBuilder(date).append(" ").append(activity.selectedTimeParts[0])
                                .append(":").append(activity.selectedTimeParts[1]).toString();
                        String orderId = activity.orderId;
                        // The outer map carries the shared request params plus the endpoint code
                        // and community id; the inner map carries the order fields.
                        HashMap map = new HashMap<>();
                        map.putAll(ApiHeaders.getCommonParams());
                        map.put("c_id", "60110");
                        map.put("c_communityid", communityId);
                        HashMap map1 = new HashMap<>();
                        map1.put("subscribe_time", subscribeTime);
                        map1.put("id", orderId);
                        ServiceHolder repository = viewModel.repository;
                        // The subscription is kept in the view model's compositeDisposable.
                        // EMPTY_ACTION ignores completion, and RequestMax requests items without
                        // limit.
                        viewModel.compositeDisposable.add(new AppointmentTimeRequest(repository, repository.app, map, map1)
                                .asFlowable().compose(SchedulerProvider.applySchedulers(viewModel.showLoading))
                                .subscribe(new AppointmentResultConsumer(viewModel, 0), new AppointmentResultConsumer(viewModel, 1),
                                        Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE));
                    } else {
                        // Reached when no slot has been picked, since selectedTimeParts is then
                        // null or does not have two parts.
                        ToastUtil.showMessageAsync("\u8bf7\u9009\u62e9\u9700\u8981\u9884\u7ea6\u7684\u65f6\u95f4\uff01");
                    }
                    break;
                }
            case 2:
                activity.binding.layoutOne.setVisibility(View.VISIBLE);
                break;
            default:
                activity.binding.layoutOne.setVisibility(View.GONE);
                break;
        }
    }

    public AppointmentTimeClickListener(AppointmentTimeActivity activity, int action) {

        this.action = action;
        this.activity = activity;
    }
}
