/*
 * Dispatches taps on the order-details screen by an action code fixed at construction: 0 goes
 * back, 1 opens the complaint screen, 2 opens appointment-time selection, 3 opens evaluation, and
 * any other code cancels the order. Each screen it opens receives the order id under the "id"
 * extra. The cancel path builds two maps, request header fields and a body holding the device id
 * and order id. It sends a CancelRequest through the activity's view model and adds the
 * subscription to that model's compositeDisposable.
 */
package app.housekeeping.order;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.meltavex.owner.ui.butler_team.ButlerTeamCallbacks;
import com.meltavex.owner.ui.housekeeping_order.AppointmentTimeActivity;
import com.meltavex.owner.ui.housekeeping_order.EvaluateOrdersActivity;
import com.meltavex.owner.ui.housekeeping_order.HousekeepingComplaintActivity;
import com.meltavex.owner.ui.housekeeping_order.OrderDetailsActivity;
import com.meltavex.owner.utils.ApiHeaders;

import app.location2.LocationUtils;
import app.request3.CancelRequest;
import rx.SchedulerProvider;

import io.reactivex.internal.operators.flowable.FlowableInternalHelper;

import java.util.HashMap;
import java.util.Objects;
import io.reactivex.internal.functions.Functions;

public final class OrderDetailsClickListener implements View.OnClickListener {
    public final int action;
    public final OrderDetailsActivity activity;

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                OrderDetailsActivity detailsActivity = activity;
                detailsActivity.onBackPressed();
                break;
            }
            case 1: {
                OrderDetailsActivity detailsActivity = activity;
                Intent intent = new Intent(detailsActivity, HousekeepingComplaintActivity.class);
                intent.putExtra("id", detailsActivity.orderId);
                detailsActivity.startActivity(intent);
                break;
            }
            case 2: {
                OrderDetailsActivity detailsActivity = activity;
                // An appointment can only be chosen once: when subscribe_time is already set, the
                // tap does nothing. OrderDetailsObserver uses the same check to switch the contact
                // button icon.
                if (TextUtils.isEmpty(detailsActivity.orderDetails.getSubscribe_time())) {
                    Intent intent = new Intent(detailsActivity, AppointmentTimeActivity.class);
                    intent.putExtra("id", detailsActivity.orderId);
                    detailsActivity.startActivity(intent);
                    break;
                }
                break;

            }
            case 3: {
                OrderDetailsActivity detailsActivity = activity;
                Intent intent = new Intent(detailsActivity, EvaluateOrdersActivity.class);
                intent.putExtra("id", detailsActivity.orderId);
                detailsActivity.startActivity(intent);
                break;
            }
            // Any action other than 0–3 lands here, and CancelOrRefundClickListener uses 4. The
            // view model is required to be non-null before the request is built.
            default: {
                OrderDetailsActivity detailsActivity = activity;
                OrderDetailsViewModel viewModel = detailsActivity.viewModel;
                String orderId = detailsActivity.orderId;
                Objects.requireNonNull(viewModel);
                HashMap<String, String> options = new HashMap<>();
                // c_id selects the cancel operation through
                // OrderDetailsViewModel.CANCEL_ORDER_TYPE, and the community id comes from
                // LocationUtils rather than from the activity's user info.
                options.put("c_id", OrderDetailsViewModel.CANCEL_ORDER_TYPE);
                options.put("c_pid", "2.0");
                options.put("c_version", ApiHeaders.getVersionName());
                options.put("c_communityid",
                        LocationUtils.getPksmallarea());
                // Body fields: the device identifier under "imei" and the order to cancel under
                // "id".
                HashMap<String, String> arrayMap = new HashMap<>();
                arrayMap.put("imei", LocationUtils.getUserUuid());
                arrayMap.put("id", orderId);
                // Success goes to OrderDetailsResponseConsumer action 3, which posts to
                // cancelResultLiveData. Errors go to ButlerTeamCallbacks.SHOW_ERROR_4,
                // and the loading flag is driven through SchedulerProvider.withLoading.
                viewModel.compositeDisposable.add(new CancelRequest(viewModel.repository, viewModel.repository.app, options, arrayMap).asFlowable().compose(SchedulerProvider.withLoading(viewModel.showLoading)).subscribe(new OrderDetailsResponseConsumer(viewModel, 3), ButlerTeamCallbacks.SHOW_ERROR_4, Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE));
                break;
            }
        }
    }

    public OrderDetailsClickListener(OrderDetailsActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
}
