/*
 * Lists ActionRule entries, one row each, with the product on the left text view and its score
 * plus the 积分 suffix on the right. Rows from pointlist_item are recycled through a ViewHolder kept
 * in the view tag. getCount, getItem and getView all read the list passed to the constructor,
 * which must be non-null.
 */
package com.meltavex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.meltavex.model.point.ActionRule;
import com.meltavex.owner.R;

import java.util.List;

public class PointAdapter_x extends BaseAdapter {
		List<String> list1;
		List<String> list2;
		Context context;
		List<ActionRule> exchange_introduce;
		
		public PointAdapter_x(Context context , List<ActionRule> exchange_introduce) {
			super();
			this.context = context;
			this.exchange_introduce = exchange_introduce;
		}
		@Override
		public int getCount() {
			return exchange_introduce.size();
		}

		@Override
		public Object getItem(int position) {
			return exchange_introduce.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public int getViewTypeCount() {
			return super.getViewTypeCount();
		}

		@Override
		public int getItemViewType(int position) {
			return super.getItemViewType(position);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder vh;
			// Only the two right-hand text views are looked up; any other views in pointlist_item
			// keep what the layout defines.
			if (convertView == null) {
				convertView = View.inflate(context, R.layout.pointlist_item, null);
				vh = new ViewHolder();
				vh.tv3 = (TextView) convertView.findViewById(R.id.tv_right_1);
				vh.tv4 = (TextView) convertView.findViewById(R.id.tv_right_2);
				convertView.setTag(vh);
			} else {
				vh = (ViewHolder) convertView.getTag();
			}
			
			vh.tv3.setText(exchange_introduce.get(position).getIntegral_product());
			vh.tv4.setText(exchange_introduce.get(position).getIntegral_score()+"积分");
				
			return convertView;
		}

		
		class ViewHolder {
			TextView tv3;
			TextView tv4;
		}
	}
