/*
 * Serves HistoryListActivity in two roles. As an Rx consumer it reloads the invitation list, and
 * as the adapter's item click listener it opens one invitation's details.
 */
package app.visitor;

import android.content.Intent;
import android.view.View;

import com.meltavex.owner.adapter.VisitorInvitationAdapter;
import com.meltavex.owner.ui.visitors_invited.HistoricalDetailsActivity;
import com.meltavex.owner.ui.visitors_invited.HistoryListActivity;

import app.location2.LocationUtils;

import io.reactivex.functions.Consumer;

public class HistoryListCallback implements Consumer, VisitorInvitationAdapter.OnItemClickListener {
    public final HistoryListActivity activity;

    public HistoryListCallback(HistoryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) {
        // The emitted value is ignored. The reload runs only when the user info and its space
        // exist, using the space's pksmallarea and the current house id.
        if (activity.userInfo != null && activity.userInfo.getUserSpace() != null) {

            activity.viewModel.loadInvitations(
                    activity.userInfo.getUserSpace().getPksmallarea(), LocationUtils.getHouseId());
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // position must be a valid index into activity.invitations. The chosen invitation goes to
        // HistoricalDetailsActivity under DATA.
        Intent intent = new Intent(activity, HistoricalDetailsActivity.class);
        intent.putExtra("DATA", activity.invitations.get(position));
        activity.startActivity(intent);
    }

}
