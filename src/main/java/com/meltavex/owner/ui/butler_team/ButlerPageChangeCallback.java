package com.meltavex.owner.ui.butler_team;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

/**
 * The staff pager's page transformer.
 */
public final class ButlerPageChangeCallback implements ViewPager2.PageTransformer {

    public ButlerPageChangeCallback() {
    }

    /** The staff cards are shown as laid out, with no transform. */
    @Override
    public void transformPage(View page, float position) {
    }
}
