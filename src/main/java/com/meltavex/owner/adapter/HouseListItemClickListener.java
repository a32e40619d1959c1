/*
 * Forwards a tap on a house row to the adapter's OnHouseClickListener, passing the row's position
 * at the moment of the tap. It is attached only when that listener is non-null at bind time.
 */
package com.meltavex.owner.adapter;

import android.view.View;
import android.widget.LinearLayout;

public final class HouseListItemClickListener implements View.OnClickListener {
   public final HouseListAdapter adapter;
   public final HouseListAdapter.HouseViewHolder holder;

   public HouseListItemClickListener(HouseListAdapter adapter, HouseListAdapter.HouseViewHolder holder) {
      this.adapter = adapter;
      this.holder = holder;
   }

   @Override
   public final void onClick(View view) {
      // The layout position is read at click time rather than captured at bind time, so it
      // reflects where the row currently sits.
      int layoutPosition = this.holder.getLayoutPosition();
      HouseListAdapter.OnHouseClickListener listener = this.adapter.listener;
      LinearLayout contentLayout = this.holder.contentLayout;
      listener.onHouseClick(layoutPosition);
   }
}
