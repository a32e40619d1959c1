/*
 * Shows bill history in two tabs, property fees and monthly car fees, by replacing the child
 * fragment in fl_history. init sets up the tab labels and hides both when the user has no monthly
 * vehicles. It then picks the starting tab from the launching intent, which opens the car tab only
 * when coming from OnlinePayment with a non-property type. The flags one and two record which tab
 * is loaded, so a click reloads only when it switches tabs. The background hooks do no work.
 */
package com.meltavex.view.v4.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meltavex.biz.UserBiz;
import com.meltavex.exception.CsqException;
import com.meltavex.manger.CsqManger;
import com.meltavex.manger.CsqManger.Type;
import com.meltavex.model.bill.HistoryOwing;
import com.meltavex.model.bill.HistoryPropertyFeeBill;
import com.meltavex.model.vehicle.Vehicle;
import com.meltavex.owner.R;
import com.meltavex.view.base.BaseThreadFragment;
import com.meltavex.widget.MyProgress;

import java.util.ArrayList;
import java.util.List;

public class HistoryFeeFragment extends BaseThreadFragment implements
		OnClickListener{

	View view;
	TextView tv_money1,tv_money2;
	/**
	 * one is true while the car tab is loaded and two while the property tab is loaded; each click
	 * handler checks and then flips them.
	 */
	boolean one=false;
	boolean two=true;
	HistoryPropertyFeeBill historypropertyfeebill;
	List<HistoryOwing> list_historyowing;
	List<HistoryPropertyFeeBill> list_history;
	FragmentTransaction ft;
	List<TextView> tvs;
	UserBiz userBiz;
	List<Vehicle> monthVehicle;

	@Override
	protected View initView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view=inflater.inflate(R.layout.fg_person_0, null);
		init();
		return view;
	}
	
	public void init(){
		
		
		
		userBiz =(UserBiz)CsqManger.getInstance().get(Type.USERBIZ);
		tvs=new ArrayList<TextView>();
		tv_money1=(TextView)view.findViewById(R.id.tv_money1);
		tv_money2=(TextView)view.findViewById(R.id.tv_money2);
		tv_money1.setOnClickListener(this);
		tv_money2.setOnClickListener(this);
		tvs.add(tv_money1);
		tvs.add(tv_money2);
		// Must run after both text views are found, since it sets their visibility and labels.
		judgeVisible();

		// The launching intent must carry whice_view, because equals is called on it directly.
		String whice_view =getActivity().getIntent().getStringExtra("whice_view");	
		//判断是否从支付界面跳转
		MyProgress.show("账单生成中", getActivity());
		if(whice_view.equals("OnlinePayment")){
			//判断是否为物业缴纳，如果为物业缴纳
			if(getActivity().getIntent().getStringExtra("PropertyOrParking").equals("Property")){
				changeColor(0);
				ft= getChildFragmentManager().beginTransaction();	
				ft.replace(R.id.fl_history,new PropertyHistoryFragment());
				ft.commit();
			}
			else{
				// Only this path passes a car number to the car history; a tab click passes "".
				String carNum=getActivity().getIntent().getStringExtra("carnum");
				one=true;two=false;
				changeColor(1);
				ft= getChildFragmentManager().beginTransaction();	
				ft.replace(R.id.fl_history,new MonthCarHistoryFragment(carNum));
				ft.commit();
				
			}
		}
		else{
			changeColor(0);
			ft= getChildFragmentManager().beginTransaction();	
			ft.replace(R.id.fl_history,new PropertyHistoryFragment());
			ft.commit();
		}
		
	}

	@Override
	public void onClick(View v) { 
		switch (v.getId()) {
		case R.id.tv_money1:
			changeColor(0);
			if(one){
				one=false;two=true;
				ft= getChildFragmentManager().beginTransaction();	
				ft.replace(R.id.fl_history, new PropertyHistoryFragment());
				ft.commit();
			}
			
			break;
		case R.id.tv_money2:
			changeColor(1);
			if(two){
				two=false;one=true;
				ft= getChildFragmentManager().beginTransaction();	
				ft.replace(R.id.fl_history, new MonthCarHistoryFragment(""));
				ft.commit();
			}
			
			break;


		}
		
 
		
	}
	
	public void changeColor(int index){

		// Index 0 is the property tab and 1 the car tab; the chosen tab turns white and selected,
		// and the rest turn gray.
		for (int i=0;i<tvs.size();i++){
				if (index==i){
					tvs.get(i).setTextColor(Color.WHITE);
					tvs.get(i).setSelected(true);
				}
				else{
					tvs.get(i).setTextColor(Color.GRAY);
					tvs.get(i).setSelected(false);
				}
			
		}

		
	}
	
	public void judgeVisible(){
		
		monthVehicle=new ArrayList<Vehicle>();
		// The new list is replaced at once. A null result hides both tabs, while any non-null
		// list, even an empty one, shows them.
		monthVehicle=userBiz.getCurrentMonthVehicle();
		if(monthVehicle!=null){
			tv_money1.setVisibility(View.VISIBLE);
			tv_money2.setVisibility(View.VISIBLE);
			tv_money1.setBackgroundResource(R.drawable.selector_bjsq);
			tv_money2.setBackgroundResource(R.drawable.selector_bjsp);
			tv_money1.setText("物业缴费");
			tv_money2.setText("车辆缴费");}
		
		else
		{
			tv_money1.setVisibility(View.GONE);
			tv_money2.setVisibility(View.GONE);}
		
	}

	@Override
	protected Object doInBackground(int operate, Object... objs)
			throws CsqException {
		return null;
		
	}

	@Override
	protected boolean handleResult(boolean result, int operate, Object obj) {
		return false;
	}
}
