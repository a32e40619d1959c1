/*
 * Shows a list of AddressBean entries in a RecyclerView, one row per bean displaying its city name
 * in the item_income_projects layout. The list given to the constructor is kept by reference, so
 * later changes to it appear only after the adapter is notified. Each bind attaches a click
 * handler only while clickListener is set.
 */
package com.meltavex.owner.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meltavex.owner.R;
import com.meltavex.owner.bean.AddressBean;

import java.util.List;

public final class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.AddressViewHolder> {

    /**
     * Checked only at bind time, so rows bound while it is null get no click handler until they
     * are bound again.
     */
    public AddressClickListener clickListener;
    public List<AddressBean> addresses;

    public AddressAdapter(List<AddressBean> addresses) {
        super();
        this.addresses = addresses;
    }


    @NonNull
    @Override
    public AddressViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_income_projects, parent, false);
        return new AddressViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(@NonNull AddressViewHolder holder, int position) {
        AddressBean bean = addresses.get(position);
        holder.cityText.setText(bean.getCity_name());

        if (clickListener != null) {
            // A new listener is built for each bind from this adapter and the holder, replacing
            // the one the recycled row held before.
            holder.container.setOnClickListener(new CityClickListener(this, holder));
        }
    }

    @Override
    public int getItemCount() {
        return addresses.size();
    }


    public static final class AddressViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;
        public TextView cityText;

        public AddressViewHolder(@NonNull View itemView) {
            super(itemView);
            cityText = itemView.findViewById(R.id.m_city_tv);
            container = itemView.findViewById(R.id.m_container);
        }

    }

    public interface AddressClickListener {

    }

}
