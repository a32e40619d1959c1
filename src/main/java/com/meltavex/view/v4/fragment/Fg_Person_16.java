/*
 * Shows the current user's door keys for the selected community in a checkable list and passes the
 * chosen key ids to the next screen. onCreateView inflates the layout, init wires the list and the
 * select-all box, then initData sends the key query; result receives the keys and setAdapter binds
 * them. Selection state lives in the static map from CheckAdapter.getIsSelected(), keyed by list
 * position, which the row click, the select-all box and onClick all read or write. onClick joins
 * the selected key ids with commas and starts PersonalCenterItem with what set to 17.
 */
package com.meltavex.view.v4.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import com.dalretec.miaodou.sdk.MiaodouKeyAgent;
import com.dalretec.miaodou.sdk.core.model.MDVirtualKey;
import com.meltavex.adapter.CheckAdapter;
import com.meltavex.biz.UserBiz;
import com.meltavex.manger.CsqManger;
import com.meltavex.model.user.User;
import com.meltavex.opendoor.NetUtil.NetUtil;
import com.meltavex.opendoor.base.BaseFagment;
import com.meltavex.opendoor.bean.KeyInfoBean;
import com.meltavex.opendoor.commonutils.ReturnCodeUtil;
import com.meltavex.opendoor.dialog.LoadingDialog;
import com.meltavex.owner.R;
import com.meltavex.view.lockcar.PersonalCenterItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Fg_Person_16 extends BaseFagment implements View.OnClickListener{
	private Context mContext;
	TextView toshou;
	ListView lv;
	View view;
	CheckBox cb;
	private List<MDVirtualKey> keyList = new ArrayList<MDVirtualKey>();
	/**
	 * Collects every key received across results, while conut holds only the latest batch, which
	 * is the one the adapter shows.
	 */
	private List<KeyInfoBean> list = new ArrayList<KeyInfoBean>();
	private List<KeyInfoBean> conut = new ArrayList<KeyInfoBean>();
    CheckAdapter checkAdapter;
	private static final int REQUEST_KEY = 0x0065;
	private static final int SAVE_MES = 0x0066;
	private LoadingDialog mlLoadingDialog;
	private boolean HasSelected = false;
	protected UserBiz userBiz;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fg_person_16, null);
		init();
		initData();
		return view;
		 
	}
	
	
	
	public void init(){
		mContext = getActivity();	
		toshou = (TextView) view.findViewById(R.id.toshou);
		toshou.setOnClickListener(this);
		lv = (ListView) view.findViewById(R.id.lv);
    	userBiz = (UserBiz) CsqManger.getInstance().get(CsqManger.Type.USERBIZ);
    	lv.setOnItemClickListener(new AdapterView.OnItemClickListener(){

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				//选中
				CheckAdapter.ViewHolder holder = (CheckAdapter.ViewHolder) view.getTag();
				// The row's own check box is toggled first, then its new state is stored under the
				// row position so the redraw after dataChanged matches it.
				holder.cb.toggle();
				CheckAdapter.getIsSelected().put(position, holder.cb.isChecked());
				dataChanged();
			}
    	});
		cb = (CheckBox) view.findViewById(R.id.cb);
		cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {

				// The adapter exists only after the first non-empty key result, so toggling the
				// box before that changes nothing.
				if(checkAdapter!=null){
					
					if (isChecked) {
						//全选 遍历list的长度，将checkBox的值全设置成
						for(int i =0;i<conut.size();i++)
						{
							CheckAdapter.getIsSelected().put(i, true);
						}
						dataChanged();

					}else{
						for (int i = 0; i < conut.size(); i++)
						{
							if(CheckAdapter.getIsSelected().get(i))
							{
								CheckAdapter.getIsSelected().put(i, false);
							}
						}
						dataChanged();
					}
					
				}
			}
			
		});
	
	}
	
	private void initData() {
		mlLoadingDialog = new LoadingDialog(mContext, R.style.dialog_white);
		mlLoadingDialog.show();
		String field = "/key_findByUserPhone";
		Map<String, Object> map = new HashMap<String, Object>();
    	userBiz = (UserBiz) CsqManger.getInstance().get(CsqManger.Type.USERBIZ);
		User u = userBiz.getCurrentUser();
		// Without a logged-in user no request is sent, so the dialog is dismissed here; otherwise
		// result dismisses it.
		if(u != null){
			map.put("phone", u.getPhone());
			map.put("pksmallarea", userBiz.getCurrentCommunityId());
			// The last request flag follows network availability, true when connected and false
			// when not.
			if (NetUtil.isConnected(mContext)) {
				request(mContext, field, map, KeyInfoBean.class,REQUEST_KEY,false, true);
			} else {
				request(mContext, field, map, KeyInfoBean.class,REQUEST_KEY,false, false);
			}
		}else{
			mlLoadingDialog.remove();
		}
	}



	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.toshou:
			Intent intent =new Intent(mContext,PersonalCenterItem.class);
			intent.putExtra("what", "17");
			StringBuffer key = new StringBuffer();
			if(CheckAdapter.getIsSelected()!=null){
				// Map keys are positions in conut; each selected position adds its key id followed
				// by a comma.
				for (Integer i : CheckAdapter.getIsSelected().keySet()) {
					boolean IsSelected = CheckAdapter.getIsSelected().get(i);
					if (IsSelected) {
						key.append(conut.get(i).getKeyid()).append(",");	
						HasSelected = true;
					} 
				}
			}
			String allKey;
			// Drops the trailing comma, so ids 12 and 15 give "12,15," and then "12,15".
			if (key.toString().contains(",")) {
				allKey = key.substring(0, key.length() - 1);
			} else {
				allKey = key.toString();
			}
			// With nothing selected a prompt is shown instead of opening the next screen.
			if(HasSelected){
				intent.putExtra("keyid", allKey);
				startActivity(intent);
				HasSelected = false;	
			}else{
				com.meltavex.opendoor.commonutils.utils.T.showShort(mContext, "请选择钥匙");
			}

			break;
		}
	}
	private void dataChanged() {
		checkAdapter.notifyDataSetChanged();
	}
	@Override
	public void result(int requestType, int code, Object data, String json,
			boolean isCache) {
		switch(requestType){
		case REQUEST_KEY:
			if(mlLoadingDialog!=null){
				mlLoadingDialog.remove();
			}
            // Cached data is accepted even when code is not zero.
            if (code == 0||isCache) {
                List<KeyInfoBean> mList = (List<KeyInfoBean>) data;
                for(int i =0;mList != null&&i<mList.size();i++)
                {
                	list.add(mList.get(i));
                }          
                // An empty or missing list turns the key agent's sensor flag off instead of
                // binding anything.
                if (mList != null&&mList.size()!=0) {
                	setAdapter(mList);
                }else{
                	MiaodouKeyAgent.setNeedSensor(false);
                }
            }
		}
		// Runs after the switch for every request type and code.
		ReturnCodeUtil.hasFailed(mContext, code);
	}
	private void setAdapter(List<KeyInfoBean> mlist) {
		conut = mlist;
		// The adapter is built once around the first non-empty list; later results only attach the
		// same adapter to the list view again.
		if (checkAdapter == null) {
			 checkAdapter = new CheckAdapter(conut, mContext,1);
		}
		lv.setAdapter(checkAdapter);
		
	}
}
