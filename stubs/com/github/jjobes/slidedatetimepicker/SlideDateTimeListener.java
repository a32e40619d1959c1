package com.github.jjobes.slidedatetimepicker;

import java.util.Date;

/**
 * Stand-in for SlideDateTimePicker (not served): told the date and time picked, or the cancel.
 */
public abstract class SlideDateTimeListener {

	public abstract void onDateTimeSet(Date date);

	public void onDateTimeCancel() {
	}
}
