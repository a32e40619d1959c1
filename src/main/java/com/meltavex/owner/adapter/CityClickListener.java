/*
 * Returns the tapped city to the screen that opened SelectCityActivity: the row position picks a
 * city from the activity's list, and its code, name and position go back with the result before
 * the activity closes.
 */
package com.meltavex.owner.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.meltavex.owner.ui.select_property.SelectCityActivity;
import com.meltavex.owner.ui.select_property.SelectPropertyActivity;
import app.evdelor.ResultHandler;

public final class CityClickListener implements View.OnClickListener {

    public final AddressAdapter owner;
    public final AddressAdapter.AddressViewHolder holder;

    public CityClickListener(AddressAdapter owner, AddressAdapter.AddressViewHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The layout position indexes activity.cities, so that list must be in the same order as
        // the adapter's rows.
        int adapterPosition = holder.getLayoutPosition();
        LinearLayout layout = holder.container;
        // The adapter's clickListener must be a ResultHandler whose target is a
        // SelectCityActivity; otherwise this cast throws.
        SelectCityActivity activity = (SelectCityActivity) ((ResultHandler) owner.clickListener).target;
        // 把选中的城市带回上一页
        Intent intent = new Intent(activity, SelectPropertyActivity.class);
        intent.putExtra("cityCode", activity.cities.get(adapterPosition).getCity_code());
        intent.putExtra("cityName", activity.cities.get(adapterPosition).getCity_name());
        intent.putExtra("cityPosition", adapterPosition);
        // The caller receives result code 100 together with the three extras above.
        activity.setResult(100, intent);
        activity.finish();
    }
}
