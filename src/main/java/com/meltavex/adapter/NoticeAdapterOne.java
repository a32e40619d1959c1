/*
 * Feeds a list widget with one row per notice, showing its title and time and greying both out
 * once the notice is marked read. getView inflates item_notice_list only when no recycled row is
 * offered; otherwise it reuses the ViewHolder stored in the row's tag. That holder also carries
 * the row's starting text colours, which unread rows get back. update swaps in a new list and
 * redraws.
 */
package com.meltavex.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.meltavex.model.notice.Notice;
import com.meltavex.owner.R;

import java.util.List;

public class NoticeAdapterOne extends BaseAdapter implements android.widget.ListAdapter {
		Context mContext;
		List<Notice> list_notice;
		
		public NoticeAdapterOne(Context context, List<Notice> list) {
			super();
			this.mContext = context;
			this.list_notice = list;
		}

		@Override
		public int getCount() {
			return list_notice.size();
		}

		@Override
		public Object getItem(int position) {
			return list_notice.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			if (convertView == null) {
				convertView = View.inflate(mContext, R.layout.item_notice_list, null);
				holder = new ViewHolder(convertView);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			//设置显示内容
			holder.IV_dis.setText(list_notice.get(position).getTitle());
			holder.IV_date.setText(list_notice.get(position).getTime());
			String isRead = list_notice.get(position).getIsRead();
			// Only the exact string "true" counts as read. Null or any other value restores the
			// row's original text colour.
			if(isRead != null && isRead.equals("true")){
				holder.IV_dis.setTextColor(mContext.getResources().getColor(R.color.edittext_hint));
				holder.IV_date.setTextColor(mContext.getResources().getColor(R.color.edittext_hint));
				
			} else {
				holder.IV_dis.setTextColor(holder.disColors);
				holder.IV_date.setTextColor(holder.dateColors);
			}
			return convertView;
		}
		/**
		 * A null or empty list is ignored and the current rows stay, yet notifyDataSetChanged
		 * still runs, so this method cannot clear the list.
		 */
		public void update(List<Notice> notice) {
			if (notice != null && !notice.isEmpty())
				list_notice = notice;
			notifyDataSetChanged();
		}

		class ViewHolder {
			TextView IV_dis;
			TextView IV_date;
			ImageView IV_arrows;
			ColorStateList disColors;
			ColorStateList dateColors;

			public ViewHolder(View v) {
				IV_dis = (TextView) v.findViewById(R.id.IV_dis);
				IV_date = (TextView) v.findViewById(R.id.IV_date);
				IV_arrows = (ImageView) v.findViewById(R.id.IV_arrows);
				// Captured once from the freshly inflated layout, before any read notice greys the
				// row, so they hold the layout's own colours for later restore.
				disColors = IV_dis.getTextColors();
				dateColors = IV_date.getTextColors();
			}

		}
		
	}
