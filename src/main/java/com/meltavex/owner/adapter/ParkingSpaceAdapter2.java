/*
 * Binds parking-space rows from UserCarMonthStandardFeeBean.ParkingSpaceListDTO items into
 * item_parking_space2, showing the space code and its validity start and end times.
 */
package com.meltavex.owner.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.adapter.BaseQuickAdapter;
import app.adapter.BaseViewHolder;

import com.meltavex.owner.bean.vehicle.UserCarMonthStandardFeeBean;
import com.meltavex.owner.R;

import java.util.List;

public class ParkingSpaceAdapter2 extends BaseQuickAdapter {
    public String title;

    public ParkingSpaceAdapter2(@Nullable List data,String title) {
        super(R.layout.item_parking_space2, data);
        this.title=title;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Object o) {
        // Items must be ParkingSpaceListDTO or the cast throws; every row's category shows the
        // same title given to the constructor.
        UserCarMonthStandardFeeBean.ParkingSpaceListDTO item = (UserCarMonthStandardFeeBean.ParkingSpaceListDTO) o;
        helper.setText(R.id.tv_parking_category,title);
        helper.setText(R.id.tv_parking_space_code,item.getParking_space_code());
        helper.setText(R.id.tv_start_time,item.getValid_start_time());
        helper.setText(R.id.tv_end_time,item.getValid_end_time());
    }
}
