/*
 * Shows one row per month entry of car payments: the month key as title, the summed amount, and a
 * nested CarAdapter list of that month's cars. Each entry's value must be a list of
 * HistoryOwingBean.CarDTO.
 */
package com.meltavex.owner.adapter;

import app.adapter.BaseViewHolder;
import app.adapter.BaseQuickAdapter;
import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meltavex.owner.R;
import com.meltavex.owner.bean.HistoryOwingBean;
import com.meltavex.owner.utils.AppUtils;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Map;

public final class OwingByYearAdapter extends BaseQuickAdapter {
    public Context context;

    public OwingByYearAdapter(List data, Context context) {
        super(R.layout.layout_car_entry, data);
        this.context = context;
    }

    @Override
    public final void convert(BaseViewHolder helper, Object item) {
        Map.Entry entry = (Map.Entry) item;
        String key = (String) entry.getKey();

        helper.setText(R.id.tv_time, key + "月车辆缴费金额");
        List<HistoryOwingBean.CarDTO> carList = (List<HistoryOwingBean.CarDTO>) entry.getValue();

        double total = 0.00;

        // Each money string is parsed with Double.valueOf, so a null or non-numeric amount throws.
        // For example, 12.5 and 7.5 sum to 20.0, which is formatted as 20.00 before
        // AppUtils.formatPrice.
        for (HistoryOwingBean.CarDTO car : carList) {
            total += Double.valueOf(car.getMoney());
        }

        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        helper.setText(R.id.tv_paid_money, AppUtils.formatPrice(decimalFormat.format(total)));

        // A new CarAdapter and LinearLayoutManager are built on every bind, replacing those of the
        // recycled row.
        RecyclerView mRecyclerView = (RecyclerView) helper.findView(R.id.rv_car_list);
        CarAdapter mAdapter = new CarAdapter((List) entry.getValue());

        mRecyclerView.setAdapter(mAdapter);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        mRecyclerView.setLayoutManager(mLayoutManager);
    }
}
