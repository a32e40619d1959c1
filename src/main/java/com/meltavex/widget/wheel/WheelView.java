package com.meltavex.widget.wheel;

import android.content.Context;
import android.util.AttributeSet;

/**
 * One wheel of a picker: a gallery of text items whose selected item is the value.
 */
public class WheelView extends TosGallery {

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
