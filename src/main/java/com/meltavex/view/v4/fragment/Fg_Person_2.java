/*
 * Lists the key authorizations tied to the current user and opens the screen for granting a new
 * one. onCreateView binds the views and then calls initData, which shows a loading dialog and
 * sends the "/key_findAccredit" request with the user's door user id. BaseFagment's request
 * delivers the response to result, keyed by the request code. A tap on the title row checks two
 * permission flags before opening PersonalCenterItem.
 */
package com.meltavex.view.v4.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.meltavex.adapter.PowerAdapter;
import com.meltavex.biz.UserBiz;
import com.meltavex.manger.CsqManger;
import com.meltavex.opendoor.base.BaseFagment;
import com.meltavex.opendoor.bean.AccreditBean;
import com.meltavex.opendoor.commonutils.utils.T;
import com.meltavex.opendoor.dialog.LoadingDialog;
import com.meltavex.owner.R;
import com.meltavex.view.HomeFragment;
import com.meltavex.view.lockcar.PersonalCenterItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("InflateParams")
public class Fg_Person_2 extends BaseFagment implements View.OnClickListener {
	View view;
	ListView lv_power;
	RelativeLayout rl_title;
	View view2;
	private List<AccreditBean> mList;
	private LoadingDialog mlLoadingDialog;
	/**
	 * Request codes that route responses in result: 103 loads the list and 104 confirms a removal.
	 */
	private static final int REQUEST_LIST = 103;
	private static final int REQUEST_REMOVE = 104;
	/**
	 * The position handed to PowerAdapter and also used as the position removed when a
	 * REQUEST_REMOVE response succeeds.
	 */
	private int correct;
	private UserBiz userbiz;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fg_person_2, null);
		init();
		initData();
		return view;
	}

	public void init() {
		rl_title = (RelativeLayout) view.findViewById(R.id.rl_fksq);
		lv_power = (ListView) view.findViewById(R.id.lv_power);
		rl_title.setOnClickListener(this);
	}
	private void initData() {
			mlLoadingDialog = new LoadingDialog(getActivity(),R.style.dialog_white);
			mlLoadingDialog.show();
		String field = "/key_findAccredit";
		Map<String, Object> map = new HashMap<String, Object>();
		userbiz = (UserBiz) CsqManger.getInstance().get(
				CsqManger.Type.USERBIZ);
		String doorUserId = userbiz
				.getCurrentUser().getDoor_user_id();
		map.put("userid", doorUserId);
		request(getActivity(), field, map, AccreditBean.class, REQUEST_LIST);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_fksq:
			// The community-level check applies only when HomeFragment.info is loaded. Any
			// accredit status other than 1 blocks granting with a message.
			if(HomeFragment.info!=null){
				if(1!=HomeFragment.info.getKeys_accredit_status()){
					T.showShort(getActivity(), "为了小区的安全，该小区不允许您线上对钥匙进行授权");
					return;
				}
			}
			// The current space must also allow key granting (value 1); otherwise a message says
			// this number cannot grant a second time.
			if(userbiz.getCurrentSpace().getKey_accredit()==1){
				Intent intent = new Intent(getActivity(),PersonalCenterItem.class);
				intent.putExtra("what", "16");
				startActivity(intent);
			}else{
				T.showShort(getActivity(), "此号码不能二次授权");
			}
			break;

		default:
			break;
		}
	}

	@Override
	public void result(int requestType, int code, Object data, String json,
			boolean isCache) {
		switch (requestType) {
		case REQUEST_LIST:
			// The loading dialog is removed whatever the response code, so a failed load does not
			// leave it on screen.
			if(mlLoadingDialog!=null){
				mlLoadingDialog.remove();
			}
			// Code 0 means success. A null or empty list attaches no adapter, so the list view
			// stays empty.
			if (code == 0) {
				mList = (List<AccreditBean>) data;
				if(mList!=null && mList.size()!=0){
					setAdapter(mList);
				}
			}
			break;
		case REQUEST_REMOVE:
			if (code == 0) {
				// On a successful removal the item is dropped locally and the list rebound,
				// instead of reloading the list from the server.
				mList.remove(correct);
				setAdapter(mList);
				if(mList !=null){
					int size =mList.size();
				}
			}
			break;
		default:
			break;
		}
	}
	
	private void setAdapter(List<AccreditBean> mList){
		lv_power.setAdapter(new PowerAdapter(getActivity(), mList,correct,lv_power));
	}
}
