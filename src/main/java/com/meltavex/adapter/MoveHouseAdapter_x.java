/*
 * Shows access-pass entries from two parallel lists: list_whos sets the row count, and list_state
 * gives each row's status text at the same position, so list_state must be at least as long. Rows
 * whose state is 待审核 show approve and refuse buttons in place of the status text. Approve opens
 * PersonalCenterItem, and refuse shows a toast.
 */
package com.meltavex.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.meltavex.owner.R;
import com.meltavex.view.lockcar.PersonalCenterItem;

import java.util.List;

/**
 * 出入证管理进度，个人的
 */
public class MoveHouseAdapter_x extends BaseAdapter {

	List<String> list_whos;
	List<String> list_state;
	Context context;

	public MoveHouseAdapter_x(List<String> list_whos, List<String> list_state, Context context) {
		this.list_whos = list_whos;
		this.context = context;
		this.list_state = list_state;
	}

	@Override
	public int getCount() {
		return list_whos.size();
	}

	@Override
	public Object getItem(int position) {
		return list_whos.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder vh = null;
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.movehouse_item_x, null);
			vh = new ViewHolder();

			vh.tv_state_title = (TextView) convertView.findViewById(R.id.tv_state_title);
			vh.tv_phone = (TextView) convertView.findViewById(R.id.tv_phone);
			vh.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
			vh.tv_state = (TextView) convertView.findViewById(R.id.tv_state);
			vh.tv_who = (TextView) convertView.findViewById(R.id.tv_who);
			vh.tv_no = (TextView) convertView.findViewById(R.id.tv_no);
			vh.tv_approve = (TextView) convertView.findViewById(R.id.tv_approve);

			// This listener is replaced on every bind below, so tv_no ends up showing the refusal
			// toast rather than opening the activity.
			vh.tv_no.setOnClickListener(new myClick());

			convertView.setTag(vh);
		} else {
			vh = (ViewHolder) convertView.getTag();
		}

		// 如果为待审核，则进行特殊处理
		if (list_state.get(position).equals("待审核")) {
			vh.tv_state_title.setVisibility(View.INVISIBLE);
			vh.tv_state.setVisibility(View.INVISIBLE);
			vh.tv_no.setVisibility(View.VISIBLE);
			vh.tv_approve.setVisibility(View.VISIBLE);
		} else {
			vh.tv_no.setVisibility(View.INVISIBLE);
			vh.tv_approve.setVisibility(View.INVISIBLE);
			vh.tv_state_title.setVisibility(View.VISIBLE);
			vh.tv_state.setVisibility(View.VISIBLE);
		}
		vh.tv_state.setText(list_state.get(position));

		// New listener objects are set on each bind, so a recycled row always ends up with these
		// two handlers.
		vh.tv_no.setOnClickListener(new no());
		vh.tv_approve.setOnClickListener(new myClick());

		return convertView;
	}

	class ViewHolder {
		// 状态的变化
		TextView tv_state_title;// 状态的标题
		TextView tv_phone, tv_time, tv_state, tv_who;
		TextView tv_no, tv_approve;// 拒绝和同意按钮
	}

	class myClick implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			// Every approve click opens the same screen with what = "18", whichever row was
			// clicked; no row data is passed.
			Intent intent = new Intent(context, PersonalCenterItem.class);
			intent.putExtra("what", "18");
			context.startActivity(intent);
		}
	}

	class no implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			Toast.makeText(context, "拒绝", Toast.LENGTH_LONG).show();
		}
	}

}
