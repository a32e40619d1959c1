/*
 * Shows one ViewPager page per monthly fee entry handed in through the Intent, each page being an
 * Fg_lock_x fragment that gets its own entry. onCreate leads to initView and then initHandler,
 * which unpacks the fee list; initFragment then builds the pages, the adapter and the page
 * listener. Pages are cast to OnDataRefresh, both when they are selected and once for the first
 * page at startup. The right header view opens RecordsActivity.
 */
package com.meltavex.view.lockcar;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.meltavex.adapter.Fg_Adapter;
import com.meltavex.model.bill.UserCarMonthStandardFee;
import com.meltavex.owner.R;
import com.meltavex.view.v4.fragment.Fg_lock_x;
import com.meltavex.widget.MyProgress;

import java.util.ArrayList;
import java.util.List;

public class LockCarActivity extends FragmentActivity implements
		View.OnClickListener {
	
	private TextView tv_left, tv_right;
	private ViewPager viewpager;
	private List<Fragment> list_fragments;
	private List<UserCarMonthStandardFee> UCSFees;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Drops the saved fragment state so that super.onCreate does not bring back fragments from
		// the previous instance; the pager is always rebuilt from a fresh list.
		if (savedInstanceState != null) {
			savedInstanceState.remove("android:support:fragments");
		}
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_lock_car);
		this.initView();
		
	}

	public void initView() {

		tv_left = (TextView) this.findViewById(R.id.leftView);
		tv_right = (TextView) this.findViewById(R.id.rightView);
		tv_left.setOnClickListener(this);
		tv_right.setOnClickListener(this);
		initHandler();
	}
	public void initHandler(){
		tv_right.setVisibility(View.VISIBLE);
		tv_right.setText("进出记录");
		// The fee list travels as a Serializable under "list" inside the "UCSFees" bundle extra.
		// If either is missing, UCSFees stays null and no pager is set up at all.
		Bundle b=this.getIntent().getBundleExtra("UCSFees");
		if(b!=null){
			UCSFees=(List<UserCarMonthStandardFee>) b.getSerializable("list");
		}
		if(UCSFees!=null){
			initFragment();
		}
	}
	public void initFragment() {
		list_fragments = new ArrayList<Fragment>();
		viewpager = (ViewPager) this.findViewById(R.id.viewPager);
		//初始化车位数量
		for (int i = 0; i < UCSFees.size(); i++) {
			// One fragment per fee entry: the entry at index i goes to page i under the key
			// "UCSFee".
			Fg_lock_x fg = new Fg_lock_x();
			Bundle b=new Bundle();
			b.putSerializable("UCSFee", UCSFees.get(i));
			fg.setArguments(b);
			list_fragments.add(fg);
		}
		viewpager.setAdapter(new Fg_Adapter(getSupportFragmentManager(),
				list_fragments));
		viewpager.setCurrentItem(0);
		
		// Every page fragment must implement OnDataRefresh, or the cast fails. Selecting a page
		// does not fire for the page shown at start, so page 0 is refreshed explicitly afterwards,
		// which requires at least one fee entry.
		viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			//刷新数据
			@Override
			public void onPageSelected(int index) {
				((OnDataRefresh) list_fragments.get(index)).onDataRefresh();
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			@Override
			public void onPageScrollStateChanged(int arg0) {

			}
		});
		//第一次默认要刷新一次
		MyProgress.show("正在更新车辆信息", this);
		((OnDataRefresh) list_fragments.get(0)).onDataRefresh();
	}
	/**
	 * Contract for pager pages: reload their data when they become visible.
	 */
	public static interface OnDataRefresh{
		public void onDataRefresh();
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.leftView:
			this.finish();
			break;
		case R.id.rightView:
			Intent intent=new Intent(this,RecordsActivity.class);
			startActivity(intent);
			break;
		default:
			break;
		}
	}
	@Override
	protected void onDestroy() {
		// Drops the list references when the activity is destroyed.
		UCSFees=null;
		list_fragments=null;
		super.onDestroy();
	}
}
