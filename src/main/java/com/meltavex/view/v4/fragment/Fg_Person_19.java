/*
 * Shows the detail of one property bill. init reads "Orer_id" from the activity's intent and
 * starts operation 1, which fetches the bill through DetailBillComImpl. handleResult shows the
 * scroll view and calls changeView on success, or shows the no-data text on failure. changeView
 * fills the payer name, house, total, payment time and two lists of owing items.
 */
package com.meltavex.view.v4.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.meltavex.adapter.OwingAdapter;
import com.meltavex.communcation.DetailBillComImpl;
import com.meltavex.exception.CsqException;
import com.meltavex.model.bill.DetailBill;
import com.meltavex.model.bill.DetailBillCom;
import com.meltavex.model.bill.NowBill;
import com.meltavex.model.bill.Owing;
import com.meltavex.owner.R;
import com.meltavex.util.StringUtil;
import com.meltavex.view.base.BaseThreadFragment;
import com.meltavex.widget.MyProgress;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class Fg_Person_19 extends BaseThreadFragment{

	View view;
	List<Owing> History;
	List<NowBill> list_nowBill;
	String Orer_id;
	ListView list_late_owing,list_detail;
	TextView pay_name,time,house_name,totalMoney;
	DetailBillCom dc;
	DetailBill DB;
	TextView noDateInfoTextView;
	ScrollView scrollView;
	@Override
	protected View initView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.history_pay_detail, null);
		init();
		return view;
	}
	@Override
	protected Object doInBackground(int operate, Object... objs)
			throws CsqException {
		Object obj = null;
		switch (operate) {
		case 1:
			// operate 1 is the only code handled, so any other code returns null.
			obj=dc.getDetailBill(Orer_id);
			break;
		}
		return obj;
	}
	
	@Override
	protected boolean handleResult(boolean result, int operate, Object obj) {
		switch (operate) {
		case 1:
			if (result) {
				scrollView.setVisibility(View.VISIBLE);
				noDateInfoTextView.setVisibility(View.GONE);
				// A successful result can still be null; changeView then falls back to the no-data
				// text.
				DB = (DetailBill)obj;
				changeView();
			}else{
				scrollView.setVisibility(View.GONE);
				noDateInfoTextView.setVisibility(View.VISIBLE);
			}
			break;
		}
		return false;
	}
	
	public void init() {
		scrollView = (ScrollView) view.findViewById(R.id.scrollView);
		dc = new DetailBillComImpl();
		pay_name = (TextView) view.findViewById(R.id.pay_name);
		noDateInfoTextView = (TextView) view.findViewById(R.id.noDateInfoTextView);
		// A missing extra leaves the id null, and that null is passed to getDetailBill.
		Orer_id = getActivity().getIntent().getStringExtra("Orer_id");
		time = (TextView) view.findViewById(R.id.time);
		list_late_owing = (ListView) view.findViewById(R.id.list_late_owing);
		list_detail = (ListView) view.findViewById(R.id.list_owing);
		house_name = (TextView) view.findViewById(R.id.house_name);
		totalMoney = (TextView) view.findViewById(R.id.totalMoney);
		MyProgress.show("账单生成中", getActivity());
		new CsqRunnable(1).start();
	}
	
	public void changeView(){
		if (DB!=null) {
			pay_name.setText(DB.getUser_name());
			house_name.setText(DB.getHouse_name());
			// The unit suffix is appended to whatever getHj returns.
			totalMoney.setText(DB.getHj()+"元");
			// The payment time string is parsed as a long timestamp and formatted with a Chinese
			// locale pattern. When it is null, the time view keeps its inflated text.
			if (DB.getPay_time()!=null) {
				time.setText(
						StringUtil
						.changeTimeStampToString(
								Long.parseLong(DB.getPay_time()),
								new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
										Locale.CHINA)));
			}
			History = DB.getHistory();
			list_nowBill = DB.getNow();
			// Earlier unpaid items and the current bill items each get their own OwingAdapter. The
			// second adapter uses the constructor that takes an extra int flag.
			list_late_owing.setAdapter(new OwingAdapter(History, getActivity()));
			list_detail.setAdapter(new OwingAdapter(list_nowBill, getActivity(),
					1));
			}else{
				scrollView.setVisibility(View.GONE);
				noDateInfoTextView.setVisibility(View.VISIBLE);
			}
	}
}
