package app.mivolor;

import android.view.View;
import android.widget.AdapterView;

import androidx.core.content.ContextCompat;

import com.meltavex.owner.R;
import com.meltavex.owner.bean.space.Building;
import com.meltavex.owner.bean.space.House;
import com.meltavex.owner.ui.life_services.EditAddressActivity;

import java.util.List;

/**
 * Handles a pick from the house or building list dialog. Mode 0 is houses, and every other mode is
 * buildings. The position must be a valid index into items.
 */
public final class SelectItemListener implements AdapterView.OnItemClickListener {
    public final int mode;
    public final EditAddressActivity activity;
    public final List items;

    public SelectItemListener(EditAddressActivity editAddressActivity, List list, int mode) {
        this.mode = mode;
        this.activity = editAddressActivity;
        this.items = list;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        switch (this.mode) {
            case 0: {
                // A house was picked
                EditAddressActivity editAddressActivity = this.activity;
                List list = this.items;
                House house = (House) list.get(position);
                editAddressActivity.house = house;
                // Picking the same house again changes
                // nothing.
                if (!house.getPk_house().equals(editAddressActivity.housePk)) {
                    // roomNo gets the room number. The save click requires it to be
                    // non-empty.
                    editAddressActivity.roomNo = editAddressActivity.house.getRoomno();
                    editAddressActivity.binding.textOne.setText(editAddressActivity.roomNo);
                    editAddressActivity.binding.textOne.setTextColor(ContextCompat.getColor(editAddressActivity, R.color.color_3B3A3A));
                    editAddressActivity.housePk = editAddressActivity.house.getPk_house();
                    return;
                }
                return;
            }
            default: {
                // A building was picked; the house choice is reset
                EditAddressActivity editAddressActivity = this.activity;
                List list = this.items;
                Building building = (Building) list.get(position);
                // Picking the same building again keeps the current house choice.
                if (!building.getId().equals(editAddressActivity.buildingId)) {
                    // A new building clears the house pk and restores the house prompt, but leaves
                    // roomNo as it was.
                    editAddressActivity.housePk = "";
                    editAddressActivity.binding.textOne.setText("请选择门牌号");
                    editAddressActivity.binding.textOne.setTextColor(ContextCompat.getColor(editAddressActivity, R.color.color_98A1BB));
                    // buildingId is used by the house-list request, and
                    // buildingName the name used in the saved address.
                    editAddressActivity.buildingId = building.getId();
                    editAddressActivity.buildingName = building.getName();
                    editAddressActivity.binding.textTwo.setText(editAddressActivity.buildingName);
                    editAddressActivity.binding.textTwo.setTextColor(ContextCompat.getColor(editAddressActivity, R.color.color_3B3A3A));
                    return;
                }
                return;
            }
        }
    }
}
