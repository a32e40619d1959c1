/*
 * Lists notice messages, one row per LGMessage, showing its content and a formatted time. A read
 * message is greyed out and an unread one is black. update swaps in a new list and refreshes the
 * view, and changeDealTime turns the stored seconds string into date text.
 */
package com.meltavex.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.meltavex.model.notice.LGMessage;
import com.meltavex.owner.R;
import com.meltavex.util.StringUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 消息列表数据源
 */
public class LGMessageAdapter extends BaseAdapter {

	Context mContext;// 上下文对象

	List<LGMessage> LGMessage;
	// 设置日期的格式
	SimpleDateFormat sDFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

	public LGMessageAdapter(Context context, List<LGMessage> message) {
		this.mContext = context;
		this.LGMessage = message;

	}

	@Override
	public int getCount() {
		return LGMessage.size();
	}

	@Override
	public Object getItem(int position) {

		return this.LGMessage.get(position);
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = View.inflate(this.mContext, R.layout.item_notice_list,
					null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		LGMessage obj = LGMessage.get(position);
		holder.IV_dis.setText(obj.getContent());
		holder.IV_date.setText(changeDealTime(obj.getTime()));
		String isReadText = obj.getIsRead();
		// Only the exact string "true" counts as read; null or any other value, including "TRUE",
		// is treated as unread. Both colours are set on every bind because rows are recycled.
		if(isReadText != null && isReadText.equals("true")) {
			holder.IV_dis.setTextColor(mContext.getResources().getColor(R.color.edittext_hint));
			holder.IV_date.setTextColor(mContext.getResources().getColor(R.color.edittext_hint));
		}else {
			holder.IV_dis.setTextColor(Color.BLACK);
			holder.IV_date.setTextColor(Color.BLACK);
		}
		
		return convertView;
	}

	class ViewHolder {

		TextView IV_dis;
		TextView IV_date;
		ImageView IV_arrows;

		public ViewHolder(View v) {
			IV_dis = (TextView) v.findViewById(R.id.IV_dis);
			IV_date = (TextView) v.findViewById(R.id.IV_date);
			IV_arrows = (ImageView) v.findViewById(R.id.IV_arrows);
		}

	}

	/**
	 * new 数据源,更新
	 */
	public void update(List<LGMessage> list) {
		// A null or empty list keeps the current data, yet notifyDataSetChanged still runs, so the
		// list redraws with the old messages.
		if (list != null && !list.isEmpty()) {
			LGMessage = list;
		}
		notifyDataSetChanged();

	}

	/**
	 * 格式化时间
	 * @param time
	 * @return
	 */
	public String changeDealTime(String time){
		String dealTime  = time;
		if(!StringUtil.isNull(time)){
			try {
			// The value is read as seconds and scaled to milliseconds, e.g. "60" becomes 60000 ms
			// after the epoch, formatted in the default time zone. A non-numeric value throws, the
			// exception is swallowed, and the raw string is returned unchanged.
			long timestap = Long.parseLong(time);
			dealTime = sDFormat.format(new Date(timestap*1000));
			
		} catch (Exception e) {
			//不处理
		}
		}
		return dealTime;
	}
}
