/*
 * Adds one header row at position 0 and one footer row at the last position around an inner
 * adapter, so every inner position is shifted by one. The header and footer views must be set
 * before the RecyclerView creates rows.
 */
package com.meltavex.owner.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.meltavex.owner.widget.NetworkErrorLayout;

/**
 * Wraps a list adapter for LRecyclerView: its refresh header as the first row, the rows of the
 * inner adapter, and its footer as the last row.
 */
public class HeaderFooterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These view types must not match any view type of the inner adapter. If one did, inner rows
     * of that type would be given the header or footer view.
     */
    public static final int TYPE_HEADER = 10000;
    public static final int TYPE_FOOTER = 10001;

    public final RecyclerView.Adapter inner;
    public View headerView;
    public View footerView;
    public NetworkErrorLayout.OnRefreshListener retryListener;

    public HeaderFooterAdapter(RecyclerView.Adapter inner) {
        this.inner = inner;
        // Every inner change is passed on as a full refresh. The inner positions are off by one
        // here, so forwarding the ranges as they are would update the wrong rows.
        inner.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }
        });
    }

    public boolean isHeader(int position) {
        return position == 0;
    }

    public boolean isFooter(int position) {
        // With an empty inner adapter the count is 2, so position 1 is the footer.
        return position == getItemCount() - 1;
    }

    @Override
    public int getItemCount() {
        return inner.getItemCount() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        // For example, with 3 inner rows the count is 5: position 0 is the header, 4 is the
        // footer, and position 2 maps to inner position 1.
        return isHeader(position) ? TYPE_HEADER : isFooter(position) ? TYPE_FOOTER : inner.getItemViewType(position - 1);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER || viewType == TYPE_FOOTER) {
            View view = viewType == TYPE_HEADER ? headerView : footerView;
            // A view can have only one parent. A reused header or footer view is detached from its
            // earlier parent before a new holder wraps it.
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            return new RecyclerView.ViewHolder(view) {
            };
        }
        return inner.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header and footer holders are not bound here; their views stay as their owners set them
        // up.
        if (!isHeader(position) && !isFooter(position)) {
            inner.onBindViewHolder(holder, position - 1);
        }
    }
}
