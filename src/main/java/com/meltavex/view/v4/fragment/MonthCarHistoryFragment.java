/*
 * Shows the monthly car card fee history for one of the user's cars, with a dialog to switch
 * between cars. initView picks the car, fills the label and starts background operation 1.
 * doInBackground fetches every bill history entry of that fee type for the current user.
 * handleResult then finds the entry whose name matches the car and fills the list, or shows the
 * no-data text. The picker reuses the loaded list_history, so switching cars needs no new request.
 */
package com.meltavex.view.v4.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.meltavex.adapter.BillAdapter;
import com.meltavex.biz.UserBiz;
import com.meltavex.communcation.HistoryPropertyFeeBillComImpl;
import com.meltavex.exception.CsqException;
import com.meltavex.manger.CsqManger;
import com.meltavex.model.bill.HistoryOwing;
import com.meltavex.model.bill.HistoryPropertyFeeBill;
import com.meltavex.model.bill.HistoryPropertyFeeBillCom;
import com.meltavex.owner.MainApplication;
import com.meltavex.owner.R;
import com.meltavex.view.base.BaseThreadFragment;
import com.meltavex.widget.MyDialog;

import java.util.List;

public class MonthCarHistoryFragment extends BaseThreadFragment {
	View view;
	TextView whice_house;
	LinearLayout ll_choose;
	ListView lv_bill;
	UserBiz userBiz;
	HistoryPropertyFeeBillCom hc;
	List<HistoryPropertyFeeBill> list_history;
	List<HistoryOwing>owings;

	private List<String> userCars;// 用户拥有的车辆
	/**
	 * The car being shown. It comes from the constructor, or from the first entry of the user's
	 * car list when it is null or empty.
	 */
	private String carNum;
	TextView noDateInfoTextView;

	public MonthCarHistoryFragment (String carNum) {
		this.carNum = carNum;
	}

	@Override
	protected View initView(LayoutInflater inflater, ViewGroup container,
                            Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fg_monthcarhistory, null);
		initView();
		return view;
	}

	public void initView() {
		hc = new HistoryPropertyFeeBillComImpl();
		userBiz = (UserBiz) CsqManger.getInstance().get(CsqManger.Type.USERBIZ);
		whice_house = (TextView) view.findViewById(R.id.whice_house);
		ll_choose = (LinearLayout) view.findViewById(R.id.ll_choose);
		noDateInfoTextView = (TextView) view.findViewById(R.id.noDateInfoTextView);
		lv_bill = (ListView) view.findViewById(R.id.lv_bill);
		userCars = MainApplication.getInstance().getUserCarList();
		// With no cars on record, no request is started and the views keep their layout state; the
		// click handler is still attached.
		if (null != userCars && !userCars.isEmpty()) {
			if (carNum == null || carNum.isEmpty()) {
				carNum = userCars.get(0);
			}
			whice_house.setText(carNum);
			new CsqRunnable(1).start();
		}
		initClick();
	}

	public void initClick() {
		ll_choose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The picker opens only with two or more cars, since with one there is nothing to
				// switch to.
				if (null != userCars && userCars.size() > 1) 
				{
					showDialog();
				}
			}
		});
	}

	@Override
	protected Object doInBackground(int operate, Object... objs)
			throws CsqException {
		switch (operate) {
		case 1:
			// Fetches the current user's history for the monthly car card fee. Each returned entry
			// is matched to a car by its name.
			return hc.getHistoryPropertyFeeBill(userBiz.getCurrentUserID(),
					"CarMonthCardStandardFees");
		default:
			return null;
		}
	}

	@Override
	protected boolean handleResult(boolean result, int operate, Object obj) {
		switch (operate) {
		case 1:
			if (result) {
				list_history = (List<HistoryPropertyFeeBill>) obj;
				// Data counts as found only when some entry's name equals carNum. For example,
				// carNum B with history [A, B] gives index 1, while carNum C gives -1 and the
				// no-data text.
				if (list_history != null && setDefult() != -1) {
					changeView();
					// These run after changeView, so the list ends visible and the notice hidden,
					// whatever changeView set.
					noDateInfoTextView.setVisibility(LinearLayout.GONE);
					lv_bill.setVisibility(LinearLayout.VISIBLE);
				} else {
					noDateInfoTextView.setVisibility(LinearLayout.VISIBLE);
					lv_bill.setVisibility(LinearLayout.GONE);
				}
			}
			break;
		default:
			break;
		}
		return false;
	}

	public void changeView() {
		// Each setDefult call rescans the history. The index is non-negative here because
		// handleResult checked it before calling.
		if (list_history.get(setDefult()).getList() != null) {
			lv_bill.setAdapter(new BillAdapter(getActivity(), 0, list_history
					.get(setDefult()).getList()));
			noDateInfoTextView.setVisibility(LinearLayout.VISIBLE);
			lv_bill.setVisibility(LinearLayout.GONE);
		}
	}

	/**
	 * Linear search for the first entry whose name equals carNum, returning -1 when none does. It
	 * needs list_history and carNum to be non-null.
	 */
	public int setDefult() {
		for (int i = 0; i < list_history.size(); i++) {
			if (carNum.equals(list_history.get(i).getName())) {
				return i;
			}
		}
		return -1;

	}

	public void showDialog() {
		AdapterView.OnItemClickListener listener = new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				owings = null;
				if (list_history != null) {
					for (int i = 0; i < list_history.size(); i++) {
						
						// position indexes userCars because the dialog lists userCars. The break
						// makes the first history entry with that car's name win.
						if (userCars.get(position).equals(
								list_history.get(i).getName())) {
							owings = list_history.get(i).getList();
							break;
						}
						
					}
					if (owings != null) {
						noDateInfoTextView.setVisibility(TextView.GONE);
						lv_bill.setVisibility(LinearLayout.VISIBLE);
						lv_bill.setAdapter(new BillAdapter(getActivity(), 0,
								owings));
					} else {
						noDateInfoTextView.setVisibility(TextView.VISIBLE);
						lv_bill.setVisibility(LinearLayout.GONE);
					}
					// The label follows the pick even when no bills are found, and carNum keeps
					// its earlier value.
					whice_house.setText(userCars.get(position));
				} else {
					noDateInfoTextView.setVisibility(TextView.VISIBLE);
					lv_bill.setVisibility(LinearLayout.GONE);
				}

			}
		};

		MyDialog.show(getActivity(), "请选择", userCars, null,
				listener);
	}
}
