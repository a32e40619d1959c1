/*
 * Swipe-to-refresh layout that stops intercepting a gesture once it moves sideways past the touch
 * slop, leaving that gesture to the child view.
 */
package com.dranoto.smartlife.ext.ui.general.view.progress;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * 避免和子View的横向滑动冲突
 */
public class MySwipeRefreshLayout extends SwipeRefreshLayout {

    private int touchSlop;
    private float lastTouchX;

    public MySwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchX = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                // Distance is measured from the touch-down point: with a slop of 16, a move from x
                // 100 to x 120 gives 20, so the child keeps the gesture.
                if (Math.abs(ev.getX() - lastTouchX) > touchSlop) {
                    return false;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
