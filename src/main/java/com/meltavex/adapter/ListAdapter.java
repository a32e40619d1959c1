/*
 * Shows a list of work-order events, each row giving the order's number, description, creation
 * time and a status label. getView binds the rows, and changeStatus2String derives the label from
 * the status code and the evaluation score.
 */
package com.meltavex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.meltavex.model.event.Event;
import com.meltavex.owner.R;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 工单列表的适配器
 */
public class ListAdapter extends BaseAdapter {

	Context context;
	List<Event> list_event_running;

	public ListAdapter(Context context, List<Event> list_event_running) {
		this.context = context;
		this.list_event_running = list_event_running;
	}

	@Override
	public int getCount() {
		return list_event_running.size();
	}

	@Override
	public Object getItem(int position) {
		return list_event_running.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Delegates to BaseAdapter, so every row uses the single lv_list_item layout.
	 */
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
		ViewHolder vh = null;
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.lv_list_item, null);

			vh = new ViewHolder();
			vh.tv_GDnum = (TextView) convertView.findViewById(R.id.tv_GDnum);
			vh.event_title = (TextView) convertView.findViewById(R.id.event_title);
			vh.event_time = (TextView) convertView.findViewById(R.id.event_time);
			vh.tv_GDstatus = (TextView) convertView.findViewById(R.id.tv_GDstatus);
			convertView.setTag(vh);
		} else {
			vh = (ViewHolder) convertView.getTag();
		}

		// Built again on each bind; the pattern writes Chinese year, month and day markers between
		// the fields.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
		vh.tv_GDnum.setText("工单编号：" + list_event_running.get(position).getNo());
		vh.event_title.setText("报事描述：" + list_event_running.get(position).getContent());
		// A null creation time sets an empty text, which also clears any time left over from a
		// recycled row.
		if (list_event_running.get(position).getCreateTime() != null) {
			vh.event_time.setText("报事时间：" + sdf.format(list_event_running.get(position).getCreateTime()));
		} else {
			vh.event_time.setText("");
		}

		vh.tv_GDstatus.setText(changeStatus2String(list_event_running.get(position)));
		return convertView;
	}

	/**
	 * 状态文字转换
	 * @param event
	 * @return
	 */
	public String changeStatus2String(Event event) {
		String status = "";
		if (event != null) {
			// Status 0 and 1 map directly to a label; any other status is split by evaluation
			// score. For example, status 2 with score 0 gives 待评价, and with score 5 gives 已完成. A
			// null event yields an empty string.
			if (event.getStatus() == 0) {
				status = "待分派";
			} else if (event.getStatus() == 1) {
				status = "处理中";
			} else {
				if(event.getEvaScore() <= 0){
					status = "待评价";
				}else {
					status = "已完成";
				}
			}
		}

		return status;
	}

	class ViewHolder {
		TextView tv_GDnum;
		TextView event_title;
		TextView event_time;
		TextView tv_GDstatus;

	}

}
