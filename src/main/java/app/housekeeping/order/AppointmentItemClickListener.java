/*
 * Handles taps on the appointment screen's three lists, chosen by action: 0 is the day strip in
 * weekDays, 1 is the morning slots, and any other value is the afternoon slots. Each branch
 * ignores taps on disabled days or unavailable slots, then marks only the tapped row as selected.
 * The morning and afternoon lists share one selection, so choosing in one clears the other, and
 * the chosen time lands in selectedTimeParts for AppointmentTimeClickListener to submit. Choosing
 * a day moves the calendar, clears the time choice and refreshes both slot lists for that day.
 */
package app.housekeeping.order;

import app.adapter.BaseQuickAdapter;
import android.view.View;

import com.meltavex.owner.bean.TimeSelectBean;
import com.meltavex.owner.bean.WeekDaySelectBean;
import com.meltavex.owner.ui.housekeeping_order.AppointmentTimeActivity;


import java.util.Date;

public final class AppointmentItemClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final AppointmentTimeActivity activity;
    public final int action;

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        switch (action) {
            case 0:
                if (((WeekDaySelectBean) activity.weekDays.get(position)).isEnable()) {
                    for (int index = 0; index < activity.weekDays.size(); index++) {
                        if (position == index) {
                            ((WeekDaySelectBean) activity.weekDays.get(index)).setSelect(true);
                            // The bean's getDate value feeds both the Date stored in selectedDate
                            // and the calendar's setDate, so the two stay on the same day.
                            activity.selectedDate = new Date(((WeekDaySelectBean) activity.weekDays.get(index)).getDate());
                            activity.binding.calendarView
                                    .setDate(((WeekDaySelectBean) activity.weekDays.get(index)).getDate());
                            // Called once the tapped day is stored, before both slot lists are
                            // refreshed below.
                            activity.clearSelection();
                        } else {
                            ((WeekDaySelectBean) activity.weekDays.get(index)).setSelect(false);
                        }
                    }
                    activity.dayAdapter.notifyDataSetChanged();
                    activity.updateTimeSlots(activity.morningSlots, activity.morningAdapter);
                    activity.updateTimeSlots(activity.afternoonSlots, activity.afternoonAdapter);
                }
                break;
            case 1:
                if (((TimeSelectBean) activity.morningSlots.get(position)).isAvailable()) {
                    for (int index = 0; index < activity.morningSlots.size(); index++) {
                        if (position == index) {
                            ((TimeSelectBean) activity.morningSlots.get(index)).setSelect(true);
                            // A slot time such as "09:30" splits into ["09", "30"]. The submit
                            // handler accepts only a two-part result, so a time without exactly
                            // one colon is rejected there.
                            activity.selectedTimeParts = ((TimeSelectBean) activity.morningSlots.get(index)).getTime().split(":");
                        } else {
                            ((TimeSelectBean) activity.morningSlots.get(index)).setSelect(false);
                        }
                    }
                    // The afternoon list is cleared too, so at most one slot across both lists
                    // stays selected.
                    for (int index = 0; index < activity.afternoonSlots.size(); index++) {
                        ((TimeSelectBean) activity.afternoonSlots.get(index)).setSelect(false);
                    }
                    activity.morningAdapter.notifyDataSetChanged();
                    activity.afternoonAdapter.notifyDataSetChanged();
                }
                break;
            default:
                if (((TimeSelectBean) activity.afternoonSlots.get(position)).isAvailable()) {
                    for (int index = 0; index < activity.afternoonSlots.size(); index++) {
                        if (position == index) {
                            ((TimeSelectBean) activity.afternoonSlots.get(index)).setSelect(true);
                            activity.selectedTimeParts = ((TimeSelectBean) activity.afternoonSlots.get(index)).getTime().split(":");
                        } else {
                            ((TimeSelectBean) activity.afternoonSlots.get(index)).setSelect(false);
                        }
                    }
                    // Mirror of the morning branch: the morning list is cleared so only the
                    // afternoon pick stays selected.
                    for (int index = 0; index < activity.morningSlots.size(); index++) {
                        ((TimeSelectBean) activity.morningSlots.get(index)).setSelect(false);
                    }
                    activity.afternoonAdapter.notifyDataSetChanged();
                    activity.morningAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    public AppointmentItemClickListener(AppointmentTimeActivity activity, int action) {

        this.action = action;
        this.activity = activity;
    }
}
