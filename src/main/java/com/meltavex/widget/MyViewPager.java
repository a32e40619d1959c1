/*
 * ViewPager whose height is that of its tallest child and which shares touches with an enclosing
 * MyScrollView and a PtrClassicFrameLayout directly above it. On ACTION_DOWN it walks up the
 * parents to the first MyScrollView and tells it, and such a grandparent, not to intercept. On
 * ACTION_MOVE it hands the gesture back once vertical travel dominates; otherwise it keeps the
 * gesture and intercepts after 20 px. onTouchEvent turns a mainly horizontal release of more than
 * 20 px into a one-page step. snapToDestination and snapToScreen start a Scroller toward a page
 * boundary and record mCurScreen.
 */
package com.meltavex.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.Scroller;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class MyViewPager extends ViewPager {
	private static final String TAG = "MTAG";
	private int mCurScreen;
	private Scroller mScroller; 
	private float mLastMotionX;
	private static final int MOVE_LIMITATION = 100;
	public MyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);

	}
	public MyViewPager(Context context) {
		super(context);

	}
	private float downX;
	private float downY;
	private float disX;
	private float disY;
	private float lastX;
	private float lastY;
	private ViewParent parent;
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		boolean isConsumed = false; // 是否拦截事件,拦截后不再传给子组件
		// The cached parent is reused across gestures; after the ACTION_DOWN walk it is either the
		// MyScrollView that was found or null, and a null value triggers a fresh lookup on the
		// next event.
		if(parent==null){
			parent = getParent();
		}
		// Starts from ViewPager's own decision, which only the move branch can raise to true.
		isConsumed = super.onInterceptTouchEvent(ev);
		if(parent == null){
		}else{
			switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				downX = ev.getX();
				downY = ev.getY();
				lastX = downX;
				lastY = downY;
				disY = 0;
				disX = 0;
				// The loop stops at the first MyScrollView, or once getParent returns null at the
				// top of the hierarchy.
				while(true&&parent!=null){
					if(parent instanceof MyScrollView){
						parent.requestDisallowInterceptTouchEvent(true);
						if(parent.getParent()!=null){
							if(parent.getParent() instanceof PtrClassicFrameLayout){
								parent.getParent().requestDisallowInterceptTouchEvent(true);
							}
						}
						break;
					}else{
						parent = parent.getParent();
					}
				}
				break;
			case MotionEvent.ACTION_MOVE:
				// disX and disY accumulate signed travel since ACTION_DOWN; for example, x steps
				// of +8, +7 and +6 reach 21 and pass the 20 px threshold.
				disX+=ev.getX() - lastX;
				disY+=ev.getY() - lastY;
				lastX=ev.getX();lastY=ev.getY();
				if(parent instanceof MyScrollView){
					// Vertical wins when |disY| is above 20 and larger than |disX|; for example,
					// dy 30 and dx 10 return the gesture to the scroll view and the refresh
					// layout.
					if(Math.abs(disY)>20&&Math.abs(disY)>Math.abs(disX)){
						parent.requestDisallowInterceptTouchEvent(false);
						if(parent.getParent()!=null){
							if(parent.getParent() instanceof PtrClassicFrameLayout){
								parent.getParent().requestDisallowInterceptTouchEvent(false);
							}
						}
					}else{
						parent.requestDisallowInterceptTouchEvent(true);
						if(parent.getParent()!=null){
							if(parent.getParent() instanceof PtrClassicFrameLayout){
								parent.getParent().requestDisallowInterceptTouchEvent(true);
							}
						}
						// In a gesture that is not mainly vertical, travel above 20 px in either
						// axis makes the pager intercept, so its children stop receiving the
						// touch.
						if(Math.abs(disX)>20||Math.abs(disY)>20){
							isConsumed = true;
						}
					}
					
				}
				break;
			default:
				// On up, cancel and other actions, both parents are allowed to intercept again.
				if(parent instanceof MyScrollView){
					parent.requestDisallowInterceptTouchEvent(false);
					if(parent.getParent()!=null){
						if(parent.getParent() instanceof PtrClassicFrameLayout){
							parent.getParent().requestDisallowInterceptTouchEvent(false);
						}
					}
				}
				break;
			}
			
		}
		return isConsumed;
	}
	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
			case MotionEvent.ACTION_UP:
				// Recomputed from the ACTION_DOWN point, replacing the values accumulated during
				// moves.
				disX=ev.getX() - downX;
				disY=ev.getY() - downY;		
				// A release counts as vertical when |dy| is above 20 and more than twice |dx|.
				// With a PtrClassicFrameLayout above the scroll view, false is returned so the
				// event is not consumed here.
				if(Math.abs(disY)>20&&Math.abs(disY)>2*Math.abs(disX)){
					if(parent!=null){
						if(parent.getParent() instanceof PtrClassicFrameLayout){
							return  false;
						}
					}
				}else{
					// A rightward release (positive disX) goes to the previous page and a leftward
					// one to the next. Both return true without calling super, and the bounds
					// checks keep the index in range; getAdapter must be non-null.
					if(disX>20){
						if(getCurrentItem()-1>=0){
							setCurrentItem(getCurrentItem()-1);
						}
						return true;
					}else if(disX<-20){
						if(getCurrentItem()+1<=getAdapter().getCount()-1){
							setCurrentItem(getCurrentItem()+1);
						}
						return true;
					}
				}
				break;
			default:
				break;
		
		}
		return super.onTouchEvent(ev);
	}
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Each child is measured with an unspecified height to get its natural height, and the
		// pager is then set to exactly the tallest; for example, children of 200 and 350 give 350,
		// and no children give 0.
		int height = 0;
		for(int i=0;i<getChildCount();i++){
			View child = getChildAt(i);
			child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0,
	                MeasureSpec.UNSPECIFIED));
			int h = child.getMeasuredHeight();
			if(h>height)
				height = h;
		}
		 heightMeasureSpec = MeasureSpec.makeMeasureSpec(height,
         MeasureSpec.EXACTLY);
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
	

	/**
	 * 根据当前的scrollX的值决定scroller移动到那个位置
	 */
	public void snapToDestination() {
		final int screenWidth = getWidth();
		// Rounds to the nearest page: scrollX 700 with width 400 gives (700+200)/400 = 2. The
		// width must be non-zero, so this needs a completed layout.
		final int destScreen = (getScrollX() + screenWidth/2)/screenWidth;
		Log.d(TAG, "[BTViewPager->]snapToDestination screenWidth = "+screenWidth+" destScreen = "+destScreen);
		snapToScreen(destScreen);
	}

	/** 
	 * 开始界面切换
	 */
	public void snapToScreen(int whichScreen) {

		if(getScrollX()!=whichScreen*getWidth()){
			final int delta = whichScreen*getWidth()-getScrollX();
			Log.d(TAG, "[BTViewPager->]snapToScreen-whichScreen = "+whichScreen+" delta = "+delta+" scrollX = "+getScrollX());
			if(mScroller==null){
				mScroller = new Scroller(getContext());
			}
			// The duration in ms is twice the distance, so delta 300 runs for 600 ms; the Scroller
			// is created on first use.
			mScroller.startScroll(getScrollX(), 0, delta, 0, Math.abs(delta)*2);
			mCurScreen = whichScreen;
			invalidate();
		}
	}

}
