/*
 * Builds a horizontal row of star ImageViews and fills the first countSelected of them. A tap on a
 * star or a call to setCountSelected updates the stars and then notifies the listener, if one is
 * set.
 */
package com.meltavex.owner.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.meltavex.owner.R;

/**
 * A row of countNum stars; a tap on the n-th star selects n stars and tells the listener.
 */
public class XLHRatingBar extends LinearLayout {

    public interface OnRatingChangeListener {
        void onRatingChanged(int level);

        void onRatingReset();
    }

    /**
     * Used only in the constructor to make the stars, and setCountSelected indexes children up to
     * it, so it has to equal the number of stars built.
     */
    public int countNum = 5;
    public int countSelected;
    public OnRatingChangeListener ratingChangeListener;

    public XLHRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < countNum; i++) {
            // Stars count from 1: the first child selects level 1 and the fifth selects level 5.
            final int level = i + 1;
            ImageView star = new ImageView(context);
            star.setOnClickListener(v -> setCountSelected(level));
            addView(star);
        }
        // Starts with every star empty; no listener is set yet, so nothing is reported.
        setCountSelected(0);
    }

    public int getCountNum() {
        return countNum;
    }

    /** Fills the first level stars and reports the level, or a reset for 0. */
    public void setCountSelected(int level) {
        // Clamps into 0..countNum: with 5 stars, 7 becomes 5 and -1 becomes 0.
        countSelected = Math.max(0, Math.min(level, countNum));
        for (int i = 0; i < countNum; i++) {
            ((ImageView) getChildAt(i)).setImageResource(i < countSelected ? R.drawable.star_full : R.drawable.star_empty);
        }
        if (ratingChangeListener == null) {
            return;
        }
        // Level 0 is reported as a reset rather than as a rating of 0.
        if (countSelected == 0) {
            ratingChangeListener.onRatingReset();
        } else {
            ratingChangeListener.onRatingChanged(countSelected);
        }
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.ratingChangeListener = listener;
    }
}
