/*
 * Renders the detail list of ReportEventDetailsActivity when the presenter's LiveData fires. The
 * rebuild path reads viewModel.eventDetails, which EventDetailsConsumer fills before it posts to
 * dataLiveData, so it expects to run after a successful load. It sets the text and visibility of
 * binding.emptyText from the status returned by the server. It then fills detailItems in a fixed
 * order: the base item, then the history if there is any, then the evaluation, description and
 * dispose items picked by activity.eventStatus. Last, it hands the list to detailAdapter.
 */
package app.report.evaluate;

import android.view.View;

import androidx.lifecycle.Observer;

import com.meltavex.owner.bean.EvaluateEventBean;
import com.meltavex.owner.bean.ProgressHistoryBean;
import com.meltavex.owner.bean.ReportBaseBean;
import com.meltavex.owner.ui.mine_report.ReportEventDetailsActivity;
import com.meltavex.owner.utils.EnumUtil;

import app.databinding.BaseListBinding2;

/**
 * One observer serves two LiveData sources, and mode picks the branch. 0 empties the list and
 * shows the empty view. Any other value rebuilds the list from the details the presenter has
 * loaded.
 */
public final class EventDetailsObserver implements Observer {
    public final int mode;
    public final ReportEventDetailsActivity activity;

    public EventDetailsObserver(ReportEventDetailsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (mode) {
            case 0:
                // Clears the list and shows the empty view
                activity.detailItems.clear();
                // The same list instance is passed back after clearing, so the adapter shows no
                // rows, and then the footer view becomes its empty view.
                activity.detailAdapter.setNewData(activity.detailItems);
                activity.detailAdapter.setEmptyView(activity.footerView);
                break;
            default:
                // This copy must come first, because every later step reads activity.eventDetails.
                activity.eventDetails = activity.viewModel.eventDetails;
                activity.detailItems.clear();
                // The button depends on this loaded status, while the items further down depend on
                // activity.eventStatus, the status used for the request.
                int status = activity.eventDetails.getStatus();
                BaseListBinding2 binding = (BaseListBinding2) activity.binding;
                // Hidden first, so a status that matches neither branch below, such as EVALUATED
                // or CLOSED, leaves it hidden.
                binding.emptyText.setVisibility(View.GONE);
                if (status == EnumUtil.ReportStatusEnum.GENERATED.type
                        || status == EnumUtil.ReportStatusEnum.ORDERED.type
                        || status == EnumUtil.ReportStatusEnum.IN_PROGRESS.type) {
                    binding.emptyText.setText("\u50ac\u4e00\u50ac");
                    // Age in milliseconds since creation. For example, an event created ten
                    // minutes ago gives 600000, and that must be strictly greater than
                    // refreshIntervalMs.
                    long elapsed = System.currentTimeMillis() - activity.eventDetails.getCreatedTime();
                    // Stays false for an event not older than the interval, so the button stays
                    // hidden in that case.
                    boolean canRemind = false;
                    // Reminding is offered only after the interval has passed and for these work order states
                    if (elapsed > activity.refreshIntervalMs) {
                        int workOrderStatus = activity.eventDetails.getWorkOrderStatus();
                        // Only these four values enable it. For example, an old enough event with
                        // workOrderStatus 4 still gets canRemind false.
                        canRemind = workOrderStatus == 3 || workOrderStatus == 5
                                || workOrderStatus == 7 || workOrderStatus == 9;
                    }
                    binding.emptyText.setVisibility(canRemind ? View.VISIBLE : View.GONE);
                } else if (status == EnumUtil.ReportStatusEnum.PROCESSED.type) {
                    binding.emptyText.setText("\u8bc4\u4ef7");
                    binding.emptyText.setVisibility(View.VISIBLE);
                }
                // The base bean is always the first item, whatever the status.
                activity.detailItems.add(new ReportBaseBean(activity.eventDetails));
                // A null or empty history list adds no item, so the list can be a single row
                // before the status items.
                if (activity.eventDetails.getWxEventProcessHistoryList() != null
                        && !activity.eventDetails.getWxEventProcessHistoryList().isEmpty()) {
                    activity.detailItems.add(new ProgressHistoryBean(activity.eventDetails.getWxEventProcessHistoryList()));
                }
                int eventStatus = activity.eventStatus;
                // This branches on the requested activity.eventStatus, not on the loaded status
                // read above.
                if (eventStatus == EnumUtil.ReportStatusEnum.GENERATED.type
                        || eventStatus == EnumUtil.ReportStatusEnum.ORDERED.type
                        || eventStatus == EnumUtil.ReportStatusEnum.IN_PROGRESS.type) {
                    activity.addEventDescription();
                } else if (eventStatus == EnumUtil.ReportStatusEnum.PROCESSED.type) {
                    activity.addEventDescription();
                    activity.addDisposeResult();
                } else if (eventStatus == EnumUtil.ReportStatusEnum.EVALUATED.type
                        || eventStatus == EnumUtil.ReportStatusEnum.CLOSED.type) {
                    // The evaluation item needs both the evaluation response and the employee
                    // list. If either is null it is skipped, and the description and dispose items
                    // are still added.
                    if (activity.eventDetails.getWxEvaluateEventResp() != null
                            && activity.eventDetails.getWxEvaluateEmployeeList() != null) {
                        activity.detailItems.add(new EvaluateEventBean(activity.eventDetails.getWxEvaluateEventResp(),
                                activity.eventDetails.getWxEvaluateEmployeeList()));
                    }
                    activity.addEventDescription();
                    activity.addDisposeResult();
                }
                // Called once all adds are done, so the adapter receives the finished list in one
                // step.
                activity.detailAdapter.setNewData(activity.detailItems);
                break;
        }
    }
}
