/*
 * Builder fills the fields, and show() passes this object to a PickerFragment, which reads them
 * when it builds its dialog.
 */
package com.github.jjobes.slidedatetimepicker;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.Date;

/**
 * Stand-in for SlideDateTimePicker (a source library, not served): a dialog with a date and a
 * time picker; 确定 tells the listener the date and time picked, 取消 tells it the cancel.
 */
public class SlideDateTimePicker {

	public static final String TAG = "slideDateTimePicker";

	private final FragmentManager fragmentManager;
	private final SlideDateTimeListener listener;
	private final Date initialDate;
	private final Date minDate;
	/**
	 * When setIs24HourTime is never called this stays false, giving a 12-hour clock, whereas the
	 * library then follows the device's 24-hour setting.
	 */
	private final boolean is24HourTime;

	private SlideDateTimePicker(Builder builder) {
		fragmentManager = builder.fragmentManager;
		listener = builder.listener;
		initialDate = builder.initialDate == null ? new Date() : builder.initialDate;
		minDate = builder.minDate;
		is24HourTime = builder.is24HourTime;
	}

	/**
	 * Unlike the library, which throws NullPointerException when no listener was set, this goes
	 * ahead, and the buttons then tell no one.
	 */
	public void show() {
		PickerFragment fragment = new PickerFragment();
		fragment.picker = this;
		fragment.show(fragmentManager, TAG);
	}

	public static class Builder {
		private final FragmentManager fragmentManager;
		private SlideDateTimeListener listener;
		private Date initialDate;
		private Date minDate;
		private boolean is24HourTime;

		public Builder(FragmentManager fm) {
			fragmentManager = fm;
		}

		public Builder setListener(SlideDateTimeListener listener) {
			this.listener = listener;
			return this;
		}

		public Builder setInitialDate(Date initialDate) {
			this.initialDate = initialDate;
			return this;
		}

		public Builder setMinDate(Date minDate) {
			this.minDate = minDate;
			return this;
		}

		public Builder setIs24HourTime(boolean is24HourTime) {
			this.is24HourTime = is24HourTime;
			return this;
		}

		public SlideDateTimePicker build() {
			return new SlideDateTimePicker(this);
		}
	}

	/** The dialog itself; it is not restored after the activity is recreated. */
	public static class PickerFragment extends DialogFragment {
		SlideDateTimePicker picker;

		@Override
		public Dialog onCreateDialog(Bundle savedInstanceState) {
			if (picker == null) {
				dismissAllowingStateLoss();
				return new Dialog(getActivity());
			}
			final Calendar calendar = Calendar.getInstance();
			calendar.setTime(picker.initialDate);
			LinearLayout layout = new LinearLayout(getActivity());
			layout.setOrientation(LinearLayout.VERTICAL);
			final DatePicker datePicker = new DatePicker(getActivity());
			datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
					calendar.get(Calendar.DAY_OF_MONTH), null);
			if (picker.minDate != null) {
				datePicker.setMinDate(picker.minDate.getTime());
			}
			final TimePicker timePicker = new TimePicker(getActivity());
			timePicker.setIs24HourView(picker.is24HourTime);
			timePicker.setHour(calendar.get(Calendar.HOUR_OF_DAY));
			timePicker.setMinute(calendar.get(Calendar.MINUTE));
			layout.addView(datePicker);
			layout.addView(timePicker);
			return new AlertDialog.Builder(getActivity()).setView(layout)
					.setPositiveButton("确定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							Calendar picked = Calendar.getInstance();
							picked.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
									timePicker.getHour(), timePicker.getMinute(), 0);
							if (picker.listener != null) {
								picker.listener.onDateTimeSet(picked.getTime());
							}
						}
					}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							if (picker.listener != null) {
								picker.listener.onDateTimeCancel();
							}
						}
					}).create();
		}
	}
}
