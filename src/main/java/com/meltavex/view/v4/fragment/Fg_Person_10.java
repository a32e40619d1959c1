/*
 * Screen for turning the gesture password on or off and for resetting it. switch_status mirrors
 * userBiz.isGestureLockOpen(). Each toggle flips the switch, writes the change through UserBiz,
 * and updates the label. The reset row rl11 is visible only while the lock is on. onResume reads
 * the stored state again in case it changed elsewhere.
 */
package com.meltavex.view.v4.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meltavex.biz.UserBiz;
import com.meltavex.manger.CsqManger;
import com.meltavex.owner.R;
import com.meltavex.view.GestureLockActity;
import com.meltavex.view.base.BaseFragment;

/**
 * @category 编辑手势密码界面
 *
 */
@SuppressLint("InflateParams")
public class Fg_Person_10 extends BaseFragment implements View.OnClickListener{
	View view;
	
	UserBiz userBiz;
	
	RelativeLayout rl_open_gesture_pwd;
	
	ImageView iv_open_gesture_pwd;
	
	private Context context;
	/**
	 * Local copy of whether the gesture lock is on. It must match userBiz after every toggle.
	 */
	boolean switch_status;
	RelativeLayout rl11;
	private TextView open;
	
	/**
	 * Needs view and userBiz already set, so initView calls it last.
	 */
	public void init(){
		rl_open_gesture_pwd = (RelativeLayout) view.findViewById(R.id.rl_open_gesture_pwd);
		rl_open_gesture_pwd.setOnClickListener(this);
		iv_open_gesture_pwd = (ImageView) view.findViewById(R.id.iv_open_gesture_pwd);
		rl11 = (RelativeLayout) view.findViewById(R.id.rl11);
		open=(TextView) view.findViewById(R.id.open);
		switch_status = userBiz.isGestureLockOpen();
		// The label offers the opposite action: when the lock is on it reads "关闭手势密码" (close).
		if(switch_status){
			open.setText("关闭手势密码");
			rl11.setVisibility(View.VISIBLE);
		}else{
			open.setText("开启手势密码");
			rl11.setVisibility(View.GONE);
		}

		rl11.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_open_gesture_pwd:
			// Turning off hides the reset row and marks the image selected. Turning on does the
			// reverse.
			if(switch_status){
				iv_open_gesture_pwd.setSelected(true);
				switch_status = false;
				open.setText("开启手势密码");
				userBiz.closeGestureLock();
				rl11.setVisibility(View.GONE);
			}else{
				iv_open_gesture_pwd.setSelected(false);
				switch_status = true;
				open.setText("关闭手势密码");
				userBiz.openGestureLock();
				rl11.setVisibility(View.VISIBLE);

			}
			break;
		case R.id.rl11:
			Intent intent = new Intent(context,
					GestureLockActity.class);
			// ISRESET = true opens the gesture activity to set a new pattern rather than to
			// unlock.
			intent.putExtra("ISRESET", true);
			context.startActivity(intent);
			break;
		default:
			break;
		}
		
	}
	@Override
	public void onResume() {
		super.onResume();
		
		// Reloads the state on return. Only the row's selected state follows it here, not the
		// label or the reset row.
		switch_status = userBiz.isGestureLockOpen();
		rl_open_gesture_pwd.setSelected(switch_status);
		
	}

	@Override
	protected View initView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fg_person_10, null);
		userBiz = (UserBiz) CsqManger.getInstance().get(CsqManger.Type.USERBIZ);
		switch_status = userBiz.isGestureLockOpen();
		// Kept for the reset click, which starts the activity from this context.
		context = this.getActivity();
		init();
		
		
		
		return view;
	}
}
