/*
 * Handles the order screen's back button and tab buttons: action 0 finishes the screen, actions 1
 * to 3 select that tab, and any other value selects tab 4. Each tab click restyles the tabs and
 * then reloads through loadCommunity.
 */
package app.housekeeping.order;

import android.view.View;

import com.meltavex.owner.ui.housekeeping_order.MyOrderActivity;

public final class MyOrderTabClickListener implements View.OnClickListener {
    public final MyOrderActivity activity;
    public final int action;

    @Override
    public final void onClick(View view) {

        switch (action) {
            case 0:
                activity.finish();
                break;
            case 1:
                // tabIndex is set before updateTabs and loadCommunity, so both run with the new
                // type.
                activity.tabIndex = 1;
                activity.updateTabs();
                activity.loadCommunity();
                break;
            case 2:
                activity.tabIndex = 2;
                activity.updateTabs();
                activity.loadCommunity();
                break;
            case 3:
                activity.tabIndex = 3;
                activity.updateTabs();
                activity.loadCommunity();
                break;
            // Every action above 3 maps to tab 4, so this listener cannot select a tab beyond 4.
            default:
                activity.tabIndex = 4;
                activity.updateTabs();
                activity.loadCommunity();
                break;
        }
    }

    public MyOrderTabClickListener(MyOrderActivity activity, int action) {

        this.action = action;
        this.activity = activity;
    }
}
