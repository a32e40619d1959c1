/*
 * Shows a bill screen with a fixed title, filling the name and car-number fields from the "name"
 * and "carnum" Intent extras. onCreate inflates the layout and then calls initView, which looks up
 * the views, sets their text and wires clicks. A tap on the left header view closes the screen.
 */
package com.meltavex.view.lockcar;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meltavex.owner.R;

public class BillActivity extends Activity implements View.OnClickListener{
	
	RelativeLayout ll_clock;
	TextView leftView,titleTextView,tv_name,tv_carnum,tv_mouths;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lock_fragment_bill);
		// Must follow setContentView, because every findViewById in initView needs the inflated
		// layout.
		this.initView();
	}
	public void initView(){
		// Both extras are read before any view lookup and are only used at the end of initView.
		String carnum=this.getIntent().getStringExtra("carnum");
		String name=this.getIntent().getStringExtra("name");
		ll_clock=(RelativeLayout) this.findViewById(R.id.ll_clock);
		tv_name=(TextView) this.findViewById(R.id.name);
		tv_carnum=(TextView) this.findViewById(R.id.carnum);
		leftView=(TextView) this.findViewById(R.id.leftView);
		titleTextView=(TextView) this.findViewById(R.id.titleTextView);
		tv_mouths=(TextView) this.findViewById(R.id.tv_mouths);
		titleTextView.setText("账单列表");
		
		leftView.setOnClickListener(this);
		ll_clock.setOnClickListener(this);
		tv_carnum.setText(carnum);
		tv_name.setText(name);
	}
	@Override
	public void onClick(View v) {
		// Clicks on ll_clock also arrive here and fall through to default, so only leftView has an
		// effect.
		switch (v.getId()) {
		case R.id.leftView:
			finish();
			break;

		default:
			break;
		}
	}
	public void calculate(){
		
	}
}
