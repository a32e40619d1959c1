/*
 * Shows fee rows as a name followed by a colon and an amount followed by 元, drawn from one of two
 * lists. The constructor used decides the source. The three-argument one sets whice, and a value
 * of 1 makes every method read the NowBill list. The two-argument form leaves whice at 0 and reads
 * the Owing list.
 */
package com.meltavex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.meltavex.model.bill.NowBill;
import com.meltavex.model.bill.Owing;
import com.meltavex.owner.R;

import java.util.List;

public class OwingAdapter extends BaseAdapter {
		List<Owing> list_owing;
		List<NowBill> list_nowBill;
		Context context;
		int whice;
		
		public OwingAdapter(List<Owing> list_owing, Context context) {
			super();
			this.list_owing = list_owing;
			this.context = context;
		}
		public OwingAdapter(List<NowBill> list_nowBill, Context context ,int whice) {
			super();
			this.list_nowBill = list_nowBill;
			this.context = context;
			this.whice = whice;
		}
		
		@Override
		public int getCount() {
			// Only the Owing list is null-checked here, so with whice at 1 the NowBill list given
			// to the constructor must be non-null.
			return whice == 1 ? list_nowBill.size() : (list_owing == null ? 0 : list_owing.size());
		}

		@Override
		public Object getItem(int position) {
			return whice == 1 ? list_nowBill.get(position) : list_owing.get(position);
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
			if (convertView == null) {
				convertView = View.inflate(context, R.layout.list_owing, null);
				vh = new ViewHolder();
				vh.tv_item = (TextView) convertView.findViewById(R.id.tv_item);
				vh.tv_money = (TextView) convertView.findViewById(R.id.tv_money);
				convertView.setTag(vh);
			} else {
				vh = (ViewHolder) convertView.getTag();
			}
			
			// Same switch as getCount and getItem, so all three stay on one list; a recycled row's
			// text is simply overwritten.
			if(whice == 1)
			{
				vh.tv_item.setText(list_nowBill.get(position).getFee_name()+":");
				vh.tv_money.setText(list_nowBill.get(position).getMoney()+"元");
			}
			else
			{
				vh.tv_item.setText(list_owing.get(position).getName()+":");
				vh.tv_money.setText(list_owing.get(position).getMoney()+"元");
			}
				
			return convertView;
		}

		
		class ViewHolder {
			TextView tv_item;
			TextView tv_money;
		}
	}
