/*
 * Watches the app bar's vertical offset and swaps which of layoutOne and layoutTwo is visible. The
 * new state is kept in activity.appBarState. Views are touched only when the state actually
 * changes, so the many offset callbacks during one scroll don't redo the layout.
 */
package com.meltavex.owner.ui.butler_team;

import android.view.View;
import com.google.android.material.appbar.AppBarLayout;

public final class ButlerDetailOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final ButlerDetailActivity activity;

    public ButlerDetailOffsetListener(ButlerDetailActivity butlerDetailActivity) {
        this.activity = butlerDetailActivity;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        ButlerDetailActivity activity = this.activity;
        // appBarState: 1 expanded, 2 collapsed, 3 in between
        if (verticalOffset == 0) {
            // Only leaving the collapsed state needs the swap back; from the in-between state the
            // views already show layoutTwo.
            if (activity.appBarState != 1) {
                if (activity.appBarState == 2) {
                    activity.binding.layoutOne.setVisibility(View.GONE);
                    activity.binding.layoutTwo.setVisibility(View.VISIBLE);
                }
                activity.appBarState = 1;
            }
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            if (activity.appBarState != 2) {
                activity.binding.layoutOne.setVisibility(View.VISIBLE);
                activity.binding.layoutTwo.setVisibility(View.GONE);
                activity.appBarState = 2;
            }
        } else {
            int state = activity.appBarState;
            if (state != 3) {
                // Starting to expand from collapsed restores layoutTwo, the same as a jump
                // straight to expanded.
                if (state == 2) {
                    activity.binding.layoutOne.setVisibility(View.GONE);
                    activity.binding.layoutTwo.setVisibility(View.VISIBLE);
                }
                activity.appBarState = 3;
            }
        }
    }
}
