/*
 * Handles two events on the report event detail screen. As an item child click listener, it acts
 * on a tap on the phone_text_2 view when LocationUtils.checkLogin passes. It reads the disposing
 * employee's name and phone from the activity's loaded eventDetails, then opens a confirm dialog
 * wired to a MultiActionClickListener, or shows a toast when no phone is set. As an RxJava
 * Consumer, any value it receives marks the activity's status as EVALUATED and reloads the details
 * with that status through the presenter.
 */
package app.report.evaluate;

import android.text.TextUtils;
import android.view.View;
import com.meltavex.owner.R;

import com.meltavex.owner.bean.EventDetailsModel;
import com.meltavex.owner.kt.ui.fitment.MultiActionClickListener;
import com.meltavex.owner.ui.mine_report.ReportEventDetailsActivity;
import com.meltavex.owner.utils.EnumUtil;
import com.meltavex.owner.utils.ToastUtil;

import app.adapter.BaseQuickAdapter;
import app.dialog.DialogUtils;
import app.location2.LocationUtils;
import io.reactivex.functions.Consumer;

public final class EventActionListener implements BaseQuickAdapter.OnItemChildClickListener, Consumer {
    public final ReportEventDetailsActivity activity;

    public EventActionListener(ReportEventDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The id is tested first, and && short-circuits, so checkLogin runs only for taps on this
        // one view.
        if (view.getId() == R.id.phone_text_2 && LocationUtils.checkLogin(activity)) {
            // Needs activity.eventDetails and its employee response to be set.
            // EventDetailsObserver assigns eventDetails once details load.
            EventDetailsModel.WxDisposeEmployeeRespBean employee = activity.eventDetails.getWxDisposeEmployeeResp();
            String phone = employee.getPhone();
            String name = employee.getName();
            // TextUtils.isEmpty treats null and "" alike, so both go to the toast branch.
            if (!TextUtils.isEmpty(phone)) {
                // The format resource receives the name first and the phone second.
                String message = String.format(activity.getString(R.string.tip_call_phone_format), name, phone);
                MultiActionClickListener dialListener = new MultiActionClickListener(activity, phone, 9);
                DialogUtils.createConfirmDialog(activity, message, activity.getString(R.string.cancel), "\u62e8\u6253",
                        dialListener);
            } else {
                ToastUtil.showToast(activity, "\u6682\u65e0\u7535\u8bdd", 0);
            }
        }
    }

    @Override
    public final void accept(Object obj) {
        // The status is set before the reload, so the request carries EVALUATED and
        // EventDetailsObserver later picks its EVALUATED branch from activity.eventStatus.
        activity.eventStatus = EnumUtil.ReportStatusEnum.EVALUATED.type;
        activity.viewModel.loadEventDetails(activity.eventId, activity.eventStatus);
    }
}
