/*
 * Shows the detail of one vehicle payment bill. init reads "Orer_id" from the activity's intent
 * and starts operation 1, which fetches a DetailBill through DetailBillComImpl. handleResult shows
 * the content layout on success and hands the bill to changeView; on failure it shows the no-data
 * text instead. A null bill in changeView gives the same no-data state.
 */
package com.meltavex.view.v4.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meltavex.communcation.DetailBillComImpl;
import com.meltavex.exception.CsqException;
import com.meltavex.model.bill.DetailBill;
import com.meltavex.model.bill.DetailBillCom;
import com.meltavex.owner.R;
import com.meltavex.view.base.BaseThreadFragment;
import com.meltavex.widget.MyProgress;

public class Fg_Person_20 extends BaseThreadFragment{
	View view;
	String Orer_id;
	DetailBill DB;
	DetailBillCom DC;
	TextView totalmoney,whice_car,whice_time,limit_time,what_time,onemonth;
	LinearLayout myll;
	TextView noDateInfoTextView;
	@Override
	protected View initView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.car_pay_detail, null);
		init();
		return view;
	}
	
	@Override
	protected Object doInBackground(int operate, Object... objs)
			throws CsqException {
		Object obj = null;
		switch (operate) {
		case 1:
			// Only operation 1 is handled; any other code returns null.
			obj=DC.getDetailBill(Orer_id);
			break;
		}
		return obj;
	}
	
	@Override
	protected boolean handleResult(boolean result, int operate, Object obj) {
		switch (operate) {
		case 1:
			if (result) {
				myll.setVisibility(View.VISIBLE);
				noDateInfoTextView.setVisibility(View.GONE);
				// The cast assumes operation 1 always returns a DetailBill or null.
				DB = (DetailBill)obj;
				changeView();
			}else{
				myll.setVisibility(View.GONE);
				noDateInfoTextView.setVisibility(View.VISIBLE);
			}
			break;
		}
		return false;
	}
	
	public void init() {
		DC = new DetailBillComImpl();
		noDateInfoTextView = (TextView) view.findViewById(R.id.noDateInfoTextView);
		myll = (LinearLayout) view.findViewById(R.id.myll);
		onemonth = (TextView) view.findViewById(R.id.onemonth);
		limit_time = (TextView) view.findViewById(R.id.limit_time);
		what_time = (TextView) view.findViewById(R.id.what_time);
		totalmoney = (TextView) view.findViewById(R.id.totalmoney);
		whice_car = (TextView) view.findViewById(R.id.whice_car);
		whice_time = (TextView) view.findViewById(R.id.whice_time);
		// The extra is read from the hosting activity's intent, so it is null when the extra is
		// absent.
		Orer_id = getActivity().getIntent().getStringExtra("Orer_id");
		MyProgress.show("账单生成中", getActivity());
		new CsqRunnable(1).start();
	}
	
	public void changeView(){
		if (DB!=null) {
			whice_car.setText(DB.getCar_num());
			// The payment time is shown exactly as returned, without any date formatting.
			whice_time.setText(DB.getPay_time());
			// Unit suffixes are appended to the total and to the month count, so a month count of
			// 3 is shown as 3 followed by the month suffix.
			totalmoney.setText(DB.getHj()+"元");
			what_time.setText(DB.getValidity_time());
			onemonth.setText(DB.getStandard_fee());
			limit_time.setText(DB.getMonth_num()+"个月");
		}else{
			myll.setVisibility(View.GONE);
			noDateInfoTextView.setVisibility(View.VISIBLE);
		}
	}
}
