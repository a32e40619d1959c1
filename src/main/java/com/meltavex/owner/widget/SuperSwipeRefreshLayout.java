/*
 * A SwipeRefreshLayout that stops claiming a gesture once it turns horizontal, so children that
 * scroll sideways keep it. ACTION_DOWN records the start point and clears intercepted. Each move
 * compares the distance from that point against the touch slop. After a horizontal move, the rest
 * of the gesture returns false. ACTION_UP and ACTION_CANCEL clear the flag for the next gesture.
 */
package com.meltavex.owner.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class SuperSwipeRefreshLayout extends SwipeRefreshLayout {

    public boolean intercepted;
    public float downX;
    public float downY;
    public final int touchSlop;

    public SuperSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Pixel distance, scaled for screen density, that a finger must travel before a move
        // counts as a drag.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                downX = event.getX();
                intercepted = false;
                break;

            case MotionEvent.ACTION_MOVE:
                if (intercepted) {
                    return false;
                }
                float y = event.getY();
                float x = event.getX();
                float diffX = Math.abs(x - downX);
                float diffY = Math.abs(y - downY);
                // Example with a slop of 8: dx 20 and dy 5 counts as horizontal and is given up;
                // dx 20 and dy 30 falls through to the normal refresh handling.
                if (diffX > touchSlop && diffX > diffY) {
                    intercepted = true;
                    return false;
                }
                break;

            case MotionEvent.ACTION_UP:
                intercepted = false;
                break;

            case MotionEvent.ACTION_CANCEL:
                intercepted = false;
                break;
        }

        // Down, up, cancel and moves not yet given up all still reach SwipeRefreshLayout's own
        // interception logic.
        return super.onInterceptTouchEvent(event);
    }
}
