/*
 * Binds section rows whose items are Map.Entry objects. The key becomes the section title, and the
 * value, a collection, is copied into a nested RecyclerView backed by its own MultiItemAdapter.
 * Each bind builds a new child adapter and layout manager for its row. It then wires child clicks
 * to a CallbackDispatcher created with this adapter and the copied list.
 */
package com.meltavex.owner.adapter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BaseQuickAdapter;
import app.adapter.BaseViewHolder;

import com.meltavex.owner.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public final class NestedSectionAdapter extends BaseQuickAdapter {
    /**
     * Refers only to the child adapter of the most recently bound row, because each convert call
     * replaces it.
     */
    public MultiItemAdapter childAdapter;
    public Context context;
    public ItemListener listener;

    public static final int DEFAULT_TYPE = 0;

    public interface ItemListener {
    }
    public NestedSectionAdapter(List list, Context context, ItemListener itemListener) {
        super(R.layout.adapter_nest_section_item, list);
        this.context = context;
        this.listener = itemListener;
    }

    @Override
    public final void convert(BaseViewHolder holder, Object item) {
        Map.Entry entry = (Map.Entry) item;
        holder.setText(R.id.tv_title, (CharSequence) entry.getKey());
        RecyclerView recyclerView = (RecyclerView) holder.findView(R.id.sub_service_list_view);
        // The entry value must be a Collection. The child adapter and the dispatcher both receive
        // this same copied list.
        List<Object> data = new ArrayList((Collection) entry.getValue());
        MultiItemAdapter multiItemAdapter = new MultiItemAdapter(R.layout.adapter_service_sub_row, data, this.context, 6);
        this.childAdapter = multiItemAdapter;
        recyclerView.setAdapter(multiItemAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
        this.childAdapter.setOnItemChildClickListener(new CallbackDispatcher(this, data, 1));
    }
}
