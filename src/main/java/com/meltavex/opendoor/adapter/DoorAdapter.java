/*
 * Gives a list widget one plain TextView per key, showing its lock name. setDataChange swaps in a
 * new list and asks the widget to redraw.
 */
package com.meltavex.opendoor.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.meltavex.opendoor.bean.KeyInfoBean;

import java.util.List;

/**
 * The doors the user's keys open, one line each, for picking a door by hand.
 */
public class DoorAdapter extends BaseAdapter {

	private final Context context;
	private List<KeyInfoBean> list;

	public DoorAdapter(Context context, List<KeyInfoBean> list) {
		this.context = context;
		this.list = list;
	}

	/**
	 * A null list is accepted here and shows as zero rows through getCount.
	 */
	public void setDataChange(List<KeyInfoBean> list) {
		this.list = list;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled view is reused only when it is a TextView; otherwise a new one is built.
		TextView text = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
		// Converts 16 dp of padding to pixels, so a density of 2.0 gives 32 px on each side.
		int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
		text.setPadding(pad, pad, pad, pad);
		// Without a unit argument this size is in scaled pixels.
		text.setTextSize(16);
		text.setText(list.get(position).getLock_name());
		return text;
	}
}
