/*
 * A click handler that forwards a visitor row's content view and current position to the adapter's
 * listener.
 */
package com.meltavex.owner.adapter;

import android.view.View;

public final class VisitorItemClickListener implements View.OnClickListener {
    public VisitorItemClickListener(VisitorInvitationAdapter adapter, VisitorInvitationAdapter.VisitorViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View it) {
        // The position is read at click time, so it reflects any moves since the row was bound.
        int position = this.holder.getLayoutPosition();
        adapter.listener.onItemClick(this.holder.contentLayout, position);
    }

    public final VisitorInvitationAdapter adapter;
    public final VisitorInvitationAdapter.VisitorViewHolder holder;
}
