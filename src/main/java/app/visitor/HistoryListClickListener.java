/*
 * Click listener for HistoryListActivity: which 0 goes back, and every other value opens
 * VisitorsInvitedActivity.
 */
package app.visitor;

import android.content.Intent;
import android.view.View;

import com.meltavex.owner.ui.visitors_invited.HistoryListActivity;
import com.meltavex.owner.ui.visitors_invited.VisitorsInvitedActivity;

public class HistoryListClickListener implements View.OnClickListener {
    public final int which;
    public final HistoryListActivity context;

    public HistoryListClickListener(HistoryListActivity context, int which) {
        this.which = which;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        switch (which) {
            case 0:
                context.onBackPressed();
                break;
            default:
                // No DATA extra is added here, unlike HistoricalDetailsClickListener case 3, so
                // the new screen receives no invitation.
                context.startActivity(new Intent(context, VisitorsInvitedActivity.class));
                break;
        }
    }
}
