/*
 * Shows each door key's lock name beside a checkbox in rows built in code. Which rows are ticked
 * lives in a static map keyed by position, which callers read and change through getIsSelected;
 * getView only reflects it.
 */
package com.meltavex.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meltavex.opendoor.bean.KeyInfoBean;

import java.util.HashMap;
import java.util.List;

/**
 * The user's door keys with a box each, for picking the keys to grant. Which rows are ticked is
 * kept by position in one shared map.
 */
public class CheckAdapter extends BaseAdapter {

	/**
	 * Being static, the map is shared by every instance and belongs to whichever adapter was built
	 * last.
	 */
	private static HashMap<Integer, Boolean> isSelected = new HashMap<Integer, Boolean>();

	private final List<KeyInfoBean> list;
	private final Context context;

	public CheckAdapter(List<KeyInfoBean> list, Context context, int type) {
		this.list = list;
		this.context = context;
		// Each constructor replaces the map, so a reference obtained from an earlier getIsSelected
		// call stops tracking this adapter.
		isSelected = new HashMap<Integer, Boolean>();
		// Every position starts unticked; for three keys the map is {0=false, 1=false, 2=false}.
		for (int i = 0; i < list.size(); i++) {
			isSelected.put(i, false);
		}
	}

	public static HashMap<Integer, Boolean> getIsSelected() {
		return isSelected;
	}

	@Override
	public int getCount() {
		return list.size();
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
		ViewHolder holder;
		if (convertView == null) {
			LinearLayout row = new LinearLayout(context);
			row.setGravity(Gravity.CENTER_VERTICAL);
			// This is 12 dp in pixels; at density 2.0 it becomes 24.
			int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
			row.setPadding(pad, pad, pad, pad);
			holder = new ViewHolder();
			holder.tv = new TextView(context);
			row.addView(holder.tv, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
			holder.cb = new CheckBox(context);
			// The box takes no clicks or focus, so a tap on the row reaches the list's item click
			// handler, and ticking happens only through the map.
			holder.cb.setClickable(false);
			holder.cb.setFocusable(false);
			row.addView(holder.cb);
			row.setTag(holder);
			convertView = row;
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.tv.setText(list.get(position).getLock_name());
		// A position missing from the map shows as unticked.
		Boolean checked = isSelected.get(position);
		holder.cb.setChecked(checked != null && checked);
		return convertView;
	}

	public static class ViewHolder {
		public TextView tv;
		public CheckBox cb;
	}
}
