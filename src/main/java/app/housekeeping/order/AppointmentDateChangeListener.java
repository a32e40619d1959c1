/*
 * Reacts to a day picked on the appointment calendar: it hides layoutOne, turns the picked year,
 * month and day into a Date at midnight local time by parsing a yyyy-MM-dd string, and hands that
 * Date to the activity's selectDate.
 */
package app.housekeeping.order;

import android.view.View;
import android.widget.CalendarView;

import com.meltavex.owner.ui.housekeeping_order.AppointmentTimeActivity;


import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class AppointmentDateChangeListener implements CalendarView.OnDateChangeListener {
    public final AppointmentTimeActivity activity;

    @Override
    public final void onSelectedDayChange(CalendarView view, int year, int month, int dayOfMonth) {

        activity.binding.layoutOne.setVisibility(View.GONE);
        // month is zero-based
        String dateText = year + "-" + (month + 1) + "-" + dayOfMonth;
        // MM and dd still parse unpadded numbers, so month 0 and day 5 give the text "-1-5", read
        // as the first month and fifth day.
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date date;
        try {
            date = format.parse(dateText);
        } catch (ParseException e) {
            e.printStackTrace();
            // If parsing fails, selectDate receives null.
            date = null;
        }
        activity.selectDate(date);
    }

    public AppointmentDateChangeListener(AppointmentTimeActivity activity) {

        this.activity = activity;
    }
}
