/*
 * Builds a key authorization for another phone number: the key ids chosen on the previous screen
 * arrive in the activity intent as keyid, and the user picks a start time, a unit of hours or days
 * and a count, then submits. initData asks the server for keys not yet authorized, and result
 * groups them by community through changeFormat. The submit branch of onClick checks the phone and
 * time fields, turns start plus duration into hour-precision strings and posts the save request.
 * Pickers write shared fields (beginTime, begin, count) that onClick reads later, so the start
 * date must be picked before the duration.
 */
package com.meltavex.view.v4.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.jjobes.slidedatetimepicker.SlideDateTimeListener;
import com.github.jjobes.slidedatetimepicker.SlideDateTimePicker;
import com.meltavex.biz.UserBiz;
import com.meltavex.communcation.PointRuleComImpl;
import com.meltavex.communcation.WebClient;
import com.meltavex.exception.CsqException;
import com.meltavex.manger.CsqManger;
import com.meltavex.model.point.PointRuleCom;
import com.meltavex.opendoor.base.BaseFagment;
import com.meltavex.opendoor.bean.KeyInfoBean;
import com.meltavex.opendoor.bean.KeyInfoMainBean;
import com.meltavex.opendoor.commonutils.utils.T;
import com.meltavex.opendoor.dialog.LoadingDialog;
import com.meltavex.util.StringUtil;
import com.meltavex.owner.MainActivity;
import com.meltavex.owner.R;
import com.meltavex.util.CsqThreadFactory;
import com.meltavex.util.SharedPrefUtil;
import com.meltavex.widget.MyDialog;
import com.umeng.common.message.Log;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/*
授权
 */
public class Fg_Person_17 extends BaseFagment implements View.OnClickListener{
	View view;
	TextView accredit,choosedDate,ed_time,tv_sort;
	RelativeLayout rl1,rl2;
	/**
	 * Position 0 sets isFamily and any other position clears it.
	 */
	String[] sort = new String[] { "亲友", "访客","租户" };
	/**
	 * Day counts 1 to 7 and, below, hour counts 1 to 24; the picked entry is parsed into count.
	 */
	String[] time_day = new String[] { "1", "2","3","4","5","6","7" };
	String[] time_hour =new String[] { "1", "2","3","4","5","6","7","8","9","10","11","12","13",
			"14","15","16","17","18","19","20","21","22","23","24" };
	String[] hour_day = new String[]{ "小时", "天"};
	TextView tv_hour_day;
	private static final int REQUEST_MES = 0x0065;
	private static final int REQUEST_S = 0x0066;
	private static final int REQUEST_SMS = 0x0067;
	private LoadingDialog mlLoadingDialog;
	private EditText ed_phone;
	private String phone;
	private String doorUserId;
	private String SubmitTime,validity;
	private String begin;
	/**
	 * Number of hours or days picked; it stays 0 until a value is chosen, and the submit check
	 * rejects 0.
	 */
	private int count;
	UserBiz userBiz;
	private String userId;
	/**
	 * Start and end as epoch milliseconds; endTime is derived from beginTime in onClick.
	 */
	private long beginTime;
	private long endTime;
	private String allKey;
	private List<KeyInfoBean> mList = new ArrayList<KeyInfoBean>();
	private HashSet<String> mset;
	private List<KeyInfoMainBean> mSortList = new ArrayList<KeyInfoMainBean>();
	private Calendar calendar;
	private boolean isFamily = true;
	private String ShowTime;
	private SimpleDateFormat mFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
	/**
	 * Hour-precision format for the begin and validity values sent to the server, so minutes are
	 * dropped from both.
	 */
	private SimpleDateFormat Formatter = new SimpleDateFormat("yyyyMMddHH");
	private SlideDateTimeListener listener = new SlideDateTimeListener() {

        @Override
        public void onDateTimeSet(Date date) {
            // The label keeps minutes, begin keeps only the hour, and beginTime keeps the exact
            // millisecond value that the end time is computed from.
            choosedDate.setText(mFormatter.format(date));
            beginTime = date.getTime();
            begin=Formatter.format(date);
        }

        @Override
        public void onDateTimeCancel() {
            // Overriding onDateTimeCancel() is optional.
        }

    };
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fg_person_17, null);
		init();
		initData();
		return view;
		 
	}
	public void init(){
		
    	userBiz = (UserBiz) CsqManger.getInstance().get(CsqManger.Type.USERBIZ);
		rl2 = (RelativeLayout) view.findViewById(R.id.rl2);
		rl1 = (RelativeLayout) view.findViewById(R.id.rl1);
		tv_sort = (TextView) view.findViewById(R.id.tv_sort);
		accredit = (TextView) view.findViewById(R.id.tv_accredit);
		choosedDate = (TextView) view.findViewById(R.id.tv_choosedDate);
		ed_phone = (EditText) view.findViewById(R.id.ed_phone);
		ed_time = (TextView) view.findViewById(R.id.ed_time);
		tv_hour_day = (TextView) view.findViewById(R.id.tv_hour_day);
		// Comma-separated key ids from the previous screen, sent unchanged as keyid in the save
		// request.
		allKey = getActivity().getIntent().getStringExtra("keyid");
		Log.d("Tag", "intent授权里面allKey="+allKey);
		rl2.setOnClickListener(this);
		rl1.setOnClickListener(this);
		accredit.setOnClickListener(this);
		ed_time.setOnClickListener(this);
		tv_hour_day.setOnClickListener(this);
	}
	private void initData() {
		mlLoadingDialog = new LoadingDialog(getActivity(), R.style.dialog_white);
		String field = "/key_findNoAccredit";
		Map<String, Object> map = new HashMap<String, Object>();
		UserBiz biz = (UserBiz) CsqManger.getInstance().get(CsqManger.Type.USERBIZ);
		// Requires a current user; getCurrentUser() is dereferenced directly.
		doorUserId = biz.getCurrentUser().getDoor_user_id();
		userId = biz.getCurrentUser().getUser_id();
		map.put("userid", doorUserId);
		request(getActivity(), field, map,KeyInfoBean.class,REQUEST_MES);

}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.rl2:
			   // The picker opens at the current time and reports back through listener.
			   new SlideDateTimePicker.Builder(getFragmentManager())
		        .setListener(listener)
		        .setInitialDate(new Date())
		        .build()
		        .show();
			break;
	case R.id.rl1:
		showSortSelect();
		break;
	case R.id.tv_hour_day:
		showHourOrDay();
		break;
	case R.id.ed_time:
		// Until the date picker has written a formatted date, the label still shows its
		// placeholder text and the duration picker stays closed.
		if(choosedDate.getText().equals("请选择")){
			T.showShort(getActivity(), "请先授权开始时间!");
		}else{
			showTimeSelect();
		}
		break;
	case R.id.tv_accredit:
		// The end time is computed before any check: 3 hours adds 3 × 3,600,000 = 10,800,000 ms to
		// beginTime, and 2 days adds 2 × 86,400,000 = 172,800,000 ms; the largest choices, 24
		// hours or 7 days, stay within int range in the multiplication.
		if(tv_hour_day.getText().equals("小时")){
			endTime = beginTime+3600000*count;
			Date date = new Date(endTime);
			SubmitTime = Formatter.format(date);
		}else{
			endTime = beginTime+86400000*count;
			Date date = new Date(endTime);
			SubmitTime = Formatter.format(date);
		}
		phone = ed_phone.getText().toString().trim();
		if(StringUtil.isEmpty(phone)){
			T.showShort(getActivity(), "电话不能为空!");
			break;
		}
		Pattern p = Pattern
				.compile("^(1[34578][0-9])\\d{8}$");
		Matcher m = p.matcher(phone);
		if (!m.matches()) {
			T.showShort(getActivity(), "你输入的手机号码不合法，请重新输入！");
			break;
		}
		// begin is set only by the date picker and count only by the duration picker, so both must
		// have been used before submitting.
		if(StringUtil.isEmpty(begin) || count <= 0 || StringUtil.isEmpty(SubmitTime)){
			T.showShort(getActivity(), "有效期不能为空!");
			break;
		}
		validity = SubmitTime;
		String field = "/key_saveAccredit";
		Map<String, Object> map = new HashMap<String, Object>();
		SharedPrefUtil.getUserID();
		map.put("userid", doorUserId);
		// name is the sending user's own name, while phone is the recipient's number.
		map.put("name", userBiz.getUserInfo().getUser_name());
		map.put("phone", phone);
		map.put("validity", SubmitTime);
		map.put("begin", begin);
	    map.put("keyid", allKey);
		// The save request is sent here. The outcome is handled later in result, which shows the
		// message and, on success, starts MainActivity and finishes the activity.
		request(getActivity(), field,map,null, REQUEST_S);
		break;
		}
	}
	private void showSortSelect() {
		MyDialog.show(
				getActivity(),
				"请选择",
				Arrays.asList(sort),
				null,
				new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
											int position, long id) {
						tv_sort.setText(sort[position]);
						if(position==0){
							isFamily = true;
						}else{
							isFamily = false;
						}
					}
				});
	}
	private void showTimeSelect() {
		// The unit label decides whether hours 1 to 24 or days 1 to 7 are offered.
		if(tv_hour_day.getText().equals("小时")){
			MyDialog.show(
					getActivity(),
					"请选择",
					Arrays.asList(time_hour),
					null,
					new AdapterView.OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> parent, View view,
												int position, long id) {
							ed_time.setText(time_hour[position]);
							count = Integer.parseInt(time_hour[position]);
	
						}
					});
		}else{
			MyDialog.show(
					getActivity(),
					"请选择",
					Arrays.asList(time_day),
					null,
					new AdapterView.OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> parent, View view,
												int position, long id) {
							ed_time.setText(time_day[position]);
							count = Integer.parseInt(time_day[position]);
	
						}
					});
		}

	}
	private void showHourOrDay(){
		MyDialog.show(
				getActivity(),
				"请选择",
				Arrays.asList(hour_day),
				null,
				new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						tv_hour_day.setText(hour_day[position]);
						// Picking the unit also rewrites isFamily, with hours setting it and days
						// clearing it.
						if(position==0){
							isFamily = true;
						}else{
							isFamily = false;
						}
					}
				});
	}
	@Override
	public void result(int requestType, int code, Object data, String json,
			boolean isCache) {
			switch(requestType){
			case REQUEST_MES:
				if(mlLoadingDialog !=null){
					mlLoadingDialog.remove();
				}
				 // On success the returned list replaces mList and, if it is not empty, is grouped
				 // by community.
				 if (code == 0) {
					 mList = (List<KeyInfoBean>) data;
					 for(int i = 0;mList != null && i<mList.size();i++)
					 {
						 
					 }
					 if(mList!= null&&mList.size()!=0){
						 changeFormat(mList);
					 }
				 }
				break;
			case REQUEST_S:
				if (code == 0) {
					// The SMS notice to the recipient is posted on a worker thread so the network
					// call stays off the UI thread; its outcome is not reported to the user.
					CsqThreadFactory.execute(new Runnable() {
						@Override
						public void run()
						{
							WebClient client = WebClient.getInstance();
							Map<String, Object> map_sms = new HashMap<String, Object>();
							UserBiz biz = (UserBiz) CsqManger.getInstance().get(
									CsqManger.Type.USERBIZ);
							map_sms.put("mobile", phone);
							map_sms.put("pksmallarea",
									biz.getCurrentCommunityId());
							// The mobile number and community id travel as one JSON string under
							// P, with the action name under A.
							JSONObject obj = new JSONObject(map_sms);
							map_sms.clear();
							ArrayList<NameValuePair> pairs = new ArrayList<NameValuePair>();
							pairs.add(new BasicNameValuePair("A", "send_key_sms"));
							pairs.add(new BasicNameValuePair("P", obj.toString()));
							try
							{
								client.doPost("http://api.example/app/index/", pairs);
							} catch (CsqException e) {
								e.getMessage();
							} 
						}
					});
					 T.showShort(getActivity(), "授权成功");
					 PointRuleCom ruleCom = new PointRuleComImpl();
					 // Point rules are requested only when a community id is set.
					 if (!StringUtil.isNull(userBiz.getCurrentCommunityId())) {
						 ruleCom.getPointRule("", userBiz.getCurrentCommunityId());
					 }
					 Intent intent = new Intent(getActivity(),MainActivity.class);
					 startActivity(intent);
					 // Success goes back to the main screen and closes this activity.
					 getActivity().finish();
				 }else if(code == 109){
					 T.showShort(getActivity(), "此号码已经授权");
				 }
				
				break;
			}
	
	}
	private void changeFormat(List<KeyInfoBean> mList) {
		// Collects distinct community ids; HashSet iteration order is unspecified, so the group
		// order in mSortList need not follow the key order.
		mset = new HashSet<String>();
		for(int i=0; i<mList.size();i++){
			mset.add(mList.get(i).getPk_smallarea());
		}
		Iterator<String> it = mset.iterator();
		while(it.hasNext()){
			String pk_smallarea = it.next();
			KeyInfoMainBean bean = new KeyInfoMainBean();
			bean.setPk_smallarea(pk_smallarea);
			List<KeyInfoBean> mlist1 = new ArrayList<KeyInfoBean>();
			// Scans the whole list once per community, so the cost grows with keys times
			// communities.
			for(int n =0 ;n<mList.size();n++){
				if(pk_smallarea.equals(mList.get(n).getPk_smallarea())){
					mlist1.add(mList.get(n));
				}
			}
			if(mlist1.size()!=0){
				// A group takes vdef6 from its first key; for a non-null id the group is never
				// empty, since the id came from this same list.
				bean.setVdef6(mlist1.get(0).getVdef6());
				bean.setList(mlist1);
			}
			// Groups are appended to mSortList without clearing it first.
			mSortList.add(bean);
		}
	}
}
