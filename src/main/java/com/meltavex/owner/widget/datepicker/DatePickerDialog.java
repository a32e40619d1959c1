package com.meltavex.owner.widget.datepicker;

import android.app.Activity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Picks a day between startMillis and endMillis in the platform's date dialog; the day picked goes
 * to the listener as the milliseconds of its start.
 */
public class DatePickerDialog {

    public interface OnDateSelectedListener {
        void onDateSelected(long timeMillis);
    }

    public final Activity activity;
    public final OnDateSelectedListener listener;
    public final long startMillis;
    public final long endMillis;
    public boolean cancelable = true;
    public android.app.DatePickerDialog dialog;

    public DatePickerDialog(Activity activity, OnDateSelectedListener listener, long startMillis, long endMillis) {
        this.activity = activity;
        this.listener = listener;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
    }

    /** Back and a tap outside leave the dialog open. */
    public void disableCancel() {
        cancelable = false;
    }

    // The platform dialog picks days only, without looping wheels or animation: the next three
    // settings are its own way already.
    public void hidePreciseTime() {
    }

    public void disableScrollLoop() {
    }

    public void disableAnim() {
    }

    /** Opens on the day given as yyyy-MM-dd, or on today where that is no such day. */
    public void showWithDate(String date) {
        try {
            showWithMillis(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date).getTime());
        } catch (ParseException e) {
            showWithMillis(System.currentTimeMillis());
        }
    }

    /** Opens on the day of timeMillis, kept between the first and the last day allowed. */
    public void showWithMillis(long timeMillis) {
        Calendar shown = Calendar.getInstance();
        shown.setTimeInMillis(Math.max(startMillis, Math.min(endMillis, timeMillis)));
        dialog = new android.app.DatePickerDialog(activity, (view, year, month, day) -> {
            Calendar picked = Calendar.getInstance();
            picked.clear();
            picked.set(year, month, day);
            listener.onDateSelected(picked.getTimeInMillis());
        }, shown.get(Calendar.YEAR), shown.get(Calendar.MONTH), shown.get(Calendar.DAY_OF_MONTH));
        dialog.getDatePicker().setMinDate(startMillis);
        dialog.getDatePicker().setMaxDate(endMillis);
        dialog.setCancelable(cancelable);
        dialog.show();
    }
}
