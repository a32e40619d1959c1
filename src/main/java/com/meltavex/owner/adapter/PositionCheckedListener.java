/*
 * Records a checkbox change for a fixed row position in HouseListAdapter's static checkedMap,
 * which is read back when that row is bound again.
 */
package com.meltavex.owner.adapter;

import android.widget.CompoundButton;

public final class PositionCheckedListener implements CompoundButton.OnCheckedChangeListener {
   public final int position;

   public PositionCheckedListener(int position) {
      this.position = position;
   }

   @Override
   public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
      HouseListAdapter.checkedMap.put(this.position, isChecked);
   }
}
