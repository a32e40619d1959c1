/*
 * Lists the user's spaces, with the current space as a distinct first row and the others below it.
 * The constructor reorders the caller's list in place, moving the entry found by
 * getCurrentSpaceIndex to the front. getItemViewType treats row 0 as the current row, so two
 * layouts and two holder classes are used. The current row's text comes from the space captured at
 * construction. Each other row shows the space name with an identity label.
 */
package com.meltavex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.meltavex.biz.UserBiz;
import com.meltavex.model.space.UserSpace;
import com.meltavex.owner.R;
import com.meltavex.util.StringUtil;

import java.util.List;

public class ChangeHouseAdapter extends BaseAdapter {

	final int TYPE_CURRENT = 0;
	final int TYPE_CHANGE = 1;
	/**
	 * Never changes after construction, so only position 0 uses the current-space layout.
	 */
	int currentSpaceIndex ;
	List<UserSpace> mUserSpace;
	Context mContext;
	/**
	 * 当前空间
	 */
	UserSpace userSpace1;
	UserBiz mUserBiz;

	List<View> view ;
	
	public ChangeHouseAdapter(Context context, List<UserSpace> userSpace,UserBiz userBiz) {
		super();
		mContext = context;
		this.mUserSpace = userSpace;
		this.mUserBiz = userBiz;
		userSpace1 = mUserBiz.getCurrentSpace();
		//第一条为当前空间
		int index = getCurrentSpaceIndex();
		if(index !=-1){
			UserSpace space = mUserSpace.remove(index);
			mUserSpace.add(0, space);
		}
		// Row 0 is always the current space: one missing from the houses, or null when there is
		// none, is put first by the caller.
		currentSpaceIndex = 0;
	}

	@Override
	public int getItemViewType(int position) {
		return position==currentSpaceIndex ? TYPE_CURRENT : TYPE_CHANGE;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getCount() {
		return null == mUserSpace ? 0 : mUserSpace.size();
	}

	@Override
	public Object getItem(int position) {
		return mUserSpace.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * 获取当前空间的 位置
	 */
	int getCurrentSpaceIndex(){
		// Returns -1 when there is no UserBiz, no current space, a space with an empty id, or no
		// id match; -1 leaves the order unchanged.
		if(mUserBiz == null){
			return -1 ;
		}
		UserSpace space = mUserBiz.getCurrentSpace();
		if(space==null ||StringUtil.isNull(space.getId())){
			return -1 ;
		}
		// Spaces are matched by id with equals, and the first match wins.
		List<UserSpace> spaces = mUserBiz.getCurrentUser().getHouse_data();
		for(int i=0;i<spaces.size();i++){
			if(space.getId().equals(spaces.get(i).getId())){
				return i ;
			}
		}
		return -1 ;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolderCurrent hCurrent = null;
		ViewHolderChange hChange = null ;
		
		int type = getItemViewType(position);
		if (convertView == null) {
			switch (type) {
			case TYPE_CURRENT:
				convertView = View.inflate(mContext, R.layout.current_house, null);
				hCurrent = new ViewHolderCurrent(convertView);
				// The current row's text is written only on inflation; this is enough because
				// userSpace1 stays the same for this adapter's lifetime.
				if (userSpace1 != null)
					hCurrent.address.setText(userSpace1.getUserSpaceName()+"("
							+ getStringIdentity(userSpace1) + ")");
				convertView.setTag(hCurrent);
				break;
			case TYPE_CHANGE:
				convertView = View.inflate(mContext, R.layout.item_change_house, null);
				hChange = new ViewHolderChange(convertView) ;
				convertView.setTag(hChange);
				break;
			default:
				break;
			}
		}else{
			// Two view types keep convertView matched to its type, so the holder read from getTag
			// has the expected class.
			switch (type) {
			case TYPE_CURRENT:
				hCurrent = (ViewHolderCurrent) convertView.getTag();
				break;
			case TYPE_CHANGE:
				hChange = (ViewHolderChange) convertView.getTag();
				break;
			default:
				break;
			}
		}
		// Only change rows are filled. A row whose name equals the current space's name is
		// blanked, so a second entry with the current name shows no text.
		if (null != mUserSpace && mUserSpace.size() > 0&&TYPE_CHANGE == type) {
			if (userSpace1 == null || !mUserSpace.get(position).getUserSpaceName().equals(userSpace1.getUserSpaceName())) {
				hChange.tv_address1.setText(mUserSpace.get(position).getUserSpaceName() + "("
					+ getStringIdentity(mUserSpace.get(position)) + ")");
			} else {
				hChange.tv_address1.setText("");
			}
		}
		return convertView;
	}

	class ViewHolderChange{
		private TextView tv_address1;
		public ViewHolderChange(View v) {
			tv_address1 = (TextView) v.findViewById(R.id.tv_address1);
		}
		
	}
	class ViewHolderCurrent {
		private TextView address;

		public ViewHolderCurrent(View v) {
			address = (TextView) v.findViewById(R.id.tv_address);
		}
	}

	/**
	 * Maps the identity code to a label; any unknown or null identity gets the same label as
	 * "tourist".
	 */
	private String getStringIdentity(UserSpace userSpace) {
		String identity = userSpace.getIdentity();
		return "owner".equals(identity) ? "业主" : "folk".equals(identity) ? "家人"
				: "tenant".equals(identity) ? "租户" : "visitor".equals(identity) ? "访客"
						: "tourist".equals(identity) ? "游客" : "游客";
	}

}
