/*
 * Top level of the payment history. Each row is one year entry, titled with the year key, and
 * holds a nested OwingByYearAdapter over that year's month map.
 */
package com.meltavex.owner.adapter;

import app.adapter.BaseViewHolder;
import app.adapter.BaseQuickAdapter;
import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meltavex.owner.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class OwingYearAdapter extends BaseQuickAdapter {
    public Context context;

    public OwingYearAdapter(List data, Context context) {
        super(R.layout.layout_paid_car_entry, data);
        this.context = context;
    }

    @Override
    public final void convert(BaseViewHolder helper, Object item) {
        Map.Entry entry = (Map.Entry) item;

        String key = (String) entry.getKey();

        helper.setText(R.id.m_paid_for_year, key + "年");

        RecyclerView mRecyclerView = (RecyclerView) helper.findView(R.id.rv_month_list);
        // The year's value must be a Map of month key to car list. Its entries are copied into a
        // new list in the map's iteration order, so month order follows the map type supplied.
        List data = new ArrayList(((Map) entry.getValue()).entrySet());
        OwingByYearAdapter mAdapter = new OwingByYearAdapter(data, context);
        mRecyclerView.setAdapter(mAdapter);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        mRecyclerView.setLayoutManager(mLayoutManager);
    }
}
