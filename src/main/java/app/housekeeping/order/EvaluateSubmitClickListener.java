/*
 * Handles the evaluation screen's buttons: action 0 goes back, and any other action submits the
 * rating and comment as an EvaluateOrdersRequest. A submission needs a non-zero score, set by
 * RatingChangeListener, and a user with a user space, whose pksmallarea becomes the community id.
 * The result goes to CallbackDispatcher action 14, and errors go to
 * ButlerTeamCallbacks.SHOW_ERROR_2.
 */
package app.housekeeping.order;

import android.view.View;

import com.meltavex.owner.bean.UserInfoBean;
import com.meltavex.owner.ui.butler_team.ButlerTeamCallbacks;
import com.meltavex.owner.ui.housekeeping_order.EvaluateOrdersActivity;
import com.meltavex.owner.utils.ApiHeaders;
import com.meltavex.owner.utils.ToastUtil;


import io.reactivex.internal.operators.flowable.FlowableInternalHelper;

import java.util.HashMap;

import app.listener.CallbackDispatcher;
import app.request3.EvaluateOrdersRequest;
import app.request3.ServiceHolder;
import rx.SchedulerProvider;
import io.reactivex.internal.functions.Functions;

public final class EvaluateSubmitClickListener implements View.OnClickListener {
    public final EvaluateOrdersActivity activity;
    public final int action;

    @Override
    public final void onClick(View view) {

        if (action != 0) {
            // A score of 0 is rejected with a toast, and nothing is sent.
            if (activity.score == 0) {
                ToastUtil.showMessageAsync("\u8bf7\u4e3a\u6211\u4eec\u7684\u670d\u52a1\u6253\u5206");
            } else {
                // The comment is sent as typed, untrimmed, and may be empty; only the score is
                // checked.
                String comment = activity.binding.input.getText().toString();
                UserInfoBean userInfo = activity.userInfo;
                // Without user info or its user space there is no community id, so the click does
                // nothing and shows no toast.
                if (userInfo != null && userInfo.getUserSpace() != null) {
                    EvaluateViewModel viewModel = activity.viewModel;
                    String pksmallarea = activity.userInfo.getUserSpace().getPksmallarea();
                    int starCount = activity.score;
                    String orderId = activity.orderId;
                    HashMap map = new HashMap<>();
                    map.putAll(ApiHeaders.getCommonParams());
                    map.put("c_id", "60107");
                    map.put("c_communityid", pksmallarea);
                    HashMap map1 = new HashMap<>();
                    map1.put("comment", comment);
                    // The score is sent as a string, so 4 stars sends "4".
                    map1.put("comment_stars", "" + starCount);
                    map1.put("id", orderId);
                    ServiceHolder repository = viewModel.repository;
                    viewModel.compositeDisposable.add(new EvaluateOrdersRequest(repository, repository.app, map, map1)
                            .asFlowable().compose(SchedulerProvider.applySchedulers(viewModel.showLoading))
                            .subscribe(new CallbackDispatcher(viewModel, 14), ButlerTeamCallbacks.SHOW_ERROR_2,
                                    Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE));
                }
            }
        } else {
            activity.onBackPressed();
        }
    }

    public EvaluateSubmitClickListener(EvaluateOrdersActivity activity, int action) {

        this.action = action;
        this.activity = activity;
    }
}
