package app.mivolor;

import android.view.View;
import android.widget.AdapterView;

import androidx.core.content.ContextCompat;

import com.meltavex.owner.R;
import com.meltavex.owner.bean.space.Building;
import com.meltavex.owner.bean.space.House;
import com.meltavex.owner.ui.life_services.EditAddressActivity;

import java.util.List;
import java.util.Objects;

import app.databinding.ActivityEditAddressBinding;

/**
 * Handles a pick from the house or building list dialog. Mode 0 is houses, and every other mode is
 * buildings. Position i must be a valid index into items.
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
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        switch (this.mode) {
            case 0: {
                // A house was picked
                EditAddressActivity editAddressActivity = this.activity;
                List list = this.items;
                int requestCode = EditAddressActivity.DEFAULT_INDEX;
                Objects.requireNonNull(editAddressActivity);
                House house = (House) list.get(i);
                editAddressActivity.house = house;
                // contactPhone holds the chosen house's pk. Picking the same house again changes
                // nothing.
                if (!house.getPk_house().equals(editAddressActivity.contactPhone)) {
                    // provinceName gets the room number. The save click requires it to be
                    // non-empty.
                    editAddressActivity.provinceName = editAddressActivity.house.getRoomno();
                    ((ActivityEditAddressBinding) editAddressActivity.binding).textOne.setText(editAddressActivity.provinceName);
                    ((ActivityEditAddressBinding) editAddressActivity.binding).textOne.setTextColor(ContextCompat.getColor(editAddressActivity, R.color.color_3B3A3A));
                    editAddressActivity.contactPhone = editAddressActivity.house.getPk_house();
                    return;
                }
                return;
            }
            default: {
                // A building was picked; the house choice is reset
                EditAddressActivity editAddressActivity = this.activity;
                List list = this.items;
                int requestCode = EditAddressActivity.DEFAULT_INDEX;
                Objects.requireNonNull(editAddressActivity);
                Building building = (Building) list.get(i);
                // Picking the same building again keeps the current house choice.
                if (!building.getId().equals(editAddressActivity.contactName)) {
                    // A new building clears the house pk and restores the house prompt, but leaves
                    // provinceName as it was.
                    editAddressActivity.contactPhone = "";
                    ((ActivityEditAddressBinding) editAddressActivity.binding).textOne.setText("请选择门牌号");
                    ((ActivityEditAddressBinding) editAddressActivity.binding).textOne.setTextColor(ContextCompat.getColor(editAddressActivity, R.color.color_98A1BB));
                    // contactName becomes the building id used by the house-list request, and
                    // detailAddress the name used in the saved address.
                    editAddressActivity.contactName = building.getId();
                    editAddressActivity.detailAddress = building.getName();
                    ((ActivityEditAddressBinding) editAddressActivity.binding).textTwo.setText(editAddressActivity.detailAddress);
                    ((ActivityEditAddressBinding) editAddressActivity.binding).textTwo.setTextColor(ContextCompat.getColor(editAddressActivity, R.color.color_3B3A3A));
                    return;
                }
                return;
            }
        }
    }
}
