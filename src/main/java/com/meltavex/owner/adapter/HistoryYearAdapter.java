/*
 * Lists bill history grouped by year. Each row shows the year with a fixed suffix and hosts a
 * nested vertical list of that year's monthly entries.
 */
package com.meltavex.owner.adapter;

import com.meltavex.owner.R;
import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BaseQuickAdapter;
import app.adapter.BaseViewHolder;

import com.meltavex.owner.bean.bill.PropertyAllHistoryParent;

import java.util.List;

public final class HistoryYearAdapter extends BaseQuickAdapter {
    public Context context;

    public HistoryYearAdapter(List list, Context context) {
        super(R.layout.item_year_group, list);
        this.context = context;
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object item) {
        PropertyAllHistoryParent historyParent = (PropertyAllHistoryParent) item;
        baseViewHolder.setText(R.id.tv_group_title, historyParent.getYear() + "年");
        RecyclerView recyclerView = (RecyclerView) baseViewHolder.findView(R.id.recycler_view_11);
        // A new inner adapter and layout manager are set on every bind, so a recycled row switches
        // to the current year's children.
        recyclerView.setAdapter(new MultiItemAdapter(R.layout.item_history_month, historyParent.getChild(), context, 8));
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
    }
}
