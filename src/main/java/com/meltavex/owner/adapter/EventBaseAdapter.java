/*
 * Binds event reports to rows of the adapter_report_list layout, showing the description, a status
 * label and color taken from EnumUtil, and a formatted report time. Rows are created with the
 * inflater obtained in the constructor and wrapped in CachedViewHolder, so the view lookups made
 * during binding are cached per row. replaceItems swaps the whole list and triggers a full
 * refresh. Both RecyclerView bind entry points funnel into the CachedViewHolder overload.
 */
package com.meltavex.owner.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.security.SecuritySdk;
import com.meltavex.owner.bean.EventListModel;
import com.meltavex.owner.utils.EnumUtil;
import com.meltavex.owner.R;
import com.meltavex.owner.ui.mine_report.ReportEventDetailsActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/* 这里继承RecyclerView.Adapter */
public abstract class EventBaseAdapter<T> extends RecyclerView.Adapter {
    public Context context;
    public ArrayList items = new ArrayList<>();
    public LayoutInflater inflater;

    /**
     * 绑定数据
     * @param viewHolder ViewHolder
     * @param position 数据位置
     * */
    public final void onBindViewHolder(CachedViewHolder viewHolder, int position) {
        // Because of this cast, binding only works when the runtime instance is an
        // EventListAdapter, and every entry in items must be an EventListModel.
        EventBaseAdapter adapter = (EventListAdapter) this;
        TextView descriptionView = (TextView) viewHolder.getView(R.id.adapter_report_list_1);
        TextView statusView = (TextView) viewHolder.getView(R.id.tv_status);
        TextView timeView = (TextView) viewHolder.getView(R.id.send_button);
        EventListModel model = (EventListModel) adapter.items.get(position);
        descriptionView.setText(model.getDescription());
        statusView.setText(EnumUtil.ReportStatusEnum.showReportStatusByType(adapter.context, model.getStatus()));
        statusView.setTextColor(ContextCompat.getColor(adapter.context,
                EnumUtil.ReportStatusEnum.showReportColorByType(model.getStatus())));
        timeView.setText(String.format(adapter.context.getString(R.string.report_time_format), SecuritySdk.formatDateTime(model.getReportTime())));
        // A tap opens the report's details.
        viewHolder.itemView.setOnClickListener(v -> adapter.context.startActivity(new Intent(adapter.context, ReportEventDetailsActivity.class)
                .putExtra("event_id", model.getId()).putExtra("event_status", model.getStatus())));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        this.onBindViewHolder((CachedViewHolder) viewHolder, position);
    }

    /* 这里是load ViewHolder */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
       // Inflating with attachToRoot false lets RecyclerView attach the row itself; the inflater
       // set in the constructor must already exist.
       View itemView = this.inflater.inflate(R.layout.adapter_report_list, viewGroup, false);
       return new CachedViewHolder(itemView);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position, List payloads) {
        CachedViewHolder holder = (CachedViewHolder) viewHolder;
        // A non-empty payload list skips binding entirely, so partial updates leave the row as it
        // is.
        if (payloads == null || payloads.isEmpty()) {
            this.onBindViewHolder(holder, position);
        }

    }

    @Override
    public final int getItemCount() {
        // A null list counts as zero rows.
        return this.items != null ? this.items.size() : 0;
    }

    public final void replaceItems(Collection<T> collection) {
        // Clearing first and accepting null means replaceItems(null) empties the list;
        // notifyDataSetChanged then redraws every row.
        this.items.clear();
        if (collection != null) {
            this.items.addAll(collection);
        }

        this.notifyDataSetChanged();
    }

    public EventBaseAdapter(Context context) {
        super();
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
}
