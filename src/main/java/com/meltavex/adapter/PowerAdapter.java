/*
 * Lists key authorisations, each row showing a phone number, creation time, whether the grant is
 * 临时 or 永久, and for 临时 grants the start time and the span up to validity. It also lets the user
 * take a key back. A click on the qxhs view reads the row position from that view's tag into
 * correct. The confirmation dialog then shows a progress indicator and calls reMove, which sends
 * the row's aid through a DataProxy. result removes row correct from mList once the reply code is
 * 0.
 */
package com.meltavex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.meltavex.opendoor.bean.AccreditBean;
import com.meltavex.opendoor.commonutils.ReturnCodeUtil;
import com.meltavex.opendoor.dataprovider.DataProxy;
import com.meltavex.opendoor.dataprovider.callback.OnProxyDataReceiveListener;
import com.meltavex.owner.R;
import com.meltavex.util.StringUtil;
import com.meltavex.util.Util;
import com.meltavex.widget.MyDialog;
import com.meltavex.widget.MyProgress;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PowerAdapter extends BaseAdapter implements OnProxyDataReceiveListener
{
	Context context;
	List<AccreditBean> mList;
	/**
	 * Position of the row chosen for removal; set on click and read by both reMove and result, so
	 * it must still match mList when the reply arrives.
	 */
	int correct;
	private DataProxy mDataProxy;
	private ListView listview;
	/**
	 * Request type handed to DataProxy and matched again in result to pick out the removal reply.
	 */
	private static final int REQUEST_REMOVE = 104;

	public PowerAdapter(Context context, List<AccreditBean> l,int correct, ListView listview)
	{
		this.context = context;
		this.mList = l;
		this.correct = correct;
		this.listview = listview;
	}
 
	@Override
	public int getCount()
	{
		return mList.size();
	}

	@Override
	public Object getItem(int position)
	{
		return mList.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public int getViewTypeCount()
	{
		return super.getViewTypeCount();
	}

	@Override
	public int getItemViewType(int position)
	{
		return super.getItemViewType(position);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent)
	{
		ViewHolder holder;
		if (convertView == null)
		{
			convertView = View.inflate(context, R.layout.lv_power_item, null);
			holder = new ViewHolder();
			holder.tv1 = (TextView) convertView.findViewById(R.id.tv1);
			holder.tv2 = (TextView) convertView.findViewById(R.id.tv2);
			holder.tv3 = (TextView) convertView.findViewById(R.id.tv3);
			holder.tv4 = (TextView) convertView.findViewById(R.id.tv4);
			holder.tv5 = (TextView) convertView.findViewById(R.id.tv5);
			holder.qxhs = (TextView) convertView.findViewById(R.id.qxhs);
			holder.tvDeadlineTitle = (TextView) convertView.findViewById(R.id.tvDeadlineTitle);
			holder.tvBeginTimeTitle = (TextView) convertView.findViewById(R.id.tvBeginTimeTitle);
			convertView.setTag(holder);
		} else
			holder = (ViewHolder) convertView.getTag();
		//第一，数据
		AccreditBean data = mList.get(position);
		holder.tv3.setText(data.getPhone());
		try {
			// Reads createDate by fixed positions: characters 0-3 as year, 5-6 as month, 8-9 as
			// day and index 11 onward as time. A null value, or one shorter than 11 characters,
			// throws, and the row then shows the raw validity instead.
			holder.tv1.setText(data.getCreateDate().substring(0, 4) + "年"
					+ data.getCreateDate().substring(5, 7) + "月"
					+ data.getCreateDate().substring(8, 10) + "日"
					+ data.getCreateDate().substring(11, data.getCreateDate().length()));
		} catch (Exception e) {
			holder.tv1.setText(data.getValidity());
		}
		String validity = data.getValidity();
		try {
			// The label depends only on whether validity starts with 2099; when StringUtil.isNull
			// is true it counts as 临时.
			if (StringUtil.isNull(validity) || !validity.startsWith("2099")) {
				holder.tv2.setText("临时");
			} else {
				holder.tv2.setText("永久");
			}
		} catch (Exception e) {
			holder.tv2.setText(data.getValidity());
		}

		//授权开始于
		try {
			if (StringUtil.isNull(validity) || !validity.startsWith("2099")) {
				holder.tvBeginTimeTitle.setVisibility(View.VISIBLE);
				holder.tv4.setVisibility(View.VISIBLE);
				// begin is read as yyyyMMddHH digits, so ranges [0,4), [4,6), [6,8) and [8,10)
				// give year, month, day and hour, with :00 appended. If begin is too short, the
				// catch shows it raw, and the title stays visible from the lines above.
				holder.tv4.setText(data.getBegin().substring(0, 4) + "年"
								+ data.getBegin().substring(4, 6) + "月"
								+ data.getBegin().substring(6, 8) + "日"
								+ data.getBegin().substring(8, 10) + ":00"
				);
			} else {
				holder.tv4.setVisibility(View.GONE);
				holder.tvBeginTimeTitle.setVisibility(View.GONE);
			}


		} catch (Exception e) {
			holder.tv4.setText(data.getBegin());
		}
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHH");
		try {
			Date begin = sdf.parse(data.getBegin());
			Date end = sdf.parse(data.getValidity());
			// Span in milliseconds from begin to validity, split into whole days and leftover
			// hours; s and min are computed but not shown. For example, 90,000,000 ms gives d = 1
			// and h = 25 % 24 = 1, displayed as 1天1小时.
			long l = end.getTime() - begin.getTime();
			long s = l / 1000 % 60;
			long min = l / (60 * 1000) % 60;
			long h = l / (60 * 60 * 1000) % 24;
			long d = l / (24 * 60 * 60 * 1000);
			if (StringUtil.isNull(validity) || !validity.startsWith("2099")) {
				holder.tvDeadlineTitle.setVisibility(View.VISIBLE);
				holder.tv5.setVisibility(View.VISIBLE);
				holder.tv5.setText(d + "天" + h + "小时");
			} else {
				holder.tv5.setVisibility(View.GONE);
				holder.tvDeadlineTitle.setVisibility(View.GONE);
			}

		}
		catch (Exception e) {
			// Reached when either value fails to parse with the yyyyMMddHH pattern; the row shows
			// - with the title visible.
			holder.tv5.setText("-");
			holder.tvDeadlineTitle.setVisibility(View.VISIBLE);
		}

		holder.qxhs.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(final View v)
			{
				correct = (Integer) v.getTag();
				// 点击后询问
				MyDialog.show(context, null, "是否对此授权的钥匙进行回收", "确定", "取消", true,
				new View.OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						MyProgress.show(Util.getString(R.string.prg_sending),
								context);
						// 发送请求
						reMove();
					}
				}, null, null, null);

			}

		});
		// Set on every bind so a recycled row's button reports its current position, which onClick
		// reads back.
		holder.qxhs.setTag(position);
		return convertView;
	}

	private void reMove()
	{
		String field = "/key_deleteAccredit";
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("aid", mList.get(correct).getAid());
		request(context, field, map, null, REQUEST_REMOVE);
	}

	public class ViewHolder
	{
		TextView tv1;
		TextView tv2;
		TextView tv3;
		TextView tv4;
		TextView tv5;
		TextView qxhs;
		TextView tvDeadlineTitle;
		TextView tvBeginTimeTitle;
	}

	@Override
	public void result(int requestType, int code, Object data,
			String originalJson, boolean fromCache)
	{
		switch (requestType)
		{
			case REQUEST_REMOVE:
				MyProgress.dismiss();
				if (code == 0)
				{
					mList.remove(correct);
					notifyDataSetChanged();

					if (null != mList)
						mList.size();
				}
				break;
		}
		ReturnCodeUtil.hasFailed(context, code);
	}
	public void request(Context context, String action,
		Map<String, Object> params, Class<?> clazz, int whiceRequest)
	{
		// Each call builds a new DataProxy with this adapter as listener, so replies come back
		// through result.
		mDataProxy = new DataProxy(context, this, action, params, clazz,
			whiceRequest);
		mDataProxy.requestData();
	}
}
