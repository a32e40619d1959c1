package com.meltavex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.meltavex.model.space.UserSpace;

import java.util.ArrayList;
import java.util.List;

/**
 * The personal centre's menu, by the user's identity in the current house: an owner sees every
 * entry, family and tenants all but account management, anyone else the general ones. Each item
 * is its label, which Const.ACTION maps to the entry's code.
 */
public class PersonalCenterAdapter extends BaseAdapter {

	private static final String[] ALL = { "历史缴费", "我的报事报修", "我的钥匙", "账号管理", "搬家管理", "反馈建议", "设置", "物业监督电话",
			"帮助中心" };
	private static final String[] GENERAL = { "反馈建议", "设置", "物业监督电话", "帮助中心" };

	private final Context context;
	private final List<String> items = new ArrayList<String>();

	public PersonalCenterAdapter(Context context, String who) {
		this.context = context;
		if (UserSpace.IDENTITY_OWNER.equals(who)) {
			for (String item : ALL) {
				items.add(item);
			}
		} else if (UserSpace.IDENTITY_FOLK.equals(who) || UserSpace.IDENTITY_TENANT.equals(who)) {
			for (String item : ALL) {
				if (!"账号管理".equals(item)) {
					items.add(item);
				}
			}
		} else {
			for (String item : GENERAL) {
				items.add(item);
			}
		}
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView text = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
		int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
		text.setPadding(pad, pad, pad, pad);
		text.setTextSize(16);
		text.setText(items.get(position));
		return text;
	}
}
