/*
 * GridView that measures itself tall enough to show every row at once, so it can sit inside a
 * scrolling parent, and that installs a transparent selector in each constructor.
 */
package com.meltavex.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 高度完成的显示的GridView,控件的高度包含所有的孩子
 */
public class FullHeightGridView extends GridView {
	
	public FullHeightGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // ColorDrawable(0) is fully transparent, so pressed or selected items show no highlight.
        setSelector(new ColorDrawable(0));
	}
	
	public FullHeightGridView(Context context) {
	        super(context);
	        setSelector(new ColorDrawable(0));
	}
	
	public FullHeightGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setSelector(new ColorDrawable(0));
	}
	 
	 @Override
	 public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		 // An AT_MOST spec with a very large size lets the grid report its full content height.
		 // The >> 2 keeps the value within the 30 bits a MeasureSpec uses for size, since the top
		 // two bits hold the mode.
		 int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
					MeasureSpec.AT_MOST);
		 int mode = MeasureSpec.getMode(widthMeasureSpec);  
         int value = MeasureSpec.getSize(widthMeasureSpec);   
		 
		 super.onMeasure(widthMeasureSpec, expandSpec);
	}

}
