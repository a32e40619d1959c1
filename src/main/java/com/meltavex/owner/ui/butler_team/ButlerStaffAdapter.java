/*
 * Binds staff members into full-size item_butler_team cards for a RecyclerView and makes the list
 * appear endless. getItemCount reports Integer.MAX_VALUE, and onBindViewHolder wraps each position
 * back into staffList with a modulo, so the same members repeat as the user scrolls. Each card
 * shows the head image, or a default icon when the URL is empty, along with the name and the job.
 * Its click listener is built from the holder, the staff member and action 3.
 */
package com.meltavex.owner.ui.butler_team;

import com.meltavex.owner.R;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.meltavex.owner.kt.ui.fitment.MultiActionClickListener;
import com.meltavex.owner.model.response.ButlerTeamResp;
import com.meltavex.owner.utils.ImageLoader;

import app.databinding.ImageTextBinding3;

import java.util.ArrayList;
import java.util.List;

public final class ButlerStaffAdapter extends RecyclerView.Adapter {
    public ButlerStaffAdapter.StaffAdapterListener listener;
    public List<ButlerTeamResp.TypeList.StaffUserList> staffList;

    public ButlerStaffAdapter(List<ButlerTeamResp.TypeList.StaffUserList> staffList) {
        new ArrayList<>();

        this.staffList = staffList;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ImageTextBinding3 binding = (ImageTextBinding3) ViewDataBinding.inflateInternal(inflater, R.layout.item_butler_team, parent, false, null);
        // -1 is MATCH_PARENT for both width and height, so each card fills the parent.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(-1, -1);
        binding.getRoot().setLayoutParams(params);
        return new StaffViewHolder(binding);
    }

    // 填充内容
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        StaffViewHolder holder = (StaffViewHolder) viewHolder;
        List<ButlerTeamResp.TypeList.StaffUserList> list = this.staffList;
        // With a null or empty list the holder is left unbound, which also keeps the modulo below
        // from dividing by zero.
        if (list != null && list.size() != 0) {
            // For example, with 3 staff, position 7 maps to index 1.
            int index = position % this.staffList.size();
            ButlerTeamResp.TypeList.StaffUserList staff = this.staffList.get(index);
            if (TextUtils.isEmpty(staff.getHeadimgurl())) {
                holder.binding.iconView.setImageResource(R.mipmap.ic_butler_head_default);
            } else {
                ImageLoader.load(staff.getHeadimgurl(), holder.binding.iconView);
            }
            holder.binding.subtitleText.setText(staff.getName());
            holder.binding.titleText.setText(new StringBuilder("负责岗位 ").append(staff.getJob()).toString());
            holder.binding.getRoot().setOnClickListener(new MultiActionClickListener(holder, staff, 3));
        }
    }

    // 设置个数
    @Override
    public final int getItemCount() {
        // The count does not depend on staffList; the real size matters only through the modulo in
        // onBindViewHolder.
        return Integer.MAX_VALUE;
    }

    public interface StaffAdapterListener { }

    public final class StaffViewHolder extends RecyclerView.ViewHolder {
        public final ButlerStaffAdapter adapter = ButlerStaffAdapter.this;
        public ImageTextBinding3 binding;
        public StaffViewHolder(ImageTextBinding3 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
