package com.meltavex.owner.adapter;

import com.meltavex.owner.R;
import com.meltavex.owner.bean.HistoryOwingBean;

import java.util.List;

/**
 * Shows each car's number, with its validity time in the start field and its pay time in the end
 * field.
 */
public final class CarAdapter extends r9.b_2 {
    public CarAdapter(List data) {
        super(R.layout.layout_car_item, data);
    }

    @Override
    public final void convert(r9.c_2 helper, Object item) {
        HistoryOwingBean.CarDTO car = (HistoryOwingBean.CarDTO) item;
        helper.f(R.id.tv_car_no, car.getCar_num());
        helper.f(R.id.tv_start_time, car.getValidity_time());
        helper.f(R.id.tv_end_time, car.getPay_time());
    }
}
