/*
 * Handles item clicks in the role picker of MineAddHouseActivity: it stores the chosen role key in
 * roleValue and shows the matching label from roleNames.
 */
package com.meltavex.owner.ui.mine_house;

import android.view.View;
import android.widget.AdapterView;

public final class TypeItemClickListener implements AdapterView.OnItemClickListener {
    public final MineAddHouseActivity activity;

    public TypeItemClickListener(MineAddHouseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String value;
        // Position 0 picks "tenant" with roleNames[0]. Every other position picks "folk" with
        // roleNames[1].
        if (position != 0) {
            value = "folk";
            activity.roleValue = value;
            activity.binding.labelRemark.setText(activity.roleNames[1]);
            return;
        }

        value = "tenant";
        activity.roleValue = value;
        activity.binding.labelRemark.setText(activity.roleNames[0]);
    }
}
