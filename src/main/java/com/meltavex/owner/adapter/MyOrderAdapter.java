/*
 * Lists the user's service orders with one layout for every row. onBindViewHolder copies each
 * MyOrderBean into the views cached by MyOrderViewHolder, turning gs_status into a colored Chinese
 * label and prefixing price and address. Row taps reach the listener through an
 * OrderItemClickListener, which looks up the row position when the tap happens. The listener must
 * be set before rows are bound for taps to be wired.
 */
package com.meltavex.owner.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.meltavex.owner.bean.MyOrderBean;
import com.meltavex.owner.utils.ImageLoader;
import com.meltavex.owner.R;

import java.util.List;

public final class MyOrderAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * Read directly for the count and for binding; the list must not be null, and changes to it
     * show only after the caller notifies the adapter.
     */
    public List<MyOrderBean> orders;

    /**
     * Declared with VisitorInvitationAdapter's callback type; OrderItemClickListener calls its
     * onItemClick with the row layout and position.
     */
    public VisitorInvitationAdapter.OnItemClickListener listener;

    public MyOrderAdapter(List<MyOrderBean> orders, Context context) {
        this.context = context;
        this.orders = orders;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyOrderViewHolder viewHolder = (MyOrderViewHolder) holder;
        MyOrderBean bean = orders.get(position);
        // Null or empty fields skip their setText, so those views keep their current text.
        if (bean.getOrder_sn() != null) {
            viewHolder.orderSn.setText(bean.getOrder_sn());
        }

        // Five statuses map to a label and color; any other gs_status leaves the status view
        // untouched.
        if("prerefund".equals(bean.getGs_status())){
            viewHolder.status.setText("退款中");
            viewHolder.status.setTextColor(ContextCompat.getColor(context,R.color.red));
        }else if("refund".equals(bean.getGs_status())){
            viewHolder.status.setText("已退款");
            viewHolder.status.setTextColor(ContextCompat.getColor(context,R.color.coloraa));
        }else if("comment".equals(bean.getGs_status())){
            viewHolder.status.setText("待评价");
            viewHolder.status.setTextColor(ContextCompat.getColor(context,R.color.coloraa));
        }else if("success".equals(bean.getGs_status())){
            viewHolder.status.setText("待服务");
            viewHolder.status.setTextColor(ContextCompat.getColor(context,R.color.red));
        }else if("finish".equals(bean.getGs_status())){
            viewHolder.status.setText("已完成");
            viewHolder.status.setTextColor(ContextCompat.getColor(context,R.color.red));
        }

        if (!TextUtils.isEmpty(bean.getTitle())) {
            viewHolder.titleView.setText(bean.getTitle());
        }
        if (!TextUtils.isEmpty(bean.getPrice())) {
            // A price of "88" reads as "服务报价：¥ 88" here and as "合计：88" in the total below.
            viewHolder.priceView.setText("服务报价：¥ " + bean.getPrice());
        }

        if (!TextUtils.isEmpty(bean.getAddress())) {
            viewHolder.addressView.setText("服务地址：" + bean.getAddress());
        }
        if (!TextUtils.isEmpty(bean.getCreate_time())) {
            viewHolder.createTimeView.setText(bean.getCreate_time());
        }
        if (!TextUtils.isEmpty(bean.getPrice())) {
            viewHolder.totalView.setText("合计：" + bean.getPrice());
        }

        // Only the first image is loaded; with no images the image view is not changed.
        if (bean.getImgs() != null && bean.getImgs().size() > 0) {
            ImageLoader.load(bean.getImgs().get(0), viewHolder.imageView);
        }

        //设置了监听事件时才绑定点击
        if (listener != null) {
            // A new listener object is attached on each bind; because listener is checked here,
            // setting it after binding takes effect only once rows rebind.
            viewHolder.layout.setOnClickListener(new OrderItemClickListener(this, viewHolder));
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_order, parent, false);
        return new MyOrderViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    /**
     * Looks up each child view once per inflated row, so binding avoids repeated findViewById
     * calls.
     */
    public final static class MyOrderViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout layout;
        public TextView orderSn;
        public TextView status;
        public TextView titleView;
        public TextView priceView;
        public TextView addressView;
        public TextView createTimeView;
        public TextView totalView;
        public ImageView imageView;

        public MyOrderViewHolder(View view) {
            super(view);
            layout = view.findViewById(R.id.ll_item_layout);
            orderSn = view.findViewById(R.id.tv_order_sn);
            status = view.findViewById(R.id.tv_status);
            titleView = view.findViewById(R.id.tv_title);
            priceView = view.findViewById(R.id.tv_price);
            addressView = view.findViewById(R.id.tv_home_address);
            createTimeView = view.findViewById(R.id.tv_create_time);
            totalView = view.findViewById(R.id.tv_total);
            imageView = view.findViewById(R.id.iv_image);
        }
    }

}
