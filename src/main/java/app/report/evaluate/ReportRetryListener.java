/*
 * Reloads the fragment's tab from page one; it serves both the network error layout and the
 * adapter's retry hook.
 */
package app.report.evaluate;

import com.meltavex.owner.widget.NetworkErrorLayout;

public class ReportRetryListener implements NetworkErrorLayout.OnRefreshListener {
    public final ReportListFragment fragment;

    public ReportRetryListener(ReportListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.viewModel.loadEvents(fragment.tabType, false);
    }
}
