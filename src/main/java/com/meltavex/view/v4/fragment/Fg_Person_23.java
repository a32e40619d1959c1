/*
 * Shows a list whose adapter is a JobAdapter built with a null second argument; initView inflates
 * the layout, finds the list, and calls init to attach the adapter. The click handler does
 * nothing.
 */
package com.meltavex.view.v4.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.meltavex.adapter.JobAdapter;
import com.meltavex.owner.R;
import com.meltavex.view.base.BaseFragment;

public class Fg_Person_23 extends BaseFragment implements View.OnClickListener {

	View view;
	ListView lv;

	public void init() {

		lv.setAdapter(new JobAdapter(getActivity(), null));
	}

	@Override
	protected View initView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fg_person_23, null);
		lv = (ListView) view.findViewById(R.id.lv);
		init();
		return view;
	}

	@Override
	public void onClick(View v) {

	}

}
