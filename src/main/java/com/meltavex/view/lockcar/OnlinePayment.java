/*
 * Online payment screen with two tabs, property payment and vehicle payment, that swap
 * Fg_Person_21 or Fg_Person_22 into fl_body1. The "what_ac" extra picks the start: "pay_car" hides
 * the tab row and opens the vehicle fragment for the given car number, while "main" shows both
 * tabs with property selected. The one/two flags stop a tab tap from re-adding the fragment
 * already shown. changeColor records the selected tab, which the right header view reads to open
 * either property or parking history. Fg_Person_22 can pass a car number back through sendCarNum.
 */
package com.meltavex.view.lockcar;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meltavex.owner.R;
import com.meltavex.view.v4.fragment.Fg_Person_21;
import com.meltavex.view.v4.fragment.Fg_Person_22;

import java.util.ArrayList;
import java.util.List;

public class OnlinePayment extends FragmentActivity implements
		View.OnClickListener,Fg_Person_22.CallBackCarNum {

	/**
	 * two true means the vehicle tab may commit; one true means the property tab may commit. The
	 * start values match "main", where property is already showing.
	 */
	private boolean one = false, two = true;
	private LinearLayout llBtn;
	private FragmentTransaction ft;
	private TextView tv_money1, tv_money2, leftView, tv_title, rightView;
	private List<TextView> tvs;

	private String carnum;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Discards saved fragments so that only the fragment chosen by setDefault ends up in
		// fl_body1.
		if (savedInstanceState != null) {
			savedInstanceState.remove("android:support:fragments");
		}
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.onlinepayment);
		this.initView();
		// Runs after initView because it uses tvs and the looked-up views.
		this.setDefault();
	}
	

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}


	public void initView() {
		tvs = new ArrayList<TextView>();
		tv_money1 = (TextView) this.findViewById(R.id.tv_pay_money1);
		tv_money2 = (TextView) this.findViewById(R.id.tv_pay_money2);
		llBtn = (LinearLayout) this.findViewById(R.id.ll_btn);
		leftView = (TextView) this.findViewById(R.id.leftView);
		tv_title = (TextView) this.findViewById(R.id.titleTextView);
		rightView = (TextView) this.findViewById(R.id.rightView);

		tvs.add(tv_money1);
		tvs.add(tv_money2);

		tv_title.setText("在线缴费");
		rightView.setText("历史缴费");
		rightView.setVisibility(View.VISIBLE);

		rightView.setOnClickListener(this);
		leftView.setOnClickListener(this);
		tv_money1.setOnClickListener(this);
		tv_money2.setOnClickListener(this);
	}
	

	private void setDefault(){
		// The extra is required, since equals is called on it directly. A value other than the two
		// handled ones leaves fl_body1 empty.
		String what_ac=this.getIntent().getStringExtra("what_ac");
		
		if(what_ac.equals("pay_car")){
			carnum=this.getIntent().getStringExtra("carnum");
			// If the layout has no ll_btn container, the two tab views are hidden one by one
			// instead.
			if(llBtn!=null)
				llBtn.setVisibility(View.GONE);
			else{
				tv_money1.setVisibility(View.GONE);
				tv_money2.setVisibility(View.GONE);
			}
			// Marks the vehicle tab as selected so that the history button later sends "Parking"
			// together with carnum.
			this.changeColor(1);
			ft = this.getSupportFragmentManager()
					.beginTransaction();
			ft.replace(R.id.fl_body1,
					new Fg_Person_22(carnum)).commit();
		}else if(what_ac.equals("main")){
			tv_money1.setBackgroundResource(R.drawable.selector_bjsq);
			tv_money2.setBackgroundResource(R.drawable.selector_bjsp);
			tv_money1.setText("物业缴费");
			tv_money2.setText("车辆缴费");
			this.changeColor(0);
			ft = this.getSupportFragmentManager()
					.beginTransaction();
			ft.replace(R.id.fl_body1,
					new Fg_Person_21()).commit();
		}
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.leftView:
			this.finish();
			break;
		case R.id.rightView:
			Intent intent=new Intent(this,PersonalCenterItem.class);
			// Selection comes from changeColor. For example, after a tap on tv_pay_money2,
			// tv_money1 is unselected, so the history screen opens in Parking mode with the
			// current carnum.
			if(tv_money1.isSelected()){
				intent.putExtra("PropertyOrParking", "Property");
			}else{
				intent.putExtra("PropertyOrParking", "Parking");
				intent.putExtra("carnum", carnum);
			}
			intent.putExtra("whice_view", "OnlinePayment");
			intent.putExtra("what", "0");
			this.startActivity(intent);
			break;

		case R.id.tv_pay_money1:
			this.changeColor(0);
			ft = this.getSupportFragmentManager()
					.beginTransaction();
			ft.replace(R.id.fl_body1,
					new Fg_Person_21());
			// The transaction is always built but is committed only when the vehicle tab is
			// showing. A repeat tap on property leaves the uncommitted transaction unused, and a
			// commit flips both flags.
			if (one) {
				one = false;
				two = true;
				ft.commit();
			}
			
			break;

		case R.id.tv_pay_money2:
			this.changeColor(1);
			ft = this.getSupportFragmentManager()
					.beginTransaction();
			// Opened from the tab with no car number; the fragment may report one later through
			// sendCarNum.
			ft.replace(R.id.fl_body1,
					new Fg_Person_22(null));
			
			if (two) {
				two = false;
				one = true;
				ft.commit();
			}
			break;

		default:
			break;
		}
	}

	/**
	 * Only the tab at index becomes white and selected, and all others become red and unselected.
	 * For example, index 1 selects tv_money2 and clears tv_money1.
	 */
	public void changeColor(int index) {
		for (int i = 0; i < tvs.size(); i++) {
			if (index == i) {
				tvs.get(i).setTextColor(Color.WHITE);
				tvs.get(i).setSelected(true);
			} else {
				tvs.get(i).setTextColor(Color.RED);
				tvs.get(i).setSelected(false);
			}
		}
	}


	@Override
	public void sendCarNum(String carNum) {
		this.carnum=carNum;
	}
}
