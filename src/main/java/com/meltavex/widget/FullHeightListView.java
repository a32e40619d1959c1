package com.meltavex.widget;

import android.content.Context;
import android.widget.ListView;

/**
 * A list as tall as all its rows, for use inside a scrolling page.
 */
public class FullHeightListView extends ListView {

	public FullHeightListView(Context context) {
		super(context);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
	}
}
