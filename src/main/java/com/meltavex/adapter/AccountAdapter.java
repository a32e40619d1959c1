/*
 * Binds a list of account access records into one of three row layouts, chosen by the tag given at
 * construction (0, 1 or 2), and fills each row from the record at its position. Click listeners
 * are attached once, when a row is first inflated. Each binding then stores the current record as
 * the button's tag, so a shared listener can read which record was clicked with v.getTag(). Tag 1
 * rows show the button bar only for status "0", and tag 2 rows only for status "1". All other rows
 * show status or end-time text instead.
 */
package com.meltavex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.meltavex.model.apply.AccountAccessApply;
import com.meltavex.owner.R;

import java.util.List;

public class AccountAdapter extends BaseAdapter {

	/**
	 * Picks both the layout and the binding branch in getView; only 0, 1 and 2 are handled.
	 */
	int mTag;
	Context context;
	List<AccountAccessApply> mApply;
	/**
	 * Only the five-argument constructor sets this, so with the other constructors it stays null.
	 */
	View.OnClickListener onRightClick;
	View.OnClickListener onLeftClick;

	public AccountAdapter(Context context, int tag, List<AccountAccessApply> apply) {
		super();
		this.context = context;
		this.mTag = tag;
		this.mApply = apply;
	}
	
	
	/**
	 * The single listener is kept as the left one: in tag 1 it handles tv_no, and in tag 2 it
	 * handles tv_approve.
	 */
	public AccountAdapter(Context context, int tag,	List<AccountAccessApply> apply, View.OnClickListener onOperateListener) {
		super();
		this.context = context;
		this.mTag = tag;
		this.mApply = apply;
		this.onLeftClick = onOperateListener;
	}
	
	/**
	 * 
	 * 内容适配器的构造方法
	 * 
	 * @param context
	 * @param tag
	 *            标记哪个 view 为父页面
	 * @param apply
	 *            需要加载的内容
	 * @param onLeftOperateListener
	 *            左边操作按钮需要 控制的逻辑
	 * @param onRightOperateListener
	 *            右边边操作按钮需要 控制的逻辑
	 */
	public AccountAdapter(Context context, int tag,	List<AccountAccessApply> apply, View.OnClickListener onLeftOperateListener, View.OnClickListener onRightOperateListener) {
		super();
		this.context = context;
		this.mTag = tag;
		this.mApply = apply;
		this.onLeftClick = onLeftOperateListener;
		this.onRightClick = onRightOperateListener;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, but getItem does not guard against null, so it relies on
		// getCount returning 0 first.
		return null == mApply ? 0 : mApply.size();
	}

	@Override
	public AccountAccessApply getItem(int position) {
		return mApply.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder vh = null;
		// The holder and listeners are set up only on inflation, since the listeners do not depend
		// on position; recycled rows reuse the cached holder from the view's tag.
		if (null == convertView) {
			if (mTag == 0) {
				convertView = View.inflate(context, R.layout.lv_account_one, null);
				vh = new ViewHolder(convertView, mTag);
			} else if (mTag == 1) {
				convertView = View.inflate(context, R.layout.lv_account_two, null);
				vh = new ViewHolder(convertView, mTag);
				vh.tv_approve.setOnClickListener(onRightClick);
				vh.tv_no.setOnClickListener(onLeftClick);
			} else if (mTag == 2) {
				convertView = View.inflate(context, R.layout.lv_account_three, null);
				vh = new ViewHolder(convertView, mTag);
				vh.tv_approve.setOnClickListener(onLeftClick);
			}
			convertView.setTag(vh);
		} else {
			vh = (ViewHolder) convertView.getTag();
		}
		AccountAccessApply accessApply = getItem(position);

		//分别给不同的页面设置内容
		if (mTag == 0) {
			// 我的账号
			vh.identity.setText(accessApply.getIdentity());
			vh.place.setText(accessApply.getAddress());
			String status = accessApply.getStatus();
			// Status "0" is drawn in red and every other status in black; both branches set the
			// colour because a recycled row keeps its previous one.
			if ("0".equals(status)) {
				vh.state.setTextColor(context.getResources().getColor(R.color.red));
			} else {
				vh.state.setTextColor(context.getResources().getColor(R.color.black));
			}
			vh.state.setText(changeStatus2String(status));
		} else if (mTag == 1) {
			// 开通审核
			vh.tv_type.setText(accessApply.getIdentity());
			vh.tv_who.setText(accessApply.getUser_name());
			vh.tv_phone.setText(accessApply.getPhone());
			vh.tv_time.setText(accessApply.getApply_time());
			// Status "0" shows the button bar and divider and hides the status text; any other
			// status does the reverse and shows its label, e.g. "2" shows the refused label.
			if ("0".equals(accessApply.getStatus())) {
				convertView.findViewById(R.id.rl_Btn).setVisibility(View.VISIBLE);
				convertView.findViewById(R.id.line).setVisibility(View.VISIBLE);
				vh.state.setVisibility(View.GONE);
				vh.stateText.setVisibility(View.GONE);

			} else {
				convertView.findViewById(R.id.rl_Btn).setVisibility(View.GONE);
				convertView.findViewById(R.id.line).setVisibility(View.GONE);
				vh.state.setVisibility(View.VISIBLE);
				vh.stateText.setVisibility(View.VISIBLE);
				vh.state.setText(changeStatus2String(accessApply.getStatus()));
			}
			// These tags are reset on every binding, so a recycled row's buttons always carry the
			// record now shown.
			vh.tv_approve.setTag(accessApply);
			vh.tv_no.setTag(accessApply);
		} else if (mTag == 2) {
			// 权限管理
			vh.tv_type.setText(accessApply.getIdentity());
			vh.tv_who.setText(accessApply.getUser_name());
			vh.tv_phone.setText(accessApply.getPhone());
			vh.tv_time.setText(accessApply.getAudit_time());
			// Only status "1" gets the button bar; any other status hides it and shows the
			// end-time field instead.
			if ("1".equals(accessApply.getStatus())) {
				convertView.findViewById(R.id.rl_Btn).setVisibility(View.VISIBLE);
				convertView.findViewById(R.id.line).setVisibility(View.VISIBLE);
				vh.tv_end_time.setVisibility(View.GONE);
				vh.tv_end_time_title.setVisibility(View.GONE);
			} else {
				convertView.findViewById(R.id.rl_Btn).setVisibility(View.GONE);
				convertView.findViewById(R.id.line).setVisibility(View.GONE);
				vh.tv_end_time_title.setVisibility(View.VISIBLE);
				vh.tv_end_time.setVisibility(View.VISIBLE);
				// Only status "3" fills the end time, from the undo time; others set "" so a
				// recycled row does not keep an older time.
				if ("3".equals(accessApply.getStatus())) {
					vh.tv_end_time.setText(accessApply.getUndo_time());
				} else {
					vh.tv_end_time.setText("");
				}
			}
			vh.tv_approve.setTag(accessApply);
		}
		return convertView;
	}

	class ViewHolder {
		TextView tv_time, tv_no, tv_approve, tv_phone, tv_who, tv_type, tv_end_time, tv_end_time_title, stateText, state, place, identity;

		/**
		 * Looks up only the views that exist in that tag's layout and leaves the rest null; any
		 * tag other than 0 or 1 takes the third set.
		 */
		ViewHolder(View v, int tag) {
			if (tag == 0) {
				place = (TextView) v.findViewById(R.id.place);
				identity = (TextView) v.findViewById(R.id.identity);
				state = (TextView) v.findViewById(R.id.state);
			} else if (tag == 1) {
				state = (TextView) v.findViewById(R.id.state);
				tv_no = (TextView) v.findViewById(R.id.tv_no);
				tv_approve = (TextView) v.findViewById(R.id.tv_approve);
				tv_phone = (TextView) v.findViewById(R.id.tv_phone);
				tv_who = (TextView) v.findViewById(R.id.tv_who);
				tv_type = (TextView) v.findViewById(R.id.tv_type);
				tv_time = (TextView) v.findViewById(R.id.tv_time);
				stateText = (TextView) v.findViewById(R.id.stateText);
			} else {
				tv_phone = (TextView) v.findViewById(R.id.tv_phone);
				tv_who = (TextView) v.findViewById(R.id.tv_who);
				tv_type = (TextView) v.findViewById(R.id.tv_type);
				tv_time = (TextView) v.findViewById(R.id.tv_time);
				tv_end_time_title = (TextView) v.findViewById(R.id.tv_end_time_title);
				tv_end_time = (TextView) v.findViewById(R.id.tv_end_time);
				tv_approve = (TextView) v.findViewById(R.id.tv_approve);
			}
		}
	}

	/**
	 * Maps "0" to "3" to fixed labels, e.g. "2" gives the refused label; any other value,
	 * including null, is returned unchanged.
	 */
	private String changeStatus2String(String status) {
		if ("0".equals(status))
			status = "待审核";
		else if ("1".equals(status))
			status = "审核通过";
		else if ("2".equals(status))
			status = "已拒绝";
		else if ("3".equals(status))
			status = "已回收";

		return status;

	}
}
