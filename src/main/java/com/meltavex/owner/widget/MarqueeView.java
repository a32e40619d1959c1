/*
 * A horizontally scrolling strip that moves a row of child views by shifting the scroll position
 * of an inner horizontal LinearLayout. The view is its own Runnable. Each run call moves
 * scrollOffset by one pixel and reposts itself, so startScroll begins the loop and stop ends it.
 * addItem measures each added child to set contentWidth, which the wrap-around checks in run
 * depend on.
 */
package com.meltavex.owner.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

public class MarqueeView extends HorizontalScrollView implements Runnable {
//滚动速度
	public int scrollSpeed = 5;
//滚动的方向，为1时表示循环向前滚动;为2时表示循环向后滚动;其他值时不滚动
	public int scrollDirection = 1;
	
//子项之间的间距
	public int viewMargin = 20;

//容器
	public LinearLayout container;
//当前滚动位置
	public int scrollOffset;

//一个子View的宽度
	public int contentWidth;
//屏幕宽度
	public int screenWidth;
	
	public Context context;
	
	public MarqueeView(Context context, AttributeSet attrs) {
		super(context, attrs, 0);
		this.context = context;
		WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
		screenWidth = wm.getDefaultDisplay().getWidth(); 
		container = new LinearLayout(context);
		container.setOrientation(LinearLayout.HORIZONTAL);	
		addView(container);
		
	}

	/**
	 * 添加滚动的项目
	 */
	public final void addItem(View view) {
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		lp.setMargins(0, 0, 0, 0);
		view.setLayoutParams(lp);
		container.addView(view);
		view.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
		// Each call overwrites contentWidth, so only the last added view's width counts; a 180 px
		// view with margin 20 gives 200.
		contentWidth = view.getMeasuredWidth() + viewMargin;
	}

	@Override
	public final void run() {
		switch (scrollDirection) {
		case 1://循环地向前滚动
			container.scrollTo(scrollOffset, 0);
			 //scrollOffset 每次自减1
			scrollOffset --;
			// The offset falls from contentWidth into negatives; once it reaches -screenWidth
			// (-1080 on a 1080 px screen) it jumps back to contentWidth.
			if(-scrollOffset >= screenWidth) {
				container.scrollTo(contentWidth, 0);
				scrollOffset = contentWidth;
			}
			break;

		case 2://循环地向后滚动
			container.scrollTo(scrollOffset, 0);
			 //scrollOffset 每次自加1
			scrollOffset++;
			if (scrollOffset >= contentWidth) {
				 // Restarts half a screen before the content's start, e.g. -540 on a 1080 px
				 // screen.
				 scrollOffset = - screenWidth / 2;
			}
			break;

		default:
			break;
		}

		//安排下一次滚动
		postDelayed(this,  100 / scrollSpeed);
	}
	
	@Override
	public final boolean onTouchEvent(MotionEvent event) {
		// Returning false means this view does not handle touches itself.
		return false;
	}

	/**
	 * 移除滚动的项目
	 */
	public final void removeItem(View view) {
		container.removeView(view);
	}

	/**
	 * Starts the loop again from its first position, as after setScrollDirection.
	 */
	public final void startScroll() {
		// Clearing pending callbacks first keeps repeated starts from running two loops at once.
		removeCallbacks(this);
		scrollOffset = scrollDirection == 1 ? contentWidth : 0;
		post(this);
	}

	/**
	 * Ends the loop; with reset, the content goes back to its start.
	 */
	public final void stop(boolean reset) {
		removeCallbacks(this);
		if (reset) {
			scrollOffset = 0;
			container.scrollTo(0, 0);
		}
	}

	public void setScrollDirection(int scrollDirection) {
		this.scrollDirection = scrollDirection;
	}

	public void setScrollSpeed(int scrollSpeed) {
		this.scrollSpeed = scrollSpeed;
	}

	public void setViewMargin(int viewMargin) {
		this.viewMargin = viewMargin;
	}
	
}
