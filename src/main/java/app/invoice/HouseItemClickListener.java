/*
 * Handles a row tap in a house-picker list by making the tapped house current on the activity that
 * owns the list and reloading that house's bills. Action 0 drives a MineHouseOrderActivity and any
 * other action drives a PrePayRechargeActivity. The activity passed in must match the action, or
 * the cast throws ClassCastException.
 */
package app.invoice;

import android.view.View;
import android.widget.AdapterView;

import com.meltavex.owner.base.BaseActivity;
import com.meltavex.owner.ui.property_payment.MineHouseOrderActivity;
import com.meltavex.owner.ui.property_payment.PrePayRechargeActivity;


public final class HouseItemClickListener implements AdapterView.OnItemClickListener {
    public final int action;
    public final BaseActivity activity;

    public HouseItemClickListener(BaseActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (this.action) {
            default: {
                // position indexes userSpaces, so the dialog must have been filled from that same
                // list. selectedPosition resets to 0 before the new house's bill data loads.
                PrePayRechargeActivity activity = (PrePayRechargeActivity) this.activity;
                activity.selectedPosition = 0;
                activity.selectedSpace = activity.userSpaces.get(position);
                activity.communityId = activity.selectedSpace.getPksmallarea();
                activity.houseId = activity.selectedSpace.getHouse_id();
                activity.binding.detailNine.setText(activity.getHouseDisplayName(activity.selectedSpace));
                activity.updateHouseTypeView();
                activity.loadBillData();
                return;
            }
            case 0: {
                MineHouseOrderActivity activity = (MineHouseOrderActivity) this.activity;
                // position indexes houseList, the list that MineHouseOrderClickListener action 1
                // hands to the dialog.
                activity.house = activity.houseList.get(position);
                activity.binding.subtitleText.setText(activity.buildHouseName(activity.house));
                activity.updateHouseType();
                activity.loadBills();
                return;
            }
        }
    }
}
