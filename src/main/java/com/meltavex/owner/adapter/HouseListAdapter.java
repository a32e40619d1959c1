/*
 * Lists houses in a RecyclerView with one checkbox per row and tracks the checked state by
 * position in a static map that PositionCheckedListener writes. The constructor seeds the map,
 * onCreateViewHolder inflates rows, and onBindViewHolder sets the title, restores the box from the
 * map and wires the listeners. A tap on a row goes through HouseListItemClickListener to the
 * OnHouseClickListener held in the listener field. Because the map is static, constructing a
 * second adapter replaces the state of the first.
 */
package com.meltavex.owner.adapter;

import com.meltavex.owner.R;
import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meltavex.owner.bean.HouseListModelBean;

import java.util.HashMap;
import java.util.List;

public final class HouseListAdapter extends RecyclerView.Adapter {
   // checked state per position, shared with PositionCheckedListener
   public static HashMap<Integer, Boolean> checkedMap;
   public OnHouseClickListener listener;
   public List<HouseListModelBean> houses;

   public HouseListAdapter(List pHouses) {
      this.houses = pHouses;
      // Each construction replaces the shared map, so checked state never carries over between
      // adapter instances.
      checkedMap = new HashMap();

      // Every position starts unchecked. The list must not grow after construction, because the
      // unboxing in onBindViewHolder needs an entry for each bound position.
      for(int i = 0; i < this.houses.size(); ++i) {
         checkedMap.put(i, false);
      }

   }

   @Override
   public final int getItemCount() {
      return this.houses.size();
   }

   @Override
   public final long getItemId(int position) {
      return (long)position;
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, @SuppressLint({"RecyclerView"}) int position) {
      HouseListAdapter.HouseViewHolder holder = (HouseListAdapter.HouseViewHolder) viewHolder;
      HouseListModelBean bean = this.houses.get(position);
      // Parts are joined with no separator: community "Park", building "B2", floor "3" and room
      // "301" show as "ParkB23301".
      holder.titleView.setText(bean.getCommunityName() + bean.getBuildingName() + bean.getFloor() + bean.getRoomNo());
      CheckBox checkBox = holder.checkBox;
      // The old listener is detached first so that restoring a recycled box does not write this
      // position's state into the map under the position it was last bound to.
      checkBox.setOnCheckedChangeListener(null);
      checkBox.setChecked(checkedMap.get(position));
      // Binds a fresh listener to this row's position so that later toggles update the right map
      // entry.
      holder.checkBox.setOnCheckedChangeListener(new PositionCheckedListener(position));
      // The listener must be set before rows are bound, because rows bound while it is null get no
      // click handler.
      if (this.listener != null) {
         holder.contentLayout.setOnClickListener(new HouseListItemClickListener(this, holder));
      }

   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
      View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_select_location, viewGroup, false);
      return new HouseListAdapter.HouseViewHolder(view);
   }

   /**
    * Told the position of a tapped row.
    */
   public interface OnHouseClickListener {
      void onHouseClick(int position);
   }

   public static final class HouseViewHolder extends RecyclerView.ViewHolder {
      public TextView titleView;
      public LinearLayout contentLayout;
      public CheckBox checkBox;

      public HouseViewHolder(View itemView) {
         super(itemView);
         this.titleView = (TextView)itemView.findViewById(R.id.space_text_2);
         this.contentLayout = (LinearLayout)itemView.findViewById(R.id.house_row);
         this.checkBox = (CheckBox)itemView.findViewById(R.id.item_select_location_2);
      }
   }
}
