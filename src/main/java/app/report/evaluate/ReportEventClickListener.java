/*
 * Handles clicks on the event details screen. Type 0 goes back, type 1 reloads details for the
 * current id and status, and any other type acts on the bottom button according to its label. The
 * label must match one of the two exact strings; any other label does nothing.
 */
package app.report.evaluate;

import android.content.Intent;
import android.view.View;

import com.meltavex.owner.model.request.RemindWxEventRequest;
import com.meltavex.owner.ui.mine_report.EvaluateActivity;
import com.meltavex.owner.ui.mine_report.ReportEventDetailsActivity;

import io.reactivex.internal.operators.flowable.FlowableInternalHelper;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

/**
 * 事件详情页面的点击事件处理器
 */
public class ReportEventClickListener implements View.OnClickListener {
    public final int type;
    public final ReportEventDetailsActivity activity;

    public ReportEventClickListener(ReportEventDetailsActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (type) {
            case 0:
                activity.onBackPressed();
                return;
            case 1:
                activity.viewModel.loadEventDetails(activity.eventId, activity.eventStatus);
                return;
            default:
                // The remind call is added to the presenter's compositeDisposable, so disposing
                // that container cancels it. ToastResultConsumer instances 0 and 1 receive success
                // and failure on the main thread.
                if (activity.binding.emptyText.getText().toString().equals("催一催")) {
                    // 催一催按钮点击
                    EventDetailsPresenter viewModel = activity.viewModel;
                    activity.eventDetails.getId();
                    String workOrderNo = activity.eventDetails.getWorkOrderNo();
                    viewModel.compositeDisposable.add(viewModel.service.remindWxEvent(new RemindWxEventRequest(workOrderNo))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new ToastResultConsumer(activity, 0), new ToastResultConsumer(activity, 1),
                                    Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE));
                } else if (activity.binding.emptyText.getText().toString().equals("评价")) {
                    // 评价按钮点击
                    int eventId;
                    long lastModifiedTime;
                    eventId = activity.eventDetails.getId();
                    lastModifiedTime = activity.eventDetails.getLastModifiedTime();
                    // Both extras come from the loaded eventDetails, so this branch depends on
                    // details having loaded before the button shows this label.
                    final Intent intent = new Intent(activity, EvaluateActivity.class);
                    intent.putExtra("event_id", eventId);
                    intent.putExtra("last_modified_time", lastModifiedTime);
                    activity.startActivity(intent);
                }
                return;
        }
    }
}
