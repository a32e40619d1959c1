/*
 * Forwards a click on a community row to the adapter's CommunityClickListener, passing the
 * holder's current layout position.
 */
package com.meltavex.owner.adapter;

import android.view.View;
import android.widget.LinearLayout;

public final class CommunityItemClickListener implements View.OnClickListener {
    public final CommunityAdapter adapter;
    public final CommunityAdapter.CommunityViewHolder holder;

    public CommunityItemClickListener(CommunityAdapter adapter, CommunityAdapter.CommunityViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        // Read when the click happens, so a holder that was recycled or moved reports the row it
        // shows now.
        int position = holder.getLayoutPosition();
        CommunityAdapter.CommunityClickListener listener = adapter.clickListener;
        LinearLayout container = holder.container;

        listener.onItemClick(position);
    }
}
