/*
 * Shows parking records, one row per ParkingRecoder. Each row pairs an entry icon and the 进入小区
 * label with the entry time, and an exit icon and the 离开小区 label with the exit time. Times arrive
 * as strings of seconds and are turned into readable text by timeStamp2Date, which getView calls
 * with no format so the default pattern applies.
 */
package com.meltavex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.meltavex.owner.bean.vehicle.ParkingRecoder;
import com.meltavex.owner.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RecordsAdapter extends BaseAdapter {
		List<ParkingRecoder> data = new ArrayList<ParkingRecoder>();
		List<String> list_vehicle;
		Context context;
		
		public RecordsAdapter(Context context , List<ParkingRecoder> data) {
			super();
			this.context = context;
			this.data = data;
		}
		@Override
		public int getCount() {
			return data.size();
		}

		@Override
		public Object getItem(int position) {
			return data.get(position);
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
				convertView = View.inflate(context, R.layout.lv_records, null);
				vh = new ViewHolder();
				vh.iv_in = (ImageView) convertView.findViewById(R.id.iv_in);
				vh.iv_out= (ImageView) convertView.findViewById(R.id.iv_out);
				vh.tv_in = (TextView) convertView.findViewById(R.id.tv_in);
				vh.tv_out = (TextView) convertView.findViewById(R.id.tv_out);
				vh.tv_time_in = (TextView) convertView.findViewById(R.id.tv_time_in);
				vh.tv_time_out = (TextView) convertView.findViewById(R.id.tv_time_out);
				convertView.setTag(vh);
			} else {
				vh = (ViewHolder) convertView.getTag();
			}
			
			
			vh.iv_in.setImageResource(R.drawable.xsy_jinruxiaoqu);
			vh.tv_in.setText("进入小区");
			vh.tv_time_in.setText(timeStamp2Date(data.get(position).getEnter_time(), null));
			vh.iv_out.setImageResource(R.drawable.xsy_likaixiaoqu);
			vh.tv_out.setText("离开小区");
			vh.tv_time_out.setText(timeStamp2Date(data.get(position).getExit_time(),null));
				
			return convertView;
		}
		
		/**
		 * Appending 000 to the digits multiplies seconds by 1000 as text, so 1500 becomes 1500000
		 * ms before formatting in the default time zone. Null, empty or the literal null return an
		 * empty string. Any other non-numeric text makes Long.valueOf throw NumberFormatException
		 * out to getView.
		 */
		public static String timeStamp2Date(String seconds, String format) {
			if (seconds == null || seconds.isEmpty() || seconds.equals("null")) {
				return "";
			}
			// A null or empty format falls back to year-month-day with 24-hour time to the second.
			if (format == null || format.isEmpty()) {
				format = "yyyy-MM-dd HH:mm:ss";
			}
			SimpleDateFormat sdf = new SimpleDateFormat(format);
			return sdf.format(new Date(Long.valueOf(seconds + "000")));
		}
		
		class ViewHolder {
			ImageView iv_in;
			ImageView iv_out;
			TextView tv_in;
			TextView tv_out;
			TextView tv_time_in;
			TextView tv_time_out;
		}
	}
