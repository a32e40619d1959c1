/*
 * Forwards a click on a services row to the adapter's listener, passing the row container and the
 * holder's layout position read at click time, so any moves since binding are reflected.
 */
package com.meltavex.owner.adapter;

import android.view.View;

public final class HolderClickListener implements View.OnClickListener {
    public final ServicesProjectAdapter adapter;
    public final ServicesProjectAdapter.ServicesViewHolder holder;

    @Override
    public final void onClick(View v) {
        /* 获取LayoutPosition */
        int layoutPosition = holder.getLayoutPosition();

        /* 触发ClickListener */
        adapter.listener.onItemClick(holder.container, layoutPosition);
    }

    public HolderClickListener(ServicesProjectAdapter adapter, ServicesProjectAdapter.ServicesViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
}
