/*
 * Lists communities in a RecyclerView with the ite_community layout, one row per
 * ComunityListModelBean, showing each community's name. A row whose name is null or empty is
 * hidden by collapsing its container rather than removed, so row positions still equal list
 * indexes. Clicks reach CommunityClickListener through CommunityItemClickListener, which reports
 * the holder's layout position.
 */
package com.meltavex.owner.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meltavex.owner.R;
import com.meltavex.owner.bean.ComunityListModelBean;

import java.util.List;

public final class CommunityAdapter extends RecyclerView.Adapter<CommunityAdapter.CommunityViewHolder> {
    public List<ComunityListModelBean> communities;
    /**
     * Read at bind time only: rows bound while it is null get no click handler.
     */
    public CommunityClickListener clickListener;

    public CommunityAdapter(List<ComunityListModelBean> communities) {
        super();
        this.communities = communities;
    }

    @NonNull
    @Override
    public CommunityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ite_community, parent, false);
        return new CommunityViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(@NonNull CommunityViewHolder holder, @SuppressLint("RecyclerView") int position) {
        ComunityListModelBean bean = communities.get(position);

        // Both branches set visibility because holders are recycled. A row reused from a hidden
        // item must be shown again, and one reused from a shown item must be hidden.
        if (!TextUtils.isEmpty(bean.getCommunityName())) {
            holder.container.setVisibility(View.VISIBLE);
            holder.title.setText(
                    bean.getCommunityName()
            );
        } else {
            holder.container.setVisibility(View.GONE);
        }

        if (clickListener != null) {
            // The listener takes the holder rather than this position and looks the position up at
            // click time, so it stays correct after items move.
            holder.container.setOnClickListener(new CommunityItemClickListener(this, holder));
        }

    }

    @Override
    public int getItemCount() {
        return communities.size();
    }

    public interface CommunityClickListener {
        void onItemClick(int position);
    }

    public static final class CommunityViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public LinearLayout container;

        public CommunityViewHolder(@NonNull View itemView) {
            super(itemView);
            this.title = itemView.findViewById(R.id.item_community_tv);
            this.container = itemView.findViewById(R.id.m_community_llt);
        }

    }
}
