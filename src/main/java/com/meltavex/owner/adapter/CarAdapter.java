/*
 * Binds one car payment record per layout_car_item row, writing the car number, validity time and
 * pay time into three text views.
 */
package com.meltavex.owner.adapter;

import app.adapter.BaseViewHolder;
import app.adapter.BaseQuickAdapter;
import com.meltavex.owner.R;
import com.meltavex.owner.bean.HistoryOwingBean;

import java.util.List;

public final class CarAdapter extends BaseQuickAdapter {
    public CarAdapter(List data) {
        super(R.layout.layout_car_item, data);
    }

    @Override
    public final void convert(BaseViewHolder helper, Object item) {
        // Each data item is cast to HistoryOwingBean.CarDTO, so a list holding any other type
        // fails with a ClassCastException.
        HistoryOwingBean.CarDTO car = (HistoryOwingBean.CarDTO) item;
        helper.setText(R.id.tv_car_no, car.getCar_num());
        helper.setText(R.id.tv_start_time, car.getValidity_time());
        helper.setText(R.id.tv_end_time, car.getPay_time());
    }
}
