/*
 * Handles the complaint screen's buttons: action 0 closes the screen, and any other action submits
 * the typed complaint as a HousekeepingComplaintRequest for the order whose id came in the
 * launching intent. The request carries the common params, the endpoint code and the current
 * community id, plus the order id, the trimmed text and a fixed star value.
 */
package app.housekeeping.order;

import android.text.TextUtils;
import android.view.View;

import com.meltavex.owner.ui.housekeeping_order.HousekeepingComplaintActivity;
import com.meltavex.owner.utils.ApiHeaders;
import com.meltavex.owner.utils.ToastUtil;


import io.reactivex.internal.operators.flowable.FlowableInternalHelper;

import java.util.HashMap;

import app.location2.LocationUtils;
import app.request3.HousekeepingComplaintRequest;
import app.request3.ServiceHolder;
import rx.SchedulerProvider;
import io.reactivex.internal.functions.Functions;

public final class ComplaintSubmitClickListener implements View.OnClickListener {
    public final HousekeepingComplaintActivity activity;
    public final int action;

    @Override
    public final void onClick(View view) {

        if (action != 0) {
            // Blank or whitespace-only input shows a toast, and nothing is sent.
            if (TextUtils.isEmpty(activity.binding.input.getText().toString().trim())) {
                ToastUtil.showMessageAsync("\u5185\u5bb9\u4e0d\u80fd\u4e3a\u7a7a\uff01");
            } else {
                // The request runs on the order-details view model, so its results reach that
                // model's consumers.
                OrderDetailsViewModel viewModel = activity.viewModel;
                // The order id is the launching intent's "id" extra.
                String stringExtra = activity.getIntent().getStringExtra("id");
                String content = activity.binding.input.getText().toString().trim();
                HashMap map = new HashMap<>();
                map.putAll(ApiHeaders.getCommonParams());
                map.put("c_id", "60108");
                map.put("c_communityid", LocationUtils.getPksmallarea());
                HashMap map1 = new HashMap<>();
                map1.put("id", stringExtra);
                map1.put("comment", content);
                // Complaints always send the string "1" as the star value; evaluations send the
                // chosen score instead.
                map1.put("comment_stars", "1");
                ServiceHolder repository = viewModel.repository;
                // Results go to OrderDetailsResponseConsumer actions 1 and 2 on this view model.
                viewModel.compositeDisposable.add(new HousekeepingComplaintRequest(repository, repository.app, map, map1)
                        .asFlowable().compose(SchedulerProvider.applySchedulers(viewModel.showLoading))
                        .subscribe(new OrderDetailsResponseConsumer(viewModel, 1), new OrderDetailsResponseConsumer(viewModel, 2),
                                Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE));
            }
        } else {
            activity.finish();
        }
    }

    public ComplaintSubmitClickListener(HousekeepingComplaintActivity activity, int action) {

        this.action = action;
        this.activity = activity;
    }
}
