/*
 * Shows the About page as one centered text view holding the app's name and, on the next line, its
 * version name, both read through AppUtils.
 */
package com.meltavex.view.v4.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meltavex.util.AppUtils;
import com.meltavex.view.base.BaseFragment;

/**
 * About: the app's name and version.
 */
public class Fg_Person_12 extends BaseFragment {

	@Override
	protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// getActivity() serves as the context; it is set while initView runs.
		TextView about = new TextView(getActivity());
		about.setGravity(Gravity.CENTER);
		about.setText(AppUtils.getAppName(getActivity()) + "\n" + AppUtils.getVersionName(getActivity()));
		return about;
	}
}
