package com.meltavex.owner.adapter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BaseQuickAdapter;
import app.adapter.BaseViewHolder;

import com.meltavex.owner.bean.bill.PropertyAllHistoryParent;

import java.util.List;

/**
 * One row per year, each holding a nested list of that year's entries.
 */
public final class HistoryYearAdapter extends BaseQuickAdapter {
    public Context context;

    public HistoryYearAdapter(List list, Context context) {
        super(2131493119, list);
        this.context = context;
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object obj) {
        PropertyAllHistoryParent historyParent = (PropertyAllHistoryParent) obj;
        baseViewHolder.setText(2131297727, historyParent.getYear() + "年");
        RecyclerView recyclerView = (RecyclerView) baseViewHolder.findView(2131297234);
        // A new child adapter is made on every bind, so a recycled row never shows another year's
        // entries.
        recyclerView.setAdapter(new MultiItemAdapter(2131493118, historyParent.getChild(), context, 8));
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
    }
}
