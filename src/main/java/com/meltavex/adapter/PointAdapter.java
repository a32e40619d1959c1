/*
 * Shows each points rule in a reused row, with the rule's name in one text view and its value in
 * the other.
 */
package com.meltavex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.meltavex.model.point.GoodsRule;
import com.meltavex.owner.R;

import java.util.List;

/**
 * Lists the points rules: each row shows the rule and what it is worth.
 */
public class PointAdapter extends BaseAdapter {

	private final List<GoodsRule> rules;
	private final Context context;

	public PointAdapter(List<GoodsRule> rules, Context context) {
		this.rules = rules;
		this.context = context;
	}

	@Override
	public int getCount() {
		// The rule list must not be null, since its size is read directly.
		return rules.size();
	}

	@Override
	public Object getItem(int position) {
		return rules.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// The row layout is inflated only when there is no recycled row to fill.
			convertView = View.inflate(context, R.layout.pointlist_item, null);
		}
		((TextView) convertView.findViewById(R.id.tv_right_1)).setText(rules.get(position).getRules_name());
		((TextView) convertView.findViewById(R.id.tv_right_2)).setText(rules.get(position).getRules_val());
		return convertView;
	}
}
