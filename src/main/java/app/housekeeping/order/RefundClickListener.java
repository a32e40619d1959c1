/*
 * Handles taps on the refund screen by an action code fixed at construction: 0 goes back and any
 * other code submits the refund request. Submission needs a chosen reason and the user's space
 * information. The reason and the optional typed note are joined and sent with the order id
 * through the activity's RefundViewModel, and the subscription is added to that model's
 * compositeDisposable.
 */
package app.housekeeping.order;

import android.text.TextUtils;
import android.view.View;

import com.meltavex.owner.ui.butler_team.ButlerTeamCallbacks;
import com.meltavex.owner.ui.housekeeping_order.RefundActivity;
import com.meltavex.owner.utils.ApiHeaders;
import com.meltavex.owner.utils.ToastUtil;

import io.reactivex.internal.operators.flowable.FlowableInternalHelper;

import java.util.HashMap;
import java.util.Objects;

import app.base.BaseViewModel;
import app.listener.CallbackDispatcher;
import app.request3.OrderRefundRequest;
import app.request3.ServiceHolder;
import rx.SchedulerProvider;
import io.reactivex.internal.functions.Functions;

public final class RefundClickListener implements View.OnClickListener {
    public final int action;
    public final RefundActivity activity;

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                RefundActivity refundActivity = activity;
                refundActivity.onBackPressed();
                break;
            }
            default: {
                RefundActivity refundActivity = activity;
                // With no reason chosen, a prompt toast is shown and nothing is sent.
                if (TextUtils.isEmpty(refundActivity.reason)) {
                    ToastUtil.showMessageAsync("请选择退款原因");
                } else {
                    refundActivity.refundNote = refundActivity.binding.inputField.getText().toString();
                    // Reason and note are joined without a separator, so reason "A" and note "b"
                    // give "Ab"; an empty note sends the reason alone.
                    String refundMessage = refundActivity.reason + refundActivity.refundNote;
                    // Without user space info the tap does nothing, since the community id comes
                    // from it.
                    if (refundActivity.userInfo != null && refundActivity.userInfo.getUserSpace() != null) {
                        BaseViewModel baseViewModel = (RefundViewModel) refundActivity.viewModel;
                        String pksmallarea = refundActivity.userInfo.getUserSpace().getPksmallarea();
                        String orderId = refundActivity.orderId;
                        Objects.requireNonNull(baseViewModel);
                        // Common header params are copied first, so c_id and c_communityid, put
                        // afterwards, override any entries with the same names.
                        HashMap commonParams = new HashMap<>();
                        commonParams.putAll(ApiHeaders.getCommonParams());
                        commonParams.put("c_id", RefundViewModel.REFUND_ORDER_TYPE);
                        commonParams.put("c_communityid", pksmallarea);
                        // Body fields: the order id and the combined refund message.
                        HashMap orderParams = new HashMap<>();
                        orderParams.put("id", orderId);
                        orderParams.put("refundmessage", refundMessage);
                        ServiceHolder serviceHolder = (ServiceHolder) baseViewModel.repository;
                        // The result goes to CallbackDispatcher with 17, and errors go to
                        // ButlerTeamCallbacks.SHOW_ERROR_6.
                        baseViewModel.compositeDisposable.add(new OrderRefundRequest(serviceHolder, serviceHolder.app, commonParams, orderParams).asFlowable().compose(SchedulerProvider.withLoading(baseViewModel.showLoading)).subscribe(new CallbackDispatcher(baseViewModel, 17), ButlerTeamCallbacks.SHOW_ERROR_6, Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE));
                    }
                }
                break;
            }
        }
    }

    public RefundClickListener(RefundActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
}
