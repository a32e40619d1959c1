/*
 * Shows visitor invitations in a RecyclerView. Each row gets the current user's address, the
 * visitor's name and phone, a status label with its colour, and a visit time turned into an hour
 * range when a number of hours is given. Rows with a click area forward taps through
 * VisitorItemClickListener to the OnItemClickListener field, which must be set before binding. The
 * user info and the visitor-open flag are read from LocationUtils again on every bind.
 */
package com.meltavex.owner.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.meltavex.owner.bean.UserInfoBean;
import com.meltavex.owner.bean.VisitorInvitationBean;
import com.meltavex.owner.R;
import app.location2.LocationUtils;

import java.util.List;
import java.util.Objects;

public final class VisitorInvitationAdapter extends RecyclerView.Adapter {
   public Context context;
   public VisitorInvitationAdapter.OnItemClickListener listener;
   public UserInfoBean userInfo;
   public List<VisitorInvitationBean> visitors;

   public VisitorInvitationAdapter(List<VisitorInvitationBean> visitors, Context context) {
      this.context = context;
      this.visitors = visitors;
   }

   @Override
   public final int getItemCount() {
      return this.visitors.size();
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      VisitorInvitationAdapter.VisitorViewHolder holder = (VisitorInvitationAdapter.VisitorViewHolder) viewHolder;
      // When the visitor-open flag is set the label reads "有效日期: ", otherwise "来访时间: ".
      boolean isVisitorOpenType = LocationUtils.isVisitorOpen();
      String invitationPassValidTime = "来访时间: ";
      String invitationPassTimes = invitationPassValidTime;
      if (isVisitorOpenType) {
         invitationPassTimes = "有效日期: ";
      }
      holder.labelView.setText(invitationPassTimes);
      VisitorInvitationBean visitorInvitationBean = this.visitors.get(position);
      // The user info is fetched again on every bind and kept in a field; the address is left
      // unchanged when it or its space is null.
      this.userInfo = LocationUtils.getUserInfo();
      if (this.userInfo != null && this.userInfo.getUserSpace() != null) {
         holder.addressView.setText(this.userInfo.getUserSpace().getCommunity_name() + this.userInfo.getUserSpace().getBudding_name() + this.userInfo.getUserSpace().getHouse_num());
      }

      String status = visitorInvitationBean.getStatus();
      // A null status throws NullPointerException here, before the switch on its hash code.
      Objects.requireNonNull(status);
      // -1 marks any status other than "1", "2" or "4"
      int statusIndex = -1;
      // The single-character strings "1", "2" and "4" have the hash codes 49, 50 and 52, and the
      // equals check confirms a match after a hash hit.
      switch(status.hashCode()) {
      case 49:
         if (status.equals("1")) {
            statusIndex = 0;
         }
         break;
      case 50:
         if (status.equals("2")) {
            statusIndex = 1;
         }
         break;
      case 52:
         if (status.equals("4")) {
            statusIndex = 2;
         }
         break;
      default:
         break;
      }

      // Index 0 shows "待来访" in the visitor status colour, indexes 1 and 2 show "已取消" and "已来访",
      // and any unmatched status shows "已失效". Every case except 0 uses spec_text.
      switch(statusIndex) {
      case 0:
         holder.statusView.setText("待来访");
         holder.statusView.setTextColor(ContextCompat.getColor(this.context, R.color.visitor_status_text));
         break;
      case 1:
         holder.statusView.setText("已取消");
         holder.statusView.setTextColor(ContextCompat.getColor(this.context, R.color.spec_text));
         break;
      case 2:
         holder.statusView.setText("已来访");
         holder.statusView.setTextColor(ContextCompat.getColor(this.context, R.color.spec_text));
         break;
      default:
         holder.statusView.setText("已失效");
         holder.statusView.setTextColor(ContextCompat.getColor(this.context, R.color.spec_text));
      }

      if (visitorInvitationBean.getPhone() != null) {
         holder.phoneView.setText(visitorInvitationBean.getPhone());
      }

      holder.nameView.setText(visitorInvitationBean.getVisitor_name());
      if (visitorInvitationBean.getVs_time() != null) {
         int hours;
         // An empty or null hour count becomes 0; a non-numeric value throws
         // NumberFormatException.
         if (TextUtils.isEmpty(visitorInvitationBean.getVs_hours_num())) {
            hours = 0;
         } else {
            hours = Integer.valueOf(visitorInvitationBean.getVs_hours_num());
         }

         String visitTime = visitorInvitationBean.getVs_time();
         boolean rangeBuilt = false;
         if (hours > 0) {
            String[] time001s = visitTime.split(" ");
            if (time001s.length == 2) {
               String[] time1s = time001s[1].split(":");
               // The start minutes are dropped and the hours are added to the start hour: "<day>
               // 09:30:00" with 2 hours gives "<day> 09:00~11:00". The end hour is printed as a
               // plain integer, so 8 plus 1 gives "9:00".
               visitTime = time001s[0] + " " + time1s[0] + ":00~" + (Integer.valueOf(time1s[0]) + hours) + ":00";
               rangeBuilt = true;
            }
         }

         // When no range was built, only the first 10 characters are kept, which is the yyyy-MM-dd
         // part of a "yyyy-MM-dd HH:mm:ss" value. Shorter strings are shown whole.
         if (!rangeBuilt && visitTime != null && visitTime.length() >= 10) {
            visitTime = visitTime.substring(0, 10);
         }

         holder.timeView.setText(visitTime);
      }

      // A row bound while listener is null gets no click handler, even if the listener is set
      // later.
      if (this.listener != null) {
         holder.contentLayout.setOnClickListener(new VisitorItemClickListener(this, holder));
      }

   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
      View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_history_list, viewGroup, false);
      return new VisitorInvitationAdapter.VisitorViewHolder(view);
   }

   /**
    * Receives the tapped view and its position from VisitorItemClickListener.
    */
   public interface OnItemClickListener {
      void onItemClick(View view, int position);
   }

   /**
    * Caches the row's views once at creation so binding does not look them up again.
    */
   public static final class VisitorViewHolder extends RecyclerView.ViewHolder {
      public TextView addressView;
      public TextView labelView;
      public LinearLayout contentLayout;
      public TextView nameView;
      public TextView phoneView;
      public TextView statusView;
      public TextView timeView;

      public VisitorViewHolder(View view) {
         super(view);
         this.statusView = (TextView)view.findViewById(R.id.tv_status);
         this.phoneView = (TextView)view.findViewById(R.id.sixth_text);
         this.timeView = (TextView)view.findViewById(R.id.fourth_text);
         this.labelView = (TextView)view.findViewById(R.id.third_text_2);
         this.addressView = (TextView)view.findViewById(R.id.space_text_2);
         this.nameView = (TextView)view.findViewById(R.id.fifth_text_2);
         this.contentLayout = (LinearLayout)view.findViewById(R.id.visitor_content_layout);
      }
   }
}
