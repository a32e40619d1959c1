package app.report.evaluate;

import com.google.android.material.tabs.TabLayout;
import com.meltavex.owner.ui.mine_report.ReportEventListActivity;

/**
 * Forwards only tab selection to the activity, by tab position. Reselecting or leaving a tab does
 * nothing, so tapping the current tab never calls showTabFragment again.
 */
public final class ReportTabListener implements TabLayout.OnTabSelectedListener {
    public final ReportEventListActivity activity;

    public ReportTabListener(ReportEventListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        activity.showTabFragment(tab.getPosition());
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {

    }
}
