/*
 * Applies a picked list entry to the add-house form, one level at a time: city, community,
 * building and room. The index code given at construction says what items holds and how to cast
 * it: 0 for City, 1 for House, 2 for SmallArea and any other code for Building. Each case compares
 * the pick with the id already stored and does nothing when they match, so reselecting the same
 * entry keeps the lower levels as they are.
 */
package app.evdelor;

import android.view.View;
import android.widget.AdapterView;

import com.meltavex.owner.bean.space.Building;
import com.meltavex.owner.bean.space.City;
import com.meltavex.owner.bean.space.House;
import com.meltavex.owner.bean.space.SmallArea;
import com.meltavex.owner.ui.mine_house.MineAddHouseActivity;


import java.util.List;

public final class HouseSelectListener implements AdapterView.OnItemClickListener {
    public final int index;
    public final MineAddHouseActivity activity;
    public final List items;

    public HouseSelectListener(MineAddHouseActivity activity, List items, int index) {
        this.index = index;
        this.activity = activity;
        this.items = items;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        switch (this.index) {
            case 0:
                MineAddHouseActivity activity = this.activity;
                List list = this.items;
                City item = (City) list.get(position);
                // A new city calls clearFields(true, true) first. The community and building cases
                // pass (false, true) and (false, false), and a room pick does not call it at all.
                if (!item.getCode().equals(activity.cityCode)) {
                    activity.clearFields(true, true);
                    activity.cityName = item.getName();
                    activity.binding.labelEmail.setText(activity.cityName);
                    // cityCode is written last. The community fetch in MineAddHouseClickListener
                    // reads it to build its request path.
                    activity.cityCode = item.getCode();
                    return;
                }
                return;
            case 1:
                activity = this.activity;
                list = this.items;
                // selectedHouse is replaced before the comparison. Even picking the room that is
                // already chosen swaps in the House object from this list.
                activity.selectedHouse = (House) list.get(position);
                if (!activity.selectedHouse.getPk_house().equals(activity.houseId)) {
                    activity.roomNo = activity.selectedHouse.getRoomno();
                    activity.binding.labelExtra.setText(activity.roomNo);
                    // houseId is what the submit check reads for the room, so it must be
                    // set together with selectedHouse.
                    activity.houseId = activity.selectedHouse.getPk_house();
                    activity.houseCode = activity.selectedHouse.getResourcescode();
                    return;
                }
                return;
            case 2:
                activity = this.activity;
                list = this.items;
                SmallArea item2 = (SmallArea) list.get(position);
                // A community is compared by its pksmallarea, which is also the value communityId
                // stores.
                if (!item2.getPksmallarea().equals(activity.communityId)) {
                    activity.clearFields(false, true);
                    activity.communityName = item2.getAreaname();
                    activity.binding.labelPhone.setText(activity.communityName);
                    activity.communityId = item2.getPksmallarea();
                    activity.pkcorp = item2.getPkcorp();
                    // Three community values are kept, and all of them are sent on submit:
                    // communityId (pksmallarea), pkcorp and smallAreaCode.
                    activity.smallAreaCode = item2.getSmallareacode();
                    return;
                }
                return;
            default:
                activity = this.activity;
                list = this.items;
                // buildingId is what MineAddHouseClickListener appends to the path when it fetches
                // the rooms of the building.
                Building item3 = (Building) list.get(position);
                if (!item3.getId().equals(activity.buildingId)) {
                    activity.clearFields(false, false);
                    activity.buildingId = item3.getId();
                    activity.buildingName = item3.getName();
                    activity.binding.labelAddress.setText(activity.buildingName);
                    return;
                }
                return;
        }
    }
}
