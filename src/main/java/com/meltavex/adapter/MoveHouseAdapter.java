/*
 * Shows MoveApply applications in one of two row styles, chosen by tag when the adapter is built.
 * With tag 0, each row shows applicant, phone, application time and a status text, with pending
 * applications in red. With any other tag, a row shows the move time and either the approve and
 * refuse buttons (pending) or a result text, with the buttons wired to listeners the caller
 * supplies. The ViewHolder reads the same tag to decide which views to look up, so tag and the
 * layout always agree. changeStatus2String maps the status codes to labels.
 */
package com.meltavex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meltavex.model.apply.MoveApply;
import com.meltavex.owner.R;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 出入证管理进度
 */
public class MoveHouseAdapter extends BaseAdapter {

	List<MoveApply> list_moveApply;
	Context context;
	int tag;// 0 与其他值使用不同的布局
	SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
	/**
	 * Click handlers for the approve and refuse buttons; only the five-argument constructor sets
	 * them, and the three-argument one leaves both null.
	 */
	View.OnClickListener approve;
	View.OnClickListener refuse;

	public MoveHouseAdapter(List<MoveApply> list_moveApply, Context context, int tag) {
		this.list_moveApply = list_moveApply;
		this.context = context;
		this.tag = tag;
	}

	public MoveHouseAdapter(List<MoveApply> list_moveApply, Context context, int tag, View.OnClickListener applyListener,
			View.OnClickListener refuselistener) {
		this.list_moveApply = list_moveApply;
		this.context = context;
		this.tag = tag;
		approve = applyListener;
		refuse = refuselistener;

	}

	@Override
	public int getCount() {
		// A null list reports zero rows, so getView and getItem are never reached.
		return list_moveApply == null ? 0 : list_moveApply.size();
	}

	@Override
	public Object getItem(int position) {
		return list_moveApply.get(position);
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
		ViewHolder vh = null;
		if (convertView == null) {
			// The layout depends only on tag, which is fixed per adapter, so a recycled view
			// always matches the kind of holder this adapter creates.
			if (tag == 0) {
				convertView = View.inflate(context, R.layout.movehouse_item, null);
				vh = new ViewHolder(convertView);
				convertView.setTag(vh);
			} else {
				convertView = View.inflate(context, R.layout.movehouse_item_x, null);
				vh = new ViewHolder(convertView);
				convertView.setTag(vh);
			}

		} else {
			vh = (ViewHolder) convertView.getTag();
		}
		// getItem returns the MoveApply itself, so the cast holds.
		MoveApply moveApply = (MoveApply) getItem(position);

		if (tag == 0) {
			// 电话
			vh.tv_phone.setText(moveApply.getApply_user_phone());
			// 申请人
			vh.tv_who.setText(moveApply.getApply_user_name());
			// 申请时间
			vh.tv_time.setText(moveApply.getC_time());
			// 状态
			String status = moveApply.getStatus();
			// 待审核为红色
			if ("0".equals(status)) {
				// Only status "0" is red. Both colours are set explicitly because a recycled row
				// may carry the other one.
				vh.tv_state.setTextColor(context.getResources().getColor(R.color.red));
			} else {
				vh.tv_state.setTextColor(context.getResources().getColor(R.color.black));
			}
			vh.tv_state.setText(changeStatus2String(status));
		} else {
			vh.tv_phone.setText(moveApply.getApply_user_phone());
			// 申请人
			vh.tv_who.setText(moveApply.getApply_user_name());
			// 申请时间
			vh.tv_time.setText(moveApply.getMove_house_time());
			// 状态
			String status = moveApply.getStatus();
			if ("0".equals(status)) {
				// 同意
				vh.tv_approve.setTag(moveApply);
				vh.tv_approve.setOnClickListener(approve);
				// 拒绝
				vh.tv_no.setTag(moveApply);
				vh.tv_no.setOnClickListener(refuse);
				// 隐藏真正的状态内容
				vh.tv_handle.setVisibility(View.GONE);
				vh.handle1.setVisibility(View.GONE);
				// 显示按钮的rl
				vh.rl_btn.setVisibility(View.VISIBLE);

			} else if ("1".equals(status)) {
				// Statuses 1, 2, 6 and 7 hide the buttons, write the result into tv_handle and
				// show both tv_handle and handle1; the text matches changeStatus2String for the
				// same code.
				vh.rl_btn.setVisibility(View.GONE);// 隐藏两个按钮
				vh.tv_handle.setVisibility(View.VISIBLE);
				vh.handle1.setVisibility(View.VISIBLE);
				vh.tv_handle.setText("业主通过");

			} else if ("2".equals(status)) {
				vh.rl_btn.setVisibility(View.GONE);
				vh.tv_handle.setText("业主拒绝");
				vh.tv_handle.setVisibility(View.VISIBLE);
				vh.handle1.setVisibility(View.VISIBLE);

			} else if ("6".equals(status)) {
				vh.rl_btn.setVisibility(View.GONE);
				vh.tv_handle.setText("物业管家通过");
				vh.tv_handle.setVisibility(View.VISIBLE);
				vh.handle1.setVisibility(View.VISIBLE);

			} else if ("7".equals(status)) {
				vh.rl_btn.setVisibility(View.GONE);
				vh.tv_handle.setText("物业管家拒绝");
				vh.tv_handle.setVisibility(View.VISIBLE);
				vh.handle1.setVisibility(View.VISIBLE);

			}

		}

		return convertView;
	}

	/**
	 * 状态转换
	 * 
	 * @param status
	 * @return
	 */
	private String changeStatus2String(String status) {

		// Checks the codes in the order 0, 1, 2, 6, 7; null or any other code gives an empty
		// string. For example, "6" gives 物业管家通过 and "3" gives "".
		return "0".equals(status) ? "待审核" : "1".equals(status) ? "业主通过" : "2".equals(status) ? "业主拒绝"
				: "6".equals(status) ? "物业管家通过" : "7".equals(status) ? "物业管家拒绝" : "";
	}

	class ViewHolder {
		TextView tv_who, tv_phone, tv_time, tv_state;
		// 审批按钮与处理结果
		TextView tv_no, tv_handle,handle1;
		TextView tv_approve;
		RelativeLayout rl_btn;

		public ViewHolder(View convertView) {
			// Only the views present in the tag's layout are looked up. With tag 0, the button and
			// result fields stay null, which matches getView touching them only in the non-zero
			// branch.
			if (tag == 0) {
				tv_who = (TextView) convertView.findViewById(R.id.tv_who);
				tv_phone = (TextView) convertView.findViewById(R.id.tv_phone);
				tv_time = (TextView) convertView.findViewById(R.id.tv_time);
				tv_state = (TextView) convertView.findViewById(R.id.tv_state);
			} else {
				tv_who = (TextView) convertView.findViewById(R.id.tv_who);
				tv_phone = (TextView) convertView.findViewById(R.id.tv_phone);
				tv_time = (TextView) convertView.findViewById(R.id.tv_time);
				tv_no = (TextView) convertView.findViewById(R.id.tv_no);
				tv_handle = (TextView) convertView.findViewById(R.id.tv_handle);
				handle1 = (TextView) convertView.findViewById(R.id.handle1);
				tv_approve = (TextView) convertView.findViewById(R.id.tv_approve);
				rl_btn = (RelativeLayout) convertView.findViewById(R.id.rl_btn);

			}
		}

	}

}
