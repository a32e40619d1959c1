package com.meltavex.owner.ui.butler_team;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Declares no members of its own beyond the empty constructor.
 */
public final class ButlerPageChangeCallback implements ViewPager2.i_2 {

    public ButlerPageChangeCallback() {
    }
}
