/*
 * Inflates the bill layout, finds the pay text, the choice image and the months text, and sends
 * clicks on the pay text and the choice image to one onClick that tells them apart by view id.
 */
package com.meltavex.view.v4.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.meltavex.owner.R;
import com.meltavex.view.base.BaseFragment;

@SuppressLint("InflateParams")
public class Fg_bill extends BaseFragment implements View.OnClickListener{
	
	View view;
	
	TextView tv_pay;
	
	ImageView iv_choice;
	PopupWindow  popupwindow;
	View view2;
	TextView tv_mouths;
	/**
	 * The layout is inflated without a parent, which is why the class suppresses InflateParams;
	 * init has to run after view is set because it looks up children from it.
	 */
	@Override
	protected View initView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.lock_fragment_bill, null);
		init();
		return view;
		
		
		
	}


	public void init(){
		tv_pay=(TextView) view.findViewById(R.id.tv_pay);
		iv_choice=(ImageView) view.findViewById(R.id.iv_choice);
		tv_mouths=(TextView) view.findViewById(R.id.tv_mouths);
		tv_pay.setOnClickListener(this);
		iv_choice.setOnClickListener(this);
		
		
	}


	/**
	 * Only tv_pay and iv_choice are given this listener in init, so these two cases cover every
	 * click it receives.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_pay:
			
			break;
		case R.id.iv_choice:
			
			break;
		default:
			break;
		}
	}

	
}
