/*
 * A ViewPager that ignores swipe gestures unless scrollEnabled is true, and changes pages without
 * animation. With scrolling off, both touch hooks return false, and the one-argument
 * setCurrentItem jumps straight to the page.
 */
package com.meltavex.owner.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 没有滚动效果的ViewPager
 */
public class NoScrollViewPager extends ViewPager
{
    /** 是否可以滚动 */
    public boolean scrollEnabled = false;

    /**
     * 构造函数
     * 
     * @param context Context
     * @param attrs AttributeSet
     */
    public NoScrollViewPager(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
    
    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event)
    {
        // Returning false while disabled leaves touch events with the children, so the pager never
        // starts a drag.
        if (scrollEnabled)
        {
            return super.onInterceptTouchEvent(event);
        }
        
        return false;
    }
    
    @Override
    public final boolean onTouchEvent(MotionEvent event)
    {
        if (scrollEnabled)
        {
            return super.onTouchEvent(event);
        }
        
        return false;
    }
    
    @Override
    public void setCurrentItem(int item)
    {
        // Passes smoothScroll as false, so a page change jumps instantly; callers of the
        // two-argument form still choose for themselves.
        setCurrentItem(item, false);
    }
}
