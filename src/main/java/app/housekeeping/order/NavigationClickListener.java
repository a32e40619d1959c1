/*
 * Shared, stateless click listeners, each with a fixed action: LOGIN (1) runs
 * AppUtils.handleLoginClick, and EVALUATE (2) passes the view to
 * ServiceEvaluateActivity.onEmptyClick.
 */
package app.housekeeping.order;

import android.view.View;

import com.meltavex.owner.ui.main.ServiceEvaluateActivity;
import com.meltavex.owner.utils.AppUtils;

public final class NavigationClickListener implements View.OnClickListener {

    public static final NavigationClickListener APPOINTMENT_TIME = new NavigationClickListener(0);
    public static final NavigationClickListener LOGIN = new NavigationClickListener(1);
    public static final NavigationClickListener EVALUATE = new NavigationClickListener(2);
    public static final NavigationClickListener BUILDING_KEY = new NavigationClickListener(3);

    public final int action;

    @Override
    public final void onClick(View view) {

        // Actions 0 and 3, used by APPOINTMENT_TIME and BUILDING_KEY, match no case, so their
        // clicks do nothing.
        switch (action) {
            case 1:
                AppUtils.handleLoginClick();
                break;
            case 2:
                ServiceEvaluateActivity.onEmptyClick(view);
                break;
        }
    }

    public NavigationClickListener(int action) {
        this.action = action;
    }
}
