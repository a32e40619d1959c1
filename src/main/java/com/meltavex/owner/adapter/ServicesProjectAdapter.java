/*
 * Shows service products as rows of the item_all_services layout, filling in the title, first
 * image, price and sales count from each ServicesProjectBean. ServicesViewHolder looks up its five
 * views once when it is created, and onBindViewHolder writes into them. Clicks on the row
 * container go through HolderClickListener to the listener field. The adapter keeps a reference to
 * the list it is given, and getItemCount reads that list's size directly.
 */
package com.meltavex.owner.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meltavex.owner.bean.ServicesProjectBean;
import com.meltavex.owner.utils.ImageLoader;
import com.meltavex.owner.R;

import java.util.List;

public final class ServicesProjectAdapter extends RecyclerView.Adapter {
    /**
     * Assigned by the caller and read at bind time, so rows bound while it is null get no click
     * handler until they are bound again.
     */
    public VisitorInvitationAdapter.OnItemClickListener listener;
    public List<ServicesProjectBean> services;

    public ServicesProjectAdapter(List services) {
        super();
        this.services = services;
    }

    /* 这里将data里的东西填充进北viewHolder，然后填充到View中 */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
       final ServicesViewHolder holder = (ServicesViewHolder) viewHolder;
       ServicesProjectBean bean = this.services.get(position);

       if (bean.getTitle() != null) {
            holder.titleView.setText(bean.getTitle());
       }

        // Only the first image is loaded, stretched with FIT_XY to fill the view.
        if (bean.getImgs() != null && bean.getImgs().size() > 0) {
            holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            ImageLoader.loadImage(bean.getImgs().get(0), holder.imageView);
        }

        if (bean.getGood_type_spec().getPrice() != null) {
            StringBuilder builder = new StringBuilder();
            // For a price of 12.5 the label reads "¥ 12.5".
            builder.append("¥ ").append(bean.getGood_type_spec().getPrice());
            holder.priceView.setText(builder.toString());
        }

        if (bean.getSell_number() != null) {
            StringBuilder builder = new StringBuilder();
            // For 30 items sold the label reads "已售30件".
            builder.append("已售").append(bean.getSell_number()).append("件");
            holder.salesView.setText(builder.toString());
        }

        if (this.listener != null) {
            holder.container.setOnClickListener(new HolderClickListener(this, holder));
        }

    }

    /* 加载view */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_all_services, parent, false);
        return new ServicesViewHolder(view);
    }


    @Override
    public int getItemCount() {
        // The list must not be null, unlike in EventBaseAdapter, where a null list counts as
        // empty.
        return this.services.size();
    }

    /**
     * 这里是ViewHolder加载，这个类似一个总电，将itemView的各个组件关联
     */
    public static final class ServicesViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public ImageView imageView;
        public TextView priceView;
        public TextView salesView;

        public LinearLayout container;

        public ServicesViewHolder(View itemView) {
            super(itemView);
            View child = this.itemView.findViewById(R.id.tv_title);
            this.titleView = (TextView)child;
            child = this.itemView.findViewById(R.id.services_container);
            this.container = (LinearLayout)child;
            child = this.itemView.findViewById(R.id.item_all_services_1);
            this.imageView = (ImageView)child;
            child = this.itemView.findViewById(R.id.text_seven_2);
            this.priceView = (TextView)child;
            child = this.itemView.findViewById(R.id.hint_text_2);
            this.salesView = (TextView)child;
        }
    }
}
