/*
 * Forwards a tap on an order row to the adapter's listener, reading the row's position at click
 * time so it matches the current layout.
 */
package com.meltavex.owner.adapter;

import android.view.View;

public final class OrderItemClickListener implements View.OnClickListener {

    public final MyOrderAdapter owner;
    public final MyOrderAdapter.MyOrderViewHolder holder;

    public OrderItemClickListener(MyOrderAdapter owner, MyOrderAdapter.MyOrderViewHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        int adapterPosition = holder.getLayoutPosition();
        owner.listener.onItemClick(holder.layout, adapterPosition);
    }
}
