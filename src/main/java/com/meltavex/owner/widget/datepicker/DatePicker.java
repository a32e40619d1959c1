package com.meltavex.owner.widget.datepicker;

import android.app.Activity;
import android.app.AlertDialog;

import java.util.List;

/**
 * Picks one of a list of texts (a year, a type, a channel) in a dialog with a title; the pick goes
 * to the listener with its position, and closes the dialog.
 */
public class DatePicker {

    public interface OnYearSelectedListener {
        void onYearSelected(String item, int position);
    }

    public final Activity activity;
    public final OnYearSelectedListener listener;
    public final List<String> items;
    public final int titleRes;
    public AlertDialog dialog;

    public DatePicker(Activity activity, OnYearSelectedListener listener, List<String> items, int titleRes) {
        this.activity = activity;
        this.listener = listener;
        this.items = items;
        this.titleRes = titleRes;
    }

    public void show() {
        dialog = new AlertDialog.Builder(activity)
                .setTitle(titleRes)
                .setSingleChoiceItems(items.toArray(new String[0]), -1, (d, position) -> {
                    d.dismiss();
                    listener.onYearSelected(items.get(position), position);
                })
                .show();
    }

    /** Marks the item with this text as the current pick in the shown dialog. */
    public void setSelectedDate(String item) {
        int position = items.indexOf(item);
        if (dialog != null && position >= 0) {
            dialog.getListView().setItemChecked(position, true);
        }
    }
}
