/*
 * An LRecyclerView scroll listener with no members of its own.
 */
package app.report.evaluate;

import com.meltavex.owner.widget.LRecyclerView;

public class ReportScrollListener implements LRecyclerView.LScrollListener {
}
